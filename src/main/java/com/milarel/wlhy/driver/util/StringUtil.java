package com.milarel.wlhy.driver.util;

import okhttp3.HttpUrl;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 13812341234 becomes 138****1234; shorter values are returned as they are.
     */
    public static String getMaskPhoneStr(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Keeps only the last four digits: 6222020200001234 becomes **** 1234.
     */
    public static String getMaskCardNoStr(String cardNo) {
        if (cardNo.length() <= 4) {
            return cardNo;
        }
        return "**** " + cardNo.substring(cardNo.length() - 4);
    }

    /**
     * Rounds half up to the given number of decimals, for example 12.345 with 2 gives "12.35".
     */
    public static String getFormattedDouble(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getPriceString(double price) {
        return "￥" + getFormattedDouble(price, 2);
    }

    /**
     * Counts above 99 are shown as 99+.
     */
    public static String getOrderCountStr(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public static boolean isPhoneStr(String str) {
        return str != null && str.matches("1\\d{10}");
    }

    /**
     * The server gives image paths relative to the API root; full addresses are kept.
     */
    public static String getImageUrl(String path) {
        if (path.startsWith("http")) {
            return path;
        }
        return CommonUtil.toServer(HttpUrl.get(CommonUtil.BASE_URL + path)).toString();
    }
}
