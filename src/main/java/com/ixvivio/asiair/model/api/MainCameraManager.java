/*
 * Wraps main-camera and imaging commands as one-call methods over ASIService.AirBinder. Most
 * methods forward a command name and its arguments to sendMainCmd, sendMainCmdObj or
 * getFocuserSetting, and hand the reply to a caller-supplied RequestCallBack. A few supply their
 * own callback instead: it parses the reply with fastjson, logs nonzero codes, and either posts
 * results into ASIService.Companion holders or triggers a follow-up refresh. Each method returns
 * without sending anything when the binder is null. Where an image argument is optional, a null
 * argument sends the shorter form of the command.
 */
package com.ixvivio.asiair.model.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonObject;
import com.ixvivio.asiair.model.api.entity.FocuserConfigBean;
import com.ixvivio.asiair.model.api.entity.MeridSettingModel;
import com.ixvivio.asiair.model.api.entity.StackSettingModel;
import com.ixvivio.asiair.model.api.entity.base.BaseResponse;
import com.ixvivio.asiair.service.ASIService;
import com.ixvivio.asiair.socket.callback.RequestCallBack;
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack;
import com.ixvivio.asiair.util.LogUtil;

public class MainCameraManager {
    private static final String TAG = MainCameraManager.class.getSimpleName();

    private MainCameraManager() {

    }

    /**
     * The JVM creates INSTANE once, on the first getInstance call, so one MainCameraManager is
     * shared without explicit locking.
     */
    private static class Singleton {
        private static final MainCameraManager INSTANE = new MainCameraManager();
    }

    public static MainCameraManager getInstance() {
        return Singleton.INSTANE;
    }

    public void getMainCameraFrame(ASIService.AirBinder binder) {
        if (binder == null) {
            return;
        }

        // No callback is attached and the trailing true is passed through unchanged, so nothing in
        // this class parses the FrameSize reply.
        binder.sendMainCmd("get_control_value", "FrameSize", true);
    }

    public void setMainCameraFrame(ASIService.AirBinder binder, int value) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String respStr) {
                // The reply is parsed as Integer only to read its code. On code 0, the whole
                // control list is refreshed through getMainControls rather than assuming the sent
                // value took effect. Any other code only writes a log line.
                BaseResponse baseResponse = JSON.parseObject(respStr, new TypeReference<BaseResponse<Integer>>() {
                }.getType());
                if(baseResponse.getCode()!=0){
                    LogUtil.e(TAG, "--------------------------->设置主相机画幅失败，json:" + respStr);
                    return;
                }
                binder.getMainControls();

            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        }, "set_control_value", "FrameSize", value);
    }

    /**
     * x and y are sent in that order as the two arguments of start_auto_goto_pixel, and the reply
     * goes only to callback.
     */
    public void startAutoToPixel(ASIService.AirBinder binder, int x, int y, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "start_auto_goto_pixel", x, y);
    }

    /**
     * Pairs with startAutoToPixel: the stop command takes no arguments, whatever coordinates the
     * start used.
     */
    public void stopAutoCenter(ASIService.AirBinder binder, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "stop_auto_goto");
    }

    public void startAnnotate(ASIService.AirBinder binder, String image, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        // A null image sends start_annotate with no argument, and a non-null image becomes its
        // single parameter. getAnnotateResult, startFindStar and getFindStarResult switch on null
        // in the same way.
        if(image==null) {
            binder.sendMainCmd(callback, "start_annotate");
        }else{
            binder.sendMainCmd(callback, "start_annotate", image);
        }
    }

    public void stopAnnotate(ASIService.AirBinder binder) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String respStr) {
                // The reply is checked only for a nonzero code, which is logged. Nothing is posted
                // and no caller is notified.
                BaseResponse baseResponse = JSON.parseObject(respStr, new TypeReference<BaseResponse<Integer>>() {
                }.getType());
                if(baseResponse.getCode()!=0){
                    LogUtil.e(TAG, "--------------------------->停止标注，json:" + respStr);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        }, "stop_annotate");
    }

    /**
     * Here image is an Integer rather than the String path startAnnotate takes, and it is sent
     * only when non-null.
     */
    public void getAnnotateResult(ASIService.AirBinder binder, Integer image, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        if(image==null) {
            binder.sendMainCmd(callback, "get_annotate_result");
        }else{
            binder.sendMainCmd(callback, "get_annotate_result", image);
        }
    }

    public void isImgFileAnnotated(ASIService.AirBinder binder, String image, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        // The image is always sent, even when null, unlike the null-switching annotate and
        // find-star methods.
        binder.sendMainCmd(callback, "is_img_file_annotated", image);
    }

    public void startFindStar(ASIService.AirBinder binder, String image, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        if(image==null) {
            binder.sendMainCmd(callback, "start_find_star");
        }else{
            binder.sendMainCmd(callback, "start_find_star", image);
        }
    }

    public void stopFindStar(ASIService.AirBinder binder) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String respStr) {
                // Follows the same pattern as stopAnnotate: a nonzero code is only logged.
                BaseResponse baseResponse = JSON.parseObject(respStr, new TypeReference<BaseResponse<Integer>>() {
                }.getType());
                if(baseResponse.getCode()!=0){
                    LogUtil.e(TAG, "--------------------------->编辑星点hfd，json:" + respStr);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        }, "stop_find_star");
    }

    public void getFindStarResult(ASIService.AirBinder binder, Integer image, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        if(image==null) {
            binder.sendMainCmd(callback, "get_find_star_result");
        }else{
            binder.sendMainCmd(callback, "get_find_star_result", image);
        }
    }

    public void getAppState(ASIService.AirBinder binder, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "get_app_state");
    }

    public void startCalibrateWheel(ASIService.AirBinder binder, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "calibrate_wheel");
    }

    public void setWheelRotateOneWay(ASIService.AirBinder binder, Boolean inOneWay, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "set_wheel_unidirection", inOneWay);
    }

    /**
     * Reads with get_img_file_info. The matching write is setSharpStack, which sends
     * set_img_file_info with a JsonObject.
     */
    public void getImageFileInfo(ASIService.AirBinder binder, String imagePath, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "get_img_file_info", imagePath);
    }

    public void clearPlanetStack(ASIService.AirBinder binder) {
        if (binder == null) {
            return;
        }

        // Uses the command-only overload of sendMainCmd, so no reply reaches this class.
        // stopPlatSolve and clearAutosaveErr work the same way.
        binder.sendMainCmd("clear_planet_stack");
    }

    public void startAutoFocus(ASIService.AirBinder binder, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "start_auto_focuse");
    }

    public void stopAutoFocus(ASIService.AirBinder binder, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "stop_auto_focuse");
    }

    public void setAutoFocusSetting(ASIService.AirBinder binder, JsonObject jo) {
        if (binder == null) {
            return;
        }

        // Passes the JsonObject as a positional argument to sendMainCmd, while setSharpStack sends
        // its JsonObject through sendMainCmdObj. Neither attaches a callback.
        binder.sendMainCmd("set_focuser_setting", jo);
    }

    public void setSharpStack(ASIService.AirBinder binder, JsonObject params) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmdObj("set_img_file_info", params);
    }

    public void getFocuserSetting(ASIService.AirBinder binder, Boolean onlyRefreshTemp) {
        if (binder == null) {
            return;
        }

        binder.getFocuserSetting(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String respStr) {
                // A nonzero code drops the reply without logging. With onlyRefreshTemp true, only
                // the temperature holder is updated. Otherwise each focuser field is posted to its
                // own holder, then the whole bean, and the temperature last.
                BaseResponse base = JSON.parseObject(respStr, new TypeReference<BaseResponse<FocuserConfigBean>>() {
                }.getType());
                if(base.getCode()!=0){
                    return;
                }
                // onlyRefreshTemp must be non-null, because it is unboxed here inside the reply
                // callback.
                if(onlyRefreshTemp) {
                    Double temp = ((FocuserConfigBean) base.getResult()).getTemperature();
                    // A missing temperature posts null rather than skipping the update. Otherwise
                    // the Double is narrowed to float, so 12.5 posts 12.5f.
                    if (temp == null) {
                        ASIService.Companion.getFocuserTemp().postValue(null);
                    } else {
                        ASIService.Companion.getFocuserTemp().postValue(temp.floatValue());
                    }
                }else {
                    ASIService.Companion.getFocuserFirmwareVersion().postValue(((FocuserConfigBean) base.getResult()).getFirmware_version());
                    ASIService.Companion.getFocuserReverse().postValue(((FocuserConfigBean) base.getResult()).getMotor_reverse());
                    ASIService.Companion.getFocuserMaxStep().postValue(((FocuserConfigBean) base.getResult()).getMax_step());
                    ASIService.Companion.getFocuserBacklash().postValue(((FocuserConfigBean) base.getResult()).getBacklash());
                    ASIService.Companion.getFocuserBeep().postValue(((FocuserConfigBean) base.getResult()).getBeep());
                    ASIService.Companion.getFocuserFineStep().postValue(((FocuserConfigBean) base.getResult()).getFine_step());
                    ASIService.Companion.getFocuserCoarseStep().postValue(((FocuserConfigBean) base.getResult()).getCoarse_step());
                    ASIService.Companion.getFocuserSettingBean().postValue((FocuserConfigBean) base.getResult());
                    Double temp = ((FocuserConfigBean) base.getResult()).getTemperature();
                    if (temp == null) {
                        ASIService.Companion.getFocuserTemp().postValue(null);
                    } else {
                        ASIService.Companion.getFocuserTemp().postValue(temp.floatValue());
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    public void startRtmpPlayback(ASIService.AirBinder binder, String params) {
        if (binder == null) {
            return;
        }

        // params is forwarded as one string argument. Only a failing reply code is acted on, by
        // logging it, and stopRtmpPlayback does the same.
        binder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String respStr) {
                BaseResponse baseResponse = JSON.parseObject(respStr, new TypeReference<BaseResponse<Integer>>() {
                }.getType());
                if(baseResponse.getCode()!=0){
                    LogUtil.e(TAG, "--------------------------->开始RTMP回放，json:" + respStr);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        }, "start_avi_rtmp", params);
    }

    public void stopRtmpPlayback(ASIService.AirBinder binder, String params) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String respStr) {
                BaseResponse baseResponse = JSON.parseObject(respStr, new TypeReference<BaseResponse<Integer>>() {
                }.getType());
                if(baseResponse.getCode()!=0){
                    LogUtil.e(TAG, "--------------------------->停止RTMP回放，json:" + respStr);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        }, "stop_avi_rtmp", params);
    }

    public void setMainCameraExp(ASIService.AirBinder binder, Long value, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        // Exposure goes as a Long through the generic set_control_value command, the same command
        // setMainCameraFrame uses with the FrameSize key.
        binder.sendMainCmd(callback, "set_control_value", "Exposure", value);
    }

    public void setMeridSetting(ASIService.AirBinder binder, MeridSettingModel value, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        // The model object is handed to sendMainCmd as is, and the reply goes only to callback.
        binder.sendMainCmd(callback, "set_merid_setting", value);
    }

    public void getMeridSetting(ASIService.AirBinder binder) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String respStr) {
                // Unlike setMeridSetting, this method parses the reply itself and posts it to the
                // MeridSettingModel holder. A nonzero code is logged and nothing is posted.
                BaseResponse baseResponse = JSON.parseObject(respStr, new TypeReference<BaseResponse<MeridSettingModel>>() {
                }.getType());
                if(baseResponse.getCode()!=0){
                    LogUtil.e(TAG, "--------------------------->获取中天翻转设置失败，json:" + respStr);
                    return;
                }
                ASIService.Companion.getMeridSettingModel().postValue((MeridSettingModel) baseResponse.getResult());
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        }, "get_merid_setting");
    }

    public void getFocuserPosition(ASIService.AirBinder binder, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "get_focuser_position");
    }

    public void getMeridianInfo(ASIService.AirBinder binder, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "get_merid_delta");
    }

    public void startPlatSolve(ASIService.AirBinder binder, String imagePath, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        // The path is always sent, even when null, and the solve result reaches only callback.
        binder.sendMainCmd(callback, "start_solve", imagePath);
    }

    public void stopPlatSolve(ASIService.AirBinder binder) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd("stop_solve");
    }

    public void clearAutosaveErr(ASIService.AirBinder binder) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd("clear_autosave_err");
    }

    public void setStackSetting(ASIService.AirBinder binder, StackSettingModel model, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        // setStackSetting and getStackSetting pass the reply straight to the caller, and neither
        // touches an ASIService holder.
        binder.sendMainCmd(callback, "set_stack_setting", model);
    }

    public void getStackSetting(ASIService.AirBinder binder, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "get_stack_setting");
    }

    public void checkVerify(ASIService.AirBinder binder, RequestCallBack callback) {
        if (binder == null) {
            return;
        }

        binder.sendMainCmd(callback, "pi_is_verified");
    }
}
