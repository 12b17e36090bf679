// Stand-in for the native newstartmap sky-map library (no JVM build): a Robolectric shadow of GLRender that keeps the view (centre, field of view, selection, mosaic plan, rotation, what is displayed) the native calls set and answers the getters and JSON messages from it; nothing is drawn.
package stub.natives;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvivio.newstartmap.GLRender;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GLRender.class, isInAndroidSdk = false)
public class ShadowGLRender {
    private static final float MIN_FOV = 0.1f;
    private static final float MAX_FOV = 180f;
    private float fov = 60f;
    private int width = 1;
    private int height = 1;
    private double ra;
    private double dec;
    private String selected;
    private double selectedRa;
    private double selectedDec;
    private int rows;
    private int cols;
    private float overlap;
    private double cameraAngle;
    private double scopeAngle;
    private static final float TAP_SLOP = 30f;
    private float pressX;
    private float pressY;
    private float lastX;
    private float lastY;
    private boolean dragged;
    // The objects the map was sent to by name, with where they are (RA, Dec in degrees).
    private final java.util.Map<String, double[]> named = new java.util.LinkedHashMap<>();
    // What the map is told to display, by the name of its native setter (Landscapes, EquatorialGrid, ...).
    private final java.util.Map<String, Boolean> display = new java.util.HashMap<>();

    // Nothing to load: the library is this shadow.
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void nativeSurfaceChange(int width, int height) {
        this.width = Math.max(1, width);
        this.height = Math.max(1, height);
    }

    @Implementation
    protected float nativeGetFov(int width, int height) {
        return fov;
    }

    @Implementation
    protected void nativeSetFov(float fov) {
        this.fov = Math.max(MIN_FOV, Math.min(MAX_FOV, fov));
    }

    @Implementation
    protected float nativeGetCurrentFov() {
        return fov;
    }

    @Implementation
    protected float nativeGetCurrentFov2X() {
        return fov;
    }

    @Implementation
    protected float nativeGetCurrentFov2Y() {
        return fov * height / width;
    }

    @Implementation
    protected boolean nativeZoomIn() {
        if (fov <= MIN_FOV) {
            return false;
        }
        nativeSetFov(fov / 1.5f);
        return true;
    }

    @Implementation
    protected boolean nativeZoomOut() {
        if (fov >= MAX_FOV) {
            return false;
        }
        nativeSetFov(fov * 1.5f);
        return true;
    }

    /**
     * A touch at (x, y): status 1 presses, later calls follow the finger and 3 lifts it. A drag moves the centre
     * (RA and Dec in degrees) by the dragged share of the field of view; a press lifted where it began is a tap,
     * which selects the object shown nearest to it (of those the map was sent to by name), or clears the
     * selection on empty sky.
     */
    @Implementation
    protected void nativeSetDelta(float x, float y, int status, long time, double speedx, double speedy) {
        if (status == 1) {
            pressX = lastX = x;
            pressY = lastY = y;
            dragged = false;
            return;
        }
        ra = ((ra - (x - lastX) * fov / width) % 360 + 360) % 360;
        dec = Math.max(-90, Math.min(90, dec + (y - lastY) * fov / width));
        lastX = x;
        lastY = y;
        dragged |= Math.abs(x - pressX) > TAP_SLOP || Math.abs(y - pressY) > TAP_SLOP;
        if (status == 3 && !dragged) {
            selected = null;
            double best = TAP_SLOP;
            for (java.util.Map.Entry<String, double[]> object : named.entrySet()) {
                double[] at = object.getValue();
                double sx = width / 2.0 + (at[0] - ra) * width / fov;
                double sy = height / 2.0 - (at[1] - dec) * width / fov;
                double d = Math.hypot(sx - x, sy - y);
                if (d <= best) {
                    best = d;
                    selected = object.getKey();
                    selectedRa = at[0];
                    selectedDec = at[1];
                }
            }
        }
    }

    @Implementation
    protected void nativeSetRaDec(float ra, float dec) {
        this.ra = ra;
        this.dec = dec;
    }

    @Implementation
    protected void nativeGoToPostion(float ra, float dec, float delta) {
        nativeSetRaDec(ra, dec);
    }

    @Implementation
    protected String nativeGoToPostionAndName(float ra, float dec, String name) {
        nativeSetRaDec(ra, dec);
        selected = name;
        selectedRa = ra;
        selectedDec = dec;
        named.put(name, new double[] {ra, dec});
        JsonObject at = new JsonObject();
        at.addProperty("ra", selectedRa);
        at.addProperty("dec", selectedDec);
        return at.toString();
    }

    @Implementation
    protected boolean nativeGotoCenter() {
        if (selected == null) {
            return false;
        }
        ra = selectedRa;
        dec = selectedDec;
        return true;
    }

    @Implementation
    protected void nativeUnSelect() {
        selected = null;
    }

    @Implementation
    protected void nativeLockFovTarget(double ra, double dec) {
        this.ra = ra;
        this.dec = dec;
    }

    @Implementation
    protected void nativeSetRotateCarmeraParameter(double refAngle) {
        cameraAngle = refAngle;
    }

    @Implementation
    protected void nativeSetRotateScopeParameter(double ra, double dec, double angle) {
        scopeAngle = angle;
    }

    @Implementation
    protected void nativeEditScopeRotationAngle(double refAngle) {
        scopeAngle = refAngle;
    }

    @Implementation
    protected double getRotateDeltaAngle() {
        return ((cameraAngle - scopeAngle) % 360 + 360) % 360;
    }

    /** A rows x cols plan around the centre; the return value is the plan's width in degrees. */
    @Implementation
    protected double setPlanMosaic(int rows, int cols, float overlap) {
        this.rows = rows;
        this.cols = cols;
        this.overlap = overlap;
        return fov * (cols - (cols - 1) * overlap);
    }

    @Implementation
    protected void closePlanMosaic() {
        rows = 0;
        cols = 0;
    }

    @Implementation
    protected String getPlanMosaicJson() {
        JsonArray plan = new JsonArray();
        double step = fov * (1 - overlap);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                JsonObject panel = new JsonObject();
                panel.addProperty("ra", ((ra + (c - (cols - 1) / 2.0) * step / 15) % 24 + 24) % 24);
                panel.addProperty("dec", Math.max(-90, Math.min(90, dec + (r - (rows - 1) / 2.0) * step)));
                panel.addProperty("icontype", "mosaic");
                panel.addProperty("name", (selected == null ? "Mosaic" : selected) + " " + (r * cols + c + 1));
                panel.addProperty("sky_angle", cameraAngle);
                plan.add(panel);
            }
        }
        return plan.toString();
    }

    @Implementation
    protected void nativeSetLandscapes(boolean display) {
        this.display.put("Landscapes", display);
    }

    @Implementation
    protected void nativeSetEquatorialGrid(boolean display) {
        this.display.put("EquatorialGrid", display);
    }

    @Implementation
    protected void nativeSetAltazCoordinates(boolean display) {
        this.display.put("AltazCoordinates", display);
    }

    @Implementation
    protected void nativeSetMeridian(boolean display) {
        this.display.put("Meridian", display);
    }

    @Implementation
    protected void nativeSetEcliptic(boolean display) {
        this.display.put("Ecliptic", display);
    }

    @Implementation
    protected void nativeSetEquatorLine(boolean display) {
        this.display.put("EquatorLine", display);
    }

    @Implementation
    protected void nativeSetConstellationLine(boolean display) {
        this.display.put("ConstellationLine", display);
    }

    @Implementation
    protected void nativeSetConstellationPicture(boolean display) {
        this.display.put("ConstellationPicture", display);
    }

    @Implementation
    protected void nativeSetConstellationLable(boolean display) {
        this.display.put("ConstellationLable", display);
    }

    /** What the map was last told about the named layer (the native setter's name less "nativeSet"), or null. */
    public Boolean getDisplay(String layer) {
        return display.get(layer);
    }

    @Implementation
    protected String getMsg() {
        return message().toString();
    }

    private JsonObject message() {
        JsonObject centre = new JsonObject();
        centre.addProperty("ra", ra);
        centre.addProperty("dec", dec);
        centre.addProperty("sky_angle", cameraAngle);
        JsonObject msg = new JsonObject();
        msg.add("fov_center_equatorial_coordinates", centre);
        msg.addProperty("selection", selected != null);
        msg.addProperty("Is_stop_slide", true);
        if (selected != null) {
            JsonObject target = new JsonObject();
            target.addProperty("ra", selectedRa);
            target.addProperty("dec", selectedDec);
            msg.add("equatorial_coordinates", target);
            msg.addProperty("name", selected);
            msg.addProperty("search_name", selected);
        }
        return msg;
    }
}
