/*
 * Serializable driver profile within a demand, combining identity and licence data, vehicle
 * details, credit records, the related order's id and status, position, weight, offered and
 * assigned prices, and route addresses.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;
import java.util.List;

public class DemandDriverEntity implements Serializable {

    public String id;
    public String memberId;
    public String phone;
    public String idCard;
    public String name;

    public String sortCode;
    public String buyDate;
    public String carNo;
    public String licenseCode;
    public String posidCardFile;
    public String drivingPhoto;
    public String antiidCardFile;

    public String driverNo;
    public String driverType;
    public String driverPhoto;
    public String carShape;
    public String tonnage;
    public String newAddress;
    public String outYears;
    public String drivingNo;

    public String transportNo;
    public String transportCertificate;
    public String avatarFile;
    public String remark;
    public int status;
    public int evaluation;

    public String creditLog;
    public String creditDateTime;
    public String createDt;
    public String carLength;
    public String creditRecord;
    public String orderId;      // 订单编号
    public int orderStatus;     // 订单状态
    public int orderCount;

    /**
     * latitude and longitude are primitive doubles defaulting to 0.0, so an unset position cannot
     * be told apart from the point 0,0.
     */
    public double latitude;
    public double longitude;
    public double weight;
    public int isFollow;//是否已关注（0=否 1=是）
    public double acceptPrice;
    public double assignedPrice;
    public int relatedCount;
    public List<RouteListEntity> addressList;
    /**
     * BindType keeps a leading capital, matching the same field in DriverInfoEntity.
     */
    public int BindType;

    public long carryCount;

}
