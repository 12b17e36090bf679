/*
 * Maps one JSON:API resource of type "notification", one entry of the user's messages: who it is
 * from (id, name, nickname, avatar, signature), the thread, post, comment and reply it concerns
 * with their texts and mentions, the first picture of the thread, the device when it concerns one,
 * whether a follow is mutual, and the time.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ixvivio.community.view.mention.model.UserMention;
import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A flat record: every linked id and text arrives as its own attribute and none as a relationship,
 * so nothing here needs the document's included resources.
 */
@SuppressWarnings("unused")
@JsonApi(type = "notification")
public class NoticitionType extends Resource {
    /**
     * Every int id here reads 0 when its key is absent, so an absent id and an id of 0 look the
     * same; a JSON null in any of them fails the parse.
     */
    @Json(name = "userId")
    private int userId;
    @Json(name = "from_user_id")
    private int from_user_id;
    @Json(name = "usernickname")
    private String usernickname;
    @Json(name = "userAvatar")
    private String userAvatar;
    @Json(name = "form_user_name")
    private String form_user_name;
    @Json(name = "form_user_nickname")
    private String form_user_nickname;
    @Json(name = "form_user_avatar")
    private String form_user_avatar;
    @Json(name = "form_user_signature")
    private String form_user_signature;
    @Json(name = "thread_id")
    private int thread_id;
    @Json(name = "device_id")
    private int device_id;
    @Json(name = "post_id")
    private int post_id;
    @Json(name = "comment_post_id")
    private int comment_post_id;
    @Json(name = "reply_post_id")
    private int reply_post_id;
    @Json(name = "reply_post_user_id")
    private int reply_post_user_id;
    /**
     * getThread_title_metion treats thread_user_mention's start and end as character offsets into
     * this title. Only the thread title gets such a coloured getter; the post, comment and reply
     * texts come back raw along with their lists.
     */
    @Json(name = "thread_title_original")
    private String thread_title_original;
    @Json(name = "thread_user_mention")
    private List<UserMention> thread_user_mention;
    @Json(name = "post_content_original")
    private String post_content_original;
    @Json(name = "post_user_mention")
    private List<UserMention> post_user_mention;
    @Json(name = "comment_post_content_original")
    private String comment_post_content_original;
    @Json(name = "comment_post_user_mention")
    private List<UserMention> comment_post_user_mention;
    @Json(name = "reply_post_content_original")
    private String reply_post_content_original;
    @Json(name = "reply_post_user_mention")
    private List<UserMention> reply_post_user_mention;
    /**
     * A single image string that is null when absent, not an AttachmentType relationship.
     */
    @Json(name = "first_post_image")
    private String first_post_image;
    /**
     * Boxed, unlike the int ids, so an absent key gives null instead of a number; unboxing it
     * straight to int throws NullPointerException.
     */
    @Json(name = "followed_is_mutual")
    private Integer followed_is_mutual;
    /**
     * Kept as the server's string; nothing here parses or formats the time.
     */
    @Json(name = "createdAt")
    private String createdAt;

    /**
     * The accessors below only read and write the stored field, with no conversion.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(int from_user_id) {
        this.from_user_id = from_user_id;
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

    public String getForm_user_name() {
        return form_user_name;
    }

    public void setForm_user_name(String form_user_name) {
        this.form_user_name = form_user_name;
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

    public int getComment_post_id() {
        return comment_post_id;
    }

    public void setComment_post_id(int comment_post_id) {
        this.comment_post_id = comment_post_id;
    }

    public int getReply_post_id() {
        return reply_post_id;
    }

    public void setReply_post_id(int reply_post_id) {
        this.reply_post_id = reply_post_id;
    }

    public int getReply_post_user_id() {
        return reply_post_user_id;
    }

    public void setReply_post_user_id(int reply_post_user_id) {
        this.reply_post_user_id = reply_post_user_id;
    }

    public String getThread_title_original() {
        return thread_title_original;
    }

    public void setThread_title_original(String thread_title_original) {
        this.thread_title_original = thread_title_original;
    }

    public List<UserMention> getThread_user_mention() {
        return thread_user_mention;
    }

    public void setThread_user_mention(List<UserMention> thread_user_mention) {
        this.thread_user_mention = thread_user_mention;
    }

    public String getPost_content_original() {
        return post_content_original;
    }

    public void setPost_content_original(String post_content_original) {
        this.post_content_original = post_content_original;
    }

    public List<UserMention> getPost_user_mention() {
        return post_user_mention;
    }

    public void setPost_user_mention(List<UserMention> post_user_mention) {
        this.post_user_mention = post_user_mention;
    }

    public String getComment_post_content_original() {
        return comment_post_content_original;
    }

    public void setComment_post_content_original(String comment_post_content_original) {
        this.comment_post_content_original = comment_post_content_original;
    }

    public List<UserMention> getComment_post_user_mention() {
        return comment_post_user_mention;
    }

    public void setComment_post_user_mention(List<UserMention> comment_post_user_mention) {
        this.comment_post_user_mention = comment_post_user_mention;
    }

    public String getReply_post_content_original() {
        return reply_post_content_original;
    }

    public void setReply_post_content_original(String reply_post_content_original) {
        this.reply_post_content_original = reply_post_content_original;
    }

    public List<UserMention> getReply_post_user_mention() {
        return reply_post_user_mention;
    }

    public void setReply_post_user_mention(List<UserMention> reply_post_user_mention) {
        this.reply_post_user_mention = reply_post_user_mention;
    }

    public String getFirst_post_image() {
        return first_post_image;
    }

    public void setFirst_post_image(String first_post_image) {
        this.first_post_image = first_post_image;
    }

    public Integer getFollowed_is_mutual() {
        return followed_is_mutual;
    }

    public void setFollowed_is_mutual(Integer followed_is_mutual) {
        this.followed_is_mutual = followed_is_mutual;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The thread title with its @mentions coloured, as the message rows show it.
     */
    public CharSequence getThread_title_metion() {
        // A null title becomes an empty builder, so the method never returns null, and any mention
        // then fails the range check below.
        SpannableStringBuilder text = new SpannableStringBuilder(thread_title_original == null ? "" : thread_title_original);
        // A null mention list returns the plain title with no spans.
        if (thread_user_mention != null) {
            for (UserMention mention : thread_user_mention) {
                // Only ranges with 0 <= start < end <= length are coloured: setSpan throws
                // IndexOutOfBoundsException for a range past the text or a reversed one, and an
                // empty range would mark nothing. For the title "Hi @Ann" (length 7), a mention
                // 3..7 is coloured, while 3..9 and 5..5 are skipped and the rest of the list is
                // still checked.
                if (mention.getStart() >= 0 && mention.getEnd() <= text.length() && mention.getStart() < mention.getEnd()) {
                    // Each mention gets a new span object, because setting the same span object
                    // again would move it rather than add a second one. SPAN_EXCLUSIVE_EXCLUSIVE
                    // keeps text inserted at either edge of the mention outside the colour.
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")), mention.getStart(), mention.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Returns the builder itself, so the caller gets mutable Spanned text, built fresh on
        // every call.
        return text;
    }
}
