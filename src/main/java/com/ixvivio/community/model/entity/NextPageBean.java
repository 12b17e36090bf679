/*
 * Carries an image URL, ids for a work, a post and a user, a comment_ru string, a commint flag and
 * image width and height. It is Parcelable so it can be handed between screens. Its only
 * constructor is protected and reads from a Parcel, so outside code receives instances through
 * CREATOR, and setters can change fields afterwards.
 */
package com.ixvivio.community.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NextPageBean implements Parcelable {

    private String imgUrl;
    private String comment_ru;
    private String workId;
    private String postId;
    private String userId;
    private boolean commint;
    private int width;
    private int height;

    /**
     * Read order differs from declaration order (imgUrl is fifth here though declared first); only
     * agreement with writeToParcel matters, so any field added must be read at the same position
     * it is written.
     */
    protected NextPageBean(Parcel in) {
        comment_ru = in.readString();
        workId = in.readString();
        postId = in.readString();
        userId = in.readString();
        imgUrl = in.readString();
        // The boolean travels as one byte; any non-zero byte reads back as true, and writeToParcel
        // only ever writes 1 or 0.
        commint = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
    }

    /**
     * Parcelable entry point; createFromParcel delegates to the protected constructor and newArray
     * builds a typed array of the given size.
     */
    public static final Creator<NextPageBean> CREATOR = new Creator<NextPageBean>() {
        @Override
        public NextPageBean createFromParcel(Parcel in) {
            return new NextPageBean(in);
        }

        @Override
        public NextPageBean[] newArray(int size) {
            return new NextPageBean[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getComment_ru() {
        return comment_ru;
    }

    public void setComment_ru(String comment_ru) {
        this.comment_ru = comment_ru;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isCommint() {
        return commint;
    }

    public void setCommint(boolean commint) {
        this.commint = commint;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes comment_ru, workId, postId, userId, imgUrl, the commint byte, width and height,
        // in the exact sequence the Parcel constructor reads them.
        dest.writeString(comment_ru);
        dest.writeString(workId);
        dest.writeString(postId);
        dest.writeString(userId);
        dest.writeString(imgUrl);
        dest.writeByte(commint ? (byte) 1 : (byte) 0);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
