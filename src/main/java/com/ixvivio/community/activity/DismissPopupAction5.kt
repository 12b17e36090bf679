package com.ixvivio.community.activity

class DismissPopupAction5(private val activity: PublishWorkActivity) : () -> Unit {
    override fun invoke() {
        activity.pop?.dismiss()
    }
}
