/*
 * Maps one JSON:API resource of type "posts", a work's first post or a comment: its text, time,
 * like and reply counts and the viewer's like, with the author, the pictures and the users who
 * liked it as relationships. Moshi binds the fields directly; the getters and setters only read
 * and write the stored values.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.ixvivio.community.view.mention.model.UserMention;
import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * Registered as type "posts". It holds the same content, mention, like and reply attributes as
 * CommentType, plus userId, canHide, the pictures and the liked users.
 */
@SuppressWarnings("unused")
@JsonApi(type = "posts")
public class PostType extends Resource {
    @Json(name = "content")
    private String content;
    @Json(name = "createdAt")
    private String createdAt;
    /**
     * An attribute carried in the post, separate from the user relationship below; nothing here
     * keeps the two in step.
     */
    @Json(name = "userId")
    private Integer userId;
    /**
     * A string id, while likeCount and replyCount are boxed Integers that read null when absent.
     */
    @Json(name = "commentPostId")
    private String commentPostId;
    @Json(name = "likeCount")
    private Integer likeCount;
    @Json(name = "replyCount")
    private Integer replyCount;
    /**
     * Boxed like the counts, so a post without the key reports null rather than false.
     */
    @Json(name = "liked")
    private Boolean liked;
    /**
     * Null when the key is missing, which gives it three states; unboxing it straight to boolean
     * throws NullPointerException.
     */
    @Json(name = "canHide")
    private Boolean canHide;
    /**
     * Read as a plain attribute list of UserMention objects, not as a relationship to users.
     */
    @Json(name = "userMention")
    private List<UserMention> userMention;
    private HasOne<UserType> user;
    private HasOne<UserType> commentUser;
    /**
     * A HasMany keeps only the linked type and id pairs, in the order they were sent; the
     * AttachmentType and UserType objects themselves are looked up in the reply document.
     */
    private HasMany<AttachmentType> images;
    private HasMany<UserType> likedUsers;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCommentPostId() {
        return commentPostId;
    }

    public void setCommentPostId(String commentPostId) {
        this.commentPostId = commentPostId;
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

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public Boolean getCanHide() {
        return canHide;
    }

    public void setCanHide(Boolean canHide) {
        this.canHide = canHide;
    }

    public HasOne<UserType> getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(HasOne<UserType> commentUser) {
        this.commentUser = commentUser;
    }

    public HasOne<UserType> getUser() {
        return user;
    }

    public void setUser(HasOne<UserType> user) {
        this.user = user;
    }

    public HasMany<AttachmentType> getImages() {
        return images;
    }

    public void setImages(HasMany<AttachmentType> images) {
        this.images = images;
    }

    public HasMany<UserType> getLikedUsers() {
        return likedUsers;
    }

    public void setLikedUsers(HasMany<UserType> likedUsers) {
        this.likedUsers = likedUsers;
    }

    public List<UserMention> getUserMention() {
        return userMention;
    }

    public void setUserMention(List<UserMention> userMention) {
        this.userMention = userMention;
    }
}
