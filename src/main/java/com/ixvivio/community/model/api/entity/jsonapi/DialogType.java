/*
 * JSON:API resource of type dialog describing a conversation between two users. It holds numeric
 * ids for the message, sender and recipient, each side's read time, timestamps, and message
 * summary and text stored at dialog level. Three HasOne relationships point to UserType and
 * DialogMessageType resources. The int id attributes and the relationships are filled separately
 * from the payload, and this class keeps no link between them.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "dialog")
public class DialogType extends Resource {

    /**
     * Primitive int ids default to 0 when the attribute is absent.
     */
    @Json(name = "dialog_message_id")
    private int dialog_message_id;
    @Json(name = "sender_user_id")
    private int sender_user_id;
    @Json(name = "recipient_user_id")
    private int recipient_user_id;
    /**
     * Read times are raw strings and stay null when the payload omits them.
     */
    @Json(name = "sender_read_at")
    private String sender_read_at;
    @Json(name = "recipient_read_at")
    private String recipient_read_at;
    @Json(name = "updated_at")
    private String updated_at;
    @Json(name = "created_at")
    private String created_at;

    /**
     * Summary and text fields use the same JSON names as in DialogMessageType but are stored on
     * the dialog itself.
     */
    @Json(name = "summary")
    private String summary;
    @Json(name = "message_text")
    private String message_text;
    @Json(name = "message_text_html")
    private String message_text_html;

    private HasOne<UserType> sender;
    private HasOne<UserType> recipient;
    private HasOne<DialogMessageType> dialogMessage;

    public int getDialog_message_id() {
        return dialog_message_id;
    }

    public void setDialog_message_id(int dialog_message_id) {
        this.dialog_message_id = dialog_message_id;
    }

    public int getSender_user_id() {
        return sender_user_id;
    }

    public void setSender_user_id(int sender_user_id) {
        this.sender_user_id = sender_user_id;
    }

    public int getRecipient_user_id() {
        return recipient_user_id;
    }

    public void setRecipient_user_id(int recipient_user_id) {
        this.recipient_user_id = recipient_user_id;
    }

    public String getSender_read_at() {
        return sender_read_at;
    }

    public void setSender_read_at(String sender_read_at) {
        this.sender_read_at = sender_read_at;
    }

    public String getRecipient_read_at() {
        return recipient_read_at;
    }

    public void setRecipient_read_at(String recipient_read_at) {
        this.recipient_read_at = recipient_read_at;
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

    /**
     * Null when the payload has no sender relationship, so check for null before following the
     * linkage.
     */
    public HasOne<UserType> getSender() {
        return sender;
    }

    public void setSender(HasOne<UserType> sender) {
        this.sender = sender;
    }

    public HasOne<UserType> getRecipient() {
        return recipient;
    }

    public void setRecipient(HasOne<UserType> recipient) {
        this.recipient = recipient;
    }

    public HasOne<DialogMessageType> getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(HasOne<DialogMessageType> dialogMessage) {
        this.dialogMessage = dialogMessage;
    }
}
