package com.ixvivio.community.util;

/**
 * Reply of the third-party app token request; the app reads nothing from it.
 */
public class WeChatToken {
}
