/*
 * Fetches the target sequence through the binder and publishes the parsed result on ASIService's
 * auto-run value; the single instance is created lazily by the holder class.
 */
package com.ixvivio.asiair.model.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixvivio.asiair.model.api.entity.AutoRunBean;
import com.ixvivio.asiair.model.api.entity.base.BaseResponse;
import com.ixvivio.asiair.service.ASIService;
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack;

public class AutoRunManager {

    private static final String TAG = AutoRunManager.class.getSimpleName();

    private static class Singleton {
        private static final AutoRunManager INSTANCE = new AutoRunManager();
    }

    private AutoRunManager() {
    }

    public static AutoRunManager getInstance() {
        return AutoRunManager.Singleton.INSTANCE;
    }

    public void refreshAutoRunBean(ASIService.AirBinder mBinder) {
        // Without a binder no request is made and the posted value stays as it was.
        if (mBinder == null) {
            return;
        }
        mBinder.getTargetSequence(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String resultData) {
                BaseResponse<AutoRunBean> baseResponseBase = JSON.parseObject(resultData,new TypeReference<BaseResponse<AutoRunBean>>(){}.getType());
                // Non-zero codes, like failures in onFail, post nothing, so observers keep the
                // last sequence they received.
                if (baseResponseBase.getCode() != 0) {
                    return;
                }
                ASIService.Companion.getAutoRunBean().postValue(baseResponseBase.getResult());
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }
}
