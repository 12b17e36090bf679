/*
 * Pairs the current password with its replacement; nothing here checks they differ.
 */
package com.norsarex.community.data

data class PasswordUpdateRequest(val oldPassword: String, val newPassword: String)
