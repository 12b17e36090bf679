package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a like or follow request: the new liked state of a post or comment, or the id
 * of the user to follow.
 */
public class PostIsLikeModel {

    private boolean liked;

    private String to_user_id;

    /** Set only on a delete request; left null, it is not sent. */
    private Boolean deleted;

    public boolean getLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
}
