/*
 * Runs per-process startup: onCreate stores the Application in a static field, does setup shared
 * by every process, then chooses extra work by the suffix of the current process name. The ":map"
 * and ":air" processes open MMKV under files/mmkvair and set up preferences and the channel name.
 * ":air" also binds to Wi-Fi, watches foreground changes, configures the OkGo HTTP client, disk
 * logging and lookup tables, and starts background file cleanup and planet warm-up, while
 * ":process" only configures OkGo. The static lists, error map and channel name are filled only in
 * the processes that run those steps, so other processes see them empty or null.
 */
package com.ixvivio.asiair;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.DiskLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.TxtFileFormatStrategy;
import com.tencent.mmkv.MMKV;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper;
import com.ixvivio.asiair.util.LogUtil;
import com.ixvivio.asiair.util.NetSwitchUtils;
import com.ixvivio.asiair.util.PlanetUtil;
import com.ixvivio.asiair.util.Utils;
import com.ixvivio.asiair.util.eventbus.MyEventMessage;
import com.ixvivio.asiair.z_config.AirAppSetup;
import com.ixvivio.asiair.z_config.ZAirCommunity;
import com.ixvivio.newstartmap.MyApp;
import com.ixvivio.newstartmap.utils.AppApplication;
import com.drabenix.baselibrary.util.ConsParam;
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper;
import com.drabenix.umenglib.UmengApi;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Is a plain class, not an Application subclass: it receives the Application through
 * onCreate(app), and most other methods here read the static field that call sets.
 */
public class AirApplication {

    private static final String TAG = "AirApplication";

    /**
     * AppContext
     **/
    static Application application;
    /**
     * 包名
     **/
    private String packageName;
    /**
     * 进程名
     **/
    private String processName;

    public static int RADEC_DATE_SIZE = 50;
    /**
     * 抖动标识
     **/
    public static boolean ditherTag;

    /**
     * Filled by initErrorMap only in the ":air" process; lookups need the exact server string,
     * since HashMap keys are case-sensitive.
     */
    public static HashMap<String, String> errorMaps = new HashMap<>();

    /**
     * Picker label lists built by initDegreeList; entries are in ascending order, so an index
     * equals the value minus the range start.
     */
    public static List<String> array_list_hour_0_89 = new ArrayList<>();
    public static List<String> array_list_hour_0_179 = new ArrayList<>();
    /*度*/
    public static List<String> array_list_hour_89_89 = new ArrayList<>();
    public static List<String> array_list_min_0_59 = new ArrayList<>();
    public static List<String> array_list_sec_0_59 = new ArrayList<>();
    /*赤经时*/
    public static List<String> array_list_h_0_23 = new ArrayList<>();
    /*赤经分*/
    public static List<String> array_list_m_0_59 = new ArrayList<>();
    /*赤经秒*/
    public static List<String> array_list_s_0_59 = new ArrayList<>();

    /**
     * 渠道名
     **/
    private static String ChannelName;
    /**
     * Set only in initAirProcess, so it stays null in every other process.
     */
    private Context context;

    public void onCreate(Application app) {
        // Must come first: Constants.init, the init methods and getApplicationContext all read
        // this static field.
        AirApplication.application = app;
        Constants.init();

        packageName = app.getPackageName();
        processName = getProcessName(android.os.Process.myPid());
        Log.e("DHY__0", "AirApplication@airapp: packageName=" + packageName + "   processName=" + processName);

        // From API 28 the platform requires each process that uses WebView to have its own data
        // directory, and the suffix has to be set before any WebView is created in that process;
        // the default process keeps the unsuffixed directory.
        if (Build.VERSION.SDK_INT >= 28) {
            String processNameA = getProcessName(android.os.Process.myPid());
            if (!app.getPackageName().equals(processNameA)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processNameA);
            }
        }

        // Only the first call in this process creates AirAppSetup and initializes ZAirCommunity.
        if(AirAppSetup.sApplication == null) {
            new AirAppSetup(app);
            ZAirCommunity.INSTANCE.init();
        }

        // MyApp and HermesEventBus are set up in every process, including the default one, before
        // the per-process branch below.
        MyApp myApp2 = new MyApp(app);
        myApp2.onCreate();

        //初始化 HermesEventBus，传入的参数为application
        HermesEventBus.getDefault().init(app);

        Log.e("DHY__0", "======> HermesEventBus.init() @AirApplication@airapp");

        // The ":map" process gets storage, preferences and channel setup plus the network switch,
        // but none of the air-only setup.
        if (processName.endsWith(":map")) {
            String mmkvDir = app.getFilesDir().getAbsolutePath() + "/mmkvair";
            String rootDir = MMKV.initialize(app, mmkvDir);
            System.out.println("mmkv root: " + rootDir);

            initMapProcess();

            NetSwitchUtils.INSTANCE.switchToNet(app);
        } else if (processName.endsWith(":air")) {
            String mmkvDir = app.getFilesDir().getAbsolutePath() + "/mmkvair";
            String rootDir = MMKV.initialize(app, mmkvDir);
            System.out.println("mmkv root: " + rootDir);

            initMapProcess();
            initNetWork();
            initActivityLisenter();
            initAirProcess();
        } else if(processName.endsWith(":process")){
            // This process only needs the configured HTTP client, not storage or preferences.
            initOkGo();
        }
    }

    /**
     * Reads the "Channel" meta-data into ChannelName and ConsParam.BaseChannelName, so
     * getChannelName returns null in processes that skip this or initAirProcess.
     */
    private void initMapProcess() {
        PreferenceHelper.init();
        InterProcessPreferenceHelper.init();
        AppApplication.INSTANCE.setApplication(application);

        //获取渠道号
        ChannelName = Utils.getAppMetaData(application, "Channel");
        //设置渠道号
        ConsParam.BaseChannelName = ChannelName;
        // Both calls pass a fixed channel string, not the ChannelName read above.
        UmengApi.INSTANCE.preInitShareSdk(application, "huawei");
        UmengApi.INSTANCE.hadRequest(application, "huawei");
    }

    /**
     * Runs only in ":air", after initMapProcess, and refreshes packageName and processName that
     * onCreate already set. initOkGo runs before the later steps so the client is configured
     * early.
     */
    private void initAirProcess() {
        context = getApplicationContext();
        packageName = context.getPackageName();
        processName = getProcessName(android.os.Process.myPid());
        printResolution(application);

        //获取渠道号
        ChannelName = Utils.getAppMetaData(application, "Channel");
        //设置渠道号
        ConsParam.BaseChannelName = ChannelName;
        initOkGo();
        initLogger();
        initErrorMap();
        initDegreeList();
        initPlanetUtil();

        // Loads the player's native libraries at most once per process; null selects the library's
        // default loader.
        IjkMediaPlayer.loadLibrariesOnce(null);

        // Passing the current time removes only files last modified before this start, so files
        // written after it survive.
        deleteLastRAWAndJpg(System.currentTimeMillis());

        // Without a handler, RxJava sends undeliverable errors (for example from disposed streams)
        // to the thread's uncaught-exception handler, which ends the process; this empty consumer
        // drops them.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Asks the system for a Wi-Fi network and binds the whole process to it, so this process's
     * sockets use Wi-Fi even when the system's default route is another network.
     */
    public void initNetWork(){
        ConnectivityManager connMgr = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        //构建网络连接信息对象
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        //设置想要使用的传输方式
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        //构建想要使用的网络
        NetworkRequest networkRequest = builder.build();

        //网络状态的回调
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                LogUtil.e("wss","已根据功能和传输类型找到合适的网络");
                // Binding affects every new connection in this process, including those made
                // through OkHttp.
                connMgr.bindProcessToNetwork(network);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                LogUtil.e("wss","onLost" + network);
                // Clears the binding only when the lost network is the bound one; passing null
                // returns the process to default routing.
                if (network.equals(connMgr.getBoundNetworkForProcess())) {
                    connMgr.bindProcessToNetwork(null);
                }
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
                LogUtil.e("wss","onUnavailable");
            }
        };

        // If registration throws, the error is printed and the process keeps default routing.
        try {
            //注册该监听：当上面的网络条件匹配则会回调该监听的onAvailable方法
            connMgr.requestNetwork(networkRequest, networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On an IO thread, deletes each entry directly inside the raw and jpg folders whose
     * last-modified time is earlier than nowTime; subfolders are not walked.
     */
    private void deleteLastRAWAndJpg(long nowTime) {
        Observable.just(nowTime)
                .map(nowTime1 -> {
                    //删除raw数据
                    File file = new File(Constants.PATH_RAW_FILE);
                    if (file.exists() && file.isDirectory()) {
                        // If listFiles returns null, the exception reaches the error consumer
                        // below and is printed, and the jpg folder is not cleaned.
                        for (File fileChild : file.listFiles()) {
                            if (fileChild.exists()) {
                                if (fileChild.lastModified() < nowTime1) {
                                    fileChild.delete();
                                }
                            }
                        }
                    }
                    File file2 = new File(Constants.PATH_JPG_FILE);
                    if (file2.exists() && file2.isDirectory()) {
                        for (File fileChild : file2.listFiles()) {
                            if (fileChild.exists()) {
                                if (fileChild.lastModified() < nowTime1) {
                                    fileChild.delete();
                                }
                            }
                        }
                    }
                    // The value only completes the map step; the subscriber ignores it.
                    return 1;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(integer -> {

                }, Throwable::printStackTrace);
    }

    /**
     * 获取单例 Application
     */
    public static Application getInstance() {
        // Returns null until onCreate has run in this process.
        return application;
    }

    public static String getChannelName() {
        return ChannelName;
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Resolves through the system first; only when that fails are fallbacks tried.
        builder.dns(new Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                if (hostname == null) throw new UnknownHostException("hostname == null");
                try {
                    return Arrays.asList(InetAddress.getAllByName(hostname));
                } catch (UnknownHostException e) {
                    // 系统解析失败时使用固定地址兜底
                    try {
                        // For two fixed API hostnames, falls back to fixed literal addresses;
                        // resolving a literal needs no DNS query.
                        if ("api-test.skyvendor.example".equals(hostname)) {
                            return Arrays.asList(InetAddress.getAllByName("203.0.113.10"));
                        } else if ("api.skyvendor.example".equals(hostname)) {
                            return Arrays.asList(InetAddress.getAllByName("203.0.113.20"));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // Every other host, or a failed fallback, ends here, with the original failure
                    // kept as the cause.
                    UnknownHostException unknownHostException =
                            new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                    unknownHostException.initCause(e);
                    throw unknownHostException;
                } catch (NullPointerException e) {
                    UnknownHostException unknownHostException =
                            new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                    unknownHostException.initCause(e);
                    throw unknownHostException;
                }
            }
        });

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        // Needs the static application set; a failed request is retried once.
        OkGo.getInstance().init(application)
                .setOkHttpClient(builder.build())
                .setRetryCount(1);

    }

    /**
     * 获取当前进程名称
     *
     * @param pid
     * @return process name
     */
    public static String getProcessName(int pid) {
        // Reads /proc/<pid>/cmdline. On a read error, the name the framework reports for this
        // process (API 28+), else null.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // cmdline ends in a NUL byte, so readLine returns e.g. "pkg:air\0"; trim removes
                // it because it drops every character at or below U+0020, giving "pkg:air".
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when reading the file threw; before API 28 the result is null.
        return Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
    }

    public Context getApplicationContext() {
        // Same value as getInstance; lets instance code and the inner classes here use the static
        // application.
        return application;
    }

    /**
     * 打印分辨率
     *
     * @param context
     */
    private void printResolution(Context context) {
        // Logs width*height, density dpi and the smallest width in dp under the "screen" tag.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        int dpi = dm.densityDpi;
        int sw = context.getResources().getConfiguration().smallestScreenWidthDp;
        Log.d("screen", "屏幕分辨率:" + width + "*" + height + ",dpi:" + dpi + ",sw:" + sw);
    }

    private void initPlanetUtil() {
        // On a computation thread, builds one PlanetUtil from the app context and two 0.0
        // arguments, then calls each planet getter in turn, logging after each. An exception in
        // any getter skips the rest and goes to onError, which prints it.
        Single.create(
                new SingleOnSubscribe<String>() {
                    @Override
                    public void subscribe(SingleEmitter<String> emitter) throws Exception {
                        PlanetUtil planetUtil = new PlanetUtil(getApplicationContext(), 0.0, 0.0);
                        LogUtil.d("Choose", "初始化PlanetUtil");
                        planetUtil.getPlanet_Sun();
                        LogUtil.d("Choose", "太阳");
                        planetUtil.getPlanet_Moon();
                        LogUtil.d("Choose", "月球");
                        planetUtil.getPlanet_Mercury();
                        LogUtil.d("Choose", "水星");
                        planetUtil.getPlanet_Venus();/*金星*/
                        LogUtil.d("Choose", "金星");
                        planetUtil.getPlanet_Mars();/*火星*/
                        LogUtil.d("Choose", "火星");
                        planetUtil.getPlanet_Jupiter();/*木星*/
                        LogUtil.d("Choose", "木星");
                        planetUtil.getPlanet_Saturn();/*土星*/
                        LogUtil.d("Choose", "土星");
                        planetUtil.getPlanet_Uranus();/*天王星*/
                        LogUtil.d("Choose", "天王星");
                        planetUtil.getPlanet_Neptune();/*海王星*/
                        LogUtil.d("Choose", "海王星");
                        planetUtil.getPlanet_Pluto();/*冥王星*/
                        LogUtil.d("Choose", "冥王星");

                        emitter.onSuccess("");
                    }
                })
                .subscribeOn(Schedulers.computation())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("Choose", "初始化PlanetUtil完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Keys are the English error texts, values the Chinese display texts. Two different keys share
     * one value, and a repeated put would replace the earlier entry.
     */
    private void initErrorMap() {
        errorMaps.put("expected param", "意外的参数");
        errorMaps.put("internal error", "内部错误");
        errorMaps.put("expected int param", "意外的int参数");
        errorMaps.put("expected bool param", "意外的bool参数");
        errorMaps.put("cannot connect equipment when capture is active", "拍摄中不能连接设备");
        errorMaps.put("expected object param", "意外的object参数");
        errorMaps.put("expected string param", "意外的string参数");
        errorMaps.put("could not start looping", "不能开始拍摄");
        errorMaps.put("could not set lock position when calibrate or guide", "校准或导星过程中不能锁定星点");
        errorMaps.put("invalid params", "非法的参数");
        errorMaps.put("all equipment must be connected first", "必须先连接所有设备");
        errorMaps.put("expected float param", "意外的float参数");
        errorMaps.put("Dither error", "抖动错误");
        errorMaps.put("Cannot initiate dither while guide is in progress", "导星过程中不能抖动");
        errorMaps.put("Cannot initiate dither while dither is in progress", "抖动过程中不能抖动");
        errorMaps.put("can't select if all equipment are connected", "所有设备已经连接");
        errorMaps.put("could not select scope", "不能选择望远镜");
        errorMaps.put("no serial device is found", "没找到串口设备");
        errorMaps.put("mount is not connected", "赤道仪没连接");
        errorMaps.put("can't sync", "同步失败");
        errorMaps.put("not supported", "操作不支持");
        errorMaps.put("communication with telescope failed", "和望远镜通信失败");
        errorMaps.put("could not find star", "找不到星");
        errorMaps.put("invalid image size param", "错误的图像尺寸");
        errorMaps.put("no star selected", "没选择被导星");
        errorMaps.put("expected direction param", "意外的方向参数");
        errorMaps.put("invalid 'which' param", "意外的witch参数");
        errorMaps.put("device not connected", "设备没连接");
        errorMaps.put("cannot issue guide pulse while calibrating or guiding", "校准或导星中不能发送移动脉冲");
        errorMaps.put("move failed", "移动失败");
        errorMaps.put("history is empty now", "无历史记录");
        errorMaps.put("there is no available image now", "当前没有图像");
        errorMaps.put("camera is not connected", "相机未连接");
        errorMaps.put("invalid request", "错误的请求");
        errorMaps.put("SetBin failed", "设置bin失败");
        errorMaps.put("method not found", "未找到方法2");
        errorMaps.put("could not delete the file", "删除文件失败");
        errorMaps.put("no equipment is connected", "未连接设备");
        errorMaps.put("close another one first", "已打开另一个设备");
        errorMaps.put("invalid id", "错误的ID");
        errorMaps.put("not opened", "设备未打开");
        errorMaps.put("fail to open", "打开失败");
        errorMaps.put("stop capture first", "请先停止拍摄");
        errorMaps.put("wheel is moving", "滤镜轮正在转动");
        errorMaps.put("out of boundary", "超过范围");
        errorMaps.put("fail to close", "关闭失败");
        errorMaps.put("operate failed", "操作失败");
        errorMaps.put("fail to operate", "操作失败");
        errorMaps.put("disk is full", "磁盘空间不足");
        errorMaps.put("invalid value", "错误的值");
        errorMaps.put("image is already saved", "图片已经保存过了");
        errorMaps.put("operation is in progress", "请稍后");
        errorMaps.put("fail to find words", "未匹配到字符");
        errorMaps.put("equipment is moving", "正在切换孔位");
    }

    /**
     * Clearing first keeps a second call from doubling the entries.
     */
    private void initDegreeList() {
        array_list_hour_0_89.clear();
        array_list_hour_0_179.clear();
        array_list_hour_89_89.clear();
        array_list_min_0_59.clear();
        array_list_sec_0_59.clear();
        array_list_h_0_23.clear();
        array_list_m_0_59.clear();
        array_list_s_0_59.clear();
        // Gives 24 entries, "0h" to "23h".
        for (int i = 0; i <= 23; i++) {
            array_list_h_0_23.add(i + "h");
        }
        for (int i = 0; i <= 59; i++) {
            array_list_m_0_59.add(i + "m");
        }
        for (int i = 0; i <= 59; i++) {
            array_list_s_0_59.add(i + "s");
        }
        //度
        for (int i = -89; i <= 89; i++) {
            array_list_hour_89_89.add(i + "°");
        }
        // Gives 180 entries, "0°" to "179°"; the loop below gives 90, "0°" to "89°".
        for (int i = 0; i <= 179; i++) {
            array_list_hour_0_179.add(i + "°");
        }
        for (int i = 0; i <= 89; i++) {
            array_list_hour_0_89.add(i + "°");
        }
        //分
        for (int i = 0; i <= 59; i++) {
            array_list_min_0_59.add(i + "′");
        }
        //秒
        for (int i = 0; i <= 59; i++) {
            array_list_sec_0_59.add(i + "″");
        }
    }

    private void initLogger() {
        // The dedicated thread's looper runs the disk writes, so logging calls do not block their
        // callers on file IO.
        HandlerThread ht = new HandlerThread("AndroidFileLogger." + Constants.PATH_REPORT_LOCAL_LOGS);
        ht.start();
        // 1048576 bytes is 1024 × 1024 and is passed as the handler's file size limit.
        DiskLogStrategy.WriteHandler handler = new DiskLogStrategy.WriteHandler(ht.getLooper(), Constants.PATH_REPORT_LOCAL_LOGS, 1048576);
        DiskLogStrategy diskLogStrategy = new DiskLogStrategy(handler);
        TxtFileFormatStrategy formatStrategy = TxtFileFormatStrategy.newBuilder()
                .logStrategy(diskLogStrategy)
                .build();
        DiskLogAdapter diskLogAdapter = new DiskLogAdapter(formatStrategy);
        diskLogAdapter.configLogLevel(8);
        Logger.addLogAdapter(diskLogAdapter);
    }


    /**
     * Uses the in-process EventBus, not HermesEventBus, so only subscribers in this process get
     * these messages.
     */
    private void initActivityLisenter() {
        // 在 registerAppStatusChangedListener 后,所有的 Activity生命周期的变化将会在 Utils.OnAppStatusChangedListener 中回调。
        com.blankj.utilcode.util.Utils.OnAppStatusChangedListener listener = new com.blankj.utilcode.util.Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                // Code 201 is posted when the app comes to the foreground and code 200 when it
                // goes to the background, each with an empty string and null payload.
                EventBus.getDefault().post(new MyEventMessage("", 201, null));
            }

            @Override
            public void onBackground(Activity activity) {
                EventBus.getDefault().post(new MyEventMessage("", 200, null));
            }
        };
        AppUtils.registerAppStatusChangedListener(listener);
    }

}
