// Stand-in for the device: its UDP discovery port (4720). A "scan_air" request is answered to the
// sender with a JSON-RPC reply describing the device.
package stub.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

final class DiscoveryServer {

    private final int port;
    private final Supplier<JsonElement> description;
    private volatile DatagramSocket socket;
    private Thread thread;

    DiscoveryServer(int port, Supplier<JsonElement> description) {
        this.port = port;
        this.description = description;
    }

    void start() throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        thread = new Thread(this::loop, "device-udp");
        thread.setDaemon(true);
        thread.start();
    }

    int getPort() {
        return socket == null ? port : socket.getLocalPort();
    }

    void stop() {
        if (socket != null) socket.close();
        if (thread != null) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void loop() {
        byte[] buf = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                String text = new String(p.getData(), p.getOffset(), p.getLength(), StandardCharsets.UTF_8).trim();
                JsonObject req;
                try {
                    req = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    continue;
                }
                if (!req.has("method") || !"scan_air".equals(req.get("method").getAsString())) continue;
                JsonObject reply = new JsonObject();
                reply.addProperty("jsonrpc", "2.0");
                reply.addProperty("Timestamp", DeviceStub.timestamp());
                reply.addProperty("method", "scan_air");
                reply.add("result", description.get());
                reply.addProperty("code", 0);
                if (req.has("id")) reply.add("id", req.get("id"));
                byte[] out = (reply + "\r\n").getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }
}
