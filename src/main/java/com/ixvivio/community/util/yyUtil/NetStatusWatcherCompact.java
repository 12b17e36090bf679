/*
 * Tracks connectivity changes and passes them on to registered listeners. monitorNetStatus
 * registers a NetworkCallback on API 21 and above and a broadcast receiver below that. Each source
 * keeps the latest status in its own static field, which isWifi reads and getNetType refreshes.
 * Changes arrive through onNetChanged as old and new status codes, where 0 means no network.
 */
package com.ixvivio.community.util.yyUtil;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.drabenix.astronet.util.yyUtil.NetworkUtil;
import com.ixvivio.community.AppApplication;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * 网络监听类，监听app的网络变化情况。
 * <p>
 * 使用示例： 1， 动态监听网络变化，在Activity或者ViewModel使用
 * <pre>
 * {@code NetStatusWatcherCompact.addListener(this);
 * //实现接口
 *
 * public void onNetWorkChanged(final int oldStatus, final int newStatus) {
 *   if (newStatus == 0) {
 *     // 无可用网络
 *   }
 * }
 * //取消监听
 * NetStatusWatcherCompact.removeListener(this);}
 * </pre>
 * <p>
 * 2，判断网络状态
 * <pre>
 * {@code NetStatusWatcherCompact.isWifi(); // true-wifi下 fasle-非wifi下
 * }
 * </pre>
 * <p>
 *
 */
public class NetStatusWatcherCompact {

  /**
   * A HashSet, so adding the same listener twice registers it once. Entries are held strongly
   * until removeListener is called; wrap a listener in OnNetWorkChangedListenerRef to hold it
   * weakly.
   */
  private static final Set<OnNetWorkChangedListener> listeners = new HashSet<>();

  /**
   * Runs the listeners on the caller's thread while both locks are held. A listener must not call
   * addListener or removeListener from inside the callback, because the set is being iterated at
   * that moment.
   */
  static synchronized void onNetChanged(final int oldStatus, final int newStatus) {
    synchronized (listeners) {
      for (OnNetWorkChangedListener listener : listeners) {
        listener.onNetWorkChanged(oldStatus, newStatus);
      }
    }
  }

  public static synchronized void addListener(final OnNetWorkChangedListener listener) {
    synchronized (listeners) {
      listeners.add(listener);
    }
  }

  public static synchronized void removeListener(
    final OnNetWorkChangedListener listener) {
    synchronized (listeners) {
      listeners.remove(listener);
    }
  }

  /**
   * 网络改变的回调接口
   */
  public interface OnNetWorkChangedListener {

    void onNetWorkChanged(int oldStatus, int newStatus);
  }

  /**
   * 判断当前是不是Wifi网络
   *
   * @return true-是wifi
   */
  public static boolean isWifi() {
    // 2 is the Wi-Fi code here. The field that is read matches the source that monitorNetStatus
    // registers for this API level.
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
      NetworkChangeCallback.netWorkStatus :
      NetChangeBroadcastReceiver.netWorkStatus) == 2;
  }

  /**
   * 获取网络状态
   */
  public static int getNetType() {
    // This value is returned unchanged if NetworkUtil throws, so callers get 1 instead of an
    // exception.
    int netWorkStatus = 1;
    try {
      netWorkStatus = NetworkUtil.getNetworkType(AppApplication.getInstance());
      // Also overwrites the cached status, but does not notify listeners.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        NetworkChangeCallback.netWorkStatus = netWorkStatus;
      } else {
        NetChangeBroadcastReceiver.netWorkStatus = netWorkStatus;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return netWorkStatus;
  }

  /**
   * 注册网络监听。 应该在应用启动时在 Application 里调用
   *
   * @param context application
   */
  public static void monitorNetStatus(final Context context) {
    // Each call registers another callback or receiver, so calling this more than once delivers
    // duplicate notifications.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      monitorNetStatusV21(context);
    } else {
      monitorNetStatusV14(context);
    }
  }

  private static void monitorNetStatusV21(final Context context) {
    // The cache is seeded before registering, so isWifi gives an answer before the first callback
    // arrives.
    NetworkChangeCallback.netWorkStatus = NetworkUtil.getNetworkType(context);
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
      Context.CONNECTIVITY_SERVICE);
    if (cm != null) {
      try {
        // If registration fails, the error is only printed and the cached status is never updated
        // afterwards.
        cm.requestNetwork(new NetworkRequest.Builder().build(), new NetworkChangeCallback(context));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private static void monitorNetStatusV14(final Context context) {
    NetChangeBroadcastReceiver.netWorkStatus = NetworkUtil.getNetworkType(context);
    final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    context.registerReceiver(new NetChangeBroadcastReceiver(), filter);
  }

  /**
   * 包装一个OnNetWorkChangedListener，弱引用持有
   */
  public static class OnNetWorkChangedListenerRef extends WeakReference<OnNetWorkChangedListener>
    implements OnNetWorkChangedListener {

    /**
     * Holds the target weakly; after it is collected, callbacks are dropped, but the wrapper stays
     * in the set until it is removed.
     */
    public OnNetWorkChangedListenerRef(OnNetWorkChangedListener thiz) {
      super(thiz);
    }

    @Override
    public void onNetWorkChanged(int oldStatus, int newStatus) {
      final OnNetWorkChangedListener thiz = get();
      if (thiz != null) {
        // Exceptions from the target are caught so that one listener cannot stop the loop in
        // onNetChanged.
        try {
          thiz.onNetWorkChanged(oldStatus, newStatus);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
}
