package com.ixvivio.community.util;

/**
 * Reply of the third-party ticket request; the app reads nothing from it.
 */
public class WeChatTicket {
}
