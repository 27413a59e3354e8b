/*
 * Caches the signed-in user's session, profile, vehicle and location data as public fields of one
 * shared object backed by the private preferences file "userInfo". sharedInstance loads every
 * field once. Callers change fields directly or through saveDriverEntity and saveUserEntity; each
 * of those ends in saveToPreference, which rewrites all fields in one commit. isUserLogin judges
 * login from apiKey alone, and userLogout blanks the session fields. checkAuth combines login and
 * authStatus to send the user to a login screen or a verify dialog before a guarded action.
 */
package com.milarel.wlhy.driver.db.sp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.UserEntity;
import com.milarel.wlhy.driver.ui.activity.LoginActivity;
import com.milarel.wlhy.driver.ui.activity.LoginBenjiActivity;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;

public class UserSp {
    public String Token;
    public String apiKey;
    public String apiSecurity;
    public String uid;
    public int isPayPwd;
    public int Gender;
    public String phone;
    public double Latitude;
    public double Longitude;
    public String Address;
    public String UserIconUrl;
    public String UserPhone;
    public String UserEmail;
    public String RealName;
    public String OpenId;
    public String registId;
    public double balance;
    public boolean isAgree;
    /**
     * When sharedInstance loads, this initializer is replaced by the stored value, which defaults
     * to true.
     */
    public Boolean showPrivicy = true;
    /**
     * checkAuth treats any value below 1 as unverified. So 0, which is both the default and the
     * value userLogout sets, leads a logged-in user to the verify dialog.
     */
    public int authStatus;
    public String carNo;
    public String carShape;
    public String carLength;
    public String refreshToken;
    public String DriverId;
    public String latestVersion;
    public long latestLocationTime;
    public long intervalTime;
    public int hasExtractPwd;

    private static UserSp userSp;
    private static final String fileName = "userInfo";

    public static UserSp sharedInstance() {

        if (userSp == null) {
            synchronized (UserSp.class) {
                // Second check inside the lock: a thread that waited here while another thread
                // built the object returns that object instead of replacing and reloading it.
                if (userSp != null) {
                    return userSp;
                }
                userSp = new UserSp();
                SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(fileName, Activity.MODE_PRIVATE);
                // Several keys differ from their field names in case, such as "Balance",
                // "IsAgree", "AuthStatus" and "CarNo". saveToPreference uses the same strings, and
                // changing one side alone makes that value read back as its default.
                userSp.Token = sharedPreferences.getString("Token", "");
                userSp.apiKey = sharedPreferences.getString("apiKey", "");
                userSp.apiSecurity = sharedPreferences.getString("apiSecurity", "");
                userSp.uid = sharedPreferences.getString("uid", "");
                userSp.Gender = sharedPreferences.getInt("Gender", 0);
                userSp.isPayPwd = sharedPreferences.getInt("isPayPwd", 0);
                userSp.hasExtractPwd = sharedPreferences.getInt("hasExtractPwd", 0);
                userSp.phone = sharedPreferences.getString("phone", "");
                // Coordinates and balance are kept as float in the file and widen back to double
                // here, so a saved value returns with float precision only.
                userSp.Latitude = sharedPreferences.getFloat("Latitude", 0);
                userSp.Longitude = sharedPreferences.getFloat("Longitude", 0);
                userSp.UserPhone = sharedPreferences.getString("UserPhone", "");
                userSp.UserEmail = sharedPreferences.getString("UserEmail", "");
                userSp.Address = sharedPreferences.getString("Address", "");
                userSp.RealName = sharedPreferences.getString("RealName", "");
                userSp.UserIconUrl = sharedPreferences.getString("UserIconUrl", "");
                userSp.OpenId = sharedPreferences.getString("OpenId", "");
                userSp.registId = sharedPreferences.getString("registId", "");
                userSp.balance = sharedPreferences.getFloat("Balance", 0);
                userSp.isAgree = sharedPreferences.getBoolean("IsAgree", false);
                userSp.showPrivicy = sharedPreferences.getBoolean("showPrivicy", true);
                userSp.authStatus = sharedPreferences.getInt("AuthStatus", 0);
                userSp.carNo = sharedPreferences.getString("CarNo", "");
                userSp.carShape = sharedPreferences.getString("CarShape", "");
                userSp.carLength = sharedPreferences.getString("CarLength", "");
                userSp.refreshToken = sharedPreferences.getString("RefreshToken", "");
                userSp.DriverId = sharedPreferences.getString("DriverId", "");
                userSp.latestVersion = sharedPreferences.getString("latestVersion", "");
                userSp.latestLocationTime = sharedPreferences.getLong("latestLocationTime", 0);
                userSp.intervalTime = sharedPreferences.getLong("intervalTime", 0);
            }
        }

        return userSp;
    }

    public void saveToPreference() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(fileName, Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Per the Android API, putString with null removes the key, so a null field reads back as
        // an empty string after the next load.
        editor.putString("Token", this.Token);
        editor.putString("apiKey", this.apiKey);
        editor.putString("apiSecurity", this.apiSecurity);
        editor.putString("uid", this.uid);
        editor.putInt("Gender", this.Gender);
        editor.putInt("isPayPwd", this.isPayPwd);
        editor.putInt("hasExtractPwd", this.hasExtractPwd);
        editor.putString("phone", this.phone);
        // Narrowing to float matches the getFloat reads in sharedInstance. Storing these keys as
        // another type would make those reads throw ClassCastException.
        editor.putFloat("Latitude", (float) this.Latitude);
        editor.putFloat("Longitude", (float) this.Longitude);
        editor.putString("UserPhone", this.UserPhone);
        editor.putString("UserEmail", this.UserEmail);
        editor.putString("Address", this.Address);
        editor.putString("RealName", this.RealName);
        editor.putString("UserIconUrl", this.UserIconUrl);
        editor.putString("OpenId", this.OpenId);
        editor.putString("registId", this.registId);
        editor.putFloat("Balance", (float) this.balance);
        editor.putBoolean("IsAgree", this.isAgree);
        editor.putBoolean("showPrivicy", this.showPrivicy);
        editor.putInt("AuthStatus", this.authStatus);
        editor.putString("CarNo", this.carNo);
        editor.putString("CarShape", this.carShape);
        editor.putString("CarLength", this.carLength);
        editor.putString("RefreshToken", this.refreshToken);
        editor.putString("DriverId", this.DriverId);
        editor.putString("latestVersion", this.latestVersion);
        editor.putLong("latestLocationTime", this.latestLocationTime);
        editor.putLong("intervalTime", this.intervalTime);
        editor.commit();
    }

    public boolean isUserLogin() {
        // Login is judged from apiKey alone; Token and uid are not checked. userLogout blanks
        // apiKey, so this turns false after logout.
        return !StringUtil.isNullOrEmpty(this.apiKey);
    }

    /**
     * Clears the identity, key and vehicle fields, then saves. phone, isPayPwd, hasExtractPwd,
     * refreshToken, balance, the coordinates, isAgree, showPrivicy, latestVersion and the timing
     * fields keep their values.
     */
    public void userLogout() {
        this.Address = "";
        this.apiKey = "";
        this.apiSecurity = "";
        this.UserPhone = "";
        this.uid = "";
        this.UserEmail = "";
        this.RealName = "";
        this.registId = "";
        this.Token = "";
        this.UserIconUrl = "";
        this.OpenId = "";
        this.Gender = 0;
        this.authStatus = 0;
        this.carNo = "";
        this.carShape = "";
        this.carLength = "";
        this.DriverId = "";
        // Persists the blanks so that a restart also sees the user as logged out. The kept fields
        // are written again unchanged.
        saveToPreference();
    }

    public void saveDriverEntity(DriverInfoEntity entity) {
        if (entity != null) {

            // A null name keeps the stored RealName. The id, however, is copied as it is, so a
            // null id sets DriverId to null.
            if (entity.name!= null) {
                this.RealName = entity.name;
            }

            this.DriverId = entity.id;
            saveToPreference();
        }
    }

    /**
     * entity must not be null. Only isPayPwd, hasExtractPwd and phone are taken from it.
     */
    public void saveUserEntity(UserEntity entity) {
        this.isPayPwd = entity.isPayPwd;
        this.hasExtractPwd = entity.hasExtractPwd;
        this.phone = entity.phone;

        saveToPreference();
    }

    public boolean checkAuth() {
        // Not logged in: the flag "isAmazing" in the separate preferences file "xiazhian" picks
        // the login screen. When it is true, LoginActivity starts with extra status -1; otherwise
        // LoginBenjiActivity starts. Both are started from topActivity, and the method returns
        // false.
        if (!isUserLogin()) {
            SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("xiazhian", Activity.MODE_PRIVATE);
            boolean status = sharedPreferences.getBoolean("isAmazing", false);
            if (status) {
                Intent intent = new Intent(MyApplication.getInstance().topActivity, LoginActivity.class);
                intent.putExtra("status", -1);
                MyApplication.getInstance().topActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(MyApplication.getInstance().topActivity, LoginBenjiActivity.class);
                MyApplication.getInstance().topActivity.startActivity(intent);
            }
            return false;
        } else if (this.authStatus < 1) { //未实名认证
            LayoutUtil.showVerifyDialog(MyApplication.getInstance().topActivity);
            return false;
        }

        return true;
    }
}
