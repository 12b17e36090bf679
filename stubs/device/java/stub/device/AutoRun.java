// Stand-in for the device: its autorun (the "autosave" page). It keeps the target's sequence: the
// settings set_sequence_setting stores and the slots (frame type, exposure in seconds, gain, bin,
// repeat, frames taken) that set_sequence adds or changes by id, delete_sequence, clear_sequence and
// reset_sequence_progress change, and get_target_sequences returns with the time and space the
// frames left need. start_exposure on the autosave page runs the enabled slots in capture order: a
// first delay, then each frame exposed (Exposure events of the autosave page), saved as FITS under
// Autorun/<type>/<group>/ (save, which a plan's frames share) and counted (Sequence frame_complete),
// a delay between frames, and Sequence complete at the end; stop_exposure ends it with code 253.
package stub.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class AutoRun {

    private final DeviceStub device;

    // Guarded by this.
    private final List<JsonObject> slots = new ArrayList<>();
    private boolean running;
    private ScheduledFuture<?> step;
    private String state = "idle";
    private long stepStarted;
    private long stepTotalMs;
    private int saved;

    AutoRun(DeviceStub device) {
        this.device = device;
    }

    /** get_target_sequences: the settings, the slots in capture order, the time and space left. */
    synchronized JsonObject sequences() {
        JsonElement stored = device.mainState().get("sequence_setting");
        JsonObject o = stored != null && stored.isJsonObject() ? stored.getAsJsonObject() : new JsonObject();
        if (!o.has("group_name")) o.addProperty("group_name", "");
        int between = intOr(o, "delay_between_frame");
        double seconds = intOr(o, "delay_first");
        int frames = 0;
        JsonArray a = new JsonArray();
        for (JsonObject slot : ordered()) {
            a.add(slot.deepCopy());
            if (!bool(slot, "enable")) continue;
            int left = Math.max(0, intOr(slot, "repeat") - intOr(slot, "lapsed"));
            frames += left;
            seconds += left * (exposure(slot) + between);
        }
        o.add("slots", a);
        o.addProperty("left_time_sec", (int) Math.ceil(seconds));
        o.addProperty("left_size_m", frames * device.frameBytes() / (1024.0 * 1024.0));
        return o;
    }

    /**
     * get_merid_delta: the stored meridian settings with the minutes until where the mount points
     * crosses the meridian (negative once past) and whether it is below the horizon, from the
     * sidereal time at the user's location ([longitude, latitude]).
     */
    JsonObject meridDelta() {
        JsonElement stored = device.mainState().get("merid_delta");
        JsonObject o = stored != null && stored.isJsonObject() ? stored.getAsJsonObject() : new JsonObject();
        JsonElement loc = device.mainState().get("user_location");
        double lon = loc != null && loc.isJsonArray() ? loc.getAsJsonArray().get(0).getAsDouble() : 0;
        double lat = loc != null && loc.isJsonArray() ? loc.getAsJsonArray().get(1).getAsDouble() : 0;
        double days = System.currentTimeMillis() / 86400000.0 + 2440587.5 - 2451545.0;
        double lst = ((18.697374558 + 24.06570982441908 * days + lon / 15) % 24 + 24) % 24;
        double[] p = device.pointing();
        double toMeridian = ((p[0] - lst) % 24 + 36) % 24 - 12;
        double ha = Math.toRadians(-toMeridian * 15);
        double d = Math.toRadians(p[1]);
        double l = Math.toRadians(lat);
        double sinAlt = Math.sin(d) * Math.sin(l) + Math.cos(d) * Math.cos(l) * Math.cos(ha);
        o.addProperty("target_merid_delta_min", toMeridian * 60);
        o.addProperty("is_below_horizon", sinAlt < 0);
        return o;
    }

    /** set_sequence(slot), or ([{id, capture_index}, ...]) to reorder: merged into the slot of that id. */
    synchronized JsonElement set(JsonElement params) throws JsonRpcServer.RpcError {
        if (running) throw new JsonRpcServer.RpcError(1, "autorun is running");
        JsonArray items = params != null && params.isJsonArray() ? params.getAsJsonArray() : new JsonArray();
        if (params != null && params.isJsonObject()) items.add(params);
        for (JsonElement e : items) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("id")) throw new JsonRpcServer.RpcError(1, "a sequence needs an id");
            JsonObject p = e.getAsJsonObject();
            JsonObject slot = slot(p.get("id").getAsInt());
            if (slot == null) {
                slot = new JsonObject();
                slots.add(slot);
            }
            for (String k : p.keySet()) slot.add(k, p.get(k).deepCopy());
        }
        return new JsonPrimitive(0);
    }

    /** delete_sequence(id). */
    synchronized JsonElement delete(JsonElement params) throws JsonRpcServer.RpcError {
        if (running) throw new JsonRpcServer.RpcError(1, "autorun is running");
        int id = params.isJsonArray() ? params.getAsJsonArray().get(0).getAsInt() : params.getAsInt();
        slots.removeIf(s -> intOr(s, "id") == id);
        return new JsonPrimitive(0);
    }

    /** clear_sequence. */
    synchronized JsonElement clear() throws JsonRpcServer.RpcError {
        if (running) throw new JsonRpcServer.RpcError(1, "autorun is running");
        slots.clear();
        return new JsonPrimitive(0);
    }

    /** reset_sequence_progress: every slot back to no frames taken. */
    synchronized JsonElement resetProgress() throws JsonRpcServer.RpcError {
        if (running) throw new JsonRpcServer.RpcError(1, "autorun is running");
        for (JsonObject s : slots) s.addProperty("lapsed", 0);
        return new JsonPrimitive(0);
    }

    /** start_exposure on the autosave page: the run starts, with its first delay. */
    JsonElement start() throws JsonRpcServer.RpcError {
        if (!device.isMainCameraOpen()) throw new JsonRpcServer.RpcError(1, "camera is not open");
        int delay;
        synchronized (this) {
            if (running) throw new JsonRpcServer.RpcError(206, "autorun is running");
            if (next() == null) throw new JsonRpcServer.RpcError(1, "no frames left in the sequence");
            running = true;
            saved = 0;
            delay = intOr(device.mainState().get("sequence_setting").getAsJsonObject(), "delay_first");
        }
        device.mainEvent("Sequence", fields("start"));
        delay("FirstDelay", "first_delay", delay);
        return new JsonPrimitive(0);
    }

    /** stop_exposure: the run ends where it is. */
    void stop() {
        synchronized (this) {
            if (!running) return;
            if (step != null) step.cancel(false);
            step = null;
            running = false;
            state = "idle";
        }
        JsonObject fail = fields("fail");
        fail.addProperty("code", 253);
        fail.addProperty("page", "autosave");
        device.mainEvent("Exposure", fail);
        JsonObject seq = fields("fail");
        seq.addProperty("code", 253);
        device.mainEvent("Sequence", seq);
    }

    synchronized boolean isWorking() {
        return running;
    }

    /** The run in get_app_state's capture node. */
    synchronized void describe(JsonObject capture) {
        if (!running) return;
        capture.addProperty("is_working", true);
        capture.addProperty("state", state);
        capture.addProperty("exposure_mode", "autosave");
        capture.addProperty("lapse_ms", System.currentTimeMillis() - stepStarted);
        capture.addProperty("total_ms", stepTotalMs);
    }

    private void delay(String event, String stateName, int seconds) {
        if (seconds <= 0) {
            schedule("expose", 0, this::expose);
            return;
        }
        JsonObject start = fields("start");
        start.addProperty("seconds", seconds);
        device.mainEvent(event, start);
        schedule(stateName, seconds * 1000L, () -> {
            device.mainEvent(event, fields("complete"));
            expose();
        });
    }

    private void expose() {
        JsonObject slot;
        synchronized (this) {
            if (!running) return;
            slot = next();
            if (slot == null) {
                running = false;
                step = null;
                state = "idle";
            }
        }
        if (slot == null) {
            device.mainEvent("Sequence", fields("complete"));
            return;
        }
        double exp = exposure(slot);
        int gain = intOr(slot, "gain");
        JsonObject controls = new JsonObject();
        controls.addProperty("Exposure", (long) (exp * 1e6));
        if (gain != -10000) controls.addProperty("Gain", gain);
        device.mainState().set("controls", controls);
        device.mainState().put("camera_bin", new JsonPrimitive(Math.max(1, intOr(slot, "bin"))));
        JsonObject start = fields("start");
        start.addProperty("page", "autosave");
        start.addProperty("exp_us", (long) (exp * 1e6));
        start.addProperty("gain", gain);
        start.addProperty("frame_type", slot.get("type").getAsString());
        device.mainEvent("Exposure", start);
        schedule("expose", Math.max(50, (long) (exp * 1000)), () -> frameDone(slot, exp));
    }

    private void frameDone(JsonObject slot, double exp) {
        JsonObject downloading = fields("downloading");
        downloading.addProperty("page", "autosave");
        device.mainEvent("Exposure", downloading);
        double[] p = device.pointing();
        BufferedImage img = device.mainImage(p[0], p[1]);
        String group = groupName();
        int between;
        JsonObject done = fields("frame_complete");
        synchronized (this) {
            if (!running) return;
            saved++;
            try {
                save(device.filesDir(), "Autorun", slot.get("type").getAsString(), group, exp, intOr(slot, "bin"), saved, img);
            } catch (IOException e) {
                running = false;
                step = null;
                state = "idle";
                JsonObject fail = fields("fail");
                fail.addProperty("code", 504);
                device.mainEvent("Sequence", fail);
                return;
            }
            slot.addProperty("lapsed", intOr(slot, "lapsed") + 1);
            int lapsed = 0;
            int total = 0;
            for (JsonObject s : slots) {
                if (!bool(s, "enable")) continue;
                lapsed += intOr(s, "lapsed");
                total += intOr(s, "repeat");
            }
            done.addProperty("id", intOr(slot, "id"));
            done.addProperty("total_lapse_frame", lapsed);
            done.addProperty("total_frame", total);
            between = intOr(device.mainState().get("sequence_setting").getAsJsonObject(), "delay_between_frame");
        }
        device.showMainFrame(new FrameServer.Frame(FrameServer.IMG_JPG, FrameServer.DATA_IMAGE, img.getWidth(), img.getHeight(), SkyImages.jpeg(img)));
        JsonObject complete = fields("complete");
        complete.addProperty("page", "autosave");
        device.mainEvent("Exposure", complete);
        device.mainEvent("Sequence", done);
        boolean more;
        synchronized (this) {
            more = next() != null;
        }
        if (more) delay("FrameDelay", "frame_delay", between);
        else expose();
    }

    /** Saves a frame as FITS under <root>/<Type>/<group>/, named by its type, group, exposure as set, bin, time and number. */
    static void save(File filesDir, String root, String type, String group, double exp, int bin, int number, BufferedImage img) throws IOException {
        String typeName = Character.toUpperCase(type.charAt(0)) + type.substring(1);
        File dir = new File(filesDir, root + "/" + typeName + "/" + group);
        String name = String.format(Locale.ROOT, "%s_%s_%ss_Bin%d_%s_%04d.fit", typeName, group,
                java.math.BigDecimal.valueOf(exp).stripTrailingZeros().toPlainString(), Math.max(1, bin),
                new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ROOT).format(new Date()), number);
        Files.createDirectories(dir.toPath());
        Files.write(new File(dir, name).toPath(), SkyImages.fits(img));
    }

    private synchronized void schedule(String stateName, long millis, Runnable task) {
        if (!running) return;
        state = stateName;
        stepStarted = System.currentTimeMillis();
        stepTotalMs = millis;
        step = device.clock().schedule(task, millis, TimeUnit.MILLISECONDS);
    }

    /** Called holding this: the first enabled slot in capture order with frames left. */
    private JsonObject next() {
        for (JsonObject s : ordered()) {
            if (bool(s, "enable") && intOr(s, "lapsed") < intOr(s, "repeat")) return s;
        }
        return null;
    }

    private List<JsonObject> ordered() {
        List<JsonObject> list = new ArrayList<>(slots);
        list.sort(Comparator.comparingInt(s -> intOr(s, "capture_index")));
        return list;
    }

    private JsonObject slot(int id) {
        for (JsonObject s : slots) if (intOr(s, "id") == id) return s;
        return null;
    }

    private String groupName() {
        JsonElement stored = device.mainState().get("sequence_setting");
        String name = stored != null && stored.isJsonObject() && stored.getAsJsonObject().has("group_name")
                ? stored.getAsJsonObject().get("group_name").getAsString() : "";
        return name.isEmpty() ? "FOV" : name;
    }

    private static double exposure(JsonObject slot) {
        return slot.has("exp") && !slot.get("exp").isJsonNull() ? Math.max(0, slot.get("exp").getAsDouble()) : 0;
    }

    private static JsonObject fields(String state) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        return o;
    }

    private static int intOr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? (int) o.get(key).getAsDouble() : 0;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }
}
