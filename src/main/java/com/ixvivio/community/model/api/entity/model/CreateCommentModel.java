package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a reply to a comment: its text, the post replied to and the user answered.
 */
public class CreateCommentModel {

    private String content;

    private Integer postId;

    private String replayUserId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getPostId() {
        return postId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public String getReplayUserId() {
        return replayUserId;
    }

    public void setReplayUserId(String replayUserId) {
        this.replayUserId = replayUserId;
    }
}
