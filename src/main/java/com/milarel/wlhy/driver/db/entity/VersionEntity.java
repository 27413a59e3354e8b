/*
 * Serializable update info whose force flag, version and download link are all kept as Strings.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class VersionEntity implements Serializable {


    public String is_force; // 是否强制更新(0-不强制更新，1-强制更新)
    public String version;  // 版本号
    public String download; // 下载地址
}
