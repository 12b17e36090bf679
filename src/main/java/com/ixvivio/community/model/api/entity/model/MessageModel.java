/*
 * Carries one message's values as a flat bean with one getter and one setter per field; each
 * accessor only stores or returns the value, with no check, copy or derived value. The fields for
 * every message kind sit side by side, and nothing here ties a type value to the fields that go
 * with it, so a reader must check for null or zero itself. Field names keep their mixed snake_case
 * and camelCase spellings, and the accessors repeat them.
 */
package com.ixvivio.community.model.api.entity.model;

import com.ixvivio.community.view.mention.model.UserMention;

import java.util.List;

/**
 * Attributes of one message of the user's message lists (type: liked, followed, system, ...): who
 * it is from, the follower, the thread, post and reply it concerns with their texts and mentions,
 * the first picture, the device when it concerns one, the system title and text, and the time.
 */
public class MessageModel {

    /**
     * Free text as received; no constant or enum limits its values, so any comparison against it
     * must match the exact spelling.
     */
    private String type;

    /**
     * A primitive int, so it reads 0 when never set; an absent id and id 0 look the same.
     */
    private int userId;

    private String userName;

    private String usernickname;

    private String userAvatar;

    private String form_user_nickname;

    private String form_user_avatar;

    private String form_user_signature;

    private String followed_user_name;

    private String followed_user_avatar;

    /**
     * Like the other int ids below, 0 when not set, and any int is stored without a range check.
     */
    private int thread_id;

    private int device_id;

    private int post_id;

    private int replyPostId;

    private String thread_title_original;

    /**
     * Separate from post_content_original; setting one never changes the other.
     */
    private String post_content;

    private String post_content_original;

    /**
     * Stored by reference: the setter keeps the caller's list, so later changes to that list show
     * through the getter; null when not set.
     */
    private List<UserMention> post_user_mention;

    private String first_post_image;

    /**
     * title and content are independent of thread_title_original and post_content; nothing copies
     * one into another.
     */
    private String title;

    private String content;

    /**
     * Kept as a string; nothing here parses or checks its format.
     */
    private String createdAt;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUsernickname() {
        return usernickname;
    }

    public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getForm_user_nickname() {
        return form_user_nickname;
    }

    public void setForm_user_nickname(String form_user_nickname) {
        this.form_user_nickname = form_user_nickname;
    }

    public String getForm_user_avatar() {
        return form_user_avatar;
    }

    public void setForm_user_avatar(String form_user_avatar) {
        this.form_user_avatar = form_user_avatar;
    }

    public String getForm_user_signature() {
        return form_user_signature;
    }

    public void setForm_user_signature(String form_user_signature) {
        this.form_user_signature = form_user_signature;
    }

    public String getFollowed_user_name() {
        return followed_user_name;
    }

    public void setFollowed_user_name(String followed_user_name) {
        this.followed_user_name = followed_user_name;
    }

    public String getFollowed_user_avatar() {
        return followed_user_avatar;
    }

    public void setFollowed_user_avatar(String followed_user_avatar) {
        this.followed_user_avatar = followed_user_avatar;
    }

    public int getThread_id() {
        return thread_id;
    }

    public void setThread_id(int thread_id) {
        this.thread_id = thread_id;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public int getReplyPostId() {
        return replyPostId;
    }

    public void setReplyPostId(int replyPostId) {
        this.replyPostId = replyPostId;
    }

    public String getThread_title_original() {
        return thread_title_original;
    }

    public void setThread_title_original(String thread_title_original) {
        this.thread_title_original = thread_title_original;
    }

    public String getPost_content() {
        return post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public String getPost_content_original() {
        return post_content_original;
    }

    public void setPost_content_original(String post_content_original) {
        this.post_content_original = post_content_original;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this message's mentions.
     */
    public List<UserMention> getPost_user_mention() {
        return post_user_mention;
    }

    public void setPost_user_mention(List<UserMention> post_user_mention) {
        this.post_user_mention = post_user_mention;
    }

    public String getFirst_post_image() {
        return first_post_image;
    }

    public void setFirst_post_image(String first_post_image) {
        this.first_post_image = first_post_image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
}
