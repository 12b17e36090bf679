/*
 * A shared callback instance that does nothing, for optional hooks.
 */
package com.ixvivio.community.activity

internal val NoOpCallback = object : Function0<Unit> {
    override fun invoke() = Unit
}
