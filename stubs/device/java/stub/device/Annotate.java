// Stand-in for the device: annotating the last main frame. start_annotate solves the frame (its stars
// counted, its pointing read from the mount, its field from the focal length and pixel size, as a plate
// solve does) and finds the objects of the star catalogue (StarCatalogue) inside that field, with
// Annotate events (start, then complete with the result or fail); get_annotate_result answers the
// result while the annotated frame is still the last one.
package stub.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class Annotate {

    private final DeviceStub device;
    // Guarded by this: the run, the frame annotated last and its result.
    private ScheduledFuture<?> run;
    private FrameServer.Frame annotated;
    private JsonObject result;

    Annotate(DeviceStub device) {
        this.device = device;
    }

    /** start_annotate: the last main frame is solved and annotated a moment later. */
    JsonElement start() throws JsonRpcServer.RpcError {
        FrameServer.Frame frame = device.lastMainFrame();
        if (frame == null) throw new JsonRpcServer.RpcError(1, "no image to annotate");
        synchronized (this) {
            if (run != null) throw new JsonRpcServer.RpcError(206, "annotate is running");
            run = device.clock().schedule(() -> finish(frame), 1, TimeUnit.SECONDS);
        }
        JsonObject start = new JsonObject();
        start.addProperty("state", "start");
        device.mainEvent("Annotate", start);
        return new JsonPrimitive(0);
    }

    JsonElement stop() {
        boolean stopped;
        synchronized (this) {
            stopped = run != null && run.cancel(false);
            run = null;
        }
        if (stopped) {
            JsonObject fail = new JsonObject();
            fail.addProperty("state", "fail");
            fail.addProperty("code", 253);
            device.mainEvent("Annotate", fail);
        }
        return new JsonPrimitive(0);
    }

    /** get_annotate_result: the objects found in the last main frame, once it was annotated. */
    synchronized JsonElement result() throws JsonRpcServer.RpcError {
        if (result == null || annotated != device.lastMainFrame()) throw new JsonRpcServer.RpcError(1, "image not annotated");
        return result;
    }

    synchronized void describe(JsonObject node) {
        node.addProperty("is_working", run != null);
    }

    private void finish(FrameServer.Frame frame) {
        double[] p = device.pointing();
        BufferedImage img = device.mainImage(p[0], p[1]);
        int stars = PolarAlign.countStars(img);
        JsonObject end = new JsonObject();
        synchronized (this) {
            if (run == null) return;
            run = null;
            if (stars < 10) {
                end.addProperty("state", "fail");
                end.addProperty("code", 1);
            } else {
                annotated = frame;
                result = objectsInField(p[0], p[1], frame.width, frame.height);
                end.addProperty("state", "complete");
                end.add("result", result);
            }
        }
        device.mainEvent("Annotate", end);
    }

    /** The catalogue's objects inside a w x h field centred on RA (hours) / Dec (degrees), in image pixels. */
    private JsonObject objectsInField(double raHours, double decDeg, int w, int h) {
        double scale = DeviceStub.PIXEL_SIZE_UM / 1000.0 / device.focalLength(); // radians a pixel
        double ra0 = Math.toRadians(raHours * 15);
        double dec0 = Math.toRadians(decDeg);
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (StarCatalogue.Row row : StarCatalogue.rows()) {
            String category = row.text("category");
            double ra = Math.toRadians(row.number("ra") * 15);
            double dec = Math.toRadians(row.number("dec"));
            if ("SS".equals(category) || Double.isNaN(ra) || Double.isNaN(dec)) continue;
            double cosC = Math.sin(dec0) * Math.sin(dec) + Math.cos(dec0) * Math.cos(dec) * Math.cos(ra - ra0);
            if (cosC <= 0) continue;
            double xi = Math.cos(dec) * Math.sin(ra - ra0) / cosC;
            double eta = (Math.cos(dec0) * Math.sin(dec) - Math.sin(dec0) * Math.cos(dec) * Math.cos(ra - ra0)) / cosC;
            double x = w / 2.0 - xi / scale; // east to the left, north up
            double y = h / 2.0 - eta / scale;
            if (x < 0 || x >= w || y < 0 || y >= h) continue;
            // One circle for the names an object has in several catalogues.
            String at = String.format(Locale.ROOT, "%.5f,%.5f", row.number("ra"), row.number("dec"));
            JsonObject o = found.get(at);
            if (o == null) {
                double size = Math.max(row.number("sizeX"), row.number("sizeY"));
                o = new JsonObject();
                o.addProperty("type", type(category, (int) row.number("typeCode")));
                o.addProperty("name", row.text("nameEN"));
                o.add("names", new JsonArray());
                o.addProperty("pixelx", x);
                o.addProperty("pixely", y);
                o.addProperty("radius", Double.isNaN(size) ? 10 : Math.toRadians(size / 60 / 2) / scale);
                found.put(at, o);
            }
            o.getAsJsonArray("names").add(row.text("nameEN"));
        }
        JsonObject r = new JsonObject();
        JsonArray size = new JsonArray();
        size.add(w);
        size.add(h);
        r.add("imageSize", size);
        JsonArray annotations = new JsonArray();
        found.values().forEach(annotations::add);
        r.add("annotations", annotations);
        return r;
    }

    private static String type(String category, int typeCode) {
        if ("NS".equals(category) || "DS".equals(category)) return "star";
        if ("SH2-".equals(category)) return "sh2";
        if ("LDN".equals(category)) return "dark_nebula";
        switch (typeCode) {
            case 1: return "galaxy";
            case 3: return "planetary_nebula";
            case 4: return "open_cluster";
            case 5: return "globular_cluster";
            default: return "nebula";
        }
    }
}
