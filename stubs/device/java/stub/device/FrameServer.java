// Stand-in for the device: one binary image port of the device (main image stream 4800, guide
// image stream 4500, file server 4801). Requests are JSON lines; every answer is an 80-byte header
// (magic 963, payload length, image type, data type, request id, width, height) and its payload.
package stub.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class FrameServer {

    static final int MAGIC = 963;
    /** Header byte 14. */
    static final int DATA_OK = 0;
    static final int DATA_FAIL = 1;
    static final int DATA_IMAGE = 2;
    static final int DATA_ZIP = 3;
    /** Header byte 13. */
    static final int IMG_RAW8 = 0;
    static final int IMG_RAW16 = 1;
    static final int IMG_JPG = 4;
    static final int IMG_ZIP = 6;

    static final class Frame {
        final int imgType;
        final int dataType;
        final int width;
        final int height;
        final byte[] data;

        Frame(int imgType, int dataType, int width, int height, byte[] data) {
            this.imgType = imgType;
            this.dataType = dataType;
            this.width = width;
            this.height = height;
            this.data = data;
        }

        static Frame text(boolean ok, String text) {
            return new Frame(0, ok ? DATA_OK : DATA_FAIL, 0, 0, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Requests {
        /** The answer to one request; never null. */
        Frame answer(String method, JsonElement params);

        /** The next frame of a stream started with begin_streaming, or null for none yet. */
        Frame streamFrame();
    }

    private final class Conn {
        final Socket socket;
        final OutputStream out;
        volatile boolean streaming;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(Frame f, int id) throws IOException {
            byte[] h = new byte[80];
            h[0] = (byte) (MAGIC >> 8);
            h[1] = (byte) MAGIC;
            h[3] = 1;
            int len = f.data.length;
            h[6] = (byte) (len >> 24);
            h[7] = (byte) (len >> 16);
            h[8] = (byte) (len >> 8);
            h[9] = (byte) len;
            h[13] = (byte) f.imgType;
            h[14] = (byte) f.dataType;
            h[15] = (byte) id;
            h[16] = (byte) (f.width >> 8);
            h[17] = (byte) f.width;
            h[18] = (byte) (f.height >> 8);
            h[19] = (byte) f.height;
            out.write(h);
            out.write(f.data);
            out.flush();
        }

        void close() {
            streaming = false;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private final String name;
    private final int port;
    private final Requests requests;
    private final long streamIntervalMs;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private volatile ServerSocket serverSocket;
    private Thread acceptThread;

    FrameServer(String name, int port, long streamIntervalMs, Requests requests) {
        this.name = name;
        this.port = port;
        this.streamIntervalMs = streamIntervalMs;
        this.requests = requests;
    }

    void start() throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        acceptThread = new Thread(this::acceptLoop, "device-" + name + "-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    int getPort() {
        return serverSocket == null ? port : serverSocket.getLocalPort();
    }

    void stop() {
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) c.close();
        conns.clear();
        if (acceptThread != null) {
            try {
                acceptThread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Conn c = new Conn(serverSocket.accept());
                conns.add(c);
                Thread t = new Thread(() -> serve(c), "device-" + name + "-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Conn c) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) continue;
                JsonObject req;
                try {
                    req = JsonParser.parseString(line).getAsJsonObject();
                } catch (RuntimeException e) {
                    continue;
                }
                String method = req.has("method") ? req.get("method").getAsString() : "";
                int id = req.has("id") ? req.get("id").getAsInt() : 0;
                JsonElement params = req.get("params");
                if ("begin_streaming".equals(method)) {
                    if (!c.streaming) {
                        c.streaming = true;
                        Thread t = new Thread(() -> stream(c), "device-" + name + "-stream");
                        t.setDaemon(true);
                        t.start();
                    }
                    c.send(Frame.text(true, "{\"code\":0}"), id);
                } else if ("stop_streaming".equals(method)) {
                    c.streaming = false;
                    c.send(Frame.text(true, "{\"code\":0}"), id);
                } else if ("test_connection".equals(method)) {
                    c.send(Frame.text(true, "{\"code\":0}"), id);
                } else {
                    Frame f;
                    try {
                        f = requests.answer(method, params);
                    } catch (RuntimeException e) {
                        f = Frame.text(false, "{\"code\":1,\"error\":\"" + e.getClass().getSimpleName() + "\"}");
                    }
                    c.send(f, id);
                }
            }
        } catch (IOException ignored) {
        } finally {
            conns.remove(c);
            c.close();
        }
    }

    private void stream(Conn c) {
        while (c.streaming && !c.socket.isClosed()) {
            try {
                Thread.sleep(streamIntervalMs);
                Frame f = requests.streamFrame();
                if (f != null && c.streaming) c.send(f, 0);
            } catch (InterruptedException | IOException e) {
                return;
            }
        }
    }
}
