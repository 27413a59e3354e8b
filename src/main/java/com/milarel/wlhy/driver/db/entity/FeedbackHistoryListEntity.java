/*
 * Serializable feedback entry with content, comma-separated type codes and their text, images, and
 * its replies as FeedbackHistoryItemEntity objects in feedbackReplyDtoList.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;
import java.util.List;

public class FeedbackHistoryListEntity implements Serializable {

    public String id;
    public String posterId;
    public int replyPeople;//回复人 0=平台  1=司机
    public String phone;
    /**
     * status is a string here, not an int as in most other entities.
     */
    public String status;

    public String createDt;
    public String feedbackContent;
    public String feebackType;//feebackType 反馈类型，以，号做字符串分隔
    public String feedbackTypeStr;//反馈类型,以，号做字符串分隔
    public String additionalImgUrl;//投诉图片的url
    public String additionalImg;

    public List<FeedbackHistoryItemEntity> feedbackReplyDtoList;
}
