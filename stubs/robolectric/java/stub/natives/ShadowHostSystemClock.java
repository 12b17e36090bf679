// Stand-in for the device's SystemClock.sleep on the test host: a Robolectric shadow of android.os.SystemClock in place of
// Robolectric's paused clock, whose sleep moves the clock on at once without waiting. A thread that polls with it (the image
// file server's reader) then runs the clock far ahead of real time, and the delays the screens post on the main looper pass
// before the device's replies they wait for. Here sleep waits as on a device, then moves the clock on as before; the other
// members are the paused clock's (a shadow of the same class that it extends).
package stub.natives;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowPausedSystemClock;

@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ShadowHostSystemClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowPausedSystemClock.sleep(millis);
    }

    @Resetter
    public static void resetClock() {
        ShadowPausedSystemClock.reset();
    }
}
