/*
 * Maps one JSON:API resource of a comment reply: its text and mentions, time, like and reply
 * counts, the viewer's like and the post it comments, with its author and the user it answers as
 * relationships.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.ixvivio.community.view.mention.model.UserMention;
import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * Uses the same attribute keys as the matching PostType fields, but is registered as type
 * "comments" and has no pictures, liked users, hide flag or userId.
 */
@SuppressWarnings("unused")
@JsonApi(type = "comments")
public class CommentType extends Resource {
    @Json(name = "content")
    private String content;
    @Json(name = "userMention")
    private List<UserMention> userMention;
    @Json(name = "createdAt")
    private String createdAt;
    /**
     * liked, likeCount and replyCount are boxed, so each reads null when its key is missing;
     * unboxing such a null straight into boolean or int throws NullPointerException.
     */
    @Json(name = "liked")
    private Boolean liked;
    @Json(name = "likeCount")
    private Integer likeCount;
    @Json(name = "replyCount")
    private Integer replyCount;
    /**
     * A string id here, while NoticitionType keeps its post ids as int.
     */
    @Json(name = "commentPostId")
    private String commentPostId;
    private HasOne<UserType> user;
    private HasOne<UserType> commentUser;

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

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public String getCommentPostId() {
        return commentPostId;
    }

    public void setCommentPostId(String commentPostId) {
        this.commentPostId = commentPostId;
    }

    public HasOne<UserType> getUser() {
        return user;
    }

    public void setUser(HasOne<UserType> user) {
        this.user = user;
    }

    public HasOne<UserType> getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(HasOne<UserType> commentUser) {
        this.commentUser = commentUser;
    }
}
