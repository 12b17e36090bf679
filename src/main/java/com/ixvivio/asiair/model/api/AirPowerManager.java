/*
 * Keeps a process-wide model of four DC output ports and exchanges commands with the device
 * through ASIService.AirBinder. The list starts with four default ports and is published once at
 * construction. Later, getDcOutputState overwrites those same objects in place from a
 * "pi_output_get2" reply, and getDcAvInfo posts readings from "get_power_supply" as a fresh list.
 * The setters only send "pi_output_set2" for one port and leave the local list alone, so local
 * state changes only when a later query is answered. Queries need server version 530 or above.
 */
package com.ixvivio.asiair.model.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixvivio.asiair.AirApplication;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.api.entity.DcAVInfo;
import com.ixvivio.asiair.model.api.entity.DcOutput;
import com.ixvivio.asiair.model.api.entity.base.BaseResponse;
import com.ixvivio.asiair.model.api.jsonbean.PiOutPutGetBean;
import com.ixvivio.asiair.service.ASIService;
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack;
import com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AirPowerManager {

    private static final String TAG = AirPowerManager.class.getSimpleName();

    /**
     * Holder class: the instance, with its resource lookups and initial post, is built on the
     * first getInstance call and only once.
     */
    private static class Singleton {
        private static final AirPowerManager INSTANCE = new AirPowerManager();
    }

    private AirPowerManager() {
        // Field initializers run before this body, so dcOutputList already exists; ports get
        // indexes 1..4, on, with value 100.
        for (int i = 0; i < 4; i++) {
            DcOutput dcOutput = new DcOutput();
            dcOutput.setIndex(i + 1);
            dcOutput.setBoolState(true);
            dcOutput.setIntState(100);
            dcOutputList.add(dcOutput);
        }
        // Publishes the same list object that later replies mutate, so observers hold the live
        // DcOutput instances.
        ASIService.Companion.getDcOutputList().postValue(dcOutputList);
    }

    public static AirPowerManager getInstance() {
        return AirPowerManager.Singleton.INSTANCE;
    }

    private volatile List<DcOutput> dcOutputList = new ArrayList<>(4);
    /**
     * Wire names for port types; position i pairs with nameArray[i], so both keep the same order
     * and six entries, with index 5 as the fallback.
     */
    private final List<String> typeNames = Arrays.asList("telescope", "camera", "focuser", "dew_heater", "flat_panel", "other");

    /**
     * Labels are read from application resources when the singleton is built, which needs
     * AirApplication.getInstance() ready at that point.
     */
    private String[] nameArray = new String[]{
            AirApplication.getInstance().getResources().getString(R.string.common_mount),
            AirApplication.getInstance().getResources().getString(R.string.common_camera),
            AirApplication.getInstance().getResources().getString(R.string.common_focuser),
            AirApplication.getInstance().getResources().getString(R.string.common_dew_heater),
            AirApplication.getInstance().getResources().getString(R.string.common_flat_panel),
            AirApplication.getInstance().getResources().getString(R.string.common_others),
    };
    private Disposable avInfoTimerDisposable;

    public void initAvRefresh(ASIService.AirBinder mBinder) {
        // Disposing the earlier timer keeps a single polling loop; calling again with another
        // binder switches polling to it.
        if (avInfoTimerDisposable != null) {
            avInfoTimerDisposable.dispose();
        }
        // First tick after one second, then every second; each tick still passes the checks in
        // refreshDcAvInfo.
        avInfoTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        refreshDcAvInfo(mBinder);
                    }
                });
    }

    public void stopAvRefresh() {
        // The field is kept after disposal, so initAvRefresh can start a new loop later.
        if (avInfoTimerDisposable != null && !avInfoTimerDisposable.isDisposed()) {
            avInfoTimerDisposable.dispose();
        }
    }

    public void refreshDcAvInfo(ASIService.AirBinder mBinder) {

        // Null checks guard the unboxing; with version 529, or a missing or false power-control
        // flag, nothing is sent.
        if (ASIService.Companion.getServerVersionCode().getLastPostValue() != null
                && ASIService.Companion.getServerVersionCode().getLastPostValue() >= 530) {
            if (ASIService.Companion.getSupportPowerCtrl().getLastPostValue() != null
                    && ASIService.Companion.getSupportPowerCtrl().getLastPostValue()) {
                getDcAvInfo(mBinder);
            }
        }
    }

    public void refreshDcOutputState(ASIService.AirBinder mBinder) {
        if (ASIService.Companion.getServerVersionCode().getLastPostValue() != null
                && ASIService.Companion.getServerVersionCode().getLastPostValue() >= 530) {
            // Port state is requested on any server at 530 or above; readings also need the
            // power-control flag, which refreshDcAvInfo checks again.
            getDcOutputState(mBinder);

            if (ASIService.Companion.getSupportPowerCtrl().getLastPostValue() != null
                    && ASIService.Companion.getSupportPowerCtrl().getLastPostValue()) {
                refreshDcAvInfo(mBinder);
            }
        }
    }

    public void getDcOutputState(ASIService.AirBinder mBinder) {

        if (mBinder == null) {
            return;
        }

        RequestSimpleCallBack callBack = new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String resultData) {
                // With no scheduler given, parsing and updating run synchronously on the
                // callback's thread; parse errors reach the empty error handler and are dropped.
                Observable.just(resultData)
                        .map(s -> {
                            BaseResponse<List<PiOutPutGetBean>> bodyInfo = JSON.parseObject(s, new TypeReference<BaseResponse<List<PiOutPutGetBean>>>() {
                            }.getType());
                            return bodyInfo;
                        })
                        .subscribe((bodyInfo) -> {
                            // A non-zero code leaves every port as it was.
                            if (bodyInfo.getCode() != 0) {
                                return;
                            }
                            // Stops at the shorter list: a six-entry reply updates ports 1..4
                            // only, and a two-entry reply leaves ports 3 and 4 unchanged.
                            for (int i = 0; i < bodyInfo.getResult().size() && i < dcOutputList.size(); i++) {

                                DcOutput dcOutput = dcOutputList.get(i);
                                PiOutPutGetBean bean = bodyInfo.getResult().get(i);
                                dcOutput.setIntState(bean.getValue());
                                dcOutput.setBoolState(bean.isState());
                                // E.g. "focuser" gives type 2 and label nameArray[2]; an unlisted
                                // or null type clears the type and uses the last label.
                                int typeIndex = typeNames.indexOf(bean.getType());
                                if (typeIndex >= 0 && typeIndex < nameArray.length) {
                                    dcOutput.setType(typeIndex);
                                    dcOutput.setName(nameArray[dcOutput.getType()]);
                                } else {
                                    dcOutput.setType(null);
                                    dcOutput.setName(nameArray[5]);
                                }

                                // hideMini is only cleared here, when is_pro is true, and never
                                // set back to true in this class.
                                if (ASIService.Companion.is_pro().getLastPostValue()) {
                                    dcOutput.hideMini.set(false);
                                }

                            }
                        }, throwable -> {
                        });
            }

            // Failures are ignored and the list keeps its previous values.
            @Override
            public void onFail(int errCode, String errMsg) {
            }
        };

        String method = "pi_output_get2";
        mBinder.sendMainCmd(callBack, method);
    }

    public void getDcAvInfo(ASIService.AirBinder mBinder) {
        if (mBinder == null) {
            return;
        }
        RequestSimpleCallBack callBack = new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String resultData) {
                BaseResponse<List<List<Double>>> bodyInfo = JSON.parseObject(resultData, new TypeReference<BaseResponse<List<List<Double>>>>() {
                }.getType());
                if (bodyInfo.getCode() != 0) {
                    return;
                }

                if (bodyInfo.getResult() == null) {
                    return;
                }

                List<List<Double>> avInfoList = bodyInfo.getResult();
                // Only replies with 5, 3 or 1 entries are published; each entry gives its first
                // two numbers, e.g. [[12.1, 0.5]] becomes one DcAVInfo(12.1, 0.5).
                if (avInfoList.size() == 5 || avInfoList.size() == 3 || avInfoList.size() == 1) {
                    List<DcAVInfo> dcAVInfos = new ArrayList<>();
                    for (int i = 0; i < avInfoList.size(); i++) {
                        dcAVInfos.add(new DcAVInfo(avInfoList.get(i).get(0), avInfoList.get(i).get(1)));
                    }
                    // A new list is posted each time, unlike the port list, which is mutated in
                    // place.
                    ASIService.Companion.getDcAVList().postValue(dcAVInfos);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        };

        String method = "get_power_supply";
        mBinder.sendMainCmd(callBack, method);
    }

    /**
     * 设置dc端类型
     *
     * @param pos     pos
     */
    public void setDcOutputStateType(ASIService.AirBinder mBinder, int pos, int newType) {
        if (mBinder == null) {
            return;
        }
        // Out-of-range positions send nothing; pos is zero-based while DcOutput indexes start at
        // 1.
        if (pos >= 0 && dcOutputList.size() > pos) {
            DcOutput dcOutput = dcOutputList.get(pos);

            Map<String, PiOutPutGetBean> objMap = new HashMap<>();

            PiOutPutGetBean requestBean = new PiOutPutGetBean();
            // Only the type changes; state and value come from the cached port, and newType must
            // be 0..5 because typeNames.get throws otherwise.
            requestBean.setIs_pwm(NewPowerDcOutputBindAdapter.isPosThreeOrFour(newType));
            requestBean.setType(typeNames.get(newType));
            requestBean.setState(dcOutput.getBoolState());
            requestBean.setValue(dcOutput.getIntState());
            // The key uses the zero-based position, e.g. pos 0 sends "port0" for the port with
            // index 1.
            objMap.put("port" + pos, requestBean);


            RequestSimpleCallBack callBack = new RequestSimpleCallBack() {
                @Override
                public void onSuccess(String resultData) {
                    // Only the reply code is checked; success does not update the cached port,
                    // which waits for the next pi_output_get2 answer.
                    BaseResponse<Integer> bodyInfo = JSON.parseObject(resultData, new TypeReference<BaseResponse<Integer>>() {
                    }.getType());
                    if (bodyInfo.getCode() != 0) {
                        return;
                    }
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                }
            };

            String method = "pi_output_set2";
            mBinder.sendMainCmdObj1(callBack, method, objMap);
        }
    }

    /**
     * 设置dc端档位状态是 开/关
     *
     * @param pos     pos
     * @param state   state
     */
    public void setDcOutputState(ASIService.AirBinder mBinder, int pos, boolean state) {
        if (mBinder == null) {
            return;
        }
        if (pos >= 0 && dcOutputList.size() > pos) {
            DcOutput dcOutput = dcOutputList.get(pos);

            Map<String, PiOutPutGetBean> objMap = new HashMap<>();

            PiOutPutGetBean requestBean = new PiOutPutGetBean();
            // Only on/off changes; type, PWM flag and value come from the cached port as last read
            // from the device.
            requestBean.setIs_pwm(NewPowerDcOutputBindAdapter.isPosThreeOrFour(dcOutput.getType()));
            requestBean.setType(typeNames.get(dcOutput.getType()));
            requestBean.setState(state);
            requestBean.setValue(dcOutput.getIntState());
            objMap.put("port" + pos, requestBean);

            RequestSimpleCallBack callBack = new RequestSimpleCallBack() {
                @Override
                public void onSuccess(String resultData) {
                    BaseResponse<Integer> bodyInfo = JSON.parseObject(resultData, new TypeReference<BaseResponse<Integer>>() {
                    }.getType());
                    if (bodyInfo.getCode() != 0) {
                        return;
                    }

                }

                @Override
                public void onFail(int errCode, String errMsg) {
                }
            };

            String method = "pi_output_set2";
            mBinder.sendMainCmdObj1(callBack, method, objMap);
        }
    }

    /**
     * 设置dc端档位值
     *
     * @param pos     pos
     * @param state   state
     */
    public void setDcOutputState(ASIService.AirBinder mBinder, int pos, int state) {
        if (mBinder == null) {
            return;
        }
        if (pos >= 0 && dcOutputList.size() > pos) {
            DcOutput dcOutput = dcOutputList.get(pos);

            Map<String, PiOutPutGetBean> objMap = new HashMap<>();

            PiOutPutGetBean requestBean = new PiOutPutGetBean();
            requestBean.setIs_pwm(NewPowerDcOutputBindAdapter.isPosThreeOrFour(dcOutput.getType()));
            requestBean.setType(typeNames.get(dcOutput.getType()));
            requestBean.setState(dcOutput.getBoolState());
            // Only the value changes; the cached type and on/off state are sent with it.
            requestBean.setValue(state);
            objMap.put("port" + pos, requestBean);

            RequestSimpleCallBack callBack = new RequestSimpleCallBack() {
                @Override
                public void onSuccess(String resultData) {
                    BaseResponse<Integer> bodyInfo = JSON.parseObject(resultData, new TypeReference<BaseResponse<Integer>>() {
                    }.getType());
                    if (bodyInfo.getCode() != 0) {
                        return;
                    }

                }

                @Override
                public void onFail(int errCode, String errMsg) {
                }
            };

            String method = "pi_output_set2";
            mBinder.sendMainCmdObj1(callBack, method, objMap);
        }
    }

}
