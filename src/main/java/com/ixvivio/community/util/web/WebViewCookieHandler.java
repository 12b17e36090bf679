/*
 * Makes OkHttp share one cookie store with WebView through the process-wide CookieManager. Cookies
 * from a response are written under the full request URL, and cookies for a request are read back
 * from CookieManager as a single header string and parsed into OkHttp cookies.
 */
package com.ixvivio.community.util.web;

import android.webkit.CookieManager;

import com.valsanor.basemode.log.PLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 让 OkHttp 与 WebView 共用 CookieManager 中的 cookie
 */
public class WebViewCookieHandler implements CookieJar {

  private CookieManager mCookieManager;

  public WebViewCookieHandler() {
    mCookieManager = CookieManager.getInstance();

  }

  @Override
  public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    String urlString = url.toString();
    for (Cookie cookie : cookies) {
      // Cookie.toString() gives a Set-Cookie style string, which is the form setCookie accepts.
      mCookieManager.setCookie(urlString, cookie.toString());

    }
    PLog.INSTANCE.e("saveFromResponse url " + urlString + "  cookies=" + cookies.size());
  }

  @Override
  public List<Cookie> loadForRequest(HttpUrl url) {
    String urlString = url.toString();

    // getCookie returns one "a=1; b=2" style string, or null when nothing is stored for this URL.
    String cookie = mCookieManager.getCookie(urlString);

    if (cookie != null && !cookie.isEmpty()) {
      // Splitting "a=1; b=2" on ';' gives "a=1" and " b=2", and each piece is parsed against the
      // request URL.
      String[] allCookies = cookie.split(";");
      List<Cookie> result = new ArrayList<>(allCookies.length);
      for (String cookieStr : allCookies) {
        Cookie parsed = Cookie.parse(url, cookieStr);
        if (parsed != null) {
          result.add(parsed);
        }
      }
      PLog.INSTANCE.e("loadForRequest url " + urlString + "  cookies=" + result.size());
      return result;
    } else {
      PLog.INSTANCE.e("loadForRequest url " + urlString + "  cookies=" + " emptyList");
      // When nothing is stored, the request is sent with no cookies; this is not an error.
      return Collections.emptyList();
    }
  }
}
