/*
 * Serializable reply in a feedback thread, holding reply text, who replied, status, time, the
 * original feedback content and type, and image references.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class FeedbackHistoryItemEntity implements Serializable {

    public String id;
    public String posterId;
    public String replyContent;
    public int replyPeople;//回复人 0=平台  1=司机
    public String phone;
    public String status;
    public String createDt;
    public String feedbackContent;
    public String feebackType;//feebackType 反馈类型，以，号做字符串分隔
    public String additionalImgUrl;//回复图片的url
    public String additionalImg;

}
