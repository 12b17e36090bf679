package com.ixvivio.moshi.entity;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A JSON:API resource of type "users", the target of PostType's user relationship. No caller reads
 * its attributes, so it keeps only the id and type that Resource holds.
 */
@JsonApi(type = "users")
public class UserType extends Resource {
}
