// Stand-in for the device: its plate solving and polar alignment. A solve reads the last main frame
// (its stars counted, its pointing known to the mount) and reports it with PlateSolve events. The
// mount's polar axis may be off the celestial pole (setAxisError); turning the mount by an angle
// (scope_move_left_by_angle, or by itself after the first image is marked while start_polar_align
// asked for auto_move) turns the pointing about that axis, with MoveByAngle events on the guider
// port. get_polar_axis finds the axis from the two marked images and the angle turned between them,
// and reports how far it lies from the pole. With the three-point setting (set_3p_pa_setting
// is_pa_3p) start_polar_align runs the alignment on the device: three exposures and solves tagged
// 3PPA, the mount turned by rotate_angle between them (or, without auto_move, the run waits for the
// next start_polar_align once the user has turned it), 3PPA state events, the axis from the three
// points; each later start_polar_align measures again and reports the error (pa_error), over and
// over while auto_update is set, until pause_polar_align.
package stub.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class PolarAlign {

    /** The turn between the two images of the alignment, in degrees. */
    static final double TURN_DEGREES = 60;
    /** Degrees the mount turns each 200 ms step while it moves by an angle. */
    private static final double STEP_DEGREES = 3;
    private static final double ARCSEC_PER_RADIAN = 180 * 3600 / Math.PI;

    private final DeviceStub device;

    // Guarded by this.
    private double axisErrorX;   // radians, toward RA 0h
    private double axisErrorY;   // radians, toward RA 6h
    private boolean working;
    private boolean autoMove;
    private long startedAt;
    private double[] lastSolve;  // unit vector of the last solved frame
    private final double[][] marked = new double[2][];
    private boolean moved;
    private double turned;       // degrees turned between the marked images
    private ScheduledFuture<?> rotation;
    private ScheduledFuture<?> solve;
    // The three-point run.
    private final java.util.List<double[]> points = new java.util.ArrayList<>();
    private int stateCode;
    private int code;
    private boolean autoUpdate;
    private ScheduledFuture<?> run;

    PolarAlign(DeviceStub device) {
        this.device = device;
    }

    synchronized void setAxisError(double xArcsec, double yArcsec) {
        axisErrorX = xArcsec / ARCSEC_PER_RADIAN;
        axisErrorY = yArcsec / ARCSEC_PER_RADIAN;
    }

    /** start_polar_align {auto_move, auto_update}. */
    synchronized JsonElement start(JsonElement params) {
        JsonObject p = object(params);
        if (!working) points.clear();
        working = true;
        autoMove = !p.has("auto_move") || p.get("auto_move").getAsBoolean();
        autoUpdate = p.has("auto_update") && p.get("auto_update").getAsBoolean();
        if (startedAt == 0) startedAt = System.currentTimeMillis();
        if (threePoint() && run == null && rotation == null) {
            code = 0;
            int n = points.size();
            if (n == 0) {
                step(1, 0, () -> expose(1));
            } else if (n < 3) {
                // The user turned the mount by hand since the last point.
                turned = rotateAngle();
                step(n == 1 ? 5 : 10, 1000, () -> expose(n == 1 ? 6 : 11));
            } else {
                step(14, 0, () -> expose(14));
            }
        }
        return new JsonPrimitive(0);
    }

    /** pause_polar_align: the three-point run stops after what it is doing. */
    synchronized JsonElement pause() {
        autoUpdate = false;
        if (run != null) run.cancel(false);
        run = null;
        return new JsonPrimitive(0);
    }

    /** get_3p_pa_state. */
    synchronized JsonElement threePointState() {
        JsonObject o = new JsonObject();
        o.addProperty("state_code", stateCode);
        o.addProperty("code", code);
        o.addProperty("lapse_ms", working ? System.currentTimeMillis() - startedAt : 0);
        o.addProperty("auto_update", autoUpdate);
        return o;
    }

    private boolean threePoint() {
        JsonElement s = device.mainState().get("3p_pa_setting");
        return s != null && s.isJsonObject() && s.getAsJsonObject().has("is_pa_3p") && s.getAsJsonObject().get("is_pa_3p").getAsBoolean();
    }

    private double rotateAngle() {
        JsonElement s = device.mainState().get("3p_pa_setting");
        return s != null && s.isJsonObject() && s.getAsJsonObject().has("rotate_angle") ? s.getAsJsonObject().get("rotate_angle").getAsDouble() : 30;
    }

    /** Called holding this: the run's next step, after a delay; the state code is reported by a 3PPA event. */
    private void step(int state, long delayMs, Runnable task) {
        stateCode = state;
        JsonObject e = new JsonObject();
        e.addProperty("state_code", state);
        if (state == 5 || state == 10) device.mainEvent("3PPA", e);
        run = device.clock().schedule(() -> {
            synchronized (this) {
                if (run == null) return;
            }
            task.run();
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    /** The exposure of state code c (1, 6, 11 or 14), then its solve (c + 1). */
    private void expose(int c) {
        long expUs = (long) (device.exposureSeconds() * 1e6);
        double[] p = device.pointing();
        JsonObject start = tagged("start", c);
        start.addProperty("exp_us", expUs);
        device.mainEvent("Exposure", start);
        synchronized (this) {
            stateCode = c;
            run = device.clock().schedule(() -> {
                device.mainEvent("Exposure", tagged("downloading", c));
                BufferedImage img = device.mainImage(p[0], p[1]);
                device.showMainFrame(new FrameServer.Frame(FrameServer.IMG_JPG, FrameServer.DATA_IMAGE, img.getWidth(), img.getHeight(), SkyImages.jpeg(img)));
                device.mainEvent("Exposure", tagged("complete", c));
                solveThreePoint(c + 1, p, img);
            }, Math.max(50, expUs / 1000), TimeUnit.MILLISECONDS);
        }
    }

    private void solveThreePoint(int c, double[] p, BufferedImage img) {
        long began = System.currentTimeMillis();
        device.mainEvent("PlateSolve", tagged("start", c));
        int stars = countStars(img);
        JsonObject solving = tagged("solving", c);
        solving.addProperty("star_number", stars);
        device.mainEvent("PlateSolve", solving);
        if (stars < 10) {
            JsonObject fail = tagged("fail", c);
            fail.addProperty("code", 1);
            fail.addProperty("error", "too few stars: " + stars);
            synchronized (this) {
                run = null;
                code = 1;
            }
            device.mainEvent("PlateSolve", fail);
            return;
        }
        JsonObject complete = tagged("complete", c);
        complete.add("result", solveResult(p, img, stars, began));
        device.mainEvent("PlateSolve", complete);
        int moveCode;
        synchronized (this) {
            if (run == null) return;
            lastSolve = vector(p[0], p[1]);
            if (c == 15) {
                step(16, 0, this::reportError);
                return;
            }
            points.add(lastSolve);
            int n = points.size();
            if (n == 3) {
                step(13, 0, () -> {
                    JsonObject e = new JsonObject();
                    e.addProperty("state_code", 13);
                    device.mainEvent("3PPA", e);
                    synchronized (this) {
                        run = null;
                    }
                });
                return;
            }
            JsonObject calc = new JsonObject();
            calc.addProperty("state_code", n == 1 ? 3 : 8);
            device.mainEvent("3PPA", calc);
            stateCode = n == 1 ? 4 : 9;
            moveCode = stateCode;
            run = null;
            // Without auto_move the user turns the mount and starts the run again.
            if (!autoMove) return;
        }
        JsonObject move = new JsonObject();
        move.addProperty("state_code", moveCode);
        device.mainEvent("3PPA", move);
        startRotation(rotateAngle());
    }

    /** After the turn of a three-point run: the settle delay, then the next exposure. */
    private void turnedThreePoint() {
        synchronized (this) {
            if (!working || !threePoint() || points.isEmpty() || points.size() >= 3) return;
            int n = points.size();
            step(n == 1 ? 5 : 10, 1000, () -> expose(n == 1 ? 6 : 11));
        }
    }

    /** PA3P_CALC4: the error of the axis found from the three points. */
    private void reportError() {
        double[] xy;
        boolean again;
        synchronized (this) {
            xy = errorArcsec(axisFromThree(points.get(0), points.get(1), points.get(2)));
            again = autoUpdate && working;
            run = null;
        }
        JsonObject err = new JsonObject();
        err.addProperty("x_arcsec", xy[0]);
        err.addProperty("y_arcsec", xy[1]);
        JsonObject e = new JsonObject();
        e.addProperty("state_code", 16);
        e.add("pa_error", err);
        device.mainEvent("3PPA", e);
        if (again) {
            synchronized (this) {
                step(14, 1000, () -> expose(14));
            }
        }
    }

    private static JsonObject tagged(String state, int c) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("page", "pa");
        o.addProperty("tag", "3PPA");
        o.addProperty("pa_state_code", c);
        return o;
    }

    /** The normal of the plane through three points turned about one axis: that axis. */
    static double[] axisFromThree(double[] p1, double[] p2, double[] p3) {
        double[] a = {p2[0] - p1[0], p2[1] - p1[1], p2[2] - p1[2]};
        double[] b = {p3[0] - p1[0], p3[1] - p1[1], p3[2] - p1[2]};
        double[] n = normalize(cross(a, b));
        if (n[2] * (p1[2] + p2[2] + p3[2]) < 0) n = new double[]{-n[0], -n[1], -n[2]};
        return n;
    }

    private static double[] errorArcsec(double[] axis) {
        return new double[]{Math.atan2(axis[0], Math.abs(axis[2])) * ARCSEC_PER_RADIAN,
                Math.atan2(axis[1], Math.abs(axis[2])) * ARCSEC_PER_RADIAN};
    }

    /** stop_polar_align: the alignment ends and a turn under way stops. */
    JsonElement stop() {
        synchronized (this) {
            working = false;
            startedAt = 0;
            if (run != null) run.cancel(false);
            run = null;
            stateCode = 0;
        }
        stopRotation("fail");
        return new JsonPrimitive(0);
    }

    /** rm_polar_align_image. */
    synchronized JsonElement removeImages() {
        marked[0] = null;
        marked[1] = null;
        moved = false;
        turned = 0;
        return new JsonPrimitive(0);
    }

    /** set_polar_align_image(index): the last solved frame becomes image 0 or 1. */
    JsonElement markImage(JsonElement params) throws JsonRpcServer.RpcError {
        int index = params != null && params.isJsonArray() && params.getAsJsonArray().size() > 0
                ? params.getAsJsonArray().get(0).getAsInt() : 0;
        boolean turn;
        synchronized (this) {
            if (lastSolve == null) throw new JsonRpcServer.RpcError(1, "no solved image");
            if (index < 0 || index > 1) throw new JsonRpcServer.RpcError(1, "no such image: " + index);
            marked[index] = lastSolve.clone();
            if (index == 0) {
                marked[1] = null;
                moved = false;
                turned = 0;
            }
            turn = index == 0 && working && autoMove && rotation == null;
        }
        if (turn) startRotation(TURN_DEGREES);
        return new JsonPrimitive(0);
    }

    /** get_polar_align_image: [image 0 marked, mount turned and image 1 marked]. */
    synchronized JsonElement images() {
        JsonArray a = new JsonArray();
        a.add(marked[0] != null);
        a.add(moved && marked[1] != null);
        return a;
    }

    /** get_polar_axis: the mount's axis as found from the two images, its distance from the pole. */
    synchronized JsonElement axis() throws JsonRpcServer.RpcError {
        double[] a;
        if (points.size() >= 3) {
            a = axisFromThree(points.get(0), points.get(1), points.get(2));
        } else {
            if (marked[0] == null || marked[1] == null || !moved) {
                throw new JsonRpcServer.RpcError(1, "the polar axis needs two images");
            }
            a = axisFromTwo(marked[0], marked[1], Math.toRadians(turned));
        }
        if (a == null) throw new JsonRpcServer.RpcError(1, "the images do not fit a turn about one axis");
        double[] xy = errorArcsec(a);
        double x = xy[0];
        double y = xy[1];
        JsonObject o = new JsonObject();
        o.addProperty("dist_arcsec", Math.hypot(x, y));
        o.addProperty("dist_x_arcsec", x);
        o.addProperty("dist_y_arcsec", y);
        o.addProperty("success", true);
        return o;
    }

    /** scope_move_left_by_angle(degrees), or ("manual") when the user turned the mount by hand. */
    JsonElement moveByAngle(JsonElement params) throws JsonRpcServer.RpcError {
        if (!device.isMountOpen()) throw new JsonRpcServer.RpcError(1, "mount is not connected");
        JsonElement p = params != null && params.isJsonArray() && params.getAsJsonArray().size() > 0
                ? params.getAsJsonArray().get(0) : params;
        if (p != null && p.isJsonPrimitive() && p.getAsJsonPrimitive().isNumber()) {
            synchronized (this) {
                if (rotation != null) throw new JsonRpcServer.RpcError(206, "mount is moving");
            }
            startRotation(p.getAsDouble());
        } else {
            synchronized (this) {
                moved = true;
                turned = TURN_DEGREES;
            }
        }
        return new JsonPrimitive(0);
    }

    synchronized boolean rotating() {
        return rotation != null;
    }

    /** The alignment in get_app_state's pa node. */
    synchronized void describe(JsonObject pa) {
        pa.addProperty("is_working", working);
        pa.addProperty("lapse_ms", working ? System.currentTimeMillis() - startedAt : 0);
        pa.addProperty("mount_move_ok", moved);
        pa.addProperty("mount_moving", rotation != null ? 1.0 : 0.0);
    }

    synchronized void describeSolve(JsonObject node) {
        node.addProperty("is_working", solve != null);
    }

    private void startRotation(double degrees) {
        JsonObject start = new JsonObject();
        start.addProperty("state", "start");
        start.addProperty("value", 0.0);
        synchronized (this) {
            double[] done = {0};
            rotation = device.clock().scheduleAtFixedRate(() -> {
                double step = Math.min(STEP_DEGREES, Math.abs(degrees) - done[0]);
                double[] p = device.pointing();
                double[] v = rotate(vector(p[0], p[1]), mountAxis(), Math.toRadians(Math.signum(degrees) * step));
                device.point(raHours(v), decDegrees(v));
                done[0] += step;
                JsonObject moving = new JsonObject();
                moving.addProperty("state", "moving");
                moving.addProperty("value", done[0]);
                device.guiderEvent("MoveByAngle", moving);
                if (done[0] >= Math.abs(degrees)) {
                    synchronized (this) {
                        moved = true;
                        turned = Math.abs(degrees);
                    }
                    stopRotation("complete");
                    turnedThreePoint();
                }
            }, 200, 200, TimeUnit.MILLISECONDS);
        }
        device.guiderEvent("MoveByAngle", start);
    }

    private void stopRotation(String state) {
        synchronized (this) {
            if (rotation == null) return;
            rotation.cancel(false);
            rotation = null;
        }
        JsonObject f = new JsonObject();
        f.addProperty("state", state);
        device.guiderEvent("MoveByAngle", f);
    }

    /**
     * start_solve(ra, dec): solves the last main frame, its stars counted and its pointing read from
     * the mount, with PlateSolve events (start, solving with the stars found, complete or fail).
     */
    JsonElement startSolve() throws JsonRpcServer.RpcError {
        if (!device.hasMainFrame()) throw new JsonRpcServer.RpcError(1, "no image to solve");
        String page = device.page();
        JsonObject start = new JsonObject();
        start.addProperty("state", "start");
        start.addProperty("page", page);
        synchronized (this) {
            if (solve != null) throw new JsonRpcServer.RpcError(206, "solve is running");
            long began = System.currentTimeMillis();
            solve = device.clock().schedule(() -> finishSolve(page, began), 300, TimeUnit.MILLISECONDS);
        }
        device.mainEvent("PlateSolve", start);
        return new JsonPrimitive(0);
    }

    JsonElement stopSolve() {
        boolean stopped;
        synchronized (this) {
            stopped = solve != null && solve.cancel(false);
            solve = null;
        }
        if (stopped) {
            JsonObject fail = new JsonObject();
            fail.addProperty("state", "fail");
            fail.addProperty("code", 253);
            fail.addProperty("error", "solve stopped");
            device.mainEvent("PlateSolve", fail);
        }
        return new JsonPrimitive(0);
    }

    private void finishSolve(String page, long began) {
        double[] p = device.pointing();
        BufferedImage img = device.mainImage(p[0], p[1]);
        int stars = countStars(img);
        JsonObject solving = new JsonObject();
        solving.addProperty("state", "solving");
        solving.addProperty("page", page);
        solving.addProperty("star_number", stars);
        device.mainEvent("PlateSolve", solving);
        JsonObject end = new JsonObject();
        end.addProperty("page", page);
        synchronized (this) {
            if (solve == null) return;
            solve = null;
            if (stars < 10) {
                end.addProperty("state", "fail");
                end.addProperty("code", 1);
                end.addProperty("error", "too few stars: " + stars);
            } else {
                lastSolve = vector(p[0], p[1]);
                end.addProperty("state", "complete");
                end.add("result", solveResult(p, img, stars, began));
            }
        }
        device.mainEvent("PlateSolve", end);
    }

    private JsonObject solveResult(double[] p, BufferedImage img, int stars, long began) {
        double focal = device.focalLength();
        double pixelMm = DeviceStub.PIXEL_SIZE_UM / 1000.0;
        JsonObject result = new JsonObject();
        JsonArray raDec = new JsonArray();
        raDec.add(p[0]);
        raDec.add(p[1]);
        result.add("ra_dec", raDec);
        result.addProperty("focal_len", focal);
        JsonArray fov = new JsonArray();
        fov.add(Math.toDegrees(img.getWidth() * pixelMm / focal));
        fov.add(Math.toDegrees(img.getHeight() * pixelMm / focal));
        result.add("fov", fov);
        result.addProperty("angle", 0.0);
        result.addProperty("star_number", stars);
        result.addProperty("duration_ms", System.currentTimeMillis() - began);
        return result;
    }

    /** Stars: pixels brighter than all their neighbours and well above the sky's median. */
    static int countStars(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        int[] px = img.getRaster().getPixels(0, 0, w, h, (int[]) null);
        int[] sorted = px.clone();
        java.util.Arrays.sort(sorted);
        int threshold = sorted[sorted.length / 2] + 25;
        int stars = 0;
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int v = px[y * w + x];
                if (v < threshold) continue;
                boolean peak = true;
                for (int dy = -1; dy <= 1 && peak; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int n = px[(y + dy) * w + x + dx];
                        if ((dx != 0 || dy != 0) && (n > v || (n == v && (dy < 0 || (dy == 0 && dx < 0))))) {
                            peak = false;
                            break;
                        }
                    }
                }
                if (peak) stars++;
            }
        }
        return stars;
    }

    /** Called holding this or not: the axis the mount turns about, off the pole by the set error. */
    private synchronized double[] mountAxis() {
        return normalize(new double[]{Math.tan(axisErrorX), Math.tan(axisErrorY), 1});
    }

    /**
     * The axis a turn of angle about which carries p1 to p2: it lies in the plane halfway between
     * them, at the angular radius that the chord and the angle give; of the two such axes, the one
     * nearer the pole the points lie around.
     */
    static double[] axisFromTwo(double[] p1, double[] p2, double angle) {
        double[] chord = {p1[0] - p2[0], p1[1] - p2[1], p1[2] - p2[2]};
        // Points that stay put lie on the axis itself.
        if (norm(chord) < 1e-12) return p1.clone();
        double half = Math.acos(Math.max(-1, Math.min(1, dot(p1, p2)))) / 2;
        double sinRadius = norm(chord) / (2 * Math.sin(angle / 2));
        if (angle <= 0 || sinRadius > 1) return null;
        double cosRadius = Math.sqrt(1 - sinRadius * sinRadius);
        double cosPhi = cosRadius / Math.cos(half);
        if (cosPhi > 1) cosPhi = 1;
        double sinPhi = Math.sqrt(1 - cosPhi * cosPhi);
        double[] mid = normalize(new double[]{p1[0] + p2[0], p1[1] + p2[1], p1[2] + p2[2]});
        double[] normal = normalize(cross(p1, p2));
        double[] best = null;
        for (int sign = -1; sign <= 1; sign += 2) {
            double[] a = new double[3];
            for (int i = 0; i < 3; i++) a[i] = cosPhi * mid[i] + sign * sinPhi * normal[i];
            if (best == null || Math.abs(a[2]) > Math.abs(best[2])) best = a;
        }
        return best;
    }

    static double[] vector(double raHours, double decDegrees) {
        double a = Math.toRadians(raHours * 15);
        double d = Math.toRadians(decDegrees);
        return new double[]{Math.cos(d) * Math.cos(a), Math.cos(d) * Math.sin(a), Math.sin(d)};
    }

    static double raHours(double[] v) {
        return ((Math.toDegrees(Math.atan2(v[1], v[0])) / 15) % 24 + 24) % 24;
    }

    static double decDegrees(double[] v) {
        return Math.toDegrees(Math.asin(Math.max(-1, Math.min(1, v[2]))));
    }

    /** v turned by angle about the unit axis k (Rodrigues). */
    static double[] rotate(double[] v, double[] k, double angle) {
        double c = Math.cos(angle);
        double s = Math.sin(angle);
        double[] kv = cross(k, v);
        double kd = dot(k, v) * (1 - c);
        return new double[]{v[0] * c + kv[0] * s + k[0] * kd, v[1] * c + kv[1] * s + k[1] * kd, v[2] * c + kv[2] * s + k[2] * kd};
    }

    private static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    private static double[] cross(double[] a, double[] b) {
        return new double[]{a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]};
    }

    private static double norm(double[] a) {
        return Math.sqrt(dot(a, a));
    }

    private static double[] normalize(double[] a) {
        double n = norm(a);
        return new double[]{a[0] / n, a[1] / n, a[2] / n};
    }

    private static JsonObject object(JsonElement params) {
        if (params != null && params.isJsonArray() && params.getAsJsonArray().size() == 1) params = params.getAsJsonArray().get(0);
        return params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
    }
}
