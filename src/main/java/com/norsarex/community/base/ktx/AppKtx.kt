/*
 * Adds getApplication as an extension returning the receiving Application unchanged.
 */
package com.norsarex.community.base.ktx

import android.app.Application

fun Application.getApplication(): Application {
    return this
}
