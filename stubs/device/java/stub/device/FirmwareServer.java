// Stand-in for the device: its firmware update ports. Commands and progress events go over the
// JSON-RPC control port (4350); after begin_recv the file itself comes as raw bytes over the file
// port (4360) and is kept under firmware/ in the files folder.
package stub.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

final class FirmwareServer implements JsonRpcServer.Handler {

    private final JsonRpcServer ctrl;
    private final int filePort;
    private final File folder;
    private final BlockingQueue<Socket> fileSockets = new LinkedBlockingQueue<>();
    private volatile ServerSocket fileServer;
    private Thread acceptThread;
    private final Consumer<File> installed;
    private final Runnable rolledBack;

    /** installed is told of each file taken whole, rolledBack of each begin_downgrade once written. */
    FirmwareServer(int ctrlPort, int filePort, File folder, Consumer<File> installed, Runnable rolledBack) {
        this.ctrl = new JsonRpcServer("firmware", ctrlPort, this);
        this.filePort = filePort;
        this.folder = folder;
        this.installed = installed;
        this.rolledBack = rolledBack;
    }

    void start() throws IOException {
        ctrl.start();
        fileServer = new ServerSocket(filePort, 50, InetAddress.getLoopbackAddress());
        acceptThread = new Thread(() -> {
            while (!fileServer.isClosed()) {
                try {
                    fileSockets.add(fileServer.accept());
                } catch (IOException e) {
                    return;
                }
            }
        }, "device-firmware-file-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    int getCtrlPort() {
        return ctrl.getPort();
    }

    int getFilePort() {
        return fileServer == null ? filePort : fileServer.getLocalPort();
    }

    void stop() {
        ctrl.stop();
        try {
            if (fileServer != null) fileServer.close();
        } catch (IOException ignored) {
        }
        Socket s;
        while ((s = fileSockets.poll()) != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        if (acceptThread != null) {
            try {
                acceptThread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void onConnect(JsonRpcServer.Conn conn) {
    }

    @Override
    public JsonElement call(String method, JsonElement params) throws JsonRpcServer.RpcError {
        switch (method) {
            case "test_connection":
                return new JsonPrimitive("server connected!");
            case "begin_recv": {
                JsonObject file = params != null && params.isJsonArray() && params.getAsJsonArray().size() > 0
                        ? params.getAsJsonArray().get(0).getAsJsonObject()
                        : params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
                long len = file.has("file_len") ? file.get("file_len").getAsLong() : 0;
                String name = file.has("file_name") ? new File(file.get("file_name").getAsString()).getName() : "firmware.bin";
                Thread t = new Thread(() -> receive(name, len), "device-firmware-recv");
                t.setDaemon(true);
                t.start();
                return new JsonPrimitive(0);
            }
            case "begin_downgrade": {
                Thread t = new Thread(() -> {
                    pause(300);
                    ctrl.event("Update", state("copy file"));
                    pause(300);
                    ctrl.event("Update", state("write disk"));
                    rolledBack.run();
                }, "device-firmware-downgrade");
                t.setDaemon(true);
                t.start();
                return new JsonPrimitive(0);
            }
            default:
                return new JsonPrimitive(0);
        }
    }

    private void receive(String name, long len) {
        String result = "complete";
        File file = null;
        try {
            Socket s = fileSockets.poll(5, TimeUnit.SECONDS);
            if (s == null) {
                result = "timeout";
            } else {
                File dir = new File(folder, "firmware");
                dir.mkdirs();
                file = new File(dir, name);
                long got = 0;
                try (Socket in = s; InputStream is = in.getInputStream(); OutputStream os = new FileOutputStream(file)) {
                    in.setSoTimeout(30000);
                    byte[] buf = new byte[64 * 1024];
                    while (got < len) {
                        int n = is.read(buf, 0, (int) Math.min(buf.length, len - got));
                        if (n < 0) break;
                        os.write(buf, 0, n);
                        got += n;
                    }
                }
                if (got < len) result = "fail";
            }
        } catch (IOException e) {
            result = "fail";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        if ("complete".equals(result)) {
            ctrl.event("Update", state("copy file"));
            pause(200);
            ctrl.event("Update", state("write disk"));
            pause(200);
        }
        ctrl.event("Receive", state(result));
        if ("complete".equals(result)) installed.accept(file);
    }

    private static JsonObject state(String state) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        return o;
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
