/*
 * Moshi-mapped JSON:API resource of type dialog_message holding one message's user and dialog ids,
 * a summary, plain and HTML text, and timestamp strings, each with a plain getter and setter.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "dialog_message")
public class DialogMessageType extends Resource {

    /**
     * These ids are primitive ints, so an attribute missing from the payload leaves 0 rather than
     * null, and 0 cannot be told apart from absent.
     */
    @Json(name = "user_id")
    private int user_id;
    @Json(name = "dialog_id")
    private int dialog_id;
    @Json(name = "summary")
    private String summary;
    @Json(name = "message_text")
    private String message_text;
    /**
     * The plain and HTML renderings are kept as separate fields, and nothing here derives one from
     * the other.
     */
    @Json(name = "message_text_html")
    private String message_text_html;
    /**
     * Timestamps stay as the strings the server sends; no date parsing happens in this class.
     */
    @Json(name = "updated_at")
    private String updated_at;
    @Json(name = "created_at")
    private String created_at;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(int dialog_id) {
        this.dialog_id = dialog_id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMessage_text() {
        return message_text;
    }

    public void setMessage_text(String message_text) {
        this.message_text = message_text;
    }

    public String getMessage_text_html() {
        return message_text_html;
    }

    public void setMessage_text_html(String message_text_html) {
        this.message_text_html = message_text_html;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
