package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

/**
 * Paging state. Every int count here defaults to 0 when unset.
 */
public class PageToolsEntity implements Serializable {

    public int recordCount;//总记录数
    public int pageNo;//当前页码
    public int pageSize;//每页记录数
    public String url;//分页请求url
    public boolean queryTotalCount;//true : 查询总数 开起分页， false : 不查询总数
    public int recordPage;
    public int recordCountNo;
    public int startRow;//第一条数据开始行号
}
