// Stands in for the device maker's issue-report API that UploadDataActivity posts to: a small HTTP server on 127.0.0.1
// (the app is pointed at it by the system property asiair.report.host). POST /common/v1/cos-sts issues temporary
// storage credentials for the bucket, region and resource asked for; POST /asiair-issue keeps the report it is sent
// (refused without a description or a category name). Answers are one JSON line, as the app reads only the first line.
package stub.report;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;

public final class ReportServer {
    /** How long issued credentials last, in seconds. */
    private static final long CREDENTIAL_SECONDS = 1800;

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> credentials = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());

    /** port 0 takes a free port. */
    public ReportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/common/v1/cos-sts", ex -> handle(ex, this::issueCredentials));
        server.createContext("/asiair-issue", ex -> handle(ex, this::keepReport));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The reports received so far, as posted, each with the id it was given. */
    public List<JsonObject> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /** Usage: ReportServer [port] */
    public static void main(String[] args) throws Exception {
        ReportServer s = new ReportServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("report stand-in on http://127.0.0.1:" + s.getPort());
        Thread.currentThread().join();
    }

    private interface Handler {
        /** Answers the posted body with an HTTP status and a JSON body. */
        Object[] answer(JsonObject body);
    }

    private void handle(HttpExchange ex, Handler handler) throws IOException {
        Object[] answer;
        if (!"POST".equals(ex.getRequestMethod())) {
            answer = error(405, "POST only");
        } else {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body;
            try {
                body = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                body = null;
            }
            answer = body != null && body.isJsonObject() ? handler.answer(body.getAsJsonObject()) : error(400, "body is not a JSON object");
        }
        byte[] out = (answer[1].toString() + "\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders((Integer) answer[0], out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object[] issueCredentials(JsonObject body) {
        for (String key : new String[]{"bucket", "region", "resource"}) {
            if (!body.has(key) || body.get(key).getAsString().isEmpty()) return error(400, key + " is missing");
        }
        long now = Instant.now().getEpochSecond();
        JsonObject keys = new JsonObject();
        keys.addProperty("tmpSecretId", secret(16));
        keys.addProperty("tmpSecretKey", secret(32));
        keys.addProperty("token", secret(48));
        JsonObject data = new JsonObject();
        data.addProperty("RequestId", UUID.randomUUID().toString());
        data.add("credentials", keys);
        data.addProperty("expiration", Instant.ofEpochSecond(now + CREDENTIAL_SECONDS).toString());
        data.addProperty("expiredTime", now + CREDENTIAL_SECONDS);
        data.addProperty("startTime", now);
        JsonObject issued = data.deepCopy();
        issued.add("scope", body);
        credentials.add(issued);
        return ok(data);
    }

    private Object[] keepReport(JsonObject body) {
        if (!body.has("description") || body.get("description").getAsString().trim().isEmpty()) {
            return error(400, "description is missing");
        }
        JsonElement category = body.get("category");
        if (category == null || !category.isJsonObject() || !category.getAsJsonObject().has("name")
                || category.getAsJsonObject().get("name").getAsString().isEmpty()) {
            return error(400, "category is missing");
        }
        JsonObject report = body.deepCopy();
        JsonObject data = new JsonObject();
        synchronized (reports) {
            report.addProperty("id", reports.size() + 1);
            reports.add(report);
            data.addProperty("id", reports.size());
        }
        return ok(data);
    }

    private String secret(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static Object[] ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.add("data", data);
        return new Object[]{200, o};
    }

    private static Object[] error(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("msg", msg);
        return new Object[]{status, o};
    }
}
