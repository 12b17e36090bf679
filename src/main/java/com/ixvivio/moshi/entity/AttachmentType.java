package com.ixvivio.moshi.entity;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A JSON:API resource of type "attachments", the target of PostType's images relationship. No
 * caller reads its attributes, so it keeps only the id and type that Resource holds.
 */
@JsonApi(type = "attachments")
public class AttachmentType extends Resource {
}
