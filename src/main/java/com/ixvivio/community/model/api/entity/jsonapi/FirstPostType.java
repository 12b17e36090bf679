/*
 * Reuses all PostType fields and accessors under the JSON:API type first-post.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import moe.banana.jsonapi2.JsonApi;

@JsonApi(type = "first-post")
public class FirstPostType extends PostType {
}
