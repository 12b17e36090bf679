/*
 * Empty resource class bound to JSON:API type "default", with no attributes.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "default")
public class UnknownType extends Resource {
}
