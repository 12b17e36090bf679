/*
 * Optional callbacks for fetched user info and finished shares, both with empty default bodies.
 */
package com.drabenix.kit.wechat

import com.norsarex.community.api.WechatUserInfoResp

interface WechatApiCallback {
    fun onUserInfoFetched(userInfo: WechatUserInfoResp){}
    fun onShareFinished(){}
}
