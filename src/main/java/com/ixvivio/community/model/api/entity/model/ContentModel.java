package com.ixvivio.community.model.api.entity.model;

import com.ixvivio.community.view.mention.model.UserMention;

import java.util.List;

/**
 * Attributes of a new post or comment: its text, the users it mentions, whether it is a comment,
 * the post it replies to and, for a reply to a comment, the comment's post; a post on a device
 * carries the device's score.
 */
public class ContentModel {

    private String content;

    private List<UserMention> userMention;

    private boolean comment;

    private Integer replyId;

    private Integer commentPostId;

    private Double deviceScore;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<UserMention> getUserMention() {
        return userMention;
    }

    public void setUserMention(List<UserMention> userMention) {
        this.userMention = userMention;
    }

    public boolean getComment() {
        return comment;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public Integer getReplyId() {
        return replyId;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public Integer getCommentPostId() {
        return commentPostId;
    }

    public void setCommentPostId(Integer commentPostId) {
        this.commentPostId = commentPostId;
    }

    public Double getDeviceScore() {
        return deviceScore;
    }

    public void setDeviceScore(Double deviceScore) {
        this.deviceScore = deviceScore;
    }
}
