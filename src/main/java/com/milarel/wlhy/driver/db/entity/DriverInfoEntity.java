/*
 * Serializable full driver profile combining identity card, driving licence, vehicle and
 * qualification data with file references, credit records, per-field verification results in
 * validate, the current car in carInfo, route addresses and counters for pending and rejected
 * submissions.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;
import java.util.List;

public class DriverInfoEntity implements Serializable {

    public String idCard;
    public String id;
    public String memberId;
    public String carNo;
    public String licenseCode;

    public String drivingPhoto;
    public String buyDate;
    public String sortCode;
    public String carShape;
    public String carLength;

    public String tonnage;
    public String licenseType;
    public String issuingOrganizations;
    public String validPeriodFrom;
    public String validPeriodTo;

    public String remark;
    public String name;
    public String newAddress;
    public String outYears;
    public String drivingNo;

    public String transportNo;
    public String roadLicenseFile;
    public String transportCertificate;
    public String avatarFile;
    public String vehicleClass;
    public String vin;

    /**
     * idValidFrom and idValidTo, like validPeriodFrom and validPeriodTo, are strings, so date
     * comparisons need parsing.
     */
    public String idValidFrom;
    public String idValidTo;
    public String idCardAddress;
    public String driverNo;
    public String driverType;
    public String driverPhoto;
    public String antiDrivingPhoto;
    public String qualificationsFile;
    public String posidCardFile;
    public String antiidCardFile;
    public String licenseFile;

    public String creditDateTime;
    public String creditRecord;
    public String creditLog;
    public String createDt;
    public String phone;

    /**
     * Same per-field VerifyStatusEntity shape as DriverCarEntity.validateMap.
     */
    public DriverValidateEntity validate;
    /**
     * BindType keeps a leading capital, so its key differs from the camelCase used by the other
     * fields.
     */
    public int BindType;
    public int status;//是否有权限被绑定 0=可  1=不可
    public int rejectNum; //提交被驳回的企业数量
    public int carStatus; //车辆认证状态
    public DriverCarEntity carInfo;
    public List<RouteListEntity> addressList;
    public int startNum; //待审核
    public String startOrderId; //待审核
    public String rejectOrderId;

}
