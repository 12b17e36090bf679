/*
 * Adds nothing of its own: onCreate only calls the Umeng WXCallbackActivity parent, which handles
 * the WeChat callbacks.
 */
package com.ixvivio.asiair.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @des 微信回调接收类页面
 */
public class WXEntryActivity extends WXCallbackActivity {
    /*
    wx回调接收类
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
