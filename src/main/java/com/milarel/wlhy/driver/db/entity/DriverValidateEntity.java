/*
 * Serializable set of per-field verification results, one VerifyStatusEntity in each of its twelve
 * fields, each named after a DriverInfoEntity field it describes.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class DriverValidateEntity implements Serializable {

    public VerifyStatusEntity avatarFile;
    public VerifyStatusEntity idCard;
    public VerifyStatusEntity drivingPhoto;
    public VerifyStatusEntity antiDrivingPhoto;
    public VerifyStatusEntity carNo;

    public VerifyStatusEntity name;
    public VerifyStatusEntity posidCardFile;
    public VerifyStatusEntity antiidCardFile;
    public VerifyStatusEntity driverPhoto;
    public VerifyStatusEntity roadLicenseFile;

    public VerifyStatusEntity qualificationsFile;
    public VerifyStatusEntity driverNo;

}
