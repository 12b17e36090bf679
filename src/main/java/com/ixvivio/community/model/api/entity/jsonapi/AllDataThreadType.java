/*
 * JSON:API resource with no attributes and no @JsonApi type name of its own.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import moe.banana.jsonapi2.Resource;

public class AllDataThreadType extends Resource {
}
