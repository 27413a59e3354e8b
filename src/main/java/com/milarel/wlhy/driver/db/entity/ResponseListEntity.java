/*
 * Page of list results: the rows, a total, an empty flag and the paging details.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;
import java.util.List;

public class ResponseListEntity<T> implements Serializable {
    /**
     * 列表集合
     */
    public List<T> rows;
    public int total;
    /**
     * 是存在数据
     */
    public boolean empty;
    /**
     * 分页数据
     */
    public PageToolsEntity pageTools;

}
