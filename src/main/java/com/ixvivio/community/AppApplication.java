/*
 * Acts as the app's Application: it sets up the cross-process event bus, the language framework
 * and MMKV, then splits by process name. Only the main process gets preferences, toasts, skinning,
 * file logging, the stored session token and the saved theme. Share SDK setup runs in every
 * process. A static instance and channel name are set during onCreate for other code to read. The
 * two setUser overloads cache the current user, persist it through PreferenceHelper and push its
 * counters into StatusLogic, resetting them to 0 when given null.
 */
package com.ixvivio.community;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.language.MultiLanguages;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.DiskLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.TxtFileFormatStrategy;
import com.tencent.mmkv.MMKV;
import com.valsanor.basemode.log.PLog;
import com.valsanor.basemode.utils.StringUtils;
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper;
import com.ixvivio.community.all.StatusLogic;
import com.ixvivio.community.constant.AppConst;
import com.ixvivio.community.model.api.configuration.ApiConfig;
import com.ixvivio.community.model.api.entity.jsonapi.NotificationCountType;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;
import com.ixvivio.community.model.repository.preference.PreferenceHelper;
import com.ixvivio.community.util.eventbus.MyEventMessage;
import com.ixvivio.community.view.skin.SkinMyCheckBoxInfalter;
import com.ixvivio.community.view.toast.ZwoBlackToastStyle;
import com.ixvivio.community.view.toast.ZwoWhiteToastStyle;
import com.ixvivio.umenglib.UmengApi;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class AppApplication extends Application {

	private final String TAG = AppApplication.class.getSimpleName();

	/**
	 * Assigned in init(), which onCreate reaches last, so getInstance() returns null to anything
	 * that calls it before onCreate has run.
	 */
	private static AppApplication instance;

	/**
	 * Read from manifest meta-data in the main process only; in any other process it stays null.
	 */
	private static String ChannelName;
	private Context context;
	private String packageName, processName;


	/**
	 * Cached current user, filled by setUser or lazily by getUser_2; null means none cached yet or
	 * logged out.
	 */
	private UserType user;

	/**
	 *负责初始化HermesEventBus，语言切换库，mmkv，区分进程初始化分享、theme切换库、logger和吐司框架
	 */
	@Override
	public void onCreate() {
		// MMKV.initialize runs before initMapProcess() and init(), so the preference setup and
		// token writes that follow happen after MMKV has its root.
		super.onCreate();
		HermesEventBus.getDefault().init(this);
		MultiLanguages.init(this);        //切换语言必须配置，初始化多语言框架

		//mmkv平行存储
		String root = MMKV.initialize(this);
		PLog.INSTANCE.e("mmkv root: "+ root);

		initMapProcess();
		init();
	}

	/**
	 *  多语言切换，必须重写attachBaseContext（）方法，否则多语言会出bug
	 */
	@Override
	protected void attachBaseContext(Context base) {
		// Wrapping the base context before the superclass stores it means the Application's own
		// resources follow the language chosen through MultiLanguages.
		super.attachBaseContext(MultiLanguages.attach(base));
	}

	private void init() {
		instance = this;
		context = getApplicationContext();
		packageName = context.getPackageName();
		// A failed /proc read gives null, and the check below then treats the process as the main
		// one.
		processName = getProcessName(android.os.Process.myPid());
		// Secondary processes stop after the two share SDK calls; nothing below this branch
		// (preferences, skin, logger, token) is set up there.
		if (processName != null && !processName.equals(packageName)) { // 非主进程
			UmengApi.INSTANCE.preInitShareSdk(this, BuildConfig.FLAVOR);
			UmengApi.INSTANCE.hadRequest(context, BuildConfig.FLAVOR);

		} else { // 主进程
			// Must run before the getAcceptPolicyCode, getToken and theme reads further down in
			// this branch.
			PreferenceHelper.init(this);
			// 快速的初始化分享
			UmengApi.INSTANCE.preInitShareSdk(this, BuildConfig.FLAVOR);
			//跟后台同意名单对应是才调用，否则不能初始化
			if(PreferenceHelper.getAcceptPolicyCode() == BuildConfig.VERSION_CODE1) {
				// Runs only when the stored accepted-policy code equals BuildConfig.VERSION_CODE1
				// (84), so a policy accepted under another code does not trigger it.
				UmengApi.INSTANCE.hadRequest(context, BuildConfig.FLAVOR);
			}
	         /* Config the default toast style */
			//全局配置toast样式
			ToastUtils.init(this);
			// 初始化换肤
			SkinCompatManager.withoutActivity(this)                         // 基础控件换肤初始化
					  .addInflater(new SkinAppCompatViewInflater())           // 基础控件换肤初始化
					  .addInflater(new SkinMaterialViewInflater())            // material design 控件换肤初始化[可选]
					  .addInflater(new SkinConstraintViewInflater())          // ConstraintLayout 控件换肤初始化[可选]
					  .addInflater(new SkinMyCheckBoxInfalter())
					  .setSkinStatusBarColorEnable(true)                      // 开启状态栏换肤[可选]
					  .loadSkin();                                            // 加载上次使用的皮肤[可选]


			//vector适配
			AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
			// Reads the manifest meta-data key "Channel" for getChannelName().
			ChannelName = MetaDataUtils.getMetaDataInApp("Channel");
			initLogger();

			// An empty or missing token means logged out: InterProcessPreferenceHelper gets "" and
			// the login status gets false; otherwise the same token is mirrored into
			// InterProcessPreferenceHelper and the status gets true.
			ApiConfig.sessionToken = PreferenceHelper.getToken();

			if (StringUtils.INSTANCE.isEmpty(ApiConfig.sessionToken)) {
				InterProcessPreferenceHelper.setToken("");
				StatusLogic.INSTANCE.getLoginStatus().postValue(false);
			} else {
				InterProcessPreferenceHelper.setToken(ApiConfig.sessionToken);
				StatusLogic.INSTANCE.getLoginStatus().postValue(true);
			}

			// The theme chosen here runs after the loadSkin() call above, so it decides the final
			// skin and the matching toast style.
			if (PreferenceHelper.getDaySystem()) {
				// uiMode holds several bit fields. Masking with UI_MODE_NIGHT_MASK (0x30) keeps
				// only the night bits, e.g. 0x21 & 0x30 = 0x20 = UI_MODE_NIGHT_YES, which selects
				// the "night" skin.
				if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {//已开启深色模式
					SkinCompatManager.getInstance().loadSkin("night", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
					ToastUtils.setStyle(new ZwoBlackToastStyle());

				} else {//未开启深色模式
					SkinCompatManager.getInstance().restoreDefaultTheme();
					ToastUtils.setStyle(new ZwoWhiteToastStyle());

				}
			} else {
				// With follow-system off, the stored DAYNIGHT flag alone picks the dark or light
				// skin.
				if (PreferenceHelper.getDAYNIGHT()) {//黑色主题
					SkinCompatManager.getInstance().loadSkin("night", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
					ToastUtils.setStyle(new ZwoBlackToastStyle());
				} else {//其他都是白色主题
					SkinCompatManager.getInstance().restoreDefaultTheme();
					ToastUtils.setStyle(new ZwoWhiteToastStyle());
				}
			}
		}
	}


	public void initMapProcess() {

		InterProcessPreferenceHelper.init();
	}

	/**
	 * Null until init() has run in this process.
	 */
	public static AppApplication getInstance() {
		return instance;
	}

	/**
	 * Null unless init() took the main-process branch.
	 */
	public static String getChannelName() {
		return ChannelName;
	}


	private void initLogger() {
		// The thread must be started before getLooper(), or there is no looper to hand to the
		// write handler; all disk writes then run on this background thread.
		HandlerThread ht =  new HandlerThread("AndroidFileLogger." + AppConst.PATH_REPORT_LOCAL_LOGS);
		ht.start();
		// Passes the local log path and 1024*1024 = 1,048,576 as the size argument to the write
		// handler.
		DiskLogStrategy.WriteHandler handler = new DiskLogStrategy.WriteHandler(ht.getLooper(), AppConst.PATH_REPORT_LOCAL_LOGS, 1024*1024);
		DiskLogStrategy logStrategy = new DiskLogStrategy(handler);

		TxtFileFormatStrategy formatStrategy = TxtFileFormatStrategy.newBuilder()
				  .logStrategy(logStrategy)
				  .build();
		final DiskLogAdapter diskLogAdapter = new DiskLogAdapter(formatStrategy);
		diskLogAdapter.configLogLevel(8);
		// Registers the adapter globally with Logger, so every later Logger call in the main
		// process is also formatted and written to disk.
		Logger.addLogAdapter(diskLogAdapter);
	}

	private  void initActivityLisenter(){
		// Each foreground or background change posts a MyEventMessage on the greenrobot default
		// EventBus, with code 201 for foreground and 200 for background.
		AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
			@Override
			public void onForeground(Activity activity) {
				EventBus.getDefault().post(new MyEventMessage(201, null));
			}
			@Override
			public void onBackground(Activity activity) {
				EventBus.getDefault().post(new MyEventMessage(200, null));
			}
		});
	}
	/**
	 * 从/proc/[pid]/cmdline读取进程名，失败返回null
	 *
	 */
	private static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			// The kernel separates cmdline arguments with NUL characters, and readLine stops only
			// at a line break or end of file, so the line can carry trailing NULs.
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				// trim() removes every char up to U+0020, NUL included: "com.ixvivio.community\0"
				// becomes "com.ixvivio.community", which can then equal getPackageName().
				processName = processName.trim();
			}
			// An empty line is returned unchanged; only an exception leads to the null below.
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			// Closes the reader on both the success path and the failure path.
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * With isSpot true, also publishes the went/want spot counts; otherwise those keep their last
	 * posted values.
	 */
	public void setUser(UserType user, boolean isSpot) {
		if (user != null) {
			this.user = user;
			PreferenceHelper.setUserInfo(user);
			StatusLogic.INSTANCE.getUserName().postValue(StringUtils.INSTANCE.empty(user.getUsername()));
			StatusLogic.INSTANCE.getUserNickName().postValue(StringUtils.INSTANCE.empty(user.getNickname()));
			StatusLogic.INSTANCE.getUnreadNotifications().postValue(this.user.getUnreadNotifications());
			if (isSpot) {
				StatusLogic.INSTANCE.getSpotHadGo().postValue(this.user.getStargazingSpotsWentCount());
				StatusLogic.INSTANCE.getSpotWantNum().postValue(this.user.getStargazingSpotsWantCount());
			}
			// The liked count is looked up in the liked map under the user's document; with no
			// map, no document or no entry, LikedCount is not posted and keeps its previous value.
			if (user.liked != null && user.getDocument() != null) {
				NotificationCountType type = user.liked.get(user.getDocument());
				if (type != null) {
					StatusLogic.INSTANCE.getLikedCount().postValue(type.getTotalCount());
				}
			}
			StatusLogic.INSTANCE.getFansCount().postValue(user.getFansCount());
			StatusLogic.INSTANCE.getFollowCount().postValue(user.getFollowCount());
			StatusLogic.INSTANCE.getUsedDeviceCount().postValue(user.getUseDeviceCount());
			StatusLogic.INSTANCE.getUserDeviceTotal().postValue(user.getUserDeviceTotal());

			UserType.TypeUnreadNotificationsDTO typeUnreadNotifications = this.user.getTypeUnreadNotifications();
			// A null dialog count leaves the last posted value in place rather than resetting it.
			if (this.user.getDialogUnReadCount() != null) {
				StatusLogic.INSTANCE.getDialogUnReadCount().postValue(this.user.getDialogUnReadCount());
			}
			// A missing per-type breakdown resets all five per-type counters to 0, so stale counts
			// from an earlier user are not shown.
			if (typeUnreadNotifications != null) {
				StatusLogic.INSTANCE.getRelated().postValue(typeUnreadNotifications.getRelated());
				StatusLogic.INSTANCE.getLiked().postValue(typeUnreadNotifications.getLiked());
				StatusLogic.INSTANCE.getFollowed().postValue(typeUnreadNotifications.getFollowed());
				StatusLogic.INSTANCE.getReplied().postValue(typeUnreadNotifications.getReplied());
				StatusLogic.INSTANCE.getSysMsgNum().postValue(typeUnreadNotifications.getSystem());
			} else {
				StatusLogic.INSTANCE.getRelated().postValue(0);
				StatusLogic.INSTANCE.getLiked().postValue(0);
				StatusLogic.INSTANCE.getFollowed().postValue(0);
				StatusLogic.INSTANCE.getReplied().postValue(0);
				StatusLogic.INSTANCE.getSysMsgNum().postValue(0);
			}

		} else {
			// The null branch posts 0 or "" for the counters, including likedCount, fansCount and
			// followCount.
			this.user = null;
			StatusLogic.INSTANCE.getLikedCount().postValue(0);
			StatusLogic.INSTANCE.getFansCount().postValue(0);
			StatusLogic.INSTANCE.getFollowCount().postValue(0);
			PreferenceHelper.setUserInfo("");
			StatusLogic.INSTANCE.getUserName().postValue("");
			StatusLogic.INSTANCE.getUserNickName().postValue("");
			StatusLogic.INSTANCE.getUnreadNotifications().postValue(0);
			StatusLogic.INSTANCE.getUsedDeviceCount().postValue(0);
			StatusLogic.INSTANCE.getUserDeviceTotal().postValue(0);
			StatusLogic.INSTANCE.getRelated().postValue(0);
			StatusLogic.INSTANCE.getLiked().postValue(0);
			StatusLogic.INSTANCE.getFollowed().postValue(0);
			StatusLogic.INSTANCE.getReplied().postValue(0);
			StatusLogic.INSTANCE.getDialogUnReadCount().postValue(0);
			StatusLogic.INSTANCE.getSysMsgNum().postValue(0);
			StatusLogic.INSTANCE.getSpotHadGo().postValue(0);
			StatusLogic.INSTANCE.getSpotWantNum().postValue(0);
		}
	}


	/**
	 * Does the same as setUser(user, false) but never posts the used-device and device-total
	 * counts. Its null branch still zeros the spot counts.
	 */
	public void setUser(UserType user) {
		if (user != null) {
			this.user = user;
			PreferenceHelper.setUserInfo(user);
			StatusLogic.INSTANCE.getUserName().postValue(StringUtils.INSTANCE.empty(user.getUsername()));
			StatusLogic.INSTANCE.getUserNickName().postValue(StringUtils.INSTANCE.empty(user.getNickname()));
			StatusLogic.INSTANCE.getUnreadNotifications().postValue(this.user.getUnreadNotifications());
			if (user.liked != null && user.getDocument() != null) {
				NotificationCountType type = user.liked.get(user.getDocument());
				if (type != null) {
					StatusLogic.INSTANCE.getLikedCount().postValue(type.getTotalCount());
				}
			}
			StatusLogic.INSTANCE.getFansCount().postValue(user.getFansCount());
			StatusLogic.INSTANCE.getFollowCount().postValue(user.getFollowCount());
			UserType.TypeUnreadNotificationsDTO typeUnreadNotifications = this.user.getTypeUnreadNotifications();
			if (this.user.getDialogUnReadCount() != null) {
				StatusLogic.INSTANCE.getDialogUnReadCount().postValue(this.user.getDialogUnReadCount());
			}
			if (typeUnreadNotifications != null) {
				StatusLogic.INSTANCE.getRelated().postValue(typeUnreadNotifications.getRelated());
				StatusLogic.INSTANCE.getLiked().postValue(typeUnreadNotifications.getLiked());
				StatusLogic.INSTANCE.getFollowed().postValue(typeUnreadNotifications.getFollowed());
				StatusLogic.INSTANCE.getReplied().postValue(typeUnreadNotifications.getReplied());
				StatusLogic.INSTANCE.getSysMsgNum().postValue(typeUnreadNotifications.getSystem());
			} else {
				StatusLogic.INSTANCE.getRelated().postValue(0);
				StatusLogic.INSTANCE.getLiked().postValue(0);
				StatusLogic.INSTANCE.getFollowed().postValue(0);
				StatusLogic.INSTANCE.getReplied().postValue(0);
				StatusLogic.INSTANCE.getSysMsgNum().postValue(0);
			}

		} else {
			this.user = null;
			PreferenceHelper.setUserInfo("");
			StatusLogic.INSTANCE.getUserName().postValue("");
			StatusLogic.INSTANCE.getUserNickName().postValue("");
			StatusLogic.INSTANCE.getUnreadNotifications().postValue(0);
			StatusLogic.INSTANCE.getRelated().postValue(0);
			StatusLogic.INSTANCE.getLiked().postValue(0);
			StatusLogic.INSTANCE.getFollowed().postValue(0);
			StatusLogic.INSTANCE.getReplied().postValue(0);
			StatusLogic.INSTANCE.getDialogUnReadCount().postValue(0);
			StatusLogic.INSTANCE.getSysMsgNum().postValue(0);
			StatusLogic.INSTANCE.getSpotHadGo().postValue(0);
			StatusLogic.INSTANCE.getSpotWantNum().postValue(0);
			StatusLogic.INSTANCE.getLikedCount().postValue(0);
			StatusLogic.INSTANCE.getFansCount().postValue(0);
			StatusLogic.INSTANCE.getFollowCount().postValue(0);
		}

	}

	/**
	 * Returns the cached user or loads it once from PreferenceHelper; the result can still be null
	 * if nothing was stored.
	 */
	public UserType getUser_2() {
		if (user == null)
			user = PreferenceHelper.getUserInfo();

		return user;
	}

}
