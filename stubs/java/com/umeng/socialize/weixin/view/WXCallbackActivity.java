// Stand-in for Umeng share (not served by any registry; sign-in and sharing are outside services): the activity the WeChat app answers to; nothing answers here, so it just finishes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
