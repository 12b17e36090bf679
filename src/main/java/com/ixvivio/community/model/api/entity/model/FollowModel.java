package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a follow reply: is_mutual is 1 when the followed user follows back, else 0.
 */
public class FollowModel {

    private int is_mutual;

    public int getIs_mutual() {
        return is_mutual;
    }

    public void setIs_mutual(int is_mutual) {
        this.is_mutual = is_mutual;
    }
}
