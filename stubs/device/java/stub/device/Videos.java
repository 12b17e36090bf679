// Stand-in for the device: its videos. An AVI recording holds the main camera's frames taken at the
// recording's frame rate (Motion-JPEG in a RIFF AVI file); a video's image is its first frame; a
// video stack (start_planet_stack {file, mode, rect}) averages the frames of a recorded video, for
// the sun and the moon within the picked rectangle [x, y, width, height], with PlanetStack events
// (start, stacking through its steps, complete with the output file, or fail when stopped); the
// result is saved as a FITS file under Stack/.
package stub.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class Videos {

    private final DeviceStub device;
    // Guarded by this.
    private final List<FrameServer.Frame> recorded = new ArrayList<>();
    private ScheduledFuture<?> recording;
    private int fps;
    private Future<?> stack;

    Videos(DeviceStub device) {
        this.device = device;
    }

    // ---------------------------------------------------------------- recording

    /** The recording starts: a frame of the main camera every 1/fps s. */
    synchronized void startRecording(int fps) {
        this.fps = fps;
        recorded.clear();
        recording = device.clock().scheduleAtFixedRate(() -> {
            FrameServer.Frame f = device.mainCameraFrame();
            synchronized (this) {
                if (recording != null) recorded.add(f);
            }
        }, 0, 1000 / fps, TimeUnit.MILLISECONDS);
    }

    /**
     * The recording ends after ms: its frames (at least one) go into the AVI file, the last one held
     * for the frames its clock was late with, so the video lasts as long as it was recorded.
     */
    void stopRecording(File file, long ms) throws IOException {
        List<FrameServer.Frame> frames;
        int rate;
        synchronized (this) {
            if (recording != null) recording.cancel(false);
            recording = null;
            frames = new ArrayList<>(recorded);
            recorded.clear();
            rate = fps;
        }
        if (frames.isEmpty()) frames.add(device.mainCameraFrame());
        while (frames.size() < ms * rate / 1000) frames.add(frames.get(frames.size() - 1));
        Files.write(file.toPath(), avi(frames, rate));
    }

    /** A Motion-JPEG AVI of the frames: RIFF 'AVI ' with hdrl (avih, strl with strh and strf), movi (00dc chunks) and idx1. */
    static byte[] avi(List<FrameServer.Frame> frames, int fps) {
        int w = frames.get(0).width;
        int h = frames.get(0).height;
        int max = 0;
        for (FrameServer.Frame f : frames) max = Math.max(max, f.data.length);
        ByteArrayOutputStream movi = new ByteArrayOutputStream();
        ByteArrayOutputStream idx = new ByteArrayOutputStream();
        int offset = 4;
        for (FrameServer.Frame f : frames) {
            byte[] chunk = chunk("00dc", f.data);
            idx.writeBytes(fourcc("00dc"));
            idx.writeBytes(le(0x10, offset, f.data.length));
            movi.writeBytes(chunk);
            offset += chunk.length;
        }
        byte[] avih = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(1_000_000 / fps).putInt(max * fps).putInt(0).putInt(0x10).putInt(frames.size()).putInt(0).putInt(1)
                .putInt(max).putInt(w).putInt(h).array();
        byte[] strh = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN)
                .put(fourcc("vids")).put(fourcc("MJPG")).putInt(0).putShort((short) 0).putShort((short) 0).putInt(0)
                .putInt(1).putInt(fps).putInt(0).putInt(frames.size()).putInt(max).putInt(-1).putInt(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) w).putShort((short) h).array();
        byte[] strf = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24).put(fourcc("MJPG")).putInt(w * h * 3)
                .array();
        byte[] strl = list("strl", concat(chunk("strh", strh), chunk("strf", strf)));
        byte[] hdrl = list("hdrl", concat(chunk("avih", avih), strl));
        byte[] body = concat(fourcc("AVI "), hdrl, list("movi", movi.toByteArray()), chunk("idx1", idx.toByteArray()));
        return concat(fourcc("RIFF"), le(body.length), body);
    }

    /** The frames (JPEG data) of an AVI file's movi list, in order. */
    static List<byte[]> frames(File avi) throws IOException {
        byte[] b = Files.readAllBytes(avi.toPath());
        List<byte[]> out = new ArrayList<>();
        if (b.length < 12 || !"RIFF".equals(text(b, 0)) || !"AVI ".equals(text(b, 8))) return out;
        readChunks(b, 12, b.length, out);
        return out;
    }

    private static void readChunks(byte[] b, int from, int to, List<byte[]> out) {
        int pos = from;
        while (pos + 8 <= to) {
            String id = text(b, pos);
            int size = ByteBuffer.wrap(b, pos + 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (size < 0 || pos + 8 + size > to) return;
            if ("LIST".equals(id) && size >= 4) {
                readChunks(b, pos + 12, pos + 8 + size, out);
            } else if (id.endsWith("dc") && size > 0) {
                byte[] data = new byte[size];
                System.arraycopy(b, pos + 8, data, 0, size);
                out.add(data);
            }
            pos += 8 + size + (size & 1);
        }
    }

    /** A video's image: its first frame, or null when it holds none. */
    static BufferedImage firstFrame(File avi) throws IOException {
        List<byte[]> frames = frames(avi);
        return frames.isEmpty() ? null : ImageIO.read(new ByteArrayInputStream(frames.get(0)));
    }

    // ---------------------------------------------------------------- video stacking

    /** start_planet_stack {file, mode, rect}: the stack runs on the device's clock. */
    JsonElement startStack(JsonElement params) throws JsonRpcServer.RpcError {
        JsonObject p = params != null && params.isJsonArray() && params.getAsJsonArray().size() > 0
                ? params.getAsJsonArray().get(0).getAsJsonObject()
                : params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
        String file = p.has("file") ? p.get("file").getAsString() : "";
        String mode = p.has("mode") ? p.get("mode").getAsString() : "planet";
        JsonArray rect = p.has("rect") && p.get("rect").isJsonArray() ? p.getAsJsonArray("rect") : null;
        File video = device.file(file);
        if (video == null || !video.isFile()) throw new JsonRpcServer.RpcError(1, "no such video");
        synchronized (this) {
            if (stack != null) throw new JsonRpcServer.RpcError(206, "a stack is running");
            stack = device.clock().submit(() -> runStack(file, video, mode, rect));
        }
        return new JsonPrimitive(0);
    }

    /** stop_planet_stack: the running stack ends with a fail event ("aborted"). */
    JsonElement stopStack() {
        synchronized (this) {
            if (stack != null) stack.cancel(true);
            stack = null;
        }
        return new JsonPrimitive(0);
    }

    private void runStack(String file, File video, String mode, JsonArray rect) {
        JsonObject start = new JsonObject();
        start.addProperty("state", "start");
        start.addProperty("input_file", file);
        start.addProperty("percent", 0);
        device.mainEvent("PlanetStack", start);
        try {
            List<byte[]> frames = frames(video);
            List<BufferedImage> images = new ArrayList<>();
            // 0 reads the frames, 1 averages them, 2 makes the frame to align to, 3 aligns, 4 stacks.
            for (int i = 0; i < frames.size(); i++) {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(frames.get(i)));
                if (img != null) images.add(img);
                step(0, 20 * (i + 1) / frames.size());
            }
            if (images.isEmpty()) throw new IOException("no frames");
            int x = 0, y = 0, w = images.get(0).getWidth(), h = images.get(0).getHeight();
            if (rect != null && rect.size() == 4 && !"planet".equals(mode)) {
                x = Math.max(0, Math.min(w - 1, rect.get(0).getAsInt()));
                y = Math.max(0, Math.min(h - 1, rect.get(1).getAsInt()));
                w = Math.max(1, Math.min(w - x, rect.get(2).getAsInt()));
                h = Math.max(1, Math.min(h - y, rect.get(3).getAsInt()));
            }
            double[] sum = new double[w * h];
            for (int k = 0; k < images.size(); k++) {
                BufferedImage img = images.get(k);
                for (int r = 0; r < h; r++) {
                    for (int c = 0; c < w; c++) sum[r * w + c] += img.getRGB(x + c, y + r) & 0xff;
                }
                step(1, 20 + 20 * (k + 1) / images.size());
            }
            step(2, 60);
            step(3, 80);
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
            byte[] px = ((java.awt.image.DataBufferByte) out.getRaster().getDataBuffer()).getData();
            for (int k = 0; k < px.length; k++) px[k] = (byte) Math.round(sum[k] / images.size());
            step(4, 100);
            String name = video.getName().replaceFirst("\\.avi$", "");
            // Named by its path on the device, as the device names its files.
            String output = device.storageFolder() + String.format(Locale.ROOT, "Stack/Stacked%d_%s_%s.fit", images.size(), mode, name);
            File o = device.file(output);
            o.getParentFile().mkdirs();
            Files.write(o.toPath(), SkyImages.fits(out));
            JsonObject done = new JsonObject();
            done.addProperty("state", "complete");
            done.addProperty("input_file", file);
            done.addProperty("output_file", output);
            done.addProperty("percent", 100);
            done.addProperty("code", 0);
            device.mainEvent("PlanetStack", done);
        } catch (InterruptedException e) {
            fail(file, 253, "aborted");
        } catch (IOException | RuntimeException e) {
            fail(file, 1, "stack failed");
        } finally {
            synchronized (this) {
                stack = null;
            }
        }
    }

    private void step(int procedure, int percent) throws InterruptedException {
        if (Thread.currentThread().isInterrupted()) throw new InterruptedException();
        JsonObject e = new JsonObject();
        e.addProperty("state", "stacking");
        e.addProperty("procedure_code", procedure);
        e.addProperty("percent", percent);
        device.mainEvent("PlanetStack", e);
        Thread.sleep(100);
    }

    private void fail(String file, int code, String error) {
        JsonObject e = new JsonObject();
        e.addProperty("state", "fail");
        e.addProperty("input_file", file);
        e.addProperty("code", code);
        e.addProperty("error", error);
        device.mainEvent("PlanetStack", e);
    }

    // ---------------------------------------------------------------- RIFF helpers

    private static byte[] chunk(String id, byte[] data) {
        return concat(fourcc(id), le(data.length), data, new byte[data.length & 1]);
    }

    private static byte[] list(String type, byte[] data) {
        return chunk("LIST", concat(fourcc(type), data));
    }

    private static byte[] fourcc(String id) {
        return id.getBytes(StandardCharsets.US_ASCII);
    }

    private static String text(byte[] b, int pos) {
        return new String(b, pos, 4, StandardCharsets.US_ASCII);
    }

    private static byte[] le(int... values) {
        ByteBuffer bb = ByteBuffer.allocate(4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int v : values) bb.putInt(v);
        return bb.array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }
}
