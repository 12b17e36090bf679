/*
 * Sends guider-side commands through the binder's sendGuiderCmd channel, parses the JSON replies
 * with fastjson, and publishes the results into shared holders on ASIService.Companion: the guider
 * camera bin and the current mount RA/Dec. Each public method returns at once when the binder is
 * null. Results arrive only through callbacks, never as return values. A write chains into a read:
 * a successful bin change triggers a fresh bin query, so the holder ends up with the value the
 * device reports.
 */
package com.ixvivio.asiair.model.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixvivio.asiair.entity.DEC;
import com.ixvivio.asiair.entity.RA;
import com.ixvivio.asiair.entity.RaDecBean;
import com.ixvivio.asiair.model.api.entity.ResGetCameraBin;
import com.ixvivio.asiair.model.api.entity.base.BaseResponse;
import com.ixvivio.asiair.service.ASIService;
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack;
import com.ixvivio.asiair.util.LogUtil;

import java.util.List;

public class GuiderManager {

    private static final String TAG = GuiderManager.class.getSimpleName();

    private GuiderManager() {

    }

    /**
     * The JVM builds INSTANE once, when getInstance first touches this holder class, so one shared
     * GuiderManager exists without explicit locking.
     */
    private static class Singleton {
        private static final GuiderManager INSTANE = new GuiderManager();
    }

    public static GuiderManager getInstance() {
        return Singleton.INSTANE;
    }

    public void getGuiderBin(ASIService.AirBinder binder) {
        if (binder == null) {
            return;
        }

        binder.sendGuiderCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String respStr) {
                // The TypeReference carries the generic type, so fastjson builds the result as
                // ResGetCameraBin, which is why the raw getResult cast below holds. A nonzero code
                // means the request did not succeed, and nothing is posted.
                BaseResponse baseResponse = JSON.parseObject(respStr, new TypeReference<BaseResponse<ResGetCameraBin>>() {
                }.getType());
                if(baseResponse.getCode()!=0){
                    LogUtil.e(TAG, "--------------------------->获取导星bin失败，json:" + respStr);
                    return;
                }
                ASIService.Companion.getGuiderCameraBin().postValue((ResGetCameraBin) baseResponse.getResult());
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        }, "get_camera_binning");
    }

    public void setGuiderBin(ASIService.AirBinder binder, int value) {
        if (binder == null) {
            return;
        }

        binder.sendGuiderCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String respStr) {
                // The set reply is not parsed. Success only triggers getGuiderBin, so the holder
                // receives the bin the device reports rather than the value that was sent.
                getGuiderBin(binder);

            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        }, "set_camera_binning", value);
    }

    public void getMountRaDec(ASIService.AirBinder binder) {
        if (binder == null) {
            return;
        }

        binder.sendGuiderCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String respStr) {
                BaseResponse baseResponse = JSON.parseObject(respStr, new TypeReference<BaseResponse<List<Double>>>() {
                }.getType());
                if(baseResponse.getCode()!=0){
                    LogUtil.e(TAG, "--------------------------->获取导星RaDec失败，json:" + respStr);
                    return;
                }
                // RA is reported in hours; convert to degrees
                RA ra = new RA((Double) ((List)baseResponse.getResult()).get(0) *15);
                // The result list holds RA first and Dec second, and Dec passes through unchanged.
                // For example, a result of [5.5, -5.4] yields RA 5.5 × 15 = 82.5 and Dec -5.4.
                DEC dec = new DEC((Double) ((List)baseResponse.getResult()).get(1));
                RaDecBean mountRaDec = new RaDecBean(ra, dec);
                ASIService.Companion.getCurrentMountRaDecPosn().postValue(mountRaDec);
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        }, "scope_get_ra_dec");
    }
}
