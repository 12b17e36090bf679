/*
 * Maps one JSON:API resource of type "threads" onto a plain object, with each attribute read into
 * the field whose @Json name matches it and each related resource held as a HasOne link. Moshi
 * binds the fields directly, so the getters and setters only read and write the stored values and
 * never check or change them. Boxed fields stay null when the response leaves the attribute out,
 * while the primitive double fields read as 0.0 in that case. toString lists every attribute and
 * link in one line for logging.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;
import com.ixvivio.community.model.api.entity.model.TagModel;

import java.util.List;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * 主题
 */
@SuppressWarnings("unused")
@JsonApi(type = "threads")
public class ThreadType extends Resource {
    /**
     * 附件价格
     */
    @Json(name = "attachmentPrice")
    private double attachmentPrice;
    /**
     * 打赏免费字数
     */
    @Json(name = "freeWords")
    private Integer freeWords;
    /**
     * 打赏参与人数
     */
    @Json(name = "paidCount")
    private Integer paidCount;

    /**
     * 打赏已付参与人数
     */
    @Json(name = "rewardedCount")
    private Integer rewardedCount;
    /**
     * 经度
     */
    @Json(name = "longitude")
    private Double longitude;
    /**
     * 纬度
     */
    @Json(name = "latitude")
    private Double latitude;
    /**
     * 详细地址
     */
    @Json(name = "address")
    private String address;
    /**
     * 地理位置
     */
    @Json(name = "location")
    private String location;
    /**
     * 布尔类型;是否是匿名发表
     */
    @Json(name = "isAnonymous")
    private Boolean isAnonymous;
    /**
     * 布尔类型，是否可打赏
     */
    @Json(name = "canBeReward")
    private Boolean canBeReward;
    /**
     * 查看权限
     */
    @Json(name = "canViewPosts")
    private Boolean canViewPosts;
    /**
     * 回复权限
     */
    @Json(name = "canReply")
    private Boolean canReply;
    /**
     * 审核权限
     */
    @Json(name = "canApprove")
    private Boolean canApprove;
    /**
     * 置顶权限
     */
    @Json(name = "canSticky")
    private Boolean canSticky;
    /**
     * 精华权限
     */
    @Json(name = "canEssence")
    private Boolean canEssence;
    /**
     * 删除权限
     */
    @Json(name = "canDelete")
    private Boolean canDelete;
    /**
     * 隐藏权限
     */
    @Json(name = "canHide")
    private Boolean canHide;
    /**
     * 修改权限
     */
    @Json(name = "canEdit")
    private Boolean canEdit;
    /**
     * 红包状态
     */
    @Json(name = "isRedPacket")
    private Integer isRedPacket;

    /**
     * 红包
     */
    @Json(name = "redPacket")
    private String redPacket;

    /**
     * 帖子内容
     */
    @Json(name = "postContent")
    private String postContent;

    /**
     * 红包问答的类型和金额
     */
    @Json(name = "questionTypeAndMoney")
    private Integer questionTypeAndMoney;

    /**
     * 可收藏权限
     */
    @Json(name = "canFavorite")
    private Boolean canFavorite;

    /**
     * 是否已收藏
     */
    @Json(name = "isFavorite")
    private Boolean isFavorite;
    /**
     * 用户id
     */
    @SuppressWarnings("WeakerAccess")
    @Json(name = "user_id")
    private Integer user_id;
    /**
     * 主题类型
     */
    @Json(name = "type")
    private Double threadType;
    /**
     * 标题
     */
    @Json(name = "title")
    private String title;
    /**
     * 浏览量
     */
    @Json(name = "viewCount")
    private Integer viewCount;
    /**
     * 回复数量
     */
    @Json(name = "postCount")
    private Integer postCount;
    /**
     * 评论数量
     */
    @SuppressWarnings("WeakerAccess")
    @Json(name = "commentCount")
    private Integer commentCount;
    /**
     * 转发来源
     */
    @SuppressWarnings("unused")
    @Json(name = "share_from")
    private String share_from;
    /**
     * 被转发数量
     */
    @Json(name = "forwardCount")
    private Integer forwardCount;
    /**
     * 审核状态
     */
    @Json(name = "isApproved")
    private Integer isApproved;
    /**
     * 是否置顶
     */
    @Json(name = "isSticky")
    private Boolean isSticky;
    /**
     * 是否精华
     */
    @Json(name = "isEssence")
    private Boolean isEssence;
    /**
     * Bound to the "isSite" attribute with no doc comment of its own. Like the other Boolean flags
     * it is boxed, so it stays null when the attribute is missing, and an unchecked `if
     * (getSite())` would throw a NullPointerException on unboxing.
     */
    @Json(name = "isSite")
    private Boolean isSite;
    /**
     * 是否为草稿
     */
    @Json(name = "isDraft")
    private Boolean isDraft;
    /**
     * 创建时间
     */
    @Json(name = "createdAt")
    private String createdAt;
    /**
     * 修改时间
     */
    @Json(name = "updatedAt")
    private String updatedAt;
    /**
     * 是否删除
     */
    @Json(name = "isDeleted")
    private Boolean isDeleted;
    /**
     * 设备列表
     */
    @Json(name = "device_list")
    private List<TagModel> device_list;
    /**
     * 收藏数
     */
    @Json(name = "favoriteCount")
    private Integer favoriteCount;

    /**
     * 用户信息
     */
    private HasOne<UserType> user;

    /**
     * 主题内容
     */
    private HasOne<PostType> firstPost;

    /**
     * 主题分类
     */
    private HasOne<CategoriesType> category;
    /**
     * 天文信息
     */
    private HasOne<ThreadAstroType> threadAstro;
    /**
     * 星空地点
     */
    private HasOne<StargazingSpotsType> stargazingSpots;

    /**
     * An explicit no-argument constructor lets a reflection-based adapter create the object first
     * and then fill in its fields one by one.
     */
    public ThreadType() {
    }

    /**
     * The price field is declared below these accessors, which Java allows. Because it is a
     * primitive double, a thread whose JSON has no "price" reads as 0.0, so a caller cannot tell a
     * missing price from a free one.
     */
    public double getPrice() {
        return price;
    }

    /**
     * Only replaces the stored value in memory and does no range or sign check, so a negative
     * amount is stored as given.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * 主题费用
     */
    @Json(name = "price")
    private double price;

    /**
     * Boxed Integer, so null means the attribute was absent rather than zero; check for null
     * before doing any arithmetic with it.
     */
    public Integer getFreeWords() {
        return freeWords;
    }

    public void setFreeWords(Integer freeWords) {
        this.freeWords = freeWords;
    }

    public Integer getPaidCount() {
        return paidCount;
    }

    public void setPaidCount(Integer paidCount) {
        this.paidCount = paidCount;
    }

    public Integer getRewardedCount() {
        return rewardedCount;
    }

    public void setRewardedCount(Integer rewardedCount) {
        this.rewardedCount = rewardedCount;
    }

    /**
     * Longitude and latitude are set one at a time and nothing ties them together, so one may be
     * null while the other is not; check both before building a coordinate.
     */
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Boolean getAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(Boolean anonymous) {
        isAnonymous = anonymous;
    }

    public Boolean getCanBeReward() {
        return canBeReward;
    }

    public void setCanBeReward(Boolean canBeReward) {
        this.canBeReward = canBeReward;
    }

    /**
     * The permission flags from here down to getCanEdit are copied as the server sends them and
     * nothing here works them out. A null flag means the server gave no answer, and the caller
     * must choose whether to treat that as false.
     */
    public Boolean getCanViewPosts() {
        return canViewPosts;
    }

    public void setCanViewPosts(Boolean canViewPosts) {
        this.canViewPosts = canViewPosts;
    }

    public Boolean getCanReply() {
        return canReply;
    }

    public void setCanReply(Boolean canReply) {
        this.canReply = canReply;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public void setCanApprove(Boolean canApprove) {
        this.canApprove = canApprove;
    }

    public Boolean getCanSticky() {
        return canSticky;
    }

    public void setCanSticky(Boolean canSticky) {
        this.canSticky = canSticky;
    }

    public Boolean getCanEssence() {
        return canEssence;
    }

    public void setCanEssence(Boolean canEssence) {
        this.canEssence = canEssence;
    }

    public Boolean getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    public Boolean getCanHide() {
        return canHide;
    }

    public void setCanHide(Boolean canHide) {
        this.canHide = canHide;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Holds a status number and not a boolean, even though the name starts with "is"; compare it
     * with equals or intValue, because == on two Integer objects compares object identity outside
     * the small cached range.
     */
    public Integer getIsRedPacket() {
        return isRedPacket;
    }

    public void setIsRedPacket(Integer isRedPacket) {
        this.isRedPacket = isRedPacket;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    /**
     * Holds one Integer under a name that covers both a type and an amount; nothing in this class
     * splits the two, so any decoding happens outside it.
     */
    public Integer getQuestionTypeAndMoney() {
        return questionTypeAndMoney;
    }

    public void setQuestionTypeAndMoney(Integer questionTypeAndMoney) {
        this.questionTypeAndMoney = questionTypeAndMoney;
    }

    public Boolean getCanFavorite() {
        return canFavorite;
    }

    public void setCanFavorite(Boolean canFavorite) {
        this.canFavorite = canFavorite;
    }

    public Boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Read from the snake_case "user_id" attribute and stored apart from the user relationship
     * below; the two are set independently, and nothing here keeps them matching.
     */
    public Integer getUserId() {
        return user_id;
    }

    public void setUserId(Integer user_id) {
        this.user_id = user_id;
    }

    /**
     * The "type" attribute sits inside the attributes object, so it does not clash with the
     * JSON:API resource type "threads". It is held as a Double, so comparing it with an Integer
     * through equals always gives false; convert it with intValue first.
     */
    public Double getThreadType() {
        return threadType;
    }

    public void setThreadType(Double threadType) {
        this.threadType = threadType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public Integer getPostCount() {
        return postCount;
    }

    public void setPostCount(Integer postCount) {
        this.postCount = postCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(Integer forwardCount) {
        this.forwardCount = forwardCount;
    }

    /**
     * Approval is an Integer state and not a Boolean, so it can carry more than two values; test
     * it against explicit numbers and not against truthiness.
     */
    public Integer getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(Integer isApproved) {
        this.isApproved = isApproved;
    }

    /**
     * Holds the flag the server sends; calling setSticky changes only this local copy and sends
     * nothing back to the server.
     */
    public Boolean getSticky() {
        return isSticky;
    }

    public void setSticky(Boolean sticky) {
        isSticky = sticky;
    }

    public Boolean getEssence() {
        return isEssence;
    }

    public void setEssence(Boolean essence) {
        isEssence = essence;
    }

    public Boolean getSite() {
        return isSite;
    }

    public void setSite(Boolean site) {
        isSite = site;
    }

    public Boolean getDraft() {
        return isDraft;
    }

    public void setDraft(Boolean draft) {
        isDraft = draft;
    }

    /**
     * Timestamps are kept as the raw strings from the response and never parsed here, so any date
     * handling or time-zone work falls to the caller.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * A HasOne holds the relationship link to a UserType and not a finished user object, and it
     * may be null when the response had no such relationship; check it before you follow it.
     */
    public HasOne<UserType> getUser() {
        return user;
    }

    public void setUser(HasOne<UserType> user) {
        this.user = user;
    }

    /**
     * The thread's first post comes through a HasOne link in the same way as the user, so the post
     * body still has to be resolved separately from the postContent attribute.
     */
    public HasOne<PostType> getFirstPost() {
        return firstPost;
    }

    public void setFirstPost(HasOne<PostType> firstPost) {
        this.firstPost = firstPost;
    }

    public HasOne<ThreadAstroType> getThreadAstro() {
        return threadAstro;
    }

    public void setThreadAstro(HasOne<ThreadAstroType> threadAstro) {
        this.threadAstro = threadAstro;
    }

    public HasOne<CategoriesType> getCategory() {
        return category;
    }

    public void setCategory(HasOne<CategoriesType> category) {
        this.category = category;
    }

    public Integer getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(Integer favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    /**
     * Accessor names keep the field's underscore as it stands, so a bean-style tool will see the
     * property name share_from.
     */
    public String getShare_from() {
        return share_from;
    }

    public void setShare_from(String share_from) {
        this.share_from = share_from;
    }

    public HasOne<StargazingSpotsType> getStargazingSpots() {
        return stargazingSpots;
    }

    public void setStargazingSpots(HasOne<StargazingSpotsType> stargazingSpots) {
        this.stargazingSpots = stargazingSpots;
    }

    /**
     * Returns the stored list itself without copying it, so a caller that adds or removes entries
     * changes this object's state directly.
     */
    public List<TagModel> getDevice_list() {
        return device_list;
    }

    /**
     * Stores the list passed in by reference, so later changes the caller makes to that list show
     * up here, and passing null clears it.
     */
    public void setDevice_list(List<TagModel> device_list) {
        this.device_list = device_list;
    }

    /**
     * Only this class's own fields are printed; the id and type kept by the Resource base class do
     * not appear in the output.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and wraps string fields in single
        // quotes, while HasOne and List values print through their own toString. The output
        // includes postContent in full, so a long post makes for a long log line.
        return "ThreadType{" +
                "user_id=" + user_id +
                ", threadType=" + threadType +
                ", title='" + title + '\'' +
                ", viewCount=" + viewCount +
                ", postCount=" + postCount +
                ", commentCount=" + commentCount +
                ", share_from='" + share_from + '\'' +
                ", forwardCount=" + forwardCount +
                ", isApproved=" + isApproved +
                ", isSticky=" + isSticky +
                ", isEssence=" + isEssence +
                ", isSite=" + isSite +
                ", isDraft=" + isDraft +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", isDeleted=" + isDeleted +
                ", device_list=" + device_list +
                ", favoriteCount=" + favoriteCount +
                ", user=" + user +
                ", firstPost=" + firstPost +
                ", category=" + category +
                ", threadAstro=" + threadAstro +
                ", stargazingSpots=" + stargazingSpots +
                ", price=" + price +
                ", attachmentPrice=" + attachmentPrice +
                ", freeWords=" + freeWords +
                ", paidCount=" + paidCount +
                ", rewardedCount=" + rewardedCount +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", address='" + address + '\'' +
                ", location='" + location + '\'' +
                ", isAnonymous=" + isAnonymous +
                ", canBeReward=" + canBeReward +
                ", canViewPosts=" + canViewPosts +
                ", canReply=" + canReply +
                ", canApprove=" + canApprove +
                ", canSticky=" + canSticky +
                ", canEssence=" + canEssence +
                ", canDelete=" + canDelete +
                ", canHide=" + canHide +
                ", canEdit=" + canEdit +
                ", isRedPacket=" + isRedPacket +
                ", redPacket='" + redPacket + '\'' +
                ", postContent='" + postContent + '\'' +
                ", questionTypeAndMoney=" + questionTypeAndMoney +
                ", canFavorite=" + canFavorite +
                ", isFavorite=" + isFavorite +
                '}';

    }
}
