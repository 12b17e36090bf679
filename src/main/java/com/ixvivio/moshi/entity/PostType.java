/*
 * Maps one JSON:API resource of type "posts": the annotated fields take the resource's attributes
 * and the three untagged fields take its relationships. jsonapi2 fills the object through the
 * Resource base class and Moshi's field reflection, so the getters and setters play no part in
 * decoding and can be renamed freely. Changing a @Json name or a relationship field name, by
 * contrast, changes which JSON key is read.
 */
package com.ixvivio.moshi.entity;

import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * The type string must match the "type" member of each resource, and the class must also be added
 * to the ResourceAdapterFactory, as ApiMoshiClient does, before it can be decoded.
 */
@JsonApi(type = "posts")
public class PostType extends Resource {
	
	@Json(name = "replyPostId")
	private String replyPostId;
	
	@Json(name = "replyUserId")
	private String replyUserId;
	
	@Json(name = "commentPostId")
	private String commentPostId;
	
	@Json(name = "commentUserId")
	private String commentUserId;
	
	@Json(name = "summary")
	private String summary;
	
	@Json(name = "summaryText")
	private String summaryText;
	
	/**
	 * Counts and flags use boxed types so that an attribute missing from the response stays null;
	 * unboxing such a getter result into a primitive throws a NullPointerException.
	 */
	@Json(name = "replyCount")
	private Integer replyCount;
	
	@Json(name = "likeCount")
	private Integer likeCount;
	
	/**
	 * Timestamps stay as the raw JSON strings; nothing here parses them.
	 */
	@Json(name = "createdAt")
	private String createdAt;
	
	@Json(name = "updatedAt")
	private String updatedAt;
	
	/**
	 * Decoded as an Integer, so a JSON true or false here would make Moshi fail the whole response
	 * rather than convert it.
	 */
	@Json(name = "isApproved")
	private Integer isApproved;
	
	@Json(name = "canEdit")
	private Boolean canEdit;
	
	@Json(name = "canApprove")
	private Boolean canApprove;
	
	@Json(name = "canDelete")
	private Boolean canDelete;
	
	@Json(name = "canHide")
	private Boolean canHide;
	
	/**
	 * The element type is a wildcard, so Moshi builds generic values: JSON numbers come back as
	 * Double and objects as maps.
	 */
	@Json(name = "contentAttachIds")
	private List<?> contentAttachIds;
	
	@Json(name = "isDeleted")
	private Boolean isDeleted;
	
	@Json(name = "isFirst")
	private Boolean isFirst;
	
	@Json(name = "isComment")
	private Boolean isComment;
	
	
	@Json(name = "contentHtml")
	private String contentHtml;
	
	@Json(name = "rewards")
	private Integer rewards;
	
	
	@Json(name = "redPacketAmount")
	private Integer redPacketAmount;
	
	@Json(name = "canLike")
	private Boolean canLike;
	
	@Json(name = "likedAt")
	private String likedAt;
	
	@Json(name = "isLiked")
	private Boolean isLiked;
	
	@Json(name = "content")
	private String content;
	
	
	private HasOne<UserType> user;
	
	/**
	 * Untyped, so code reading it cannot rely on the element resource type without casting.
	 */
	private HasMany<?> lastThreeComments;

	
	private HasMany<AttachmentType> images;
	
	public String getReplyPostId()
	{
		return replyPostId;
	}
	
	public void setReplyPostId(String replyPostId)
	{
		this.replyPostId = replyPostId;
	}
	
	public String getReplyUserId()
	{
		return replyUserId;
	}
	
	public void setReplyUserId(String replyUserId)
	{
		this.replyUserId = replyUserId;
	}
	
	public String getCommentPostId()
	{
		return commentPostId;
	}
	
	public void setCommentPostId(String commentPostId)
	{
		this.commentPostId = commentPostId;
	}
	
	public String getCommentUserId()
	{
		return commentUserId;
	}
	
	public void setCommentUserId(String commentUserId)
	{
		this.commentUserId = commentUserId;
	}
	
	public String getSummary()
	{
		return summary;
	}
	
	public void setSummary(String summary)
	{
		this.summary = summary;
	}
	
	public String getSummaryText()
	{
		return summaryText;
	}
	
	public void setSummaryText(String summaryText)
	{
		this.summaryText = summaryText;
	}
	
	public Integer getReplyCount()
	{
		return replyCount;
	}
	
	public void setReplyCount(Integer replyCount)
	{
		this.replyCount = replyCount;
	}
	
	public Integer getLikeCount()
	{
		return likeCount;
	}
	
	public void setLikeCount(Integer likeCount)
	{
		this.likeCount = likeCount;
	}
	
	public String getCreatedAt()
	{
		return createdAt;
	}
	
	public void setCreatedAt(String createdAt)
	{
		this.createdAt = createdAt;
	}
	
	public String getUpdatedAt()
	{
		return updatedAt;
	}
	
	public void setUpdatedAt(String updatedAt)
	{
		this.updatedAt = updatedAt;
	}
	
	public Integer getIsApproved()
	{
		return isApproved;
	}
	
	public void setIsApproved(Integer isApproved)
	{
		this.isApproved = isApproved;
	}
	
	public Boolean getCanEdit()
	{
		return canEdit;
	}
	
	public void setCanEdit(Boolean canEdit)
	{
		this.canEdit = canEdit;
	}
	
	public Boolean getCanApprove()
	{
		return canApprove;
	}
	
	public void setCanApprove(Boolean canApprove)
	{
		this.canApprove = canApprove;
	}
	
	public Boolean getCanDelete()
	{
		return canDelete;
	}
	
	public void setCanDelete(Boolean canDelete)
	{
		this.canDelete = canDelete;
	}
	
	public Boolean getCanHide()
	{
		return canHide;
	}
	
	public void setCanHide(Boolean canHide)
	{
		this.canHide = canHide;
	}
	
	public List<?> getContentAttachIds()
	{
		return contentAttachIds;
	}
	
	public void setContentAttachIds(List<?> contentAttachIds)
	{
		this.contentAttachIds = contentAttachIds;
	}
	
	/**
	 * Accessors for the is-prefixed fields drop the prefix, for example getDeleted returns
	 * isDeleted; the JSON key is still isDeleted, from the annotation.
	 */
	public Boolean getDeleted()
	{
		return isDeleted;
	}
	
	public void setDeleted(Boolean deleted)
	{
		isDeleted = deleted;
	}
	
	public Boolean getFirst()
	{
		return isFirst;
	}
	
	public void setFirst(Boolean first)
	{
		isFirst = first;
	}
	
	public Boolean getComment()
	{
		return isComment;
	}
	
	public HasMany<?> getLastThreeComments()
	{
		return lastThreeComments;
	}
	
	
	public void setLastThreeComments(HasMany<?> lastThreeComments)
	{
		this.lastThreeComments = lastThreeComments;
	}
	
	
	public String getContentHtml()
	{
		return contentHtml;
	}
	
	public void setContentHtml(String contentHtml)
	{
		this.contentHtml = contentHtml;
	}
	
	public void setComment(Boolean comment)
	{
		isComment = comment;
	}
	
	public Integer getRewards()
	{
		return rewards;
	}
	
	public Integer getRedPacketAmount()
	{
		return redPacketAmount;
	}
	
	public void setRedPacketAmount(Integer redPacketAmount)
	{
		this.redPacketAmount = redPacketAmount;
	}
	
	public Boolean getCanLike()
	{
		return canLike;
	}
	
	public void setCanLike(Boolean canLike)
	{
		this.canLike = canLike;
	}
	
	public Boolean getLiked()
	{
		return isLiked;
	}
	
	public void setLiked(Boolean liked)
	{
		isLiked = liked;
	}
	
	public String getContent()
	{
		return content;
	}
	
	public void setContent(String content)
	{
		this.content = content;
	}
	
	public void setRewards(Integer rewards)
	{
		this.rewards = rewards;
	}
	
	public String getLikedAt()
	{
		return likedAt;
	}
	
	public void setLikedAt(String likedAt)
	{
		this.likedAt = likedAt;
	}
	
	/**
	 * Returns the relationship holder itself rather than a UserType.
	 */
	public HasOne<UserType> getUser()
	{
		return user;
	}
	
	public void setUser(HasOne<UserType> user)
	{
		this.user = user;
	}
	
	/**
	 * Like user, this is the relationship holder; the attachment resources themselves are separate
	 * AttachmentType objects.
	 */
	public HasMany<AttachmentType> getImages()
	{
		return images;
	}
	
	public void setImages(HasMany<AttachmentType> images)
	{
		this.images = images;
	}
}
