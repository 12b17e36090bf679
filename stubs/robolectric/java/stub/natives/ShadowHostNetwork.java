// Stand-in for Android's per-network connections (libcore's resolver, which the host JVM has no counterpart of): a Robolectric
// shadow of android.net.Network in place of Robolectric's own, whose openConnection(URL) opens the host's connection for the URL;
// the members Robolectric's ShadowNetwork stands in for are declared again here, as a shadow's inherited ones are not used.
package stub.natives;

import android.net.Network;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import javax.net.SocketFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

@Implements(Network.class)
public class ShadowHostNetwork extends ShadowNetwork {

    @Implementation
    protected URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }

    @Override
    @Implementation
    protected void bindSocket(DatagramSocket socket) {
        super.bindSocket(socket);
    }

    @Override
    @Implementation
    protected void bindSocket(Socket socket) {
        super.bindSocket(socket);
    }

    @Override
    @Implementation
    protected void bindSocket(FileDescriptor fd) {
        super.bindSocket(fd);
    }

    @Override
    @Implementation
    public int getNetId() {
        return super.getNetId();
    }

    @Override
    @Implementation
    protected SocketFactory getSocketFactory() {
        return super.getSocketFactory();
    }
}
