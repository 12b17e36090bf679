// Stand-in for HermesEventBus (not served by any registry): delivers through org.greenrobot.eventbus.EventBus.getDefault().
package xiaofei.library.hermeseventbus;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts only within this process via EventBus, unlike the library, which crosses processes.
 */
public class HermesEventBus {
    private static final HermesEventBus instance = new HermesEventBus();

    public static HermesEventBus getDefault() {
        return instance;
    }

    public void init(Context context) {
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
