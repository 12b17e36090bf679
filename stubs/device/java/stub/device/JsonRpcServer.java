// Stand-in for the device: one line-delimited JSON-RPC port of the device (main 4700, guider 4400,
// firmware control 4350). One JSON object per line each way; replies carry "jsonrpc", events
// pushed by the device carry "Event" instead.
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

final class JsonRpcServer {

    /** A failed call: answered with this code and an "error" text and without "result". */
    static final class RpcError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        /** Called for each new connection before any request is read. */
        void onConnect(Conn conn);

        /** Returns the result of one call, in the order the calls came in. */
        JsonElement call(String method, JsonElement params) throws RpcError;
    }

    /** One connected client. Replies and events share its output, one whole line at a time. */
    static final class Conn {
        final Socket socket;
        private final OutputStream out;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(JsonObject line) {
            try {
                out.write((line.toString() + "\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private final String name;
    private final int port;
    private final Handler handler;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private volatile ServerSocket serverSocket;
    private Thread acceptThread;

    JsonRpcServer(String name, int port, Handler handler) {
        this.name = name;
        this.port = port;
        this.handler = handler;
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

    boolean hasClients() {
        return !conns.isEmpty();
    }

    /** Pushes an event line to every connected client. */
    void event(String event, JsonObject fields) {
        JsonObject line = new JsonObject();
        line.addProperty("Event", event);
        line.addProperty("Timestamp", DeviceStub.timestamp());
        if (fields != null) {
            for (String k : fields.keySet()) line.add(k, fields.get(k));
        }
        for (Conn c : conns) c.send(line);
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                Conn conn = new Conn(s);
                conns.add(conn);
                Thread t = new Thread(() -> serve(conn), "device-" + name + "-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Conn conn) {
        try {
            handler.onConnect(conn);
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.socket.getInputStream(), StandardCharsets.UTF_8));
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
                String method = req.has("method") && !req.get("method").isJsonNull() ? req.get("method").getAsString() : "";
                JsonElement params = req.get("params");
                JsonObject reply = new JsonObject();
                reply.addProperty("jsonrpc", "2.0");
                reply.addProperty("Timestamp", DeviceStub.timestamp());
                reply.addProperty("method", method);
                try {
                    JsonElement result = handler.call(method, params == null || params.isJsonNull() ? null : params);
                    reply.add("result", result == null ? new JsonObject() : result);
                    reply.addProperty("code", 0);
                } catch (RpcError e) {
                    reply.addProperty("code", e.code);
                    reply.addProperty("error", e.getMessage());
                } catch (RuntimeException e) {
                    reply.addProperty("code", 1);
                    reply.addProperty("error", "bad params: " + e);
                }
                if (req.has("id")) reply.add("id", req.get("id"));
                conn.send(reply);
            }
        } catch (IOException ignored) {
        } finally {
            conns.remove(conn);
            conn.close();
        }
    }
}
