/*
 * Holds a type and a status code as an immutable pair.
 */
package com.ixvivio.community.model.entity

class CheckPrivateEntity(val type:Int,val status:Int) {
}
