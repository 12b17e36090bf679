/*
 * Empty class with no members, so instances carry no state or behaviour.
 */
package com.ixvivio.community.model.api;

public class Rfc3339DateJsonAdapter {

}
