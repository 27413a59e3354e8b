/*
 * Serializable vehicle record with plate, licence and transport documents, photos, size and shape,
 * status, a default flag and per-field verification results in validateMap.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class DriverCarEntity implements Serializable {
    public String id;
    public String memberId;
    public String carNo;
    public String licenseCode;
    public String licenseType;

    public String drivingPhoto;
    public String buyDate;
    public String sortCode;
    public String carLength;
    public String carShape;

    public String tonnage;
    public String vin;
    public String newAddress;
    public String outYears;
    public String drivingNo;

    public String transportNo;
    public String roadLicenseFile;
    public String transportCertificate;
    public String licenseFile;
    public String antiDrivingPhoto;
    public String roadLicenseNo;

    public String remark;
    public int status; //// 1=有效/已认证，2=无效，3=待认证，4=认证中，5=未通过，11=产证不一致，12=未填写，14=前后页照片非同一辆车
    public String createDt;
    public String licenseTypeText;
    public int isDefault;

    public DriverValidateEntity validateMap;

    /**
     * Returns carNo alone, so anything that prints this object through toString shows just that
     * value, or null when carNo is unset.
     */
    @Override
    public String toString() {
        return carNo;
    }
}
