/*
 * Maps one JSON:API resource of type "users": each attribute is read into the field whose @Json
 * name matches it. Moshi binds the fields directly; the getters and setters only read and write
 * the stored values. idX holds the user id that the attributes repeat.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * 用户
 */
@SuppressWarnings("unused")
@JsonApi(type = "users")
public class UserType extends Resource {
    @Json(name = "avatarUrl")
    private String avatarUrl;
    @Json(name = "nickname")
    private String nickname;
    @Json(name = "username")
    private String username;
    @Json(name = "signature")
    private String signature;
    @Json(name = "coverUrl")
    private String coverUrl;
    /**
     * sex is a primitive int, so an absent attribute reads as 0, the same as a sent 0.
     */
    @Json(name = "sex")
    private int sex;
    /**
     * follow is a boxed Integer and is null when absent; comparing it with an int unboxes it and
     * throws NullPointerException on null.
     */
    @Json(name = "follow")
    private Integer follow;
    /**
     * An object made with new starts with an empty list, not null; getDenyTypes returns this same
     * list, so adding to or clearing the result changes this user, and setDenyTypes may still
     * store null.
     */
    @Json(name = "denyTypes")
    private List<String> denyTypes = new ArrayList<>();
    /**
     * denyStatus is a boxed Boolean with three states: true, false, or null when not sent; using
     * it in an if without a null check throws.
     */
    @Json(name = "denyStatus")
    private Boolean denyStatus;
    /**
     * The attribute "id" is stored in idX so it stays apart from the resource id that Resource
     * reads from the resource's top level; nothing here checks that the two are equal.
     */
    @Json(name = "id")
    private String idX;
    /**
     * The counts from followCount to stargazingSpotsWantCount are primitive ints and read as 0
     * when absent.
     */
    @Json(name = "followCount")
    private int followCount;
    @Json(name = "fansCount")
    private int fansCount;
    @Json(name = "userDeviceTotal")
    private int userDeviceTotal;
    @Json(name = "useDeviceCount")
    private int useDeviceCount;
    @Json(name = "stargazingSpotsWentCount")
    private int stargazingSpotsWentCount;
    @Json(name = "stargazingSpotsWantCount")
    private int stargazingSpotsWantCount;
    /**
     * threadCount, unlike the neighbouring counts, is a boxed Integer, so it can be null and needs
     * a null check before unboxing.
     */
    @Json(name = "threadCount")
    private Integer threadCount;
    /**
     * hasPassword is false both when the server sends false and when it omits the attribute.
     */
    @Json(name = "hasPassword")
    private boolean hasPassword;
    @Json(name = "email")
    private String email;
    @Json(name = "mobile")
    private String mobile;
    @Json(name = "mobileArea")
    private String mobileArea;
    @Json(name = "originalEmail")
    private String originalEmail;
    @Json(name = "originalMobile")
    private String originalMobile;
    /**
     * unreadNotifications is a plain int total, while dialogUnReadCount below is a boxed Integer
     * that may be null.
     */
    @Json(name = "unreadNotifications")
    private int unreadNotifications;
    @Json(name = "dialogUnReadCount")
    private Integer dialogUnReadCount;
    /**
     * The nested "typeUnreadNotifications" object is read into TypeUnreadNotificationsDTO; the
     * whole field is null when the object is absent.
     */
    @Json(name = "typeUnreadNotifications")
    private TypeUnreadNotificationsDTO typeUnreadNotifications;
    /**
     * liked is a public to-one relationship with no getter or setter; like the other HasOne fields
     * it is keyed by its field name in the relationships object and links to a
     * NotificationCountType resource.
     */
    public HasOne<NotificationCountType> liked;
    @Json(name = "language")
    private String language;
    private String lastLoginType;
    @Json(name = "setAttach")
    private SetAttachDTO setAttach;
    /**
     * country is also keyed by its field name and read into CountryDTO; it is null when absent.
     */
    private CountryDTO country;
    private HasOne<DialogType> dialog;
    /**
     * wechat and facebook have getters but no setters, so they are filled only when a response is
     * read.
     */
    private HasOne<WechatType> wechat;
    private HasOne<FaceBookType> facebook;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Integer getFollow() {
        return follow;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    public List<String> getDenyTypes() {
        return denyTypes;
    }

    public void setDenyTypes(List<String> denyTypes) {
        this.denyTypes = denyTypes;
    }

    public Boolean getDenyStatus() {
        return denyStatus;
    }

    public void setDenyStatus(Boolean denyStatus) {
        this.denyStatus = denyStatus;
    }

    /**
     * Returns the attribute copy of the id, while getId from Resource returns the resource-level
     * id; the two fields are filled from different places.
     */
    public String getIdX() {
        return idX;
    }

    public void setIdX(String idX) {
        this.idX = idX;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getUserDeviceTotal() {
        return userDeviceTotal;
    }

    public void setUserDeviceTotal(int userDeviceTotal) {
        this.userDeviceTotal = userDeviceTotal;
    }

    public int getUseDeviceCount() {
        return useDeviceCount;
    }

    public void setUseDeviceCount(int useDeviceCount) {
        this.useDeviceCount = useDeviceCount;
    }

    public int getStargazingSpotsWentCount() {
        return stargazingSpotsWentCount;
    }

    public void setStargazingSpotsWentCount(int stargazingSpotsWentCount) {
        this.stargazingSpotsWentCount = stargazingSpotsWentCount;
    }

    public int getStargazingSpotsWantCount() {
        return stargazingSpotsWantCount;
    }

    public void setStargazingSpotsWantCount(int stargazingSpotsWantCount) {
        this.stargazingSpotsWantCount = stargazingSpotsWantCount;
    }

    public Integer getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(Integer threadCount) {
        this.threadCount = threadCount;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileArea() {
        return mobileArea;
    }

    public void setMobileArea(String mobileArea) {
        this.mobileArea = mobileArea;
    }

    public String getOriginalEmail() {
        return originalEmail;
    }

    public void setOriginalEmail(String originalEmail) {
        this.originalEmail = originalEmail;
    }

    public String getOriginalMobile() {
        return originalMobile;
    }

    public void setOriginalMobile(String originalMobile) {
        this.originalMobile = originalMobile;
    }

    public int getUnreadNotifications() {
        return unreadNotifications;
    }

    public void setUnreadNotifications(int unreadNotifications) {
        this.unreadNotifications = unreadNotifications;
    }

    public Integer getDialogUnReadCount() {
        return dialogUnReadCount;
    }

    public void setDialogUnReadCount(Integer dialogUnReadCount) {
        this.dialogUnReadCount = dialogUnReadCount;
    }

    public TypeUnreadNotificationsDTO getTypeUnreadNotifications() {
        return typeUnreadNotifications;
    }

    public void setTypeUnreadNotifications(TypeUnreadNotificationsDTO typeUnreadNotifications) {
        this.typeUnreadNotifications = typeUnreadNotifications;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLastLoginType() {
        return lastLoginType;
    }

    public SetAttachDTO getSetAttach() {
        return setAttach;
    }

    public void setSetAttach(SetAttachDTO setAttach) {
        this.setAttach = setAttach;
    }

    public HasOne<DialogType> getDialog() {
        return dialog;
    }

    public void setDialog(HasOne<DialogType> dialog) {
        this.dialog = dialog;
    }

    public HasOne<WechatType> getWechat() {
        return wechat;
    }

    public HasOne<FaceBookType> getFacebook() {
        return facebook;
    }

    public CountryDTO getCountry() {
        return country;
    }

    public void setCountry(CountryDTO country) {
        this.country = country;
    }

    /**
     * The user's country: its code, its name in Chinese and English, and its flag image.
     */
    public static class CountryDTO {
        /**
         * CountryDTO has getters only and Moshi writes its fields directly, so values come only
         * from parsed JSON and stay null for any key not sent.
         */
        @Json(name = "code")
        private String code;
        @Json(name = "name")
        private String name;
        @Json(name = "name_en")
        private String name_en;
        @Json(name = "flag")
        private String flag;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getName_en() {
            return name_en;
        }

        public String getFlag() {
            return flag;
        }
    }

    /**
     * The user's attachment limits; supportMaxSize is the largest picture in MB, as text.
     */
    public static class SetAttachDTO {
        /**
         * supportMaxSize is kept as a String, so turning it into a number is left to whoever reads
         * it, and text that is not a number fails only there.
         */
        @Json(name = "supportMaxSize")
        private String supportMaxSize;

        public String getSupportMaxSize() {
            return supportMaxSize;
        }

        public void setSupportMaxSize(String supportMaxSize) {
            this.supportMaxSize = supportMaxSize;
        }
    }

    /**
     * Unread notifications counted by kind.
     */
    public static class TypeUnreadNotificationsDTO {
        /**
         * Each kind is a primitive int and reads as 0 when absent; no field here is a total, so an
         * overall figure must be summed by the reader.
         */
        @Json(name = "related")
        private int related;
        /**
         * This liked is a plain count attribute and is separate from the liked relationship field
         * of UserType.
         */
        @Json(name = "liked")
        private int liked;
        @Json(name = "replied")
        private int replied;
        @Json(name = "followed")
        private int followed;
        @Json(name = "system")
        private int system;

        public int getRelated() {
            return related;
        }

        public void setRelated(int related) {
            this.related = related;
        }

        public int getLiked() {
            return liked;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public int getReplied() {
            return replied;
        }

        public void setReplied(int replied) {
            this.replied = replied;
        }

        public int getFollowed() {
            return followed;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public int getSystem() {
            return system;
        }

        public void setSystem(int system) {
            this.system = system;
        }
    }
}
