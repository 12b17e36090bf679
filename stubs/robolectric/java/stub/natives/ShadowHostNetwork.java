// Stand-in for Android's per-network connections (libcore's resolver, which the host JVM has no counterpart of): a Robolectric
// shadow of android.net.Network, on top of Robolectric's own, whose openConnection(URL) opens the host's connection for the URL.
package stub.natives;

import android.net.Network;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

@Implements(Network.class)
public class ShadowHostNetwork extends ShadowNetwork {

    @Implementation
    protected URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
