/*
 * A stateless singleton, so every caller shares one instance and calling it has no effect.
 */
package com.ixvivio.community.activity

/**
 * Empty callback used by the home detail request.
 */
internal object HomeDetailNoOp : () -> Unit {
    override fun invoke() = Unit
}
