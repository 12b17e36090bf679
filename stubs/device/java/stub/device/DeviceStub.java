// Stand-in for the device: the astronomy imaging device the app controls over the LAN, run on
// loopback. It speaks what the app speaks: line-delimited JSON-RPC on the main (4700) and guider
// (4400) ports, generated frames on the image ports (4800 main, 4500 guide), files from a folder on
// the file port (4801), the UDP scan (4720) and the firmware ports (4350/4360). Calls are answered
// from the state it keeps: a set_X stores what it is given and get_X returns it; exposures,
// opening cameras and the mount, slewing and guiding change that state and push the device's
// events. Ports are constructor arguments (0 picks a free one); everything binds to 127.0.0.1.
package stub.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DeviceStub {

    public static final int MAIN_PORT = 4700;
    public static final int GUIDER_PORT = 4400;
    public static final int IMAGE_PORT = 4800;
    public static final int GUIDE_IMAGE_PORT = 4500;
    public static final int FILE_PORT = 4801;
    public static final int UDP_PORT = 4720;
    public static final int FIRMWARE_CTRL_PORT = 4350;
    public static final int FIRMWARE_FILE_PORT = 4360;

    /** The device name in its Version event; the app's socket client needs this prefix. */
    static final String DEVICE_NAME = "ASI AIR";
    /** Equal to the firmware the app bundles for this model, so no update is asked for. */
    static final int FIRMWARE_VER = 1181;
    static final String GUID = "stub-device-0001";

    private static final String MAIN_CAMERA = "Simulated Camera";
    private static final String MAIN_CAMERA_PATH = "sim/main/0";
    private static final String GUIDE_CAMERA = "Simulated Guide Camera";
    private static final String GUIDE_CAMERA_PATH = "sim/guide/0";
    private static final int CHIP_W = 1280;
    private static final int CHIP_H = 960;
    private static final int GUIDE_W = 640;
    private static final int GUIDE_H = 480;
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".bmp", ".gif", ".fit", ".fits", ".fts"};

    private static final String MAIN_DEFAULTS = "{"
            + "\"pi_info\":{\"model\":\"Raspberry Pi 4 Model B\",\"is_pi4\":true,\"temp\":42.0,\"is_undervolt\":false,"
            + "\"is_over_current\":false,\"is_only_5V\":false,\"guid\":\"" + GUID + "\",\"cpuId\":\"" + GUID + "\"},"
            + "\"setting\":{\"temp_unit\":\"C\",\"beep_volume\":\"close\",\"connect_lock\":false,\"password\":\"\",\"lang\":\"en\"},"
            + "\"app_setting\":{},"
            + "\"page\":\"preview\","
            + "\"controls\":{\"Gain\":100,\"Exposure\":1000000,\"Offset\":10,\"CoolerOn\":0,\"TargetTemp\":0,"
            + "\"AntiDewHeater\":0,\"FanHalfSpeed\":0,\"MonoBin\":0},"
            + "\"camera_bin\":1,"
            + "\"subframe\":{\"x\":0,\"y\":0,\"width\":" + CHIP_W + ",\"height\":" + CHIP_H + "},"
            + "\"gain_segment\":[0,100,300],"
            + "\"focal_length\":400,"
            + "\"merid_delta\":{\"merid_before_min\":0,\"merid_over_min\":5},"
            + "\"merid_setting\":{\"merid_before_min\":0,\"merid_over_min\":5},"
            + "\"test_setting\":{\"new_solve_exec\":false,\"autogoto_threshold\":1.0,\"auto_open_heater\":false,"
            + "\"auto_open_cooler\":false,\"station_5g\":false,\"plan_simulate\":false},"
            + "\"3p_pa_setting\":{\"is_pa_3p\":false,\"rotate_angle\":30},"
            + "\"planet_position\":{\"moon\":[0.0,0.0],\"sun\":[0.0,0.0]},"
            + "\"img_name_field\":{},"
            + "\"connected_wheels\":[],"
            + "\"wheel_state\":{\"state\":\"close\",\"id\":-1,\"unidirection\":false},"
            + "\"wheel_setting\":{\"names\":[],\"expTime\":[]},"
            + "\"wheel_position\":0,"
            + "\"connected_focuser\":[],"
            + "\"focuser_state\":{\"state\":\"close\",\"id\":-1,\"max_step_range\":60000},"
            + "\"focuser_position\":0,"
            + "\"focuser_setting\":{\"fine_step\":10,\"coarse_step\":100,\"max_step\":60000,\"backlash\":0,\"beep\":false,"
            + "\"motor_reverse\":false,\"af_exp_sec\":0.5,\"af_bin\":1,\"af_init_step\":1000,\"af_temp_change_on\":false,"
            + "\"af_temp_span\":2,\"af_time_change_on\":false,\"af_time_span_hour\":1,\"af_wheel_change\":false,"
            + "\"af_before_capture\":false,\"af_merid_flip\":false,\"af_only_one\":false,\"firmware_version\":\"3.0\",\"is_has_sn\":false},"
            + "\"rtmp_config\":{\"bin\":1,\"resolution\":{\"cur\":960,\"sets\":[960,720,480,360,240]},\"rec_format\":\"avi\",\"enable_bgm\":false,\"mirror_horiz\":false,\"mirror_vert\":false},"
            // A rotator is plugged in, closed until open_caa.
            + "\"caa_info\":{\"connected\":[{\"name\":\"Simulated Rotator\",\"id\":0}],\"state\":{\"state\":\"close\",\"id\":-1},"
            + "\"controls\":{\"beep\":false,\"reverse\":false,\"model\":\"Simulated Rotator\",\"serial_number\":\"stub-rotator-0001\",\"firmware_version\":\"1.0\"},"
            + "\"setting\":{\"caa_angle_limit\":false,\"auto_align_mosaic\":false}},"
            + "\"user_location\":[0.0,51.48],"
            + "\"stack_setting\":{},"
            + "\"sequence_setting\":{},"
            + "\"target_sequences\":[],"
            + "\"disk_volume\":{\"totalMB\":60000,\"freeMB\":50000},"
            // The files folder is the image storage on the eMMC, the one storage there is.
            + "\"image_save_path\":{\"cur_storage\":\"emmc\",\"connected_storage\":[\"emmc\"],\"is_usb_disk_connected\":false,"
            + "\"is_typec_connected\":false,\"save_to_usb_disk\":false,"
            + "\"storage_volume\":[{\"name\":\"emmc\",\"state\":\"mounted\",\"totalMB\":60000,\"freeMB\":50000}]},"
            + "\"pi_ap\":{\"ssid\":\"stand-in\",\"passwd\":\"12345678\"},"
            + "\"pi_station_state\":{\"server\":false},"
            + "\"pi_station_scan\":[],"
            + "\"pi_station_list\":[],"
            + "\"pi_eth0_state\":{\"cableConnected\":false,\"dhcp\":true,\"ip\":\"\",\"staticIp\":\"\",\"gateway\":\"\",\"netmask\":\"\"},"
            + "\"pi_output\":{"
            + "\"port0\":{\"state\":false,\"value\":0,\"type\":\"telescope\",\"is_pwm\":false},"
            + "\"port1\":{\"state\":false,\"value\":0,\"type\":\"camera\",\"is_pwm\":false},"
            + "\"port2\":{\"state\":false,\"value\":0,\"type\":\"focuser\",\"is_pwm\":false},"
            + "\"port3\":{\"state\":false,\"value\":0,\"type\":\"dew_heater\",\"is_pwm\":true},"
            + "\"port4\":{\"state\":false,\"value\":0,\"type\":\"other\",\"is_pwm\":false}},"
            + "\"power_supply\":[[12.1,0.4],[12.1,0.0],[12.1,0.0],[12.1,0.0],[12.1,0.0]]"
            + "}";

    private static final String GUIDER_DEFAULTS = "{"
            + "\"gain\":{\"min\":0,\"max\":100,\"val\":50},"
            + "\"gain_segment\":[0,30,100],"
            + "\"setting\":{\"focallength\":120,\"cali_dur\":500,\"max_dec_dur\":2000,\"max_ra_dur\":2000,\"subframe\":false,"
            + "\"lock_pos_sticky\":false,\"auto_load_calibration\":false,\"auto_rotate_calibration\":true,"
            + "\"rotator_is_reversed\":false,\"requires_dec_flip\":false,\"min_star_hfd\":1.5,\"multi_star_mode\":true,"
            + "\"use_dark\":false,\"snap_mode\":false},"
            + "\"dark_info\":[],"
            + "\"camera_idx\":0,"
            + "\"camera_binning\":{\"bin\":1,\"maxBin\":2},"
            + "\"mount_list\":[\"Mount Simulator\"],"
            + "\"mount_index\":0,"
            + "\"dither\":{\"enable\":false,\"ra_only\":false,\"settle_timeout_sec\":60,\"settle_time_sec\":10,"
            + "\"settle_arcsec\":1.5,\"timeout_stop\":false,\"amount\":5,\"interval\":1,\"wait_guide_settle\":false},"
            + "\"algo_param\":{\"x\":{\"minMove\":0.2,\"Aggressiveness\":0.7},\"y\":{\"minMove\":0.2,\"Aggressiveness\":0.7}},"
            + "\"user_location\":[0.0,51.48],"
            + "\"pi_ap_channel\":{\"is_5g\":false},"
            + "\"calibrated\":false,"
            + "\"flip_calibration\":false,"
            + "\"search_region\":15,"
            + "\"exposure\":1000,"
            + "\"dec_guide_mode\":\"Auto\","
            + "\"lock_position\":[0.0,0.0],"
            + "\"user_preference\":{},"
            + "\"scope_track_state\":false,"
            + "\"scope_guide_rate\":0.5,"
            + "\"scope_track_mode\":{\"index\":0,\"list\":[\"Sidereal\",\"Lunar\",\"Solar\"]},"
            + "\"scope_slew_rate\":{\"index\":5,\"list\":[\"0.25x\",\"0.5x\",\"1x\",\"2x\",\"4x\",\"8x\",\"20x\",\"60x\",\"720x\",\"1440x\"]},"
            + "\"scope_mode\":\"EQ\","
            + "\"scope_cap\":[\"park\",\"sync\",\"time\",\"location\",\"ctrl_track\",\"move\",\"goto\"],"
            + "\"scope_input_voltage\":{\"voltage\":12},"
            + "\"scope_half_speed\":false,"
            + "\"scope_beep_volume\":0"
            + "}";

    private final File filesDir;
    private final StateStore mainState = new StateStore(MAIN_DEFAULTS);
    private final StateStore guiderState = new StateStore(GUIDER_DEFAULTS);
    private final JsonRpcServer mainServer;
    private final JsonRpcServer guiderServer;
    private final FrameServer imageServer;
    private final FrameServer guideImageServer;
    private final FrameServer fileServer;
    private final DiscoveryServer discovery;
    private final FirmwareServer firmware;
    private final CountDownLatch stopped = new CountDownLatch(1);
    private ScheduledExecutorService clock;

    // Device state, guarded by this.
    private boolean mainCameraOpen;
    private String mainCameraState = "close";
    private ScheduledFuture<?> exposure;
    private FrameServer.Frame lastMainFrame;
    private FrameServer.Frame lastGuideFrame;
    private long frameCount;
    private boolean guideCameraOpen;
    private boolean mountOpen;
    private String guideState = "Stopped";
    private ScheduledFuture<?> guiding;
    private double ra = 0.0;   // hours
    private double dec = 90.0; // degrees
    private double targetRa;
    private double targetDec;
    private boolean slewing;
    private boolean autoGoto;
    private ScheduledFuture<?> slew;
    private ScheduledFuture<?> moving;
    private long mountClockOffset;
    private String mountTimeZone = "0.00";
    private boolean aviRecording;
    private long aviStarted;
    private boolean rtmpStreaming;
    // The focuser (always attached, opened by open_focuser): its position, where the stars are sharpest, a move or auto focus running.
    private boolean focuserOpen;
    private int focuserPosition = 20000;
    private int focusBest = 21730;
    private ScheduledFuture<?> focuserMove;
    // The rotator's angle and its move to an asked angle (move_caa), if one runs.
    private double caaAngle;
    private ScheduledFuture<?> caaMove;
    private Thread autoFocus;
    private String listDir = "";
    private java.util.concurrent.Future<?> batchStack;
    private int listPageSize = 50;
    private int firmwareVersion = FIRMWARE_VER;
    private int downgradeFirmwareVersion;
    private boolean verified = true;
    private String bleMount;
    private int bleTimeoutSec;
    private ScheduledFuture<?> bleWait;
    // Observation plans, the plan run and live stacking (see "plans and live stacking").
    private final Plans plans = new Plans();
    private volatile Thread planRun;
    private JsonObject planProgress;
    private String planState = "idle";
    private volatile Thread stackRun;
    private double[] stackSum;
    private int stackW;
    private int stackH;
    private int stackedFrames;
    private String stackFrameType = "light";
    private FrameServer.Frame stackedFrame;
    // The user's object lists (name to its objects), kept in the order they were made.
    private final java.util.LinkedHashMap<String, JsonArray> objectLists = new java.util.LinkedHashMap<>();
    private final PolarAlign polarAlign = new PolarAlign(this);
    private final AutoRun autoRun = new AutoRun(this);
    private final Videos videos = new Videos(this);
    private final Annotate annotate = new Annotate(this);

    /** All ports at the app's numbers, files served from the given folder. */
    public DeviceStub(File filesDir) {
        this(MAIN_PORT, GUIDER_PORT, IMAGE_PORT, GUIDE_IMAGE_PORT, FILE_PORT, UDP_PORT,
                FIRMWARE_CTRL_PORT, FIRMWARE_FILE_PORT, filesDir);
    }

    /** Each port may be 0 for a free one; read the bound ports with the getters after start(). */
    public DeviceStub(int mainPort, int guiderPort, int imagePort, int guideImagePort, int filePort,
                      int udpPort, int firmwareCtrlPort, int firmwareFilePort, File filesDir) {
        this.filesDir = filesDir;
        mainServer = new JsonRpcServer("main", mainPort, new JsonRpcServer.Handler() {
            @Override
            public void onConnect(JsonRpcServer.Conn conn) {
                conn.send(eventLine("Version", mainVersion()));
                conn.send(eventLine("PiStatus", piStatus()));
            }

            @Override
            public JsonElement call(String method, JsonElement params) throws JsonRpcServer.RpcError {
                return callMain(method, params);
            }
        });
        guiderServer = new JsonRpcServer("guider", guiderPort, new JsonRpcServer.Handler() {
            @Override
            public void onConnect(JsonRpcServer.Conn conn) {
                conn.send(eventLine("Version", guiderVersion()));
            }

            @Override
            public JsonElement call(String method, JsonElement params) throws JsonRpcServer.RpcError {
                return callGuider(method, params);
            }
        });
        imageServer = new FrameServer("image", imagePort, 500, new FrameServer.Requests() {
            @Override
            public FrameServer.Frame answer(String method, JsonElement params) {
                FrameServer.Frame f = "get_stacked_img".equals(method) ? stackedFrame() : lastMainFrame();
                return f != null ? f : FrameServer.Frame.text(false, "{\"code\":1,\"error\":\"no image\"}");
            }

            @Override
            public FrameServer.Frame streamFrame() {
                return mainCameraOpen() ? takeMainFrame() : null;
            }
        });
        guideImageServer = new FrameServer("guide-image", guideImagePort, 1000, new FrameServer.Requests() {
            @Override
            public FrameServer.Frame answer(String method, JsonElement params) {
                FrameServer.Frame f = lastGuideFrame();
                return f != null ? f : FrameServer.Frame.text(false, "{\"code\":1,\"error\":\"no image\"}");
            }

            @Override
            public FrameServer.Frame streamFrame() {
                return guideCameraOpen() ? takeGuideFrame() : null;
            }
        });
        fileServer = new FrameServer("file", filePort, 1000, new FrameServer.Requests() {
            @Override
            public FrameServer.Frame answer(String method, JsonElement params) {
                return fileRequest(method, params);
            }

            @Override
            public FrameServer.Frame streamFrame() {
                return mainCameraOpen() ? takeMainFrame() : null;
            }
        });
        discovery = new DiscoveryServer(udpPort, this::description);
        firmware = new FirmwareServer(firmwareCtrlPort, firmwareFilePort, filesDir, this::installFirmware, this::rollBackFirmware);
    }

    public static void main(String[] args) throws Exception {
        File dir = args.length > 0 ? new File(args[0]) : new File(System.getProperty("java.io.tmpdir"), "device-files");
        DeviceStub stub = new DeviceStub(dir);
        stub.start();
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("device stand-in on 127.0.0.1: main " + stub.getMainPort() + ", guider " + stub.getGuiderPort()
                + ", image " + stub.getImagePort() + "/" + stub.getGuideImagePort() + ", files " + stub.getFilePort()
                + " (" + dir.getAbsolutePath() + "), udp " + stub.getUdpPort() + ", firmware "
                + stub.getFirmwareCtrlPort() + "/" + stub.getFirmwareFilePort());
        stub.stopped.await();
    }

    public synchronized void start() throws IOException {
        filesDir.mkdirs();
        clock = Executors.newScheduledThreadPool(2, r -> {
            Thread t = new Thread(r, "device-clock");
            t.setDaemon(true);
            return t;
        });
        try {
            mainServer.start();
            guiderServer.start();
            imageServer.start();
            guideImageServer.start();
            fileServer.start();
            discovery.start();
            firmware.start();
        } catch (IOException e) {
            stop();
            throw e;
        }
        clock.scheduleAtFixedRate(() -> mainServer.event("PiStatus", piStatus()), 5, 5, TimeUnit.SECONDS);
    }

    public void stop() {
        synchronized (this) {
            if (clock != null) clock.shutdownNow();
        }
        mainServer.stop();
        guiderServer.stop();
        imageServer.stop();
        guideImageServer.stop();
        fileServer.stop();
        discovery.stop();
        firmware.stop();
        if (clock != null) {
            try {
                clock.awaitTermination(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        stopped.countDown();
    }

    public int getMainPort() {
        return mainServer.getPort();
    }

    public int getGuiderPort() {
        return guiderServer.getPort();
    }

    public int getImagePort() {
        return imageServer.getPort();
    }

    public int getGuideImagePort() {
        return guideImageServer.getPort();
    }

    public int getFilePort() {
        return fileServer.getPort();
    }

    public int getUdpPort() {
        return discovery.getPort();
    }

    public int getFirmwareCtrlPort() {
        return firmware.getCtrlPort();
    }

    public int getFirmwareFilePort() {
        return firmware.getFilePort();
    }

    /** A device locked with a password (setting connect_lock), or unlocked when password is null. */
    public void setLocked(String password) {
        JsonObject setting = new JsonObject();
        setting.addProperty("connect_lock", password != null);
        setting.addProperty("password", password == null ? "" : password);
        mainState.set("setting", setting);
    }

    /** Whether the device answers pi_is_verified with true. */
    public synchronized void setVerified(boolean verified) {
        this.verified = verified;
    }

    /** The firmware the device runs, and the one a rollback (begin_downgrade) returns to (0: none). */
    public synchronized void setFirmwareVersion(int version, int downgradeVersion) {
        firmwareVersion = version;
        downgradeFirmwareVersion = downgradeVersion;
    }

    public synchronized int getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * A Bluetooth mount, the one the device last used: opening it waits, timeoutSec at most, until it is
     * confirmed on the mount (confirmBleMount).
     */
    public void setBleMount(String name, int timeoutSec) {
        JsonArray list = guiderState.get("mount_list").getAsJsonArray();
        list.add(name);
        guiderState.put("mount_list", list);
        guiderState.put("mount_index", new JsonPrimitive(list.size() - 1));
        JsonObject mode = new JsonObject();
        mode.add("list", array("Serial", "BLE"));
        mode.addProperty("index", 1);
        guiderState.put("scope_connection_mode", mode);
        JsonObject para = new JsonObject();
        para.addProperty("baud_rate", 0);
        para.addProperty("address", "02:00:00:00:00:01");
        para.add("list", new JsonArray());
        guiderState.put("scope_connection_para", para);
        synchronized (this) {
            bleMount = name;
            bleTimeoutSec = timeoutSec;
        }
    }

    /** The confirm button pressed on the Bluetooth mount while it waits: the mount opens. */
    public void confirmBleMount() {
        synchronized (this) {
            if (bleWait == null || !bleWait.cancel(false)) return;
            bleWait = null;
            mountOpen = true;
        }
        JsonObject f = new JsonObject();
        f.addProperty("state", "complete");
        guiderServer.event("OpenMount", f);
    }

    /** A filter wheel plugged into the device (closed until open_wheel), its slots named as given. */
    public void addWheel(String name, String... slotNames) {
        JsonArray wheels = mainState.get("connected_wheels").getAsJsonArray();
        JsonObject wheel = new JsonObject();
        wheel.addProperty("name", name);
        wheel.addProperty("id", wheels.size());
        wheels.add(wheel);
        mainState.put("connected_wheels", wheels);
        JsonObject setting = new JsonObject();
        setting.add("names", array((Object[]) slotNames));
        setting.add("expTime", new JsonArray());
        mainState.put("wheel_setting", setting);
    }

    /** The guider meets a fault: it reports it to its clients as an Alert event with the error code. */
    public void guideAlert(int code, String message) {
        JsonObject f = new JsonObject();
        f.addProperty("code", code);
        f.addProperty("Msg", message);
        guiderServer.event("Alert", f);
    }

    public synchronized boolean isMainCameraOpen() {
        return mainCameraOpen;
    }

    public synchronized boolean isGuideCameraOpen() {
        return guideCameraOpen;
    }

    public synchronized boolean isMountOpen() {
        return mountOpen;
    }

    /**
     * A firmware file taken over the firmware ports: the device runs the version that the file names
     * (its first number) and announces it with a Version event, as after its service restarts.
     */
    private void installFirmware(File file) {
        try {
            // Nothing from the file is installed: the first run of digits in its bytes, read as
            // ISO-8859-1 text, becomes the running version, so a file whose first digits are 1190
            // makes the device report 1190, and a file with no digits changes nothing.
            Matcher m = Pattern.compile("\\d+")
                    .matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            if (!m.find()) return;
            synchronized (this) {
                downgradeFirmwareVersion = firmwareVersion;
                firmwareVersion = Integer.parseInt(m.group());
            }
        } catch (IOException | NumberFormatException e) {
            return;
        }
        mainServer.event("Version", mainVersion());
    }

    /** begin_downgrade: back to the firmware before, when there is one. */
    private void rollBackFirmware() {
        synchronized (this) {
            if (downgradeFirmwareVersion <= 0) return;
            firmwareVersion = downgradeFirmwareVersion;
            downgradeFirmwareVersion = 0;
        }
        mainServer.event("Version", mainVersion());
    }

    /** Seconds since the epoch with fractions, written out plainly (1610164745.912). */
    static Number timestamp() {
        return BigDecimal.valueOf(System.currentTimeMillis(), 3);
    }

    // ---------------------------------------------------------------- main port

    private JsonElement callMain(String method, JsonElement params) throws JsonRpcServer.RpcError {
        switch (method) {
            case "test_connection":
                return new JsonPrimitive("server connected!");
            case "pi_is_verified":
                synchronized (this) {
                    return new JsonPrimitive(verified);
                }
            case "pi_encrypt":
                // The activation code is the maker's licence: no code is taken here.
                throw new JsonRpcServer.RpcError(1, "licence refused");
            case "get_connected_cameras":
                return cameraList(MAIN_CAMERA, MAIN_CAMERA_PATH);
            case "open_camera":
                synchronized (this) {
                    mainCameraOpen = true;
                    if ("close".equals(mainCameraState)) mainCameraState = "idle";
                }
                return new JsonPrimitive(0);
            case "close_camera":
                synchronized (this) {
                    cancelExposure(false);
                    mainCameraOpen = false;
                    mainCameraState = "close";
                }
                return new JsonPrimitive(0);
            case "get_camera_state": {
                JsonObject o = new JsonObject();
                synchronized (this) {
                    o.addProperty("state", mainCameraState);
                    if (mainCameraOpen) {
                        o.addProperty("name", MAIN_CAMERA);
                        o.addProperty("path", MAIN_CAMERA_PATH);
                    }
                }
                return o;
            }
            case "get_camera_info":
                return cameraInfo(CHIP_W, CHIP_H, true);
            case "get_camera_exp_and_bin": {
                JsonObject o = new JsonObject();
                o.add("exposure", controlValue("Exposure"));
                o.addProperty("bin", Math.max(1, intOr(mainState.get("camera_bin"), 1)));
                return o;
            }
            case "get_controls":
                return controls();
            case "set_control_value":
                mainState.set("controls", params);
                return new JsonPrimitive(0);
            case "get_control_value": {
                String name = firstString(params);
                JsonObject o = new JsonObject();
                o.addProperty("name", name);
                o.add("value", controlValue(name));
                return o;
            }
            case "start_exposure":
                if ("autosave".equals(page())) return autoRun.start();
                return startExposure(firstString(params));
            case "stop_exposure":
                autoRun.stop();
                synchronized (this) {
                    cancelExposure(true);
                }
                return new JsonPrimitive(0);
            case "can_abort_expose":
                return new JsonPrimitive(true);
            case "start_record_avi":
            case "stop_record_avi":
                return aviRecord(method.startsWith("start"));
            case "start_planet_stack":
                return videos.startStack(params);
            case "stop_planet_stack":
            case "clear_planet_stack":
                return videos.stopStack();
            case "start_auto_goto": {
                JsonArray a = params.getAsJsonArray();
                startSlew(a.get(0).getAsDouble(), a.get(1).getAsDouble(), true);
                return new JsonPrimitive(0);
            }
            case "stop_auto_goto":
                stopSlew("fail");
                return new JsonPrimitive(0);
            case "get_img_file_page_number":
                return new JsonPrimitive(pageCount(params));
            case "get_img_file_page_name":
                return page(params == null ? 0 : params.getAsJsonArray().get(0).getAsInt());
            case "pi_output_set2":
                mainState.set("pi_output", params);
                return new JsonPrimitive(0);
            case "pi_output_get2": {
                JsonObject ports = mainState.get("pi_output").getAsJsonObject();
                JsonArray a = new JsonArray();
                for (int i = 0; ports.has("port" + i); i++) a.add(ports.get("port" + i));
                return a;
            }
            case "delete_image":
                deleteFile(params);
                return new JsonPrimitive(0);
            case "get_list":
            case "add_list":
            case "get_obj":
            case "add_obj":
            case "del_obj":
                return objectList(method, params);
            case "get_img_file_info":
                return fileInfo(firstString(params));
            case "start_batch_stack":
                startBatchStack();
                return new JsonPrimitive(0);
            case "stop_batch_stack":
                stopBatchStack();
                return new JsonPrimitive(0);
            case "clear_batch_stack":
                return new JsonPrimitive(0);
            case "list_plan":
            case "get_enabled_plan":
            case "set_plan":
            case "import_plan":
            case "delete_plan":
            case "reset_plan":
            case "clear_plan":
                return plan(method, params);
            case "start_stack":
                return startStack(firstString(params));
            case "stop_stack":
                stopRun(stackRun);
                return new JsonPrimitive(0);
            case "clear_stack":
                clearStack();
                return new JsonPrimitive(0);
            case "open_wheel":
            case "close_wheel":
                return openWheel("open_wheel".equals(method) ? intOr(params, -1) : -1);
            case "set_wheel_position":
                return moveWheel(intOr(params, 0));
            case "get_app_state":
                return appState();
            case "set_image_save_path":
                return setImageSavePath(firstString(params));
            case "set_page": {
                JsonElement r = generic(mainState, method, params);
                rtmpForPage();
                return r;
            }
            case "get_connected_focuser":
            case "open_focuser":
            case "close_focuser":
            case "get_focuser_state":
            case "get_focuser_position":
            case "get_focuser_setting":
            case "set_focuser_value":
            case "get_focuser_value":
            case "move_focuser":
            case "stop_focuser":
            case "start_auto_focuse":
            case "stop_auto_focuse":
                return focuser(method, params);
            case "open_caa":
            case "close_caa":
            case "set_caa_value":
            case "set_caa_setting":
                return caa(method, params);
            case "move_caa":
                return moveCaa(firstString(params));
            case "stop_caa":
                return stopCaa();
            case "start_solve":
                return polarAlign.startSolve();
            case "stop_solve":
                return polarAlign.stopSolve();
            case "start_annotate":
                return annotate.start();
            case "stop_annotate":
                return annotate.stop();
            case "get_annotate_result":
                return annotate.result();
            case "save_image":
                return saveImage();
            case "start_polar_align":
                return polarAlign.start(params);
            case "stop_polar_align":
                return polarAlign.stop();
            case "pause_polar_align":
                return polarAlign.pause();
            case "get_3p_pa_state":
                return polarAlign.threePointState();
            case "rm_polar_align_image":
                return polarAlign.removeImages();
            case "set_polar_align_image":
                return polarAlign.markImage(params);
            case "get_polar_align_image":
                return polarAlign.images();
            case "get_polar_axis":
                return polarAlign.axis();
            case "get_target_sequences":
                return autoRun.sequences();
            case "get_merid_delta":
                return autoRun.meridDelta();
            case "get_dither":
            case "set_dither":
                // The app asks the main port for the dither settings, which are the guider's.
                return generic(guiderState, method, params);
            case "set_sequence":
                return autoRun.set(params);
            case "delete_sequence":
                return autoRun.delete(params);
            case "clear_sequence":
                return autoRun.clear();
            case "reset_sequence_progress":
                return autoRun.resetProgress();
            default:
                return generic(mainState, method, params);
        }
    }

    /** The rotator, kept in caa_info (what get_caa_info answers): open_caa(id), close_caa, set_caa_value(name, value), set_caa_setting({...}). */
    private synchronized JsonElement caa(String method, JsonElement params) throws JsonRpcServer.RpcError {
        JsonObject info = mainState.get("caa_info").getAsJsonObject();
        JsonObject state = new JsonObject();
        switch (method) {
            case "open_caa": {
                int id = intOr(params, -1);
                boolean connected = false;
                for (JsonElement e : info.getAsJsonArray("connected")) connected |= e.getAsJsonObject().get("id").getAsInt() == id;
                if (!connected) throw new JsonRpcServer.RpcError(1, "no rotator " + id);
                state.addProperty("state", "idle");
                state.addProperty("id", id);
                info.add("state", state);
                break;
            }
            case "close_caa":
                if (caaMove != null) caaMove.cancel(false);
                caaMove = null;
                state.addProperty("state", "close");
                state.addProperty("id", -1);
                info.add("state", state);
                break;
            case "set_caa_value": {
                JsonArray a = params.getAsJsonArray();
                info.getAsJsonObject("controls").add(a.get(0).getAsString(), a.get(1));
                break;
            }
            default: { // set_caa_setting
                JsonElement p = params.isJsonArray() ? params.getAsJsonArray().get(0) : params;
                for (Map.Entry<String, JsonElement> e : p.getAsJsonObject().entrySet()) info.getAsJsonObject("setting").add(e.getKey(), e.getValue());
            }
        }
        mainState.put("caa_info", info);
        return new JsonPrimitive(0);
    }

    /** Degrees the rotator turns in 100 ms. */
    private static final double CAA_DEGREES_PER_TICK = 5;

    /**
     * move_caa(angle): the open rotator turns at a rate towards the angle, its state "moving" in
     * caa_info, with CAAMove events (working, then complete) carrying current_angle.
     */
    private JsonElement moveCaa(String angle) throws JsonRpcServer.RpcError {
        double to;
        try {
            to = Double.parseDouble(angle);
        } catch (RuntimeException x) {
            throw new JsonRpcServer.RpcError(1, "no angle");
        }
        synchronized (this) {
            if ("close".equals(caaState())) throw new JsonRpcServer.RpcError(1, "rotator is not open");
            putCaaState("moving");
            caaMove = clock.scheduleAtFixedRate(() -> caaTick(to), 100, 100, TimeUnit.MILLISECONDS);
        }
        caaMoveEvent("working");
        return new JsonPrimitive(0);
    }

    private void caaTick(double to) {
        boolean arrived;
        synchronized (this) {
            if (caaMove == null) return;
            caaAngle += Math.max(-CAA_DEGREES_PER_TICK, Math.min(CAA_DEGREES_PER_TICK, to - caaAngle));
            arrived = Math.abs(to - caaAngle) < 1e-9;
            if (arrived) putCaaState("idle");
        }
        caaMoveEvent(arrived ? "complete" : "working");
    }

    /** stop_caa: a running move stops where it stands, with a CAAMove cancel event. */
    private JsonElement stopCaa() {
        synchronized (this) {
            if (caaMove == null) return new JsonPrimitive(0);
            putCaaState("idle");
        }
        caaMoveEvent("cancel");
        return new JsonPrimitive(0);
    }

    /** Called holding this: cancels a running move and keeps the angle and state in caa_info. */
    private void putCaaState(String state) {
        if (caaMove != null) caaMove.cancel(false);
        caaMove = null;
        JsonObject info = mainState.get("caa_info").getAsJsonObject();
        info.getAsJsonObject("state").addProperty("state", state);
        if (!info.has("solve_angle") || !info.get("solve_angle").isJsonObject()) info.add("solve_angle", new JsonObject());
        info.getAsJsonObject("solve_angle").addProperty("current_angle", caaAngle);
        mainState.put("caa_info", info);
    }

    private synchronized String caaState() {
        return mainState.get("caa_info").getAsJsonObject().getAsJsonObject("state").get("state").getAsString();
    }

    private void caaMoveEvent(String state) {
        JsonObject e = new JsonObject();
        e.addProperty("state", state);
        synchronized (this) {
            e.addProperty("current_angle", caaAngle);
        }
        mainServer.event("CAAMove", e);
    }

    /** set_image_save_path(type): saves to a connected storage from now on; one that isn't connected is refused. */
    private JsonElement setImageSavePath(String type) throws JsonRpcServer.RpcError {
        JsonObject config = mainState.get("image_save_path").getAsJsonObject().deepCopy();
        boolean connected = false;
        for (JsonElement e : config.getAsJsonArray("connected_storage")) connected |= e.getAsString().equals(type);
        if (!connected) throw new JsonRpcServer.RpcError(1, "storage not connected");
        config.addProperty("cur_storage", type);
        mainState.set("image_save_path", config);
        return new JsonPrimitive(0);
    }

    /** The object lists: get_list, add_list(name), get_obj(list), add_obj({list, object, type, coord}), del_obj(list, object). */
    private synchronized JsonElement objectList(String method, JsonElement params) throws JsonRpcServer.RpcError {
        JsonArray args = new JsonArray();
        if (params != null && params.isJsonArray()) args = params.getAsJsonArray();
        else if (params != null) args.add(params);
        switch (method) {
            case "get_list": {
                JsonArray a = new JsonArray();
                objectLists.forEach((name, objects) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", name);
                    o.addProperty("obj_number", objects.size());
                    a.add(o);
                });
                return a;
            }
            case "add_list":
                objectLists.putIfAbsent(args.get(0).getAsString(), new JsonArray());
                return new JsonPrimitive(0);
            case "get_obj":
                return requireList(args.get(0).getAsString()).deepCopy();
            case "add_obj": {
                JsonObject p = args.get(0).getAsJsonObject();
                JsonArray objects = requireList(p.get("list").getAsString());
                String name = p.get("object").getAsString();
                removeObject(objects, name);
                JsonObject o = new JsonObject();
                o.addProperty("name", name);
                o.addProperty("type", intOr(p.get("type"), 0));
                if (p.has("coord")) o.add("coord", p.get("coord"));
                objects.add(o);
                return new JsonPrimitive(0);
            }
            default: // del_obj
                removeObject(requireList(args.get(0).getAsString()), args.get(1).getAsString());
                return new JsonPrimitive(0);
        }
    }

    private JsonArray requireList(String name) throws JsonRpcServer.RpcError {
        JsonArray objects = objectLists.get(name);
        if (objects == null) throw new JsonRpcServer.RpcError(1, "no such list: " + name);
        return objects;
    }

    private static void removeObject(JsonArray objects, String name) {
        for (int i = objects.size() - 1; i >= 0; i--) {
            if (name.equals(objects.get(i).getAsJsonObject().get("name").getAsString())) objects.remove(i);
        }
    }

    /**
     * What the device is doing: its page and one node per task (capture, auto go-to, solve, stack, ...), each
     * saying whether it is working; only exposures and go-tos run here.
     */
    private JsonObject appState() {
        JsonObject o = new JsonObject();
        o.add("page", mainState.get("page"));
        for (String task : new String[]{"capture", "solve", "auto_goto", "pa", "stack", "export_image", "merid_flip",
                "annotate", "find_star", "auto_focus", "avi_record", "rtmp"}) {
            JsonObject node = new JsonObject();
            node.addProperty("is_working", false);
            node.addProperty("lapse_ms", 0);
            node.addProperty("code", 0);
            o.add(task, node);
        }
        JsonObject capture = o.getAsJsonObject("capture");
        JsonObject autoGotoState = o.getAsJsonObject("auto_goto");
        synchronized (this) {
            capture.addProperty("is_working", exposure != null);
            capture.addProperty("state", mainCameraState);
            autoGotoState.addProperty("is_working", autoGoto && slewing);
            autoGotoState.addProperty("mount_moving", slewing);
        }
        synchronized (this) {
            o.getAsJsonObject("auto_focus").addProperty("is_working", autoFocus != null);
            o.getAsJsonObject("auto_focus").addProperty("focuser_opened", focuserOpen);
            o.getAsJsonObject("rtmp").addProperty("is_working", rtmpStreaming);
        }
        polarAlign.describe(o.getAsJsonObject("pa"));
        polarAlign.describeSolve(o.getAsJsonObject("solve"));
        annotate.describe(o.getAsJsonObject("annotate"));
        autoRun.describe(capture);
        o.getAsJsonObject("stack").addProperty("stacked_frame", 0);
        o.getAsJsonObject("stack").addProperty("total_frame", 0);
        JsonObject stack = o.getAsJsonObject("stack");
        synchronized (this) {
            stack.addProperty("is_working", stackRun != null);
            stack.addProperty("is_stacking", false);
            stack.addProperty("stacked_frame", stackedFrames);
            stack.addProperty("dropped_frame", 0);
            stack.addProperty("total_frame", stackedFrames);
            stack.addProperty("frame_type", stackFrameType);
            stack.addProperty("left_sec", 0);
            if ("plan".equals(stringOr(mainState.get("page"), ""))) {
                capture.addProperty("is_working", planRun != null);
                capture.addProperty("state", planState);
                capture.add("progress", planProgress != null ? planProgress
                        : plans.progress(plans.enabledId(), null, null));
            }
        }
        return o;
    }

    private JsonElement startExposure(String type) throws JsonRpcServer.RpcError {
        if ("plan".equals(stringOr(mainState.get("page"), ""))) return startPlan();
        long expUs;
        JsonObject fields = new JsonObject();
        synchronized (this) {
            if (!mainCameraOpen) throw new JsonRpcServer.RpcError(1, "camera is not open");
            if (exposure != null) throw new JsonRpcServer.RpcError(206, "camera is busy");
            expUs = controlValue("Exposure").getAsLong();
            mainCameraState = "exposing";
            fields.addProperty("state", "start");
            fields.addProperty("page", stringOr(mainState.get("page"), "preview"));
            fields.addProperty("exp_us", expUs);
            fields.addProperty("gain", controlValue("Gain").getAsInt());
            fields.addProperty("frame_type", type == null ? "light" : type);
            exposure = clock.schedule(() -> finishExposure(fields), Math.max(50, expUs / 1000), TimeUnit.MILLISECONDS);
        }
        mainServer.event("Exposure", fields);
        return new JsonPrimitive(0);
    }

    private void finishExposure(JsonObject fields) {
        JsonObject downloading = fields.deepCopy();
        downloading.addProperty("state", "downloading");
        mainServer.event("Exposure", downloading);
        FrameServer.Frame frame = takeMainFrame();
        synchronized (this) {
            if (exposure == null) return;
            exposure = null;
            lastMainFrame = frame;
            mainCameraState = "idle";
        }
        JsonObject complete = fields.deepCopy();
        complete.addProperty("state", "complete");
        mainServer.event("Exposure", complete);
    }

    /** Called holding this. */
    private void cancelExposure(boolean report) {
        stopRun(planRun);
        if (exposure == null) return;
        exposure.cancel(false);
        exposure = null;
        mainCameraState = mainCameraOpen ? "idle" : "close";
        if (report) {
            JsonObject fail = new JsonObject();
            fail.addProperty("state", "fail");
            fail.addProperty("code", 253);
            fail.addProperty("error", "exposure stopped");
            fail.addProperty("page", stringOr(mainState.get("page"), "preview"));
            clock.execute(() -> mainServer.event("Exposure", fail));
        }
    }

    private FrameServer.Frame takeMainFrame() {
        double expSec = controlValue("Exposure").getAsDouble() / 1e6;
        double gain = controlValue("Gain").getAsDouble();
        int bin = Math.max(1, intOr(mainState.get("camera_bin"), 1));
        JsonObject roi = mainState.get("subframe").getAsJsonObject();
        int w = Math.max(8, intOr(roi.get("width"), CHIP_W) / bin);
        int h = Math.max(8, intOr(roi.get("height"), CHIP_H) / bin);
        double r;
        double d;
        long n;
        synchronized (this) {
            r = ra;
            d = dec;
            n = ++frameCount;
        }
        // The frame is drawn by SkyImages from the mount's RA and Dec, the exposure, the gain and
        // a frame counter, not read from a sensor, so its stars depend on the pointing and these
        // settings alone.
        BufferedImage img = SkyImages.starField(w, h, r, d, expSec, gain, n);
        return new FrameServer.Frame(FrameServer.IMG_JPG, FrameServer.DATA_IMAGE, w, h, SkyImages.jpeg(img));
    }

    /** A frame of the main camera as it sees now (for a video). */
    FrameServer.Frame mainCameraFrame() {
        return takeMainFrame();
    }

    /** A path inside the files folder, or null when it would lead outside. */
    File file(String name) {
        return resolve(name);
    }

    synchronized FrameServer.Frame lastMainFrame() {
        return lastMainFrame;
    }

    private synchronized boolean mainCameraOpen() {
        return mainCameraOpen;
    }

    private JsonElement controlValue(String name) {
        if ("Temperature".equals(name)) {
            boolean cooler = intOr(mainState.get("controls", array("CoolerOn")), 0) == 1;
            // The sensor temperature jumps to TargetTemp times ten the moment CoolerOn is 1
            // (TargetTemp -10 reads -100) and is 200 otherwise, whereas a real cooled sensor
            // reaches its target only over time.
            return new JsonPrimitive(cooler ? intOr(mainState.get("controls", array("TargetTemp")), 0) * 10 : 200);
        }
        if ("CoolPowerPerc".equals(name)) {
            boolean cooler = intOr(mainState.get("controls", array("CoolerOn")), 0) == 1;
            return new JsonPrimitive(cooler ? 40 : 0);
        }
        JsonElement v = mainState.get("controls", array(name));
        return v == null || v.isJsonObject() ? new JsonPrimitive(0) : v;
    }

    private static JsonArray controls() {
        JsonArray a = new JsonArray();
        a.add(control("Gain", 0, 570, 100));
        a.add(control("Exposure", 32, 2000000000, 1000000));
        a.add(control("Offset", 0, 80, 10));
        a.add(control("Temperature", -500, 1000, 200));
        a.add(control("CoolerOn", 0, 1, 0));
        a.add(control("TargetTemp", -40, 30, 0));
        a.add(control("CoolPowerPerc", 0, 100, 0));
        a.add(control("AntiDewHeater", 0, 1, 0));
        return a;
    }

    private static JsonObject control(String name, int min, int max, int def) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("min", min);
        o.addProperty("max", max);
        o.addProperty("default", def);
        return o;
    }

    private static JsonArray cameraList(String name, String path) {
        JsonObject cam = new JsonObject();
        cam.addProperty("name", name);
        cam.addProperty("id", 0);
        cam.addProperty("path", path);
        cam.addProperty("dslr", false);
        JsonArray a = new JsonArray();
        a.add(cam);
        return a;
    }

    private static JsonObject cameraInfo(int w, int h, boolean cooler) {
        JsonObject o = new JsonObject();
        o.add("chip_size", array(w, h));
        o.add("bins", array(1, 2, 4));
        o.addProperty("pixel_size_um", 3.76);
        o.addProperty("unity_gain", 100);
        o.addProperty("is_color", false);
        o.addProperty("has_cooler", cooler);
        o.addProperty("debayer_pattern", "");
        o.addProperty("is_usb3_host", true);
        return o;
    }

    // ---------------------------------------------------------------- guider port

    private JsonElement callGuider(String method, JsonElement params) throws JsonRpcServer.RpcError {
        switch (method) {
            case "test_connection":
                return new JsonPrimitive("server connected!");
            case "get_connected_cameras":
                return cameraList(GUIDE_CAMERA, GUIDE_CAMERA_PATH);
            case "get_camera_info":
                return cameraInfo(GUIDE_W, GUIDE_H, false);
            case "set_connected":
                return setConnected(params);
            case "get_connected":
                return connected();
            case "get_app_state":
                synchronized (this) {
                    return new JsonPrimitive(guideState);
                }
            case "set_setting":
                return setGuiderSetting(params);
            case "pi_set_ap": {
                // The access point's new name and password, the ones pi_get_ap answers on the main port.
                JsonArray a = params.getAsJsonArray();
                JsonObject ap = new JsonObject();
                ap.addProperty("ssid", a.get(0).getAsString());
                ap.addProperty("passwd", a.get(1).getAsString());
                mainState.put("pi_ap", ap);
                return new JsonPrimitive(0);
            }
            case "pi_set_5g":
                guiderState.set("pi_ap_channel", array("is_5g", params.getAsJsonArray().get(0).getAsBoolean()));
                return new JsonPrimitive(0);
            case "set_gain":
                guiderState.set("gain", array("val", intOr(params, 50)));
                return new JsonPrimitive(0);
            case "loop":
                synchronized (this) {
                    if (!guideCameraOpen) throw new JsonRpcServer.RpcError(1, "guide camera is not open");
                    stopGuiding();
                    guideState = "Looping";
                    lastGuideFrame = takeGuideFrame();
                }
                guiderServer.event("LoopingExposures", null);
                return new JsonPrimitive(0);
            case "guide":
                return startGuiding();
            case "stop_capture":
                synchronized (this) {
                    stopGuiding();
                    guideState = "Stopped";
                }
                guiderServer.event("GuidingStopped", null);
                return new JsonPrimitive(0);
            case "scope_get_ra_dec":
                synchronized (this) {
                    requireMount();
                    return array(ra, dec);
                }
            case "scope_get_horiz_coord":
                synchronized (this) {
                    requireMount();
                    return array(0.0, dec);
                }
            case "scope_is_moving":
                if (polarAlign.rotating()) return new JsonPrimitive("move_by_angle");
                synchronized (this) {
                    return new JsonPrimitive(slewing ? "slewing" : "none");
                }
            case "scope_move_left_by_angle":
                return polarAlign.moveByAngle(params);
            case "scope_goto": {
                JsonArray a = params.getAsJsonArray();
                synchronized (this) {
                    requireMount();
                }
                startSlew(a.get(0).getAsDouble(), a.get(1).getAsDouble(), false);
                return new JsonPrimitive(0);
            }
            case "scope_sync": {
                JsonArray a = params.getAsJsonArray();
                synchronized (this) {
                    requireMount();
                    ra = a.get(0).getAsDouble();
                    dec = a.get(1).getAsDouble();
                }
                return new JsonPrimitive(0);
            }
            case "select_mount_list_index":
                guiderState.put("mount_index", new JsonPrimitive(intOr(params, 0)));
                return new JsonPrimitive(0);
            case "scope_abort_slew":
                stopSlew("fail");
                return new JsonPrimitive(0);
            case "scope_park":
                return park();
            case "mount_scan_port": {
                // The simulated mount is on no serial port: none is found and none is selected.
                JsonObject ports = new JsonObject();
                ports.add("id", new JsonArray());
                ports.add("port", new JsonArray());
                ports.addProperty("selected_dev", "");
                ports.addProperty("selected_id", 0);
                return ports;
            }
            case "scope_move":
                return scopeMove(params);
            case "scope_set_time":
            case "scope_get_time":
                return mountTime(method, params);
            case "scope_set_location": {
                // [latitude, longitude]; the guider's user location is [longitude, latitude].
                JsonArray a = params.getAsJsonArray();
                guiderState.put("user_location", array(a.get(1).getAsDouble(), a.get(0).getAsDouble()));
                guiderState.set("scope_location", params);
                return new JsonPrimitive(0);
            }
            default:
                return generic(guiderState, method, params);
        }
    }

    /** Guider settings; dark subtraction is refused while no dark library has been built. */
    private JsonElement setGuiderSetting(JsonElement params) throws JsonRpcServer.RpcError {
        JsonObject p = params != null && params.isJsonArray() && params.getAsJsonArray().size() == 1
                && params.getAsJsonArray().get(0).isJsonObject() ? params.getAsJsonArray().get(0).getAsJsonObject()
                : params != null && params.isJsonObject() ? params.getAsJsonObject() : null;
        if (p != null && p.has("use_dark") && p.get("use_dark").getAsBoolean()) {
            JsonElement darks = guiderState.get("dark_info");
            if (darks == null || !darks.isJsonArray() || darks.getAsJsonArray().size() == 0) {
                throw new JsonRpcServer.RpcError(267, "no dark library file available");
            }
        }
        guiderState.set("setting", params);
        return new JsonPrimitive(0);
    }

    private JsonElement setConnected(JsonElement params) throws JsonRpcServer.RpcError {
        JsonObject p = params != null && params.isJsonArray() ? params.getAsJsonArray().get(0).getAsJsonObject()
                : params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
        boolean mountOpened = false;
        JsonObject bleVerify = null;
        synchronized (this) {
            // A mount that is not connected can't be disconnected.
            if (p.has("mount") && !p.get("mount").getAsBoolean() && !mountOpen && bleWait == null) requireMount();
            if (p.has("camera")) {
                guideCameraOpen = p.get("camera").getAsBoolean();
                if (!guideCameraOpen) {
                    stopGuiding();
                    guideState = "Stopped";
                }
            }
            if (p.has("mount")) {
                boolean open = p.get("mount").getAsBoolean();
                if (open && !mountOpen && bleMount != null && bleMount.equals(currentMountName())) {
                    // A Bluetooth mount opens once confirmed on it; unconfirmed, it times out.
                    if (bleWait == null) {
                        bleVerify = new JsonObject();
                        bleVerify.addProperty("state", "fail");
                        bleVerify.addProperty("code", 532);
                        bleVerify.addProperty("timeout_sec", bleTimeoutSec);
                        bleVerify.addProperty("name", bleMount);
                        bleWait = clock.schedule(this::bleMountTimedOut, bleTimeoutSec, TimeUnit.SECONDS);
                    }
                } else {
                    mountOpened = open && !mountOpen;
                    mountOpen = open;
                }
            }
        }
        if (bleVerify != null) {
            JsonObject f = bleVerify;
            clock.schedule(() -> guiderServer.event("OpenMount", f), 100, TimeUnit.MILLISECONDS);
        }
        if (mountOpened) {
            JsonObject f = new JsonObject();
            f.addProperty("state", "complete");
            clock.schedule(() -> guiderServer.event("OpenMount", f), 100, TimeUnit.MILLISECONDS);
        }
        return new JsonPrimitive(0);
    }

    private void bleMountTimedOut() {
        synchronized (this) {
            if (bleWait == null) return;
            bleWait = null;
        }
        JsonObject f = new JsonObject();
        f.addProperty("state", "fail");
        f.addProperty("code", 518);
        guiderServer.event("OpenMount", f);
    }

    /** Called holding this. */
    private String currentMountName() {
        int idx = intOr(guiderState.get("mount_index"), 0);
        JsonArray list = guiderState.get("mount_list").getAsJsonArray();
        return list.size() > idx ? list.get(idx).getAsString() : "Mount Simulator";
    }

    private synchronized JsonObject connected() {
        JsonObject o = new JsonObject();
        if (guideCameraOpen) {
            JsonObject cam = new JsonObject();
            cam.addProperty("name", GUIDE_CAMERA);
            cam.addProperty("path", GUIDE_CAMERA_PATH);
            o.add("camera", cam);
        }
        if (mountOpen) {
            o.addProperty("mount", intOr(guiderState.get("mount_index"), 0));
            o.addProperty("mount_name", currentMountName());
        }
        return o;
    }

    private JsonElement startGuiding() throws JsonRpcServer.RpcError {
        synchronized (this) {
            if (!guideCameraOpen) throw new JsonRpcServer.RpcError(1, "guide camera is not open");
            if (!mountOpen) throw new JsonRpcServer.RpcError(1, "mount is not connected");
            stopGuiding();
            guideState = "Calibrating";
        }
        guiderServer.event("Calibrating", null);
        Random rnd = new Random();
        synchronized (this) {
            guiding = clock.scheduleAtFixedRate(new Runnable() {
                int frame;

                @Override
                public void run() {
                    frame++;
                    if (frame == 2) {
                        synchronized (DeviceStub.this) {
                            guideState = "Guiding";
                            guiderState.put("calibrated", new JsonPrimitive(true));
                        }
                        guiderServer.event("StartGuiding", null);
                    }
                    FrameServer.Frame f = takeGuideFrame();
                    synchronized (DeviceStub.this) {
                        lastGuideFrame = f;
                    }
                    if (frame < 2) return;
                    JsonObject step = new JsonObject();
                    // The guide errors are Gaussian random numbers with a spread of 0.3, drawn
                    // afresh each second, not offsets measured on a guide star, so they follow
                    // neither the mount's motion nor the guide frames.
                    double dra = rnd.nextGaussian() * 0.3;
                    double ddec = rnd.nextGaussian() * 0.3;
                    step.addProperty("Frame", frame);
                    step.addProperty("Time", frame);
                    step.addProperty("Mount", "Mount Simulator");
                    step.addProperty("dx", dra);
                    step.addProperty("dy", ddec);
                    step.addProperty("RADistanceRaw", dra);
                    step.addProperty("DECDistanceRaw", ddec);
                    step.addProperty("RADistanceGuide", dra * 0.7);
                    step.addProperty("DECDistanceGuide", ddec * 0.7);
                    step.addProperty("RADuration", (int) Math.abs(dra * 300));
                    step.addProperty("RADirection", dra > 0 ? "West" : "East");
                    step.addProperty("DECDuration", (int) Math.abs(ddec * 300));
                    step.addProperty("DECDirection", ddec > 0 ? "South" : "North");
                    step.addProperty("IsSettle", 0);
                    step.addProperty("IsDither", 0);
                    step.addProperty("StarMass", 12000);
                    step.addProperty("SNR", 40.0);
                    step.addProperty("AvgDist", Math.hypot(dra, ddec));
                    step.addProperty("ErrorCode", 0);
                    step.addProperty("DecLimited", false);
                    guiderServer.event("GuideStep", step);
                }
            }, 1, 1, TimeUnit.SECONDS);
        }
        return new JsonPrimitive(0);
    }

    /** Called holding this. */
    private void stopGuiding() {
        if (guiding != null) {
            guiding.cancel(false);
            guiding = null;
        }
    }

    private FrameServer.Frame takeGuideFrame() {
        double expSec = intOr(guiderState.get("exposure"), 1000) / 1000.0;
        double gain = intOr(guiderState.get("gain", array("val")), 50);
        double r;
        double d;
        long n;
        synchronized (this) {
            r = ra;
            d = dec;
            n = ++frameCount;
        }
        BufferedImage img = SkyImages.starField(GUIDE_W, GUIDE_H, r, d, expSec, gain, n);
        return new FrameServer.Frame(FrameServer.IMG_RAW8, FrameServer.DATA_IMAGE, GUIDE_W, GUIDE_H, SkyImages.raw8(img));
    }

    private synchronized FrameServer.Frame lastGuideFrame() {
        return lastGuideFrame;
    }

    private synchronized boolean guideCameraOpen() {
        return guideCameraOpen;
    }

    private void requireMount() throws JsonRpcServer.RpcError {
        if (!mountOpen) throw new JsonRpcServer.RpcError(1, "mount is not connected");
    }

    /**
     * start_record_avi / stop_record_avi: the device records the main camera's video to an AVI file under
     * Video/ and tells of it with AviRecord events (start with its frame rate, complete once stopped).
     */
    private JsonElement aviRecord(boolean start) throws JsonRpcServer.RpcError {
        JsonObject e = new JsonObject();
        synchronized (this) {
            if (start) {
                if (!mainCameraOpen) throw new JsonRpcServer.RpcError(1, "camera is not open");
                if (aviRecording) throw new JsonRpcServer.RpcError(206, "already recording");
                aviRecording = true;
                aviStarted = System.currentTimeMillis();
                videos.startRecording(10);
                e.addProperty("state", "start");
                e.addProperty("fps", 10);
            } else {
                if (!aviRecording) return new JsonPrimitive(0);
                aviRecording = false;
                File dir = new File(filesDir, "Video");
                File file = new File(dir, "Video_" + System.currentTimeMillis() + ".avi");
                long ms = System.currentTimeMillis() - aviStarted;
                try {
                    Files.createDirectories(dir.toPath());
                    videos.stopRecording(file, ms);
                } catch (IOException x) {
                    throw new JsonRpcServer.RpcError(208, "storage insufficient");
                }
                e.addProperty("state", "complete");
                e.addProperty("file", "Video/" + file.getName());
                e.addProperty("name", file.getName());
                e.addProperty("duration_sec", ms / 1000);
            }
        }
        mainServer.event("AviRecord", e);
        return new JsonPrimitive(0);
    }

    /** The length in whole seconds of an AVI file, from its main header, or null when it has none. */
    private static Integer aviSeconds(File f) {
        byte[] b = new byte[56];
        try (java.io.InputStream in = new java.io.FileInputStream(f)) {
            if (in.readNBytes(b, 0, b.length) < b.length) return null;
        } catch (IOException e) {
            return null;
        }
        java.nio.ByteBuffer h = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        if (!"AVI avih".equals(new String(b, 8, 4, StandardCharsets.US_ASCII) + new String(b, 24, 4, StandardCharsets.US_ASCII))) return null;
        return (int) ((long) h.getInt(32) * h.getInt(48) / 1_000_000);
    }

    /**
     * save_image: the last main frame is saved as FITS under Preview/ and a SaveImage event tells its
     * name (code 267 while there is no frame).
     */
    private JsonElement saveImage() throws JsonRpcServer.RpcError {
        FrameServer.Frame frame = lastMainFrame();
        if (frame == null || frame.dataType != FrameServer.DATA_IMAGE) throw new JsonRpcServer.RpcError(267, "no image to save");
        String name = "Preview/Preview_" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.ROOT).format(new Date()) + ".fit";
        try {
            BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(frame.data));
            Files.createDirectories(new File(filesDir, "Preview").toPath());
            Files.write(new File(filesDir, name).toPath(), SkyImages.fits(img));
        } catch (IOException | RuntimeException x) {
            throw new JsonRpcServer.RpcError(208, "storage insufficient");
        }
        JsonObject e = new JsonObject();
        e.addProperty("state", "complete");
        e.addProperty("fullname", name);
        clock.schedule(() -> mainServer.event("SaveImage", e), 100, TimeUnit.MILLISECONDS);
        return new JsonPrimitive(0);
    }

    /** Whether an AVI recording runs (start_record_avi until stop_record_avi). */
    public synchronized boolean isAviRecording() {
        return aviRecording;
    }

    /** The focuser stands at position; the stars are sharpest at bestFocus, where auto focus should end. */
    public synchronized void setFocuser(int position, int bestFocus) {
        focuserPosition = position;
        focusBest = bestFocus;
    }

    public synchronized int getFocuserPosition() {
        return focuserPosition;
    }

    /**
     * The device streams the main camera's video (RTMP) while its page is "rtmp" and the camera is
     * open: an RTMP start event once the stream is up, a complete event when the page changes.
     */
    private void rtmpForPage() {
        boolean streaming = "rtmp".equals(stringOr(mainState.get("page"), ""));
        synchronized (this) {
            streaming &= mainCameraOpen;
            if (streaming == rtmpStreaming) return;
            rtmpStreaming = streaming;
        }
        JsonObject e = new JsonObject();
        e.addProperty("state", streaming ? "start" : "complete");
        if (!streaming) {
            mainServer.event("RTMP", e);
            return;
        }
        clock.schedule(() -> {
            synchronized (this) {
                if (!rtmpStreaming) return;
            }
            mainServer.event("RTMP", e);
        }, 1, TimeUnit.SECONDS);
    }

    // ---------------------------------------------------------------- focuser

    private static final String FOCUSER = "Simulated Focuser";
    /** Steps the focuser moves in 100 ms. */
    private static final int FOCUSER_STEPS_PER_TICK = 500;

    /**
     * The focuser: opened and closed, its state, position and setting (set_focuser_setting is kept
     * as any set_ is; set_focuser_value [key, value] goes into the setting, reset_step sets the
     * position), moves to a position (FocuserMove start/moving/complete events) and auto focus.
     */
    private JsonElement focuser(String method, JsonElement params) throws JsonRpcServer.RpcError {
        switch (method) {
            case "get_connected_focuser": {
                JsonObject f = new JsonObject();
                f.addProperty("name", FOCUSER);
                f.addProperty("id", 0);
                JsonArray a = new JsonArray();
                a.add(f);
                return a;
            }
            case "open_focuser":
                synchronized (this) {
                    focuserOpen = true;
                }
                return new JsonPrimitive(0);
            case "close_focuser": {
                Thread af;
                synchronized (this) {
                    stopFocuserMove();
                    focuserOpen = false;
                    af = autoFocus;
                }
                if (af != null) af.interrupt();
                return new JsonPrimitive(0);
            }
            case "get_focuser_state": {
                JsonObject o = new JsonObject();
                synchronized (this) {
                    o.addProperty("state", !focuserOpen ? "close" : focuserMove != null ? "moving" : "idle");
                    o.addProperty("id", focuserOpen ? 0 : -1);
                }
                o.addProperty("max_step_range", maxFocuserStep());
                return o;
            }
            case "get_focuser_position":
                return new JsonPrimitive(getFocuserPosition());
            case "get_focuser_setting": {
                JsonObject o = mainState.get("focuser_setting").getAsJsonObject();
                o.addProperty("position", getFocuserPosition());
                o.addProperty("temperature", 15.0);
                return o;
            }
            case "set_focuser_value": {
                JsonArray a = params != null && params.isJsonArray() ? params.getAsJsonArray() : new JsonArray();
                if (a.size() == 2 && a.get(0).isJsonPrimitive() && "reset_step".equals(a.get(0).getAsString())) {
                    synchronized (this) {
                        requireFocuser();
                        focuserPosition = a.get(1).getAsInt();
                    }
                } else {
                    mainState.set("focuser_setting", params);
                }
                return new JsonPrimitive(0);
            }
            case "get_focuser_value": {
                JsonElement v = mainState.get("focuser_setting", params);
                return v == null ? new JsonObject() : v;
            }
            case "move_focuser":
                synchronized (this) {
                    requireFocuser();
                    if (autoFocus != null) throw new JsonRpcServer.RpcError(206, "auto focus is running");
                }
                moveFocuser(intOr(params, 0));
                return new JsonPrimitive(0);
            case "stop_focuser":
                synchronized (this) {
                    if (focuserMove == null) return new JsonPrimitive(0);
                    stopFocuserMove();
                }
                focuserMoveEvent("complete");
                return new JsonPrimitive(0);
            case "start_auto_focuse":
                startAutoFocus();
                return new JsonPrimitive(0);
            default: { // stop_auto_focuse
                Thread af;
                synchronized (this) {
                    af = autoFocus;
                }
                if (af != null) af.interrupt();
                return new JsonPrimitive(0);
            }
        }
    }

    /** Called holding this. */
    private void requireFocuser() throws JsonRpcServer.RpcError {
        if (!focuserOpen) throw new JsonRpcServer.RpcError(1, "focuser is not open");
    }

    private int maxFocuserStep() {
        return intOr(mainState.get("focuser_setting", array("max_step")), 60000);
    }

    private void moveFocuser(int target) {
        int to = Math.max(0, Math.min(maxFocuserStep(), target));
        synchronized (this) {
            stopFocuserMove();
            focuserMove = clock.scheduleAtFixedRate(() -> focuserTick(to), 100, 100, TimeUnit.MILLISECONDS);
        }
        focuserMoveEvent("start");
    }

    private void focuserTick(int to) {
        boolean arrived;
        synchronized (this) {
            if (focuserMove == null) return;
            int d = to - focuserPosition;
            focuserPosition += Math.max(-FOCUSER_STEPS_PER_TICK, Math.min(FOCUSER_STEPS_PER_TICK, d));
            arrived = focuserPosition == to;
            if (arrived) stopFocuserMove();
        }
        focuserMoveEvent(arrived ? "complete" : "moving");
    }

    /** Called holding this. */
    private void stopFocuserMove() {
        if (focuserMove != null) {
            focuserMove.cancel(false);
            focuserMove = null;
        }
    }

    private void focuserMoveEvent(String state) {
        JsonObject e = new JsonObject();
        e.addProperty("state", state);
        e.addProperty("position", getFocuserPosition());
        mainServer.event("FocuserMove", e);
    }

    private void moveFocuserAndWait(int to) throws InterruptedException {
        moveFocuser(to);
        while (true) {
            synchronized (this) {
                if (focuserMove == null) return;
            }
            Thread.sleep(50);
        }
    }

    private void startAutoFocus() throws JsonRpcServer.RpcError {
        Thread t;
        synchronized (this) {
            requireFocuser();
            if (!mainCameraOpen) throw new JsonRpcServer.RpcError(1, "camera is not open");
            if (autoFocus != null || exposure != null) throw new JsonRpcServer.RpcError(206, "camera is busy");
            t = new Thread(this::runAutoFocus, "device-auto-focus");
            t.setDaemon(true);
            autoFocus = t;
        }
        t.start();
    }

    /**
     * Auto focus in its three steps, each told with AutoFocus events (status_flag 1..3, the measured
     * points): 1 a star at the position the focuser stands, 2 the V-curve af_init_step apart either
     * side (widened while its lowest HFD lies at an edge), 3 finer points around the low point, a
     * parabola fitted to them and the focuser sent to its vertex; complete with the curve and the
     * point where the focuser stopped. An exposure of af_exp_sec is taken at each point.
     */
    private void runAutoFocus() {
        JsonObject setting = mainState.get("focuser_setting").getAsJsonObject();
        int step = Math.max(8, intOr(setting.get("af_init_step"), 1000));
        long expMs = Math.max(50, Math.round((setting.has("af_exp_sec") ? setting.get("af_exp_sec").getAsDouble() : 0.5) * 1000));
        int max = maxFocuserStep();
        int flag = 1;
        try {
            // The run begins once the start has been answered.
            Thread.sleep(200);
            JsonObject start = new JsonObject();
            start.addProperty("state", "start");
            start.addProperty("code", 0); // started by the user
            mainServer.event("AutoFocus", start);
            List<double[]> points = new ArrayList<>();
            points.add(focusSample(getFocuserPosition(), expMs));
            autoFocusEvent("working", flag, points, null, null);

            flag = 2;
            int at = (int) points.get(0)[0];
            points = new ArrayList<>();
            for (int k = -2; k <= 2; k++) {
                int p = at + k * step;
                if (p < 0 || p > max) continue;
                points.add(focusSample(p, expMs));
                autoFocusEvent("working", flag, points, null, null);
            }
            for (int widened = 0; widened < 20; widened++) {
                points.sort(Comparator.comparingDouble(p -> p[0]));
                int low = lowest(points);
                int p = low == 0 ? (int) points.get(0)[0] - step
                        : low == points.size() - 1 ? (int) points.get(low)[0] + step : -1;
                if (p < 0 || p > max) break;
                points.add(focusSample(p, expMs));
                autoFocusEvent("working", flag, points, null, null);
            }
            int low = (int) points.get(lowest(points))[0];

            flag = 3;
            points = new ArrayList<>();
            for (int k = -2; k <= 2; k++) {
                int p = Math.max(0, Math.min(max, low + k * step / 4));
                points.add(focusSample(p, expMs));
                autoFocusEvent("working", flag, points, null, null);
            }
            double[] curve = fitParabola(points);
            int best = curve[0] > 0 ? (int) Math.round(-curve[1] / (2 * curve[0])) : low;
            best = Math.max(0, Math.min(max, best));
            moveFocuserAndWait(best);
            autoFocusEvent("complete", flag, points, curve, new double[]{best, hfdAt(best)});
        } catch (InterruptedException e) {
            synchronized (this) {
                stopFocuserMove();
            }
            JsonObject fail = new JsonObject();
            fail.addProperty("state", "fail");
            fail.addProperty("code", 253);
            fail.addProperty("error", "auto focus stopped");
            JsonObject r = new JsonObject();
            r.addProperty("status_flag", flag);
            fail.add("result", r);
            mainServer.event("AutoFocus", fail);
        } finally {
            synchronized (this) {
                autoFocus = null;
            }
        }
    }

    /** The focuser moved to position and an exposure taken there: [position, HFD of its stars]. */
    private double[] focusSample(int position, long expMs) throws InterruptedException {
        moveFocuserAndWait(position);
        Thread.sleep(expMs);
        return new double[]{position, hfdAt(position)};
    }

    /** Star size (half-flux diameter, pixels) at a focuser position: smallest at the best focus. */
    private synchronized double hfdAt(int position) {
        // Star size is an exact parabola around focusBest with no noise (500 steps off gives 1.6 +
        // (500/1500)^2, about 1.71), so the fitted vertex lands on focusBest, unlike HFDs measured
        // on real stars, which scatter.
        double d = (position - focusBest) / 1500.0;
        return 1.6 + d * d;
    }

    private static int lowest(List<double[]> points) {
        int low = 0;
        for (int i = 1; i < points.size(); i++) if (points.get(i)[1] < points.get(low)[1]) low = i;
        return low;
    }

    /** Least-squares a, b, c of y = a x^2 + b x + c through the points (x taken about their mean). */
    private static double[] fitParabola(List<double[]> points) {
        double x0 = 0;
        for (double[] p : points) x0 += p[0];
        x0 /= points.size();
        double[][] m = new double[3][4];
        for (double[] p : points) {
            double u = p[0] - x0;
            double[] row = {u * u, u, 1};
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) m[i][j] += row[i] * row[j];
                m[i][3] += row[i] * p[1];
            }
        }
        for (int c = 0; c < 3; c++) {
            int pivot = c;
            for (int r = c + 1; r < 3; r++) if (Math.abs(m[r][c]) > Math.abs(m[pivot][c])) pivot = r;
            double[] t = m[c];
            m[c] = m[pivot];
            m[pivot] = t;
            if (m[c][c] == 0) return new double[]{0, 0, 0};
            for (int r = 0; r < 3; r++) {
                if (r == c) continue;
                double f = m[r][c] / m[c][c];
                for (int k = c; k < 4; k++) m[r][k] -= f * m[c][k];
            }
        }
        double a = m[0][3] / m[0][0];
        double bu = m[1][3] / m[1][1];
        double cu = m[2][3] / m[2][2];
        return new double[]{a, bu - 2 * a * x0, a * x0 * x0 - bu * x0 + cu};
    }

    private void autoFocusEvent(String state, int statusFlag, List<double[]> points, double[] curve, double[] lastPoint) {
        double minX = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double maxY = 0;
        JsonArray pts = new JsonArray();
        for (double[] p : points) {
            minX = Math.min(minX, p[0]);
            maxX = Math.max(maxX, p[0]);
            maxY = Math.max(maxY, p[1]);
            pts.add(array((int) p[0], Math.round(p[1] * 100) / 100.0));
        }
        JsonObject r = new JsonObject();
        r.add("x_scale", array((int) minX - 100, (int) maxX + 100));
        r.add("y_scale", array(0.0, Math.ceil(maxY + 0.5)));
        r.add("points", pts);
        if (curve != null) r.add("curve", array(curve[0], curve[1], curve[2]));
        r.addProperty("status_flag", statusFlag);
        if (lastPoint != null) r.add("last_point", array((int) lastPoint[0], Math.round(lastPoint[1] * 100) / 100.0));
        JsonObject e = new JsonObject();
        e.addProperty("state", state);
        e.addProperty("code", 0);
        e.add("result", r);
        mainServer.event("AutoFocus", e);
    }

    // ---------------------------------------------------------------- mount

    private void startSlew(double toRa, double toDec, boolean auto) {
        JsonObject start = new JsonObject();
        start.addProperty("state", "start");
        synchronized (this) {
            if (slew != null) slew.cancel(false);
            targetRa = ((toRa % 24) + 24) % 24;
            targetDec = Math.max(-90, Math.min(90, toDec));
            slewing = true;
            autoGoto = auto;
            slew = clock.scheduleAtFixedRate(this::slewStep, 200, 200, TimeUnit.MILLISECONDS);
        }
        guiderServer.event("ScopeGoto", start);
        if (auto) {
            JsonObject a = start.deepCopy();
            a.add("targetRaDec", array(toRa, toDec));
            mainServer.event("AutoGoto", a);
        }
    }

    private void slewStep() {
        boolean arrived;
        synchronized (this) {
            // 5 degrees per step on each axis, RA the short way round.
            double dRa = targetRa - ra;
            if (dRa > 12) dRa -= 24;
            if (dRa < -12) dRa += 24;
            double stepRa = 5.0 / 15.0;
            ra = Math.abs(dRa) <= stepRa ? targetRa : ((ra + Math.signum(dRa) * stepRa) % 24 + 24) % 24;
            double dDec = targetDec - dec;
            dec = Math.abs(dDec) <= 5 ? targetDec : dec + Math.signum(dDec) * 5;
            arrived = ra == targetRa && dec == targetDec;
        }
        if (arrived) stopSlew("complete");
    }

    private void stopSlew(String state) {
        boolean auto;
        synchronized (this) {
            if (!slewing) return;
            slewing = false;
            auto = autoGoto;
            if (slew != null) slew.cancel(false);
            slew = null;
        }
        JsonObject f = new JsonObject();
        f.addProperty("state", state);
        guiderServer.event("ScopeGoto", f);
        if (auto) mainServer.event("AutoGoto", f);
    }

    /**
     * The mount's clock: scope_set_time [UTC time yyyy-MM-dd'T'HH:mm:ss, zone offset in hours] sets it,
     * scope_get_time answers [its UTC time now, that offset]; unset, it runs on this machine's clock at "0.00".
     */
    private JsonElement mountTime(String method, JsonElement params) throws JsonRpcServer.RpcError {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        if (method.equals("scope_set_time")) {
            JsonArray a = params != null && params.isJsonArray() ? params.getAsJsonArray() : new JsonArray();
            try {
                long set = utc.parse(a.get(0).getAsString()).getTime();
                synchronized (this) {
                    requireMount();
                    mountClockOffset = set - System.currentTimeMillis();
                    mountTimeZone = a.size() > 1 ? a.get(1).getAsString() : "0.00";
                }
            } catch (java.text.ParseException | RuntimeException e) {
                throw new JsonRpcServer.RpcError(1, "bad time");
            }
            return new JsonPrimitive(0);
        }
        synchronized (this) {
            requireMount();
            return array(utc.format(new Date(System.currentTimeMillis() + mountClockOffset)), mountTimeZone);
        }
    }

    /**
     * scope_move(direction, seconds): the mount moves north/south/east/west at the slew rate last set
     * (scope_set_slew_rate, index 0..9: (index + 1) / 2 degrees a second) until the seconds run out or
     * scope_move("none") stops it.
     */
    private JsonElement scopeMove(JsonElement params) throws JsonRpcServer.RpcError {
        JsonArray a = params != null && params.isJsonArray() ? params.getAsJsonArray() : new JsonArray();
        String direction = a.size() > 0 ? a.get(0).getAsString() : "none";
        synchronized (this) {
            requireMount();
            if (moving != null) moving.cancel(false);
            moving = null;
            if ("none".equals(direction)) return new JsonPrimitive(0);
            double degreesPerSecond = (intOr(guiderState.get("slew_rate"), 9) + 1) / 2.0;
            long steps = Math.max(1, (a.size() > 1 ? a.get(1).getAsLong() : 1) * 10);
            long[] done = {0};
            moving = clock.scheduleAtFixedRate(() -> {
                synchronized (this) {
                    double d = degreesPerSecond / 10;
                    switch (direction) {
                        case "north": dec = Math.min(90, dec + d); break;
                        case "south": dec = Math.max(-90, dec - d); break;
                        case "east": ra = ((ra + d / 15) % 24 + 24) % 24; break;
                        case "west": ra = ((ra - d / 15) % 24 + 24) % 24; break;
                        default: break;
                    }
                    if (++done[0] >= steps && moving != null) {
                        moving.cancel(false);
                        moving = null;
                    }
                }
            }, 100, 100, TimeUnit.MILLISECONDS);
        }
        return new JsonPrimitive(0);
    }

    /**
     * scope_park: tracking stops (ScopeTrack off) and the mount turns home, to the pole, 5 degrees a step,
     * reporting ScopeHome start and complete.
     */
    private JsonElement park() throws JsonRpcServer.RpcError {
        synchronized (this) {
            requireMount();
            if (slew != null) slew.cancel(false);
            slewing = true;
            autoGoto = false;
            guiderState.put("scope_track_state", new JsonPrimitive(false));
            slew = clock.scheduleAtFixedRate(() -> {
                synchronized (this) {
                    dec = Math.min(90, dec + 5);
                    if (dec < 90 || !slewing) return;
                    slewing = false;
                    if (slew != null) slew.cancel(false);
                    slew = null;
                }
                JsonObject f = new JsonObject();
                f.addProperty("state", "complete");
                guiderServer.event("ScopeHome", f);
            }, 200, 200, TimeUnit.MILLISECONDS);
        }
        JsonObject track = new JsonObject();
        track.addProperty("state", "off");
        guiderServer.event("ScopeTrack", track);
        JsonObject f = new JsonObject();
        f.addProperty("state", "start");
        guiderServer.event("ScopeHome", f);
        return new JsonPrimitive(0);
    }

    // ---------------------------------------------------------------- filter wheel

    /** open_wheel(id) opens a connected wheel; close_wheel (id -1) closes it. */
    private JsonElement openWheel(int id) throws JsonRpcServer.RpcError {
        boolean found = id < 0;
        for (JsonElement w : mainState.get("connected_wheels").getAsJsonArray()) {
            if (w.getAsJsonObject().get("id").getAsInt() == id) found = true;
        }
        if (!found) throw new JsonRpcServer.RpcError(1, "no such filter wheel: " + id);
        JsonObject state = mainState.get("wheel_state").getAsJsonObject();
        state.addProperty("state", id < 0 ? "close" : "idle");
        state.addProperty("id", id);
        mainState.put("wheel_state", state);
        return new JsonPrimitive(0);
    }

    /** set_wheel_position(slot): the open wheel turns to the slot (WheelMove start, then complete with the position). */
    private JsonElement moveWheel(int position) throws JsonRpcServer.RpcError {
        JsonObject state = mainState.get("wheel_state").getAsJsonObject();
        if ("close".equals(stringOr(state.get("state"), "close"))) {
            throw new JsonRpcServer.RpcError(1, "filter wheel is not open");
        }
        int slots = mainState.get("wheel_setting").getAsJsonObject().get("names").getAsJsonArray().size();
        if (position < 0 || position >= slots) throw new JsonRpcServer.RpcError(1, "no such slot: " + position);
        mainState.put("wheel_position", new JsonPrimitive(position));
        JsonObject f = new JsonObject();
        f.addProperty("state", "start");
        mainServer.event("WheelMove", f);
        JsonObject done = new JsonObject();
        done.addProperty("state", "complete");
        done.addProperty("position", position);
        clock.schedule(() -> mainServer.event("WheelMove", done), 300, TimeUnit.MILLISECONDS);
        return new JsonPrimitive(0);
    }

    /** How far the mount's polar axis lies from the celestial pole, toward RA 0h (x) and 6h (y). */
    public void setPolarAxisError(double xArcsec, double yArcsec) {
        polarAlign.setAxisError(xArcsec, yArcsec);
    }

    // ---------------------------------------------------------------- for PolarAlign and AutoRun

    static final double PIXEL_SIZE_UM = 3.76;

    void mainEvent(String event, JsonObject fields) {
        mainServer.event(event, fields);
    }

    void guiderEvent(String event, JsonObject fields) {
        guiderServer.event(event, fields);
    }

    synchronized ScheduledExecutorService clock() {
        return clock;
    }

    StateStore mainState() {
        return mainState;
    }

    File filesDir() {
        return filesDir;
    }

    String page() {
        return stringOr(mainState.get("page"), "preview");
    }

    double exposureSeconds() {
        return controlValue("Exposure").getAsDouble() / 1e6;
    }

    double focalLength() {
        return Math.max(1, intOr(mainState.get("focal_length"), 400));
    }

    /** Where the mount points: RA in hours, Dec in degrees. */
    synchronized double[] pointing() {
        return new double[]{ra, dec};
    }

    synchronized void point(double raHours, double decDegrees) {
        ra = raHours;
        dec = decDegrees;
    }

    synchronized boolean hasMainFrame() {
        return lastMainFrame != null;
    }

    synchronized void showMainFrame(FrameServer.Frame frame) {
        lastMainFrame = frame;
    }

    /** A main camera frame of the given pointing with the camera's exposure, gain, bin and subframe. */
    BufferedImage mainImage(double raHours, double decDegrees) {
        int bin = Math.max(1, intOr(mainState.get("camera_bin"), 1));
        JsonObject roi = mainState.get("subframe").getAsJsonObject();
        long n;
        synchronized (this) {
            n = ++frameCount;
        }
        return SkyImages.starField(Math.max(8, intOr(roi.get("width"), CHIP_W) / bin), Math.max(8, intOr(roi.get("height"), CHIP_H) / bin),
                raHours, decDegrees, controlValue("Exposure").getAsDouble() / 1e6, controlValue("Gain").getAsDouble(), n);
    }

    /** The bytes of one saved 16-bit frame. */
    long frameBytes() {
        int bin = Math.max(1, intOr(mainState.get("camera_bin"), 1));
        JsonObject roi = mainState.get("subframe").getAsJsonObject();
        return 2L * (intOr(roi.get("width"), CHIP_W) / bin) * (intOr(roi.get("height"), CHIP_H) / bin);
    }

    // ---------------------------------------------------------------- generic state

    private static JsonElement generic(StateStore store, String method, JsonElement params) {
        String key = StateStore.key(method, "set_");
        if (key != null) {
            store.set(key, params);
            return new JsonPrimitive(0);
        }
        key = StateStore.key(method, "get_");
        if (key != null) {
            JsonElement v = store.get(key, params);
            return v == null || v.isJsonNull() ? new JsonObject() : v;
        }
        // Reads named after what they read (pi_station_state, pi_eth0_state, ...).
        JsonElement v = store.get(method);
        return v != null ? v : new JsonPrimitive(0);
    }

    // ---------------------------------------------------------------- plans and live stacking

    private JsonElement plan(String method, JsonElement params) throws JsonRpcServer.RpcError {
        JsonElement p = params != null && params.isJsonArray() && params.getAsJsonArray().size() == 1
                ? params.getAsJsonArray().get(0) : params;
        switch (method) {
            case "list_plan":
                return plans.list();
            case "get_enabled_plan":
                return plans.all();
            case "set_plan":
            case "import_plan":
                synchronized (this) {
                    if (planRun != null) throw new JsonRpcServer.RpcError(1, "a plan is running");
                }
                plans.merge(params);
                return new JsonPrimitive(0);
            case "delete_plan":
                plans.delete(p.getAsJsonObject());
                return new JsonPrimitive(0);
            case "reset_plan":
                plans.reset(p.getAsJsonObject());
                synchronized (this) {
                    planProgress = null;
                }
                return new JsonPrimitive(0);
            default: // clear_plan
                plans.clear(p);
                return new JsonPrimitive(0);
        }
    }

    /** start_exposure on the plan page: the enabled plan's frames are taken, target by target, and saved under Plan/<type>/<target>/. */
    private JsonElement startPlan() throws JsonRpcServer.RpcError {
        JsonElement planId = plans.enabledId();
        synchronized (this) {
            if (!mainCameraOpen) throw new JsonRpcServer.RpcError(1, "camera is not open");
            if (planRun != null || exposure != null) throw new JsonRpcServer.RpcError(206, "camera is busy");
            if (planId == null || plans.next(planId) == null) throw new JsonRpcServer.RpcError(1, "the plan has no frame to take");
            planRun = new Thread(() -> runPlan(planId), "device-plan");
            planRun.setDaemon(true);
            planRun.start();
        }
        return new JsonPrimitive(0);
    }

    private void runPlan(JsonElement planId) {
        JsonElement targetId = null;
        boolean stopped = false;
        int saved = 0;
        JsonObject step;
        while ((step = plans.next(planId)) != null) {
            JsonObject target = step.getAsJsonObject("target");
            JsonObject seq = step.getAsJsonObject("seq");
            if (!target.get("id").equals(targetId)) {
                targetId = target.get("id");
                planEvent("Target", "start", null);
            }
            long expUs = Math.round(seq.get("exp").getAsDouble() * 1e6);
            if (!exposeFrame("plan", stringOr(seq.get("type"), "light"), expUs)) {
                stopped = true;
                break;
            }
            try {
                AutoRun.save(filesDir, "Plan", stringOr(seq.get("type"), "light"), stringOr(target.get("target_name"), "FOV"),
                        seq.get("exp").getAsDouble(), intOr(seq.get("bin"), 1), ++saved, lastMainFrameImage);
            } catch (IOException e) {
                stopped = true;
                break;
            }
            plans.frameTaken(planId, targetId, seq.get("id"));
            JsonObject progress = plans.progress(planId, targetId, seq.get("id"));
            synchronized (this) {
                planProgress = progress;
            }
            planEvent("Sequence", "frame_complete", progress);
        }
        synchronized (this) {
            planRun = null;
            planState = "idle";
            mainCameraState = mainCameraOpen ? "idle" : "close";
        }
        planEvent("Sequence", stopped ? "fail" : "complete", plans.progress(planId, targetId, null));
    }

    private void planEvent(String event, String state, JsonObject progress) {
        JsonObject f = new JsonObject();
        f.addProperty("state", state);
        f.addProperty("page", "plan");
        if (stopping()) f.addProperty("code", 253);
        if (progress != null) f.add("progress", progress);
        mainServer.event(event, f);
    }

    /** start_stack [frame type]: frames are taken one after another and each is added to the stack. */
    private JsonElement startStack(String type) throws JsonRpcServer.RpcError {
        synchronized (this) {
            if (!mainCameraOpen) throw new JsonRpcServer.RpcError(1, "camera is not open");
            if (stackRun != null || exposure != null) throw new JsonRpcServer.RpcError(206, "camera is busy");
            stackFrameType = type == null ? "light" : type;
            stackRun = new Thread(this::runStack, "device-stack");
            stackRun.setDaemon(true);
            stackRun.start();
        }
        return new JsonPrimitive(0);
    }

    private void runStack() {
        while (exposeFrame("stack", stackFrameType, controlValue("Exposure").getAsLong())) {
            stackEvent("stacking");
            addToStack(lastMainFrameImage);
            stackEvent("frame_complete");
        }
        synchronized (this) {
            stackRun = null;
            mainCameraState = mainCameraOpen ? "idle" : "close";
        }
        stackEvent("complete");
    }

    private void stackEvent(String state) {
        JsonObject f = new JsonObject();
        f.addProperty("state", state);
        f.addProperty("code", 0);
        synchronized (this) {
            f.addProperty("frame_type", stackFrameType);
            f.addProperty("stacked_frame", stackedFrames);
            f.addProperty("dropped_frame", 0);
            f.addProperty("total_frame", stackedFrames);
        }
        mainServer.event("Stack", f);
    }

    /** The stack is the mean of the frames added: each pixel's channels summed, then divided by their count. */
    private synchronized void addToStack(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        if (stackSum == null || stackW != w || stackH != h) {
            stackSum = new double[w * h * 3];
            stackW = w;
            stackH = h;
            stackedFrames = 0;
        }
        int[] rgb = img.getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < rgb.length; i++) {
            stackSum[i * 3] += (rgb[i] >> 16) & 0xff;
            stackSum[i * 3 + 1] += (rgb[i] >> 8) & 0xff;
            stackSum[i * 3 + 2] += rgb[i] & 0xff;
        }
        stackedFrames++;
        BufferedImage mean = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < rgb.length; i++) {
            int r = (int) Math.round(stackSum[i * 3] / stackedFrames);
            int g = (int) Math.round(stackSum[i * 3 + 1] / stackedFrames);
            int b = (int) Math.round(stackSum[i * 3 + 2] / stackedFrames);
            mean.setRGB(i % w, i / w, (r << 16) | (g << 8) | b);
        }
        stackedFrame = new FrameServer.Frame(FrameServer.IMG_JPG, FrameServer.DATA_IMAGE, w, h, SkyImages.jpeg(mean));
    }

    private synchronized void clearStack() {
        stackSum = null;
        stackedFrames = 0;
        stackedFrame = null;
    }

    private synchronized FrameServer.Frame stackedFrame() {
        return stackedFrame;
    }

    /** The number of frames in the live stack. */
    public synchronized int getStackedFrames() {
        return stackedFrames;
    }

    private BufferedImage lastMainFrameImage;

    /**
     * One frame of a run on the given page, with its Exposure events; false when the run was stopped
     * (stop_exposure, stop_stack) or the camera closed.
     */
    private boolean exposeFrame(String page, String type, long expUs) {
        JsonObject fields = new JsonObject();
        synchronized (this) {
            if (!mainCameraOpen || stopping()) return false;
            mainCameraState = "exposing";
            planState = "plan".equals(page) ? "expose" : planState;
        }
        fields.addProperty("page", page);
        fields.addProperty("exp_us", expUs);
        fields.addProperty("gain", controlValue("Gain").getAsInt());
        fields.addProperty("frame_type", type);
        fields.addProperty("state", "start");
        mainServer.event("Exposure", fields.deepCopy());
        try {
            Thread.sleep(Math.max(50, expUs / 1000));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (stopping()) {
            JsonObject fail = fields.deepCopy();
            fail.addProperty("state", "fail");
            fail.addProperty("code", 253);
            mainServer.event("Exposure", fail);
            return false;
        }
        fields.addProperty("state", "downloading");
        mainServer.event("Exposure", fields.deepCopy());
        JsonObject roi = mainState.get("subframe").getAsJsonObject();
        int bin = Math.max(1, intOr(mainState.get("camera_bin"), 1));
        int w = Math.max(8, intOr(roi.get("width"), CHIP_W) / bin);
        int h = Math.max(8, intOr(roi.get("height"), CHIP_H) / bin);
        BufferedImage img;
        synchronized (this) {
            img = SkyImages.starField(w, h, ra, dec, expUs / 1e6, controlValue("Gain").getAsDouble(), ++frameCount);
            lastMainFrameImage = img;
            lastMainFrame = new FrameServer.Frame(FrameServer.IMG_JPG, FrameServer.DATA_IMAGE, w, h, SkyImages.jpeg(img));
            mainCameraState = "idle";
        }
        fields.addProperty("state", "complete");
        mainServer.event("Exposure", fields);
        return true;
    }

    /** Whether the thread running here (a plan or a live stack) was told to stop. */
    private boolean stopping() {
        return Thread.currentThread().isInterrupted();
    }

    private void stopRun(Thread run) {
        if (run != null) run.interrupt();
    }

    // ---------------------------------------------------------------- batch stacking

    /**
     * Saves count generated light frames (FITS) of where the mount points into dir of the files
     * folder, as a capture run does, and returns their paths there.
     */
    public List<String> saveFrames(String dir, int count) throws IOException {
        File d = resolve(dir);
        if (d == null) throw new IOException("outside the files folder: " + dir);
        d.mkdirs();
        List<String> names = new ArrayList<>();
        String target = d.getName();
        for (int i = 1; i <= count; i++) {
            double r;
            double de;
            long n;
            synchronized (this) {
                r = ra;
                de = dec;
                n = ++frameCount;
            }
            BufferedImage img = SkyImages.starField(320, 240, r, de, 1, 100, n);
            String name = String.format(Locale.ROOT, "Light_%s_%03d.fit", target, i);
            Files.write(new File(d, name).toPath(), SkyImages.fits(img));
            names.add((dir.endsWith("/") ? dir : dir + "/") + name);
        }
        return names;
    }

    /**
     * start_batch_stack: averages the light frames of batch_stack_setting, one a step, with a
     * BatchStack event for each; the result is saved as a FITS file under Stack/.
     */
    private void startBatchStack() throws JsonRpcServer.RpcError {
        JsonElement setting = mainState.get("batch_stack_setting");
        JsonArray images = new JsonArray();
        if (setting != null && setting.isJsonObject() && setting.getAsJsonObject().has("light")
                && setting.getAsJsonObject().get("light").isJsonObject()
                && setting.getAsJsonObject().getAsJsonObject("light").has("images")) {
            images = setting.getAsJsonObject().getAsJsonObject("light").getAsJsonArray("images");
        }
        if (images.size() == 0) throw new JsonRpcServer.RpcError(1, "no light frames to stack");
        List<String> names = new ArrayList<>();
        for (JsonElement e : images) names.add(e.getAsString());
        synchronized (this) {
            if (batchStack != null) throw new JsonRpcServer.RpcError(206, "a stack is running");
            batchStack = clock.submit(() -> runBatchStack(names));
        }
    }

    private void stopBatchStack() {
        synchronized (this) {
            if (batchStack != null) batchStack.cancel(true);
            batchStack = null;
        }
    }

    private void runBatchStack(List<String> names) {
        long started = System.currentTimeMillis();
        JsonObject start = new JsonObject();
        start.addProperty("state", "start");
        start.addProperty("frame_type", "light");
        start.addProperty("total_img", names.size());
        mainServer.event("BatchStack", start);
        double[] sum = null;
        int w = 0;
        int h = 0;
        int stacked = 0;
        int ignored = 0;
        for (int i = 0; i < names.size(); i++) {
            if (Thread.currentThread().isInterrupted()) return;
            File f = resolve(names.get(i));
            BufferedImage img = f == null ? null : SkyImages.read(f);
            if (img == null || (sum != null && (img.getWidth() != w || img.getHeight() != h))) {
                ignored++;
            } else {
                if (sum == null) {
                    w = img.getWidth();
                    h = img.getHeight();
                    sum = new double[w * h];
                }
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) sum[y * w + x] += img.getRGB(x, y) & 0xff;
                }
                stacked++;
            }
            JsonObject step = new JsonObject();
            step.addProperty("state", "working");
            step.addProperty("frame_type", "light");
            step.addProperty("percent", 100.0 * (i + 1) / names.size());
            step.addProperty("stacked_img", stacked);
            step.addProperty("ignore_img", ignored);
            step.addProperty("total_img", names.size());
            step.addProperty("lapse_ms", System.currentTimeMillis() - started);
            mainServer.event("BatchStack", step);
        }
        JsonObject done = new JsonObject();
        done.addProperty("state", "complete");
        done.addProperty("frame_type", "light");
        done.addProperty("percent", 100.0);
        done.addProperty("stacked_img", stacked);
        done.addProperty("ignore_img", ignored);
        done.addProperty("stack_fail_img", 0);
        done.addProperty("total_img", names.size());
        done.addProperty("lapse_ms", System.currentTimeMillis() - started);
        done.addProperty("code", 0);
        if (sum != null) {
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
            byte[] px = ((java.awt.image.DataBufferByte) out.getRaster().getDataBuffer()).getData();
            for (int k = 0; k < px.length; k++) px[k] = (byte) Math.round(sum[k] / stacked);
            String first = names.get(0);
            String dir = first.contains("/") ? first.substring(0, first.lastIndexOf('/')) : "";
            String target = dir.contains("/") ? dir.substring(dir.lastIndexOf('/') + 1) : dir;
            // Named by its path on the device, as the device names its files.
            String output = storageFolder() + String.format(Locale.ROOT, "Stack/Stacked%d_%s_%d.fit", stacked, target.isEmpty() ? "Light" : target,
                    System.currentTimeMillis() / 1000);
            try {
                File o = resolve(output);
                o.getParentFile().mkdirs();
                Files.write(o.toPath(), SkyImages.fits(out));
                done.addProperty("output_file", output);
            } catch (IOException e) {
                done.addProperty("code", 504);
                done.addProperty("error", "cannot save the stacked image");
            }
        }
        synchronized (this) {
            batchStack = null;
        }
        mainServer.event("BatchStack", done);
    }

    /** get_img_file_info: size, date and type of an image of the files folder. */
    private JsonObject fileInfo(String name) throws JsonRpcServer.RpcError {
        File f = resolve(name);
        BufferedImage img = f == null ? null : SkyImages.read(f);
        if (img == null) throw new JsonRpcServer.RpcError(1, "no such image");
        JsonObject o = new JsonObject();
        JsonArray size = new JsonArray();
        size.add(img.getWidth());
        size.add(img.getHeight());
        o.add("size", size);
        o.addProperty("img_type", 0);
        String date = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ENGLISH).format(new Date(f.lastModified()));
        o.addProperty("date", date);
        o.addProperty("header_date", date);
        o.addProperty("size_k", f.length() / 1024);
        o.addProperty("main_cam", MAIN_CAMERA);
        // Its FITS images are its captures and stacks, all of the star field.
        o.addProperty("obj_type", name.toLowerCase(Locale.ROOT).endsWith(".fit") ? "deepsky" : "");
        return o;
    }

    // ---------------------------------------------------------------- files

    private int pageCount(JsonElement params) {
        // The gallery names the folder alone (["Autorun/Light/"]); the pickers send {dir, page_num}.
        String dirOnly = firstString(params);
        JsonObject p = dirOnly != null ? new JsonObject()
                : params != null && params.isJsonArray() ? params.getAsJsonArray().get(0).getAsJsonObject()
                : params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
        if (dirOnly != null) p.addProperty("dir", dirOnly);
        synchronized (this) {
            listDir = p.has("dir") ? p.get("dir").getAsString() : "";
            listPageSize = p.has("page_num") ? Math.max(1, p.get("page_num").getAsInt()) : 50;
        }
        int n = listing().size();
        return (n + listPageSize - 1) / listPageSize;
    }

    private JsonArray page(int index) {
        List<File> files = listing();
        JsonArray a = new JsonArray();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        int size;
        synchronized (this) {
            size = listPageSize;
        }
        for (int i = index * size; i < Math.min(files.size(), (index + 1) * size); i++) {
            File f = files.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("name", f.getName());
            o.addProperty("is_dir", f.isDirectory());
            o.addProperty("size_k", f.length() / 1024);
            o.addProperty("date", fmt.format(new Date(f.lastModified())));
            String[] children = f.list();
            o.addProperty("file_cnt", f.isDirectory() && children != null ? children.length : 0);
            if (f.getName().toLowerCase(Locale.ROOT).endsWith(".avi")) o.addProperty("avi_duration_sec", aviSeconds(f));
            a.add(o);
        }
        return a;
    }

    private List<File> listing() {
        String dir;
        synchronized (this) {
            dir = listDir;
        }
        File d = resolve(dir);
        File[] files = d == null ? null : d.listFiles();
        List<File> list = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
        list.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName));
        return list;
    }

    private void deleteFile(JsonElement params) {
        JsonObject p = params != null && params.isJsonArray() ? params.getAsJsonArray().get(0).getAsJsonObject()
                : params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
        if (p.has("name")) {
            File f = resolve(p.get("name").getAsString());
            if (f != null && f.isFile()) f.delete();
        }
    }

    /** A path inside the files folder, or null when it would lead outside. */
    private File resolve(String name) {
        try {
            File root = filesDir.getCanonicalFile();
            // A name may also be its path on the device: the storage's folder, then the path in it.
            String folder = storageFolder();
            if (name != null && name.startsWith(folder)) name = name.substring(folder.length());
            File f = new File(root, name == null ? "" : name).getCanonicalFile();
            return f.toPath().startsWith(root.toPath()) ? f : null;
        } catch (IOException e) {
            return null;
        }
    }

    private FrameServer.Frame fileRequest(String method, JsonElement params) {
        String name = firstString(params);
        if ("get_img_file_in_jpg".equals(method) && name != null && name.toLowerCase(Locale.ROOT).endsWith(".avi")) return videoImage(name);
        switch (method) {
            case "get_current_img":
            case "get_stacked_img": {
                FrameServer.Frame f = lastMainFrame();
                return f != null ? f : FrameServer.Frame.text(false, "{\"code\":1,\"error\":\"no image\"}");
            }
            case "get_img_file_in_jpg":
            case "get_img_thumbnail": {
                BufferedImage img = SkyImages.read(resolve(name));
                if (img == null) return FrameServer.Frame.text(false, "{\"code\":1,\"error\":\"no such image\"}");
                if ("get_img_thumbnail".equals(method)) img = SkyImages.thumbnail(img, 160);
                return new FrameServer.Frame(FrameServer.IMG_JPG, FrameServer.DATA_IMAGE, img.getWidth(), img.getHeight(), SkyImages.jpeg(img));
            }
            case "get_img_file": {
                BufferedImage img = SkyImages.read(resolve(name));
                if (img == null) return FrameServer.Frame.text(false, "{\"code\":1,\"error\":\"no such image\"}");
                return new FrameServer.Frame(FrameServer.IMG_RAW16, FrameServer.DATA_IMAGE, img.getWidth(), img.getHeight(), SkyImages.raw16(img));
            }
            case "get_fits_file": {
                File f = resolve(name);
                if (f == null || !f.isFile()) return FrameServer.Frame.text(false, "{\"code\":1,\"error\":\"no such file\"}");
                try {
                    return zipFrame(List.of(f.getName()), List.of(Files.readAllBytes(f.toPath())));
                } catch (IOException e) {
                    return FrameServer.Frame.text(false, "{\"code\":1,\"error\":\"read failed\"}");
                }
            }
            case "get_img_page_thumbnail":
            case "get_batch_stack_thumbnail": {
                List<String> names = new ArrayList<>();
                List<byte[]> data = new ArrayList<>();
                String dir;
                synchronized (this) {
                    dir = listDir;
                }
                // Named by their path on the device: the storage's folder, then the folder listed.
                dir = storageFolder() + dir;
                for (File f : listing()) {
                    BufferedImage img = SkyImages.read(f);
                    if (img == null) continue;
                    String n = f.getName();
                    for (String s : IMAGE_SUFFIXES) {
                        if (n.toLowerCase(Locale.ROOT).endsWith(s)) n = n.substring(0, n.length() - s.length()) + "_thn.jpg";
                    }
                    names.add((dir.isEmpty() || dir.endsWith("/") ? dir : dir + "/") + n);
                    data.add(SkyImages.jpeg(SkyImages.thumbnail(img, 160)));
                }
                return zipFrame(names, data);
            }
            case "get_user_log": {
                // The run logs kept in the log folder, under the path they have on the device's image storage.
                File[] logs = resolve("log") == null ? null : resolve("log").listFiles(File::isFile);
                if (logs != null && logs.length > 0) {
                    List<String> names = new ArrayList<>();
                    List<byte[]> data = new ArrayList<>();
                    try {
                        for (File f : logs) {
                            names.add("boot/Image/log/" + f.getName());
                            data.add(Files.readAllBytes(f.toPath()));
                        }
                    } catch (IOException e) {
                        return FrameServer.Frame.text(false, "{\"code\":1,\"error\":\"read failed\"}");
                    }
                    return zipFrame(names, data);
                }
                return zipFrame(List.of("log.txt"), List.of(("device stand-in log " + new Date() + "\n").getBytes(StandardCharsets.UTF_8)));
            }
            case "get_server_log":
                return zipFrame(List.of("log.txt"), List.of(("device stand-in log " + new Date() + "\n").getBytes(StandardCharsets.UTF_8)));
            default:
                return FrameServer.Frame.text(false, "{\"code\":1,\"error\":\"unknown method " + method + "\"}");
        }
    }

    /** get_img_file_in_jpg of a video: its first frame. */
    private FrameServer.Frame videoImage(String name) {
        try {
            File f = resolve(name);
            BufferedImage img = f == null || !f.isFile() ? null : Videos.firstFrame(f);
            if (img != null) return new FrameServer.Frame(FrameServer.IMG_JPG, FrameServer.DATA_IMAGE, img.getWidth(), img.getHeight(), SkyImages.jpeg(img));
        } catch (IOException e) {
            // not a video the device can read
        }
        return FrameServer.Frame.text(false, "{\"code\":1,\"error\":\"no such video\"}");
    }

    /** The folder of the image storage in use on the device (the eMMC's and the SD card's is boot/Image/). */
    String storageFolder() {
        return "udisk".equals(stringOr(mainState.get("image_save_path", array("cur_storage")), "")) ? "mnt/udisk/ASIAIR/" : "boot/Image/";
    }

    private static FrameServer.Frame zipFrame(List<String> names, List<byte[]> data) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (int i = 0; i < names.size(); i++) {
                    zip.putNextEntry(new ZipEntry(names.get(i)));
                    zip.write(data.get(i));
                    zip.closeEntry();
                }
            }
            return new FrameServer.Frame(FrameServer.IMG_ZIP, FrameServer.DATA_ZIP, 0, 0, bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- events and helpers

    private synchronized JsonObject mainVersion() {
        JsonObject o = new JsonObject();
        o.addProperty("name", DEVICE_NAME);
        o.addProperty("firmware_ver_int", firmwareVersion);
        o.addProperty("firmware_ver_string", "stand-in " + firmwareVersion);
        o.addProperty("svr_ver_int", FIRMWARE_VER);
        o.addProperty("svr_ver_string", "stand-in " + FIRMWARE_VER);
        o.addProperty("downgrade_fw_ver_int", downgradeFirmwareVersion);
        o.addProperty("downgrade_fw_ver_string", downgradeFirmwareVersion > 0 ? "stand-in " + downgradeFirmwareVersion : "N/A");
        return o;
    }

    private JsonObject guiderVersion() {
        JsonObject o = new JsonObject();
        o.addProperty("name", DEVICE_NAME);
        o.addProperty("svr_ver_int", FIRMWARE_VER);
        o.addProperty("svr_ver_string", "stand-in " + FIRMWARE_VER);
        return o;
    }

    private JsonObject piStatus() {
        JsonObject info = mainState.get("pi_info").getAsJsonObject();
        JsonObject o = new JsonObject();
        o.add("temp", info.get("temp"));
        o.addProperty("is_overtemp", info.get("temp").getAsDouble() >= 80);
        o.add("is_undervolt", info.get("is_undervolt"));
        o.add("is_over_current", info.get("is_over_current"));
        o.add("is_only_5V", info.get("is_only_5V"));
        return o;
    }

    private JsonObject description() {
        JsonObject info = mainState.get("pi_info").getAsJsonObject();
        JsonObject setting = mainState.get("setting").getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("name", DEVICE_NAME);
        o.add("guid", info.get("guid"));
        // The scan answer always gives the loopback address, where every server here binds, rather
        // than the device's address on its network.
        o.addProperty("ip", "127.0.0.1");
        o.add("is_pi4", info.get("is_pi4"));
        o.addProperty("ssid", "");
        o.add("connect_lock", setting.has("connect_lock") ? setting.get("connect_lock") : new JsonPrimitive(false));
        return o;
    }

    private static JsonObject eventLine(String event, JsonObject fields) {
        JsonObject line = new JsonObject();
        line.addProperty("Event", event);
        line.addProperty("Timestamp", timestamp());
        for (String k : fields.keySet()) line.add(k, fields.get(k));
        return line;
    }

    private static String firstString(JsonElement params) {
        JsonElement e = params;
        if (e != null && e.isJsonArray()) e = e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0) : null;
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static int intOr(JsonElement e, int def) {
        if (e != null && e.isJsonArray()) e = e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0) : null;
        try {
            return e != null && e.isJsonPrimitive() ? (int) e.getAsDouble() : def;
        } catch (NumberFormatException x) {
            return def;
        }
    }

    private static String stringOr(JsonElement e, String def) {
        return e != null && e.isJsonPrimitive() ? e.getAsString() : def;
    }

    private static JsonArray array(Object... items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            if (o instanceof Number) a.add((Number) o);
            else if (o instanceof Boolean) a.add((Boolean) o);
            else if (o == null) a.add(JsonNull.INSTANCE);
            else a.add(o.toString());
        }
        return a;
    }
}
