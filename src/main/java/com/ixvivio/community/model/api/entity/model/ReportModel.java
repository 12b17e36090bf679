package com.ixvivio.community.model.api.entity.model;

import java.util.List;

/**
 * Attributes of a report: who reports (userId), its kind (type: 2 a work, 3 a chat), the work
 * (threadid) or the chat partner (dialog_user_id) reported, the reason, the text and the ids of
 * the attached pictures.
 */
public class ReportModel {

    private Integer userId;

    private Integer type;

    private Integer threadid;

    private Integer dialog_user_id;

    private String reason;

    private String content;

    private List<String> attachment_ids;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getThreadid() {
        return threadid;
    }

    public void setThreadid(Integer threadid) {
        this.threadid = threadid;
    }

    public Integer getDialog_user_id() {
        return dialog_user_id;
    }

    public void setDialog_user_id(Integer dialog_user_id) {
        this.dialog_user_id = dialog_user_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getAttachment_ids() {
        return attachment_ids;
    }

    public void setAttachment_ids(List<String> attachment_ids) {
        this.attachment_ids = attachment_ids;
    }
}
