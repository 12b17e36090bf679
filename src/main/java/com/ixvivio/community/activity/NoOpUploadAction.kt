/*
 * An upload callback that does nothing when invoked.
 */
package com.ixvivio.community.activity

internal object NoOpUploadAction : Function0<Unit> {
    override fun invoke() = Unit
}
