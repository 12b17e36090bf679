/*
 * Shows centered toasts with a dark background and light gray text through ToastUtils, from either
 * a string resource id or a message string.
 */
package com.ixvivio.asiair.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.ixvivio.asiair.AirApplication;

public class ToastUtil {

    public static void showToast(int sid) {
        ToastUtils utils = ToastUtils.make();
        utils.setBgColor(Color.parseColor("#FA303030"));
        utils.setTextColor(Color.parseColor("#DCDCDC"));
        utils.setGravity(Gravity.CENTER, 0, 0);
        utils.show(sid);

    }

    public static void showToast(String msg) {
        // In a Chinese environment, a message that is a key in errorMaps is replaced by its mapped
        // text. An empty result shows nothing.
        if(Utils.isChineseEnv(AirApplication.getInstance())&&AirApplication.errorMaps.containsKey(msg)){
            msg =  AirApplication.errorMaps.get(msg);
        }
        if(TextUtils.isEmpty(msg)) return;
        ToastUtils utils = ToastUtils.make();
        utils.setBgColor(Color.parseColor("#FA303030"));
        utils.setTextColor(Color.parseColor("#DCDCDC"));
        utils.setGravity(Gravity.CENTER, 0, 0);
        utils.show(msg);
    }


}
