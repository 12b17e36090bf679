/*
 * Controls a remote unit's station (Wi-Fi client) mode by sending named commands through an
 * ASIService binder. Each reply is parsed into a BaseResponse, and several handlers post the
 * result into observable holders on ASIService.Companion rather than returning it. Two repeating
 * 5-second loops are started and stopped here: one fetches the saved-network list and then scans,
 * the other queries station state. Their Disposables are kept so that a restart replaces the old
 * loop. The saved-network list is cached under a read-write lock so scan results can be marked as
 * saved, and a separate 500 ms timer estimates download traffic from the app's received-byte
 * counter.
 */
package com.ixvivio.asiair.model.api;

import android.net.TrafficStats;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixvivio.asiair.model.api.entity.ApInfo;
import com.ixvivio.asiair.model.api.entity.ReqSetNetwork;
import com.ixvivio.asiair.model.api.entity.ResEtheState;
import com.ixvivio.asiair.model.api.entity.ResStationState;
import com.ixvivio.asiair.model.api.entity.StationWifiInfo;
import com.ixvivio.asiair.model.api.entity.base.BaseResponse;
import com.ixvivio.asiair.model.api.jsonbean.PHDRequest;
import com.ixvivio.asiair.service.ASIService;
import com.ixvivio.asiair.socket.SequenceNumberMaker;
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack;
import com.ixvivio.asiair.util.LogUtil;
import com.ixvivio.asiair.util.Utils;
import com.ixvivio.asiair.util.eventbus.MyEventMessage;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * station模式操作类
 */
public class StationManager {
    /**
     * Tag used for the log lines in getApSsidInfo and getEth0State.
     */
    private static final String TAG = "StationManager";

    /**
     * Guards cacheStationSetupNetworkList: getSetupSavedNetwork replaces it under the write lock
     * and isSavedNetwork scans it under the read lock. The polling ticks run on an Rx computation
     * thread, while isSavedNetwork is public and can be called from any thread.
     */
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Private so the only instance is the one the holder class creates.
     */
    private StationManager()
    {
    }
    /**
     * Class initialisation of the holder creates the instance exactly once, on the first call,
     * without explicit locking.
     */
    public static StationManager getInstance()
    {
        return Singleton.INSTANCE;
    }
    /**
     * Handle of the loop started by startAirWifiList, kept so a restart or stopAirWifiList can
     * dispose it.
     */
    private Disposable startAirWifiListDisposable;
    /**
     * Handle of the loop started by startRefreshStationState, kept so a restart or
     * stopRefreshStationState can dispose it.
     */
    private Disposable startRefreshStationStateDisposable;
    //用来缓存 手机设置里面已经保存的 station wifi 网络
    private List<String> cacheStationSetupNetworkList =new ArrayList<>();

    /**
     * Handle of the 500 ms speed timer; init replaces it on every call.
     */
    private Disposable netSpeedTimerDisposable;

    /**
     * Holder class whose static field is only initialised when getInstance first touches it.
     */
    private static class Singleton
    {
        private static final StationManager INSTANCE = new StationManager();
    }

    /**
     * The old timer is disposed first so repeated init calls never stack timers. Stacked timers
     * would run overlapping measurements that all read and overwrite beforeTotalRxBytes. The
     * interval runs on Rx's computation scheduler, so getDownNetSpeed is called off the main
     * thread every 500 ms.
     */
    public void init(ASIService.AirBinder mBinder){
        if (netSpeedTimerDisposable != null) {
            netSpeedTimerDisposable.dispose();
        }

        netSpeedTimerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getDownNetSpeed();
                    }
                });
    }

    /**
     * 发送局域网设备搜索检测命令
     */
    public void sendAirDeviceDetection(ASIService.AirBinder mBinder)
    {
        // Without a binder there is nothing to broadcast through, so the device map is left
        // untouched too.
        if(mBinder == null){
            return ;
        }
        // An empty map is posted before the request goes out, so devices from an earlier scan do
        // not remain listed.
        ASIService.Companion.getAirDeviceMap().postValue(new ConcurrentHashMap<>());
        // The request is built and broadcast on an io thread. The emitted "1" only completes the
        // Single and is ignored; any exception from the send reaches onError and is just printed.
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                PHDRequest request = new PHDRequest();
                request.setMethod("scan_air");
                ArrayList<Object> params = new ArrayList<>();
                request.setParams(params);
                // Every scan request carries a fresh id from the shared sequence maker.
                request.setId(SequenceNumberMaker.getInstance().make());

                mBinder.sendUdpBroadcastByBinder(JSON.toJSONString(request));
                emitter.onSuccess("1");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 发送局域网设备搜索检测命令
     */
    public void sendAirDeviceDetection()
    {
        // This overload clears the device map the same way but needs no binder, because the
        // request is handed to EventBus instead of being sent directly.
        ASIService.Companion.getAirDeviceMap().postValue(new ConcurrentHashMap<>());
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                PHDRequest request = new PHDRequest();
                request.setMethod("scan_air");
                ArrayList<Object> params = new ArrayList<>();
                request.setParams(params);
                request.setId(SequenceNumberMaker.getInstance().make());
                // The serialized scan request travels inside a MyEventMessage with the value 16
                // and no third argument. It is posted to the default EventBus, so a subscriber to
                // that bus performs the send.
                MyEventMessage eventMessage = new MyEventMessage(
                        JSON.toJSONString(request),
                        16,null);
                EventBus.getDefault().post(eventMessage);
                emitter.onSuccess("1");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    //-------------------------------------------------------------station相关方法---------------------

    /**
     * 打开station
     */
    public void openStation(ASIService.AirBinder mBinder) {
        if(mBinder == null){
            return ;
        }
        // Sends "pi_station_open". The reply is only parsed for its code, nothing is posted, and a
        // failure callback does nothing.
        mBinder.sendMainCmd("pi_station_open", new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String data) {
                BaseResponse<Integer> response = JSON.parseObject(data, new TypeReference<BaseResponse<Integer>>() {
                }.getType());
                int code = response.getCode();
            }

            @Override
            public void onFail(int errCode, String errStr) {

            }
        });
    }

    /**
     * 测试下载网速 NetSpeed
     */
    private long beforeTotalRxBytes = 0;

    /**
     * Each call takes a byte-count snapshot now, then compares a second reading 500 ms later with
     * the snapshot from the previous call. Example with init's 500 ms timer: a call at 0 ms reads
     * 1000, and its timer finds the baseline zero, stores 1000 and posts nothing. A call at 500 ms
     * reads 1400, and its timer at 1000 ms reads 1900, posts 1900 − 1000 = 900 and stores 1400 as
     * the next baseline.
     */
    public void getDownNetSpeed() {
        // This snapshot, not the later reading, becomes the baseline for the next call.
        final long totalRxBytes = TrafficStats.getUidRxBytes(android.os.Process.myUid());// 获取从开机启动当前的接收字节数

        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                long newRxBytes = TrafficStats.getUidRxBytes(android.os.Process.myUid());// 当前接收字节数
                long diffRxBytes = newRxBytes - beforeTotalRxBytes;
                // Zero means no baseline has been taken yet, so the first measurement only records
                // one.
                if (beforeTotalRxBytes == 0) {
                    beforeTotalRxBytes = totalRxBytes;
                    return;
                }
                beforeTotalRxBytes = totalRxBytes;
                // The posted number is a byte count over roughly one second (previous call's
                // snapshot to this reading), not a per-second rate computed here.
                ASIService.Companion.getNetSpeedDown().postValue((double) diffRxBytes);
            }
        });
    }

    /**
     * 关掉Sta模式
     */
    public void closeStation(ASIService.AirBinder mBinder) {
        if(mBinder == null){
            return ;
        }

        // Sends "pi_station_close"; as with openStation, the parsed code is not acted on and
        // failures are ignored.
        mBinder.sendMainCmd("pi_station_close", new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String data) {
                BaseResponse<Integer> response = JSON.parseObject(data, new TypeReference<BaseResponse<Integer>>() {
                }.getType());
                int code = response.getCode();
            }

            @Override
            public void onFail(int errCode, String errStr) {

            }
        });
    }

    /**
     * 刷新station模式的状态
     */
    public void refreshStationState(ASIService.AirBinder mBinder) {
        if(mBinder == null){
            return ;
        }

        // This overload takes the callback first and the command name after it.
        mBinder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String data) {
                BaseResponse<ResStationState> response = JSON.parseObject(data, new TypeReference<BaseResponse<ResStationState>>() {
                }.getType());
                // A non-zero code drops the reply, so observers keep the last posted state.
                if(response.getCode()!=0){
                    //数据错误
                    return ;
                }
                ResStationState result = response.getResult();

                ASIService.Companion.getStationState().postValue(result);
                // The signal level is only updated while the server flag is true; otherwise the
                // last posted level stays as it was.
                if(result.getServer()){
                    // 连上station
                    ASIService.Companion.getCurrentStationSignalStrength().postValue(result.getSigLev());
                }
            }

            @Override
            public void onFail(int errCode, String errStr) {

            }
        }, "pi_station_state");
    }

    public void scanStationNetwork(ASIService.AirBinder mBinder) {
        if(mBinder == null){
            return ;
        }
        // Asks the unit for the networks it can see, and posts the list after marking which ones
        // are saved.
        mBinder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    BaseResponse<List<StationWifiInfo>> baseResponse = JSON.parseObject(data, new TypeReference<BaseResponse<List<StationWifiInfo>>>() {
                    }.getType());
                    if(baseResponse.getCode()!=0)
                    {
                        return ;
                    }

                    List<StationWifiInfo> result = baseResponse.getResult();
                    // Marking relies on the cache filled by getSetupSavedNetwork. Entries without
                    // a match keep whatever hint state the parser gave them; only matches are set
                    // to 1.
                    for (StationWifiInfo stationWifiInfo : result) {
                        boolean savedNetwork = isSavedNetwork(stationWifiInfo.getSsid());
                        if(savedNetwork){
                            stationWifiInfo.setHintState(1);
                        }
                    }

                    ASIService.Companion.getStationNetworkList().postValue(result);

                } catch (Exception e) {
                    // Any parse failure, or a null result list breaking the loop, lands here;
                    // nothing is posted, so observers keep the previous list.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(int errCode, String errStr) {

            }
        }, "pi_station_scan");
    }

    /**
     * 获取station模式保存过的wifi
     */
    public void getSetupSavedNetwork(ASIService.AirBinder mBinder) {
        if(mBinder == null){
            return ;
        }
        // Fetches the SSIDs the unit has saved and copies them into the cache; nothing is posted
        // to observers.
        mBinder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String data) {
                BaseResponse<List<String>> baseResponse = JSON.parseObject(data, new TypeReference<BaseResponse<List<String>>>() {
                }.getType());
                // An error code empties the cache, so later scans mark no network as saved.
                if (baseResponse.getCode()!=0){
                    try {
                        lock.writeLock().lock();
                        cacheStationSetupNetworkList.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                        lock.writeLock().unlock();
                    }
                    return ;
                }
                List<String> result = baseResponse.getResult();
                try {
                    lock.writeLock().lock();
                    // Clearing and refilling happen under one write lock, so isSavedNetwork never
                    // sees a half-built list. If the result is null, addAll throws; the exception
                    // is printed and the list stays empty.
                    cacheStationSetupNetworkList.clear();
                    cacheStationSetupNetworkList.addAll(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    lock.writeLock().unlock();
                }

            }

            @Override
            public void onFail(int errCode, String errStr) {

            }
        }, "pi_station_list");
    }

    /**
     * 检查ssid是否是已经存储的station热点
     */
    public boolean isSavedNetwork(String ssid) {
        // Null or empty SSIDs return false without taking the lock.
        if (TextUtils.isEmpty(ssid)) {
            return false;
        }
        try {
            lock.readLock().lock();
            for (String savedNetwork : cacheStationSetupNetworkList) {
                // Matching is exact and case-sensitive; duplicate saved entries make no difference
                // to the result.
                if(savedNetwork.equals(ssid)){
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            lock.readLock().unlock();
        }
        return false;
    }

    /**
     * 启动定时循环请求设置了连接过的wifi列表和扫描到的station wifi列表
     */
    public void startAirWifiList(ASIService.AirBinder mBinder){
        // Any running loop is disposed first, so only one polling loop exists at a time.
        if(startAirWifiListDisposable != null){
            if(!startAirWifiListDisposable.isDisposed()){
                startAirWifiListDisposable.dispose();
            }
        }

        // The zero initial delay fires the first tick at once, then every 5 seconds on the
        // computation scheduler. The binder passed here is captured for all ticks; if it is null,
        // every tick's calls return immediately.
        startAirWifiListDisposable = Observable.interval(0,5, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Within each tick the saved-list request is sent before the scan request,
                        // and the scan marks networks against the cache as it stands when its
                        // reply is handled.
                        getSetupSavedNetwork(mBinder);
                        scanStationNetwork(mBinder);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Also stops the station-state loop, so one call halts both pollers.
     */
    public void stopAirWifiList(){
        stopRefreshStationState();
        if(startAirWifiListDisposable != null){
            if(!startAirWifiListDisposable.isDisposed()){
                startAirWifiListDisposable.dispose();
            }
        }
    }
    /**
     * 链接到对应ssid
     */
    public void setOneNetwork(ASIService.AirBinder mBinder,String ssid,String psk) {
        if(mBinder == null){
            return ;
        }

        // The SSID and key are sent as given, with a timeout field of 20, under "pi_station_set".
        // The reply's code is parsed but nothing is posted.
        ReqSetNetwork req = new ReqSetNetwork();
        req.setSsid(ssid);
        req.setPsk(psk);
        req.setTimeOut(20);
        mBinder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String data) {

                BaseResponse<Integer> response = JSON.parseObject(data, new TypeReference<BaseResponse<Integer>>() {
                }.getType());
                int code = response.getCode();
            }

            @Override
            public void onFail(int errCode, String errStr) {

            }
        }, "pi_station_set", req);
    }

    /**
     * 连接到保存的一个ssid ;
     */
    public void connectOneSavedNetwork(ASIService.AirBinder mBinder,String ssid){
        if(mBinder == null){
            return ;
        }

        // Selects an already-saved network by its SSID via "pi_station_select"; the reply is
        // parsed for its code only.
        mBinder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String data) {

                BaseResponse<Integer> response = JSON.parseObject(data, new TypeReference<BaseResponse<Integer>>() {
                }.getType());
                int code = response.getCode();
            }

            @Override
            public void onFail(int errCode, String errStr) {

            }
        }, "pi_station_select", ssid);
    }

    public void removeStation(ASIService.AirBinder mBinder,String ssid){
        if(mBinder == null){
            return ;
        }
        mBinder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String data) {
                BaseResponse<Object> response = JSON.parseObject(data, new TypeReference<BaseResponse<Object>>() {
                }.getType());
                // A missing code is read as 0 here instead of being unboxed.
                int code = response.getCode() == null ? 0 : response.getCode();
            }

            @Override
            public void onFail(int errCode, String errStr) {

            }
        }, "pi_station_remove", ssid);
    }


    public void getApSsidInfo(ASIService.AirBinder mBinder){
        if(mBinder == null){
            return ;
        }

         // Requests the unit's own access-point settings and posts its SSID and password as two
         // separate values.
         mBinder.sendMainCmd(new RequestSimpleCallBack() {
             @Override
             public void onSuccess(String data) {
                 LogUtil.i(TAG, "--------------------------->");
                 BaseResponse<ApInfo> response = JSON.parseObject(data, new TypeReference<BaseResponse<ApInfo>>() {
                 }.getType());
                 // A null code counts as success; only a present, non-zero code stops the update.
                 if (response.getCode() != null && response.getCode() != 0) {
                     return;
                 }
                 ApInfo result = response.getResult();

                 ASIService.Companion.getCurrentSsid().postValue(result.getSsid());
                 ASIService.Companion.getCurrentSsidPwd().postValue(result.getPasswd());

                 Utils.getWIFISSID();
             }

             @Override
             public void onFail(int errCode, String errStr) {
             }
         }, "pi_get_ap");

    }


    /**
     * Polls the unit's wired interface once and posts the parsed state for observers.
     */
    public void getEth0State(ASIService.AirBinder mBinder){
        if(mBinder == null){
            return ;
        }

        mBinder.sendMainCmd(new RequestSimpleCallBack() {
            @Override
            public void onSuccess(String data) {
                LogUtil.i(TAG, "--------------------------->" + data);
                BaseResponse<ResEtheState> response = JSON.parseObject(data, new TypeReference<BaseResponse<ResEtheState>>() {
                }.getType());
                // On a non-zero code observers keep the last ethernet state.
                if(response.getCode()!=0){
                    return;
                }
                ResEtheState result = response.getResult();

                ASIService.Companion.getCurrentEtheState().postValue(result);
            }

            @Override
            public void onFail(int errCode, String errStr) {

            }
        },"pi_eth0_state");

    }


    /**
     * 启动定时循环Station的状态
     */
    public void startRefreshStationState(ASIService.AirBinder mBinder){
        // Disposing any running loop first keeps a single station-state poller.
        if(startRefreshStationStateDisposable != null){
            if(!startRefreshStationStateDisposable.isDisposed()){
                startRefreshStationStateDisposable.dispose();
            }
        }
        // The first refresh happens immediately, then one every 5 seconds, always with the binder
        // captured here.
        startRefreshStationStateDisposable = Observable.interval(0,5, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        refreshStationState(mBinder);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
    /**
     * Does nothing when the loop was never started or is already disposed.
     */
    public void stopRefreshStationState(){
        if(startRefreshStationStateDisposable != null){
            if(!startRefreshStationStateDisposable.isDisposed()){
                startRefreshStationStateDisposable.dispose();
            }
        }
    }



}
