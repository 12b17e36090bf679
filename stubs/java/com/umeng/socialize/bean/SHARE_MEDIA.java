// Stand-in for Umeng share (not served by any registry; sign-in and sharing are outside services): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, FACEBOOK
}
