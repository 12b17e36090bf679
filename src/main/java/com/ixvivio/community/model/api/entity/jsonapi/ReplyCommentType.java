/*
 * Maps one JSON:API resource of a reply to a comment; the app reads nothing from it.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "reply_comments")
public class ReplyCommentType extends Resource {
}
