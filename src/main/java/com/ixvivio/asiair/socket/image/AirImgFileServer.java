/*
 * Keeps one TCP connection to an image server and turns its replies into files, decoded frames and
 * EventBus messages. Callers and the EventBus subscriber build newline-terminated JSON commands
 * and push them onto the FileLoadData stack. RecvThread pops one command at a time and hands it to
 * a single-thread executor for writing. It then reads an 80-byte header and a length-prefixed
 * payload into a per-port scratch file, and routes the result by data type, image type, port and
 * the id byte echoed in the header. Two FIFO queues pair file requests with their replies in send
 * order, and DetectThread posts a reconnect event when no bytes arrive for too long.
 */
package com.ixvivio.asiair.socket.image;

import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.valsanor.basemode.log.PLog;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.entity.FileNameBean;
import com.ixvivio.asiair.entity.FitFileBean;
import com.ixvivio.asiair.entity.SingleThumJpg;
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo;
import com.ixvivio.asiair.service.ASIService;
import com.ixvivio.asiair.util.LogUtil;
import com.ixvivio.asiair.util.MacAddressUtils;
import com.ixvivio.asiair.util.SystemUtil;
import com.ixvivio.asiair.util.Utils;
import com.ixvivio.asiair.util.ZwoFileUtils;
import com.ixvivio.asiair.util.eventbus.MyEventMessage;
import com.ixvivio.asiair.util.eventbus.SocketEventMessage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.LinkedList;
import java.util.Queue;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirImgFileServer {
    /**
     * Log tag; the constructor that takes a tag appends "-" plus that tag. A suffix of "Preview"
     * or "Guider" also decides which FPS counter and timer this instance drives, so renaming the
     * tag changes behaviour, not just logging.
     */
    private String TAG = "AirImgFileServer";
    /**
     * Values of header byte 14. The values 0 and 1 mark plain replies whose payload is a text
     * message. The value 2 marks a raw image or file and 3 marks a zip archive; only those two
     * report download progress.
     */
    private static final int DATA_TYPE_REQUEST_SUCCESS = 0;
    private static final int DATA_TYPE_REQUEST_FAIL = 1;
    private static final int DATA_TYPE_IMAGE = 2;
    private static final int DATA_TYPE_COMPRESS = 3;
    /**
     * Passed to Socket.connect. If the server does not accept within this time, connect() falls
     * into its retry path.
     */
    private static final int SOCKET_CONNECT_TIMEOUT = 10 * 1000;
    /**
     * DetectThread compares the time since the last received byte with this value. It posts a
     * reconnect request once that gap passes 15000 ms.
     */
    private static final int HEART_TIME_OUT = 15 * 1000;
    /**
     * Each command is one JSON line ending in a line break. The id field is echoed back in header
     * byte 15, and the receive path reads that byte as "offset".
     */
    private static final String CMD_GET_IMG = "{\"method\": \"get_current_img\", \"id\": 0}\r\n";
    private static final String CMD_HEART_BEAT = "{\"method\": \"test_connection\", \"id\": 1}\r\n";
    private static final String CMD_START_STREAM = "{\"method\": \"begin_streaming\", \"id\": 2}\r\n";
    private static final String CMD_STOP_STREAM = "{\"method\": \"stop_streaming\", \"id\": 3}\r\n";

    /**
     * Shares id 0 with CMD_GET_IMG, so a reply cannot be told apart from a get_current_img reply
     * by its id byte.
     */
    private static final String CMD_GET_STACKED_IMG = "{\"method\": \"get_stacked_img\", \"id\": 0}\r\n";

    private static final String CMD_SERVER_LOG_FROM_AIR = "{\"method\": \"get_server_log\", \"id\": 4}\r\n";
    private static final String CMD_USER_LOG_FROM_AIR = "{\"method\": \"get_user_log\", \"id\": 5}\r\n";

    /**
     * These ids are written into the JSON requests and compared with header byte 15 of each reply
     * to choose where the payload goes.
     */
    private static final int CMD_ID_ZIP_THUMBNAIL_BATCH_STACK = 13;

    private static final int CMD_ID_ZIP_THUMBNAIL = 11;
    private static final int CMD_ID_SINGLE_THUMBNAIL = 12;

    private static final int CMD_ID_GET_IMG_FILE_IN_JPG = 10;
    private static final int CMD_ID_GET_IMG_FILE_IN_FIT = 21;

    private static final int CMD_ID_SHARE_FIT = 51;

    /**
     * The value 5 equals the id sent with get_user_log and 4 equals the id sent with
     * get_server_log. The receive path routes by these numbers, not by the constant names.
     */
    private static final int CMD_ID_AUTU_RUN_LOG = 5;
    private static final int CMD_ID_USER_LOG = 4;

    /**
     * Expected value of the first two header bytes, read as a big-endian unsigned 16-bit number.
     * Any other value makes the receive loop treat the stream as out of step and reconnect.
     */
    private static final int MAGIC_NUMBER = 963;
    /**
     * Size of the read buffer for payloads. Larger payloads are read in several chunks of at most
     * this many bytes, each written straight to the scratch file.
     */
    private static final int DATA_SIZE = 5 * 1024 * 1024;

    private String mIP;
    private int mPort;

    /**
     * The receive and detect loops run only while this is true. start() sets it and disconnect()
     * clears it before closing the socket.
     */
    private boolean threadFlag;
    private Thread keepThread;
    private Thread recvThread;
    private Thread detectThread;
    private OnConnectedListener onConnectedListener;
    private OnProgressChangedListener imgDownloadProgressChangedListener;

    /**
     * FIFO of file requests waiting for a reply on port 4801. An entry is offered when the request
     * is built and polled when a reply with a matching id arrives. It is removed instead when the
     * command is skipped or its exchange fails, so replies keep matching their requests in order.
     */
    private volatile Queue<FileNameBean> previewJpgImageName = new ConcurrentLinkedQueue<>();
    /**
     * FIFO of single-thumbnail requests, kept in step with id-12 replies in the same way as
     * previewJpgImageName.
     */
    private volatile Queue<SingleThumJpg> thumbnailImageQueue = new ConcurrentLinkedQueue<>();

    /**
     * One worker thread serialises every socket write. Because of this, a heartbeat and a queued
     * command cannot interleave their bytes on the output stream.
     */
    private Executor sendExecutor = Executors.newSingleThreadExecutor();
    /**
     * Reused for every reply header, and only RecvThread fills it. All 80 bytes are read before
     * any field is parsed.
     */
    private byte[] header = new byte[80];
    /**
     * Scratch copy of header bytes 6 to 9, which bytes2int turns into the payload length.
     */
    public byte[] sub = new byte[4];
    //fps
    private Timer mainFPSTimer;
    private Timer guiderFPSTimer;
    /**
     * Main-camera frame rate from the last five-second window, written by the timer thread.
     */
    private float main_fps = 0;
    /**
     * Incremented by the receive thread for each notified frame and reset by the timer after each
     * report.
     */
    private int main_totalFrames = 0;

    private float guider_fps = 0;
    private int guider_totalFrames = 0;
    private Socket mSocket = null;
    private InputStream mIs = null;
    private OutputStream mOs = null;
    /**
     * Cleared only by stop(). reconnect() checks it, so after stop() a reconnect request tears the
     * link down without opening a new one.
     */
    private boolean needReconnect = true;
    private OnImageUpdateListener onImageUpdateListener;
    private OnMainFpsUpdateListener onMainFpsUpdateListener;
    private OnGuiderFpsUpdateListener onGuiderFpsUpdateListener;

    /**
     * Sets only the tag, leaving IP and port unset. connect() fetches the IP itself but reuses
     * mPort, so the port must come from setServerAddress before connecting.
     */
    public AirImgFileServer(String tag) {
        TAG += "-" + tag;
    }

    public void setOnImageUpdateListener(OnImageUpdateListener onImageUpdateListener) {
        this.onImageUpdateListener = onImageUpdateListener;
    }

    /**
     * The tag keeps no suffix here, so neither FPS timer runs for an instance built this way.
     */
    public AirImgFileServer(String IP, int port) {
        setServerAddress(IP, port);
    }

    public void setOnMainFpsUpdateListener(OnMainFpsUpdateListener onMainFpsUpdateListener) {
        this.onMainFpsUpdateListener = onMainFpsUpdateListener;
    }

    public void setOnGuiderFpsUpdateListener(OnGuiderFpsUpdateListener onGuiderFpsUpdateListener) {
        this.onGuiderFpsUpdateListener = onGuiderFpsUpdateListener;
    }

    public void setServerAddress(String IP, int port) {
        mIP = IP;
        mPort = port;
    }

    public void setIP(String IP) {
        mIP = IP;
    }

    /**
     * int转byte[]
     */
    static byte[] int2Bytes(int i) {
        // Big-endian split, highest byte first. For example, 963 (0x3C3) becomes {0, 0, 0x03,
        // 0xC3}.
        return new byte[]{(byte) (i >> 24 & 0xFF), (byte) (i >> 16 & 0xFF), (byte) (i >> 8 & 0xFF), (byte) (i & 0xFF)};
    }

    /**
     * byte[]转int
     */
    private static int bytes2int(byte[] src) {
        // Big-endian join, the inverse of int2Bytes. The masks undo Java's sign extension of bytes
        // above 0x7F. For example, {0x00, 0x50, 0x00, 0x00} gives 5242880.
        int a = ((src[0] << 24) & 0xff000000) | //
                ((src[1] << 16) & 0x00ff0000) | //
                ((src[2] << 8) & 0x0000ff00) |//
                ((src[3] & 0x000000ff));
        return a;
    }

    /**
     * Turns a read() result of -1 into an IOException, so end of stream follows the same reconnect
     * path as any other socket failure.
     */
    private static void throwEndOfStream() throws IOException {
        throw new IOException("read -1");
    }

    /**
     * Both paths are made canonical first, which resolves ".." segments and symbolic links.
     * Requiring base plus a separator stops a sibling such as "/data/thumbnail2" from counting as
     * inside "/data/thumbnail".
     */
    private static boolean isInsideFolder(File file, String folder) throws IOException {
        String base = new File(folder).getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(base) || path.startsWith(base + File.separator);
    }

    /**
     * Checks every entry name before anything is extracted and returns false at the first entry
     * that would resolve outside folder. An archive with no entries passes. A file that is not a
     * readable zip throws IOException, which in the receive loop ends in a reconnect. The archive
     * is closed in every case.
     */
    private static boolean isZipInsideFolder(String zipPath, String folder) throws IOException {
        ZipFile zip = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                if (!isInsideFolder(new File(folder, entries.nextElement().getName()), folder)) {
                    return false;
                }
            }
            return true;
        } finally {
            zip.close();
        }
    }

    public void setOnConnectedListener(OnConnectedListener onConnectedListener) {
        this.onConnectedListener = onConnectedListener;
    }

    public void setImgDownloadProgressChangedListener(OnProgressChangedListener imgDownloadProgressChangedListener) {
        this.imgDownloadProgressChangedListener = imgDownloadProgressChangedListener;
    }

    /**
     * After this only the port-based progress outputs in notifyImageDownloadProgress remain.
     */
    public void removeImgDownloadProgressListener() {
        imgDownloadProgressChangedListener = null;
    }

    public interface OnImageUpdateListener {
        void onImg(AirImage airImage);
    }

    public interface OnConnectedListener {
        void onConnected();
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public interface OnMainFpsUpdateListener {
        void onMainFps(float fps);
    }

    public interface OnGuiderFpsUpdateListener {
        void onGuiderFps(float fps);
    }

    /**
     * A tag ending in neither suffix starts no timer.
     */
    private void startFPSTimer() {
        if (TAG.endsWith("Preview")) {
            startMainFPSTimer();
        }
        if (TAG.endsWith("Guider")) {
            startGuiderFPSTimer();
        }
    }

    private void stopFPSTimer() {
        if (TAG.endsWith("Preview")) {
            stopMainFPSTimer();
        }
        if (TAG.endsWith("Guider")) {
            stopGuiderFPSTimer();
        }
    }

    /**
     * Counts frames handed to the image listener, not bytes or headers received.
     */
    private void updateFPS() {
        if (TAG.endsWith("Preview")) {
            main_totalFrames++;
        }
        if (TAG.endsWith("Guider")) {
            guider_totalFrames++;
        }
    }

    /**
     * Cancels any earlier timer and zeroes the count so windows do not overlap. With delay 0 and
     * period 5000 ms, the first report fires at once, usually with 0. After that, fps is frames
     * per window divided by 5; for example, 12 frames in a window give 2.4.
     */
    private void startMainFPSTimer() {
        if (mainFPSTimer != null) {
            main_totalFrames = 0;
            mainFPSTimer.cancel();
        }
        mainFPSTimer = new Timer();
        mainFPSTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                main_fps = (float) main_totalFrames * 1.0f / 5.0f;
                Log.d("XYZ__", "Main updateFPS - 共接收 " + main_totalFrames + " 张，fps = " +
                        String.format("%.2f", main_fps));
                main_totalFrames = 0;
                if (onMainFpsUpdateListener != null) {
                    onMainFpsUpdateListener.onMainFps(main_fps);
                }
            }
        }, 0, 5000);
    }

    /**
     * Also pushes 0 to the listener so a displayed rate does not stay stale after the link drops.
     */
    private void stopMainFPSTimer() {
        if (mainFPSTimer != null) {
            mainFPSTimer.cancel();
        }
        main_fps = 0;
        main_totalFrames = 0;
        if (onMainFpsUpdateListener != null) {
            onMainFpsUpdateListener.onMainFps(0);
        }
    }

    /**
     * Same five-second windowing as startMainFPSTimer, applied to the guider counters and
     * listener.
     */
    private void startGuiderFPSTimer() {
        if (guiderFPSTimer != null) {
            guider_totalFrames = 0;
            guiderFPSTimer.cancel();
        }
        guiderFPSTimer = new Timer();
        guiderFPSTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                guider_fps = (float) guider_totalFrames * 1.0f / 5.0f;
                Log.d("XYZ__", "Guider updateFPS - 共接收 " + guider_totalFrames + " 张，fps = " +
                        String.format("%.2f", guider_fps));
                guider_totalFrames = 0;
                if (onGuiderFpsUpdateListener != null) {
                    onGuiderFpsUpdateListener.onGuiderFps(guider_fps);
                }
            }
        }, 0, 5000);
    }

    /**
     * Reports 0 to the guider listener once the timer is cancelled.
     */
    private void stopGuiderFPSTimer() {
        if (guiderFPSTimer != null) {
            guiderFPSTimer.cancel();
        }
        guider_fps = 0;
        guider_totalFrames = 0;
        if (onGuiderFpsUpdateListener != null) {
            onGuiderFpsUpdateListener.onGuiderFps(0);
        }
    }

    /**
     * needReconnect is cleared first so a reconnect request that is already on its way does not
     * reopen the link.
     */
    public void stop() {
        needReconnect = false;
        disconnect();
    }

    /**
     * Re-enables automatic reconnection and re-reads the current IP from MacAddressUtils on each
     * call. Every reconnect therefore follows an IP change.
     */
    public void connect() {
        needReconnect = true;
        setIP(MacAddressUtils.getCurrentAirIp("AirImgFileServer():获取IP"));
        connect(mIP, mPort);
    }

    /**
     * Registers for EventBus once, opens the socket, starts the worker threads and then tells the
     * connected listener. On IOException it blocks the calling thread for 1 s and posts a type-0
     * event naming this instance. The subscriber answers that event with reconnect(), so a refused
     * connection is retried about once a second while needReconnect holds.
     */
    public void connect(String IP, int port) {
        LogUtil.i(TAG, " connect");

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setServerAddress(IP, port);
        InetSocketAddress socketAddress = new InetSocketAddress(mIP, mPort);
        try {
            mSocket = new Socket();
            mSocket.connect(socketAddress, SOCKET_CONNECT_TIMEOUT);

            mIs = mSocket.getInputStream();
            mOs = mSocket.getOutputStream();
            start();

            if (onConnectedListener != null) {
                onConnectedListener.onConnected();
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
            EventBus.getDefault().post(new SocketEventMessage(null, 0, this));
        }
    }

    /**
     * Synchronised so two overlapping reconnects do not tear down the same socket at once.
     * threadFlag is cleared before the socket is closed so that the read blocked in RecvThread
     * fails, and the loop then sees the flag and ends. The joins wait for each thread to finish;
     * DetectThread can take up to a second because of its sleep. A null socket only raises an
     * exception that is caught and logged.
     */
    private synchronized void disconnect() {
        stopFPSTimer();
        EventBus.getDefault().unregister(this);
        threadFlag = false;
        LogUtil.i(TAG, " disconnect");
        try {
            mSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (keepThread != null) {
                keepThread.join();
            }
            if (recvThread != null) {
                recvThread.join();
            }
            if (detectThread != null) {
                detectThread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * disconnect() joins the worker threads before connect() starts new ones, so two receive loops
     * never read the same stream.
     */
    private void reconnect() {
        LogUtil.i(TAG, "reconnect...");
        disconnect();
        if (needReconnect) {
            this.connect();
        }
    }

    /**
     * lastHeartTime is reset before DetectThread starts. Without this, a value left from the
     * previous connection could exceed the 15 s limit on the first check and trigger an immediate
     * reconnect.
     */
    private void start() {
        threadFlag = true;

        lastHeartTime = System.currentTimeMillis();
        recvThread = new Thread(new RecvThread());
        detectThread = new Thread(new DetectThread());

        recvThread.start();
        detectThread.start();
        startFPSTimer();
    }

    /**
     * Runs on the single writer thread. The command string is encoded with the platform default
     * charset. Write errors are only logged here; the broken link shows up as a read failure in
     * RecvThread. Commands containing "test", which covers the heartbeat, are left out of the log.
     */
    private void sendRealCmd(final AirCmdFrom cmd) {
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mSocket == null || mIs == null || mOs == null) {
                        return;
                    }
                    mOs.write(cmd.getCmd().getBytes());
                    if (!cmd.getCmd().contains("test")) {
                        LogUtil.e(TAG, cmd.getCmd());
                    }
                    mOs.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does not touch the socket. The command waits on the FileLoadData stack until RecvThread pops
     * it, sends it and reads its reply.
     */
    private void sendCMD(final AirCmdFrom cmd) {
        FileLoadData.INSTANCE.getStack().add(cmd);
    }

    public void getImg(AirCmdFrom cmd) {
        cmd.setCmd(CMD_GET_IMG);
        sendCMD(cmd);
    }

    public void getStackedImg(AirCmdFrom cmd) {
        cmd.setCmd(CMD_GET_STACKED_IMG);
        sendCMD(cmd);
    }

    public void getServerAirLog(AirCmdFrom cmd) {
        cmd.setCmd(CMD_SERVER_LOG_FROM_AIR);
        sendCMD(cmd);
    }

    public void getAirUserLog(AirCmdFrom cmd) {
        cmd.setCmd(CMD_USER_LOG_FROM_AIR);
        sendCMD(cmd);
    }

    /**
     * Asks for light-frame thumbnails as one archive. The reply comes back with id 13 and is
     * unpacked into the thumbnail folder.
     */
    public void getZipThumbnailImgForBatchStack(AirCmdFrom cmd) {
        String cmdStr = "{\"id\": " + CMD_ID_ZIP_THUMBNAIL_BATCH_STACK + ", \"method\": \"get_batch_stack_thumbnail\", \"params\":{\"frame_type\":\"light\"}}\n";
        cmd.setCmd(cmdStr);
        sendCMD(cmd);
    }

    /**
     * The value is placed as the only element of the params array. onMessageEvent passes a page
     * number here.
     */
    public void getZipThumbnailImg(int resolution, AirCmdFrom cmd) {
        String cmdStr = "{\"id\": " + CMD_ID_ZIP_THUMBNAIL + ", \"method\": \"get_img_page_thumbnail\", \"params\":[" + resolution + "]}\n";
        cmd.setCmd(cmdStr);
        sendCMD(cmd);
    }

    /**
     * The queue entry is offered before the command is queued, so the id-12 reply always finds it.
     * Type 202 tells RecvThread to drop it from thumbnailImageQueue if the command is skipped or
     * fails.
     */
    public void getSingleThumbnailImg(SingleThumJpg getSingleThumJpg, AirCmdFrom cmd) {
        String cmdStr = "{\"id\": " + CMD_ID_SINGLE_THUMBNAIL + ", \"method\": \"get_img_thumbnail\", \"params\":[\"" + getSingleThumJpg.getName() + "\"]}\n";
        thumbnailImageQueue.offer(getSingleThumJpg);
        LogUtil.d(TAG, "singleThumJpg:" + cmdStr);
        cmd.setCmd(cmdStr);
        cmd.setType(202);
        cmd.setSingleThumJpg(getSingleThumJpg);
        sendCMD(cmd);
    }

    /**
     * Type 201 links the command to its previewJpgImageName entry so a skipped or failed request
     * removes it. The id-10 reply polls the head and uses its real file name for the saved JPG.
     */
    public void getImgFileManagerPreviewJPG(FileNameBean getImgFileManagerPreviewJPG, AirCmdFrom cmd) {
        String imgFileCmd = "{\"id\": " + CMD_ID_GET_IMG_FILE_IN_JPG + ", \"method\": \"get_img_file_in_jpg\", \"params\":[\"" + getImgFileManagerPreviewJPG.getFileName() + "\"]}\n";
        previewJpgImageName.offer(getImgFileManagerPreviewJPG);
        LogUtil.d(TAG, "preview Jpg:" + imgFileCmd);
        cmd.setCmd(imgFileCmd);
        cmd.setType(201);
        cmd.setPathName(getImgFileManagerPreviewJPG);
        sendCMD(cmd);
    }

    /**
     * Unlike the other file requests, params is a bare string here, not an array. The id-51 zip
     * reply polls this entry.
     */
    public void getImgFileManagerShareFit(FileNameBean getImgFileManagerPreviewFIT, AirCmdFrom cmd) {
        String imgFileCmd = "{\"id\": " + CMD_ID_SHARE_FIT + ", \"method\": \"get_fits_file\", \"params\":\"" + getImgFileManagerPreviewFIT.getFileName() + "\"}\n";
        previewJpgImageName.offer(getImgFileManagerPreviewFIT);
        LogUtil.d(TAG, "share Fit:" + imgFileCmd);
        cmd.setType(201);
        cmd.setPathName(getImgFileManagerPreviewFIT);
        cmd.setCmd(imgFileCmd);
        sendCMD(cmd);
    }

    /**
     * The id-21 reply polls this entry and saves the FIT file under the entry's real file name.
     */
    public void getImgFileManagerPreview(FileNameBean getImgFileManagerPreviewFIT, AirCmdFrom cmd) {
        String imgFileCmd = "{\"id\": " + CMD_ID_GET_IMG_FILE_IN_FIT + ", \"method\": \"get_img_file\", \"params\":[\"" + getImgFileManagerPreviewFIT.getFileName() + "\"]}\n";
        previewJpgImageName.offer(getImgFileManagerPreviewFIT);
        LogUtil.d(TAG, "preview Jpg:" + cmd);
        cmd.setType(201);
        cmd.setPathName(getImgFileManagerPreviewFIT);
        cmd.setCmd(imgFileCmd);
        sendCMD(cmd);
    }


    public void startStream(AirCmdFrom cmd) {
        cmd.setCmd(CMD_START_STREAM);
        sendCMD(cmd);
    }

    public void stopStream(AirCmdFrom cmd) {
        cmd.setCmd(CMD_STOP_STREAM);
        sendCMD(cmd);
    }

    /**
     * Goes straight to the writer thread and bypasses the stack. RecvThread calls it when idle and
     * then reads the heartbeat reply like any other reply.
     */
    public void sendHeart() {
        AirCmdFrom cmd = new AirCmdFrom();
        cmd.setCmd(CMD_HEART_BEAT);
        sendRealCmd(cmd);
    }

    /**
     * Only logs; it does not reach the user interface.
     */
    private void notifyErrorMsg(String mag) {
        LogUtil.e(TAG, mag);
    }

    private void toastErrorMsg(String mag) {
        LogUtil.e(TAG, mag);
        EventBus.getDefault().post(new MyEventMessage(mag, 103, null));
    }

    /**
     * Reports to the optional listener and then to a per-port output. On port 4801 the displayed
     * name comes from the head of previewJpgImageName. The real file name is used only when it
     * ends with one of Constants.imgSuffixs; otherwise getFileName() is used, and "preview.jpg" is
     * used with an empty queue. The name is posted twice, with event types 6 and 23.
     */
    private void notifyImageDownloadProgress(int progress) {
        if (imgDownloadProgressChangedListener != null) {
            imgDownloadProgressChangedListener.onProgressChanged(progress);
        }
        if (mPort == 4500) {
            ASIService.Companion.getGuideImgProgress().postValue(progress);
        }
        if (mPort == 4800) {
            ASIService.Companion.getMainImgProgress().postValue(progress);
        }
        if (mPort == 4801) {
            FileNameBean fileNameBean = previewJpgImageName.peek();
            String download_name = "preview.jpg";
            if (fileNameBean == null) {
                download_name = "preview.jpg";
            } else {
                download_name = fileNameBean.getRealFileName();
                if (download_name == null) {
                    download_name = fileNameBean.getFileName();
                } else {
                    // Set when any suffix matches. Later matches do not reset it, so one match is
                    // enough.
                    Boolean flag = false;
                    for (String suffix : Constants.imgSuffixs) {
                        if (download_name.endsWith(suffix)) {
                            flag = true;
                        }
                    }
                    if (!flag) {
                        download_name = fileNameBean.getFileName();
                    }
                }
            }
            EventBus.getDefault().post(new SocketEventMessage(download_name, 6, progress));
            EventBus.getDefault().post(new SocketEventMessage(download_name, 23, progress));
        }
    }

    /**
     * Every successful read refreshes this, so any incoming data counts as proof the link is
     * alive, not only heartbeat replies.
     */
    private void heartBeatRecevied() {
        lastHeartTime = System.currentTimeMillis();
    }

    /**
     * Written by RecvThread and read by DetectThread for the timeout. RecvThread also reads it to
     * decide when an idle link needs a heartbeat.
     */
    private long lastHeartTime = 0;
    /**
     * Kept in a field so the finally block of the receive loop can close a file left open by an
     * exception.
     */
    FileOutputStream fileOutputStream;

    private int count2 = 0;

    /**
     * Runs on RecvThread. The listener must hand long work elsewhere or it delays reading the next
     * reply.
     */
    private void notifyImg(AirImage airImage) {
        updateFPS();
        LogUtil.e(TAG, "notifyImg：" + airImage);
        if (onImageUpdateListener != null) {
            onImageUpdateListener.onImg(airImage);
        }
    }

    /**
     * Does one request-reply exchange per loop pass: take a command or send a heartbeat, read a
     * header, read the payload into the scratch file, then route it. An IOException ends the
     * thread after posting a reconnect request.
     */
    private class RecvThread implements Runnable {

        @Override
        public void run() {
            LogUtil.e(TAG, "Img-RecvThread start");
            while (threadFlag) {
                AirCmdFrom cmdFrom = null;
                try {
                    // Leaves the thread without a reconnect request when the streams were never
                    // set.
                    if (mSocket == null || mIs == null || mOs == null) {
                        return;
                    }
                    try {
                        // An empty stack surfaces as an exception from pop(), which is treated as
                        // having no command.
                        cmdFrom = FileLoadData.INSTANCE.getStack().pop();
                    } catch (Exception e) {
                        // 没有待发送的指令
                    }
                    // While idle, the loop sleeps in 40 ms steps until 2 s have passed since the
                    // last received byte. It then sends a heartbeat and falls through to read its
                    // reply. This keeps the idle gap well below the 15 s limit used by
                    // DetectThread.
                    if (cmdFrom == null) {
                        if ((System.currentTimeMillis() - lastHeartTime) > 2000) {
                            // 发送心跳后继续读取回应
                            sendHeart();
                        } else {
                            SystemClock.sleep(40);
                            continue;
                        }
                    } else {
                        // The status is read at pop time. A value of 102 means the command is
                        // dropped unsent, and its queue entry is removed so the next reply is not
                        // paired with it.
                        if (((int) cmdFrom.getStatusInt().getValue()) == 102) {
                            switch (cmdFrom.getType()) {
                                case 201:
                                    previewJpgImageName.remove(cmdFrom.getPathName());
                                    break;
                                case 202:
                                    thumbnailImageQueue.remove(cmdFrom.getSingleThumJpg());
                                    break;
                                default:
                                    break;
                            }
                            continue;
                        } else {
                            sendRealCmd(cmdFrom);
                        }
                    }
                    byte endianness = 0;
                    byte imageType = 0;
                    byte dataType = 0;
                    byte offset = 0;
                    int magic = 0;
                    int version = 0;
                    int width = 0;
                    int height = 0;

                    int hfd = 0;
                    int reserved4 = 0;
                    int reserved5 = 0;
                    int reserved6 = 0;
                    int reserved3 = 0;
                    int reserved0 = 0;
                    int reserved1 = 0;

                    int len = 0;

                    // read() may return fewer bytes than asked for, so the loop continues until
                    // all 80 header bytes are in.
                    int count = 0;
                    if (TAG.equals("ImgServerGuider")) {
                        LogUtil.e(TAG, toString());
                    }
                    while (count < header.length) {
                        int num = mIs.read(header, count, header.length - count);
                        if (num == -1) {
                            throwEndOfStream();
                            continue;
                        }
                        heartBeatRecevied();
                        count += num;
                    }
                    // Header layout: bytes 0-1 magic, 2-3 version, 6-9 payload length, 12
                    // endianness flag, 13 image type, 14 data type, 15 echoed request id, 16-17
                    // width, 18-19 height. Bytes 20-33 hold seven more 16-bit fields. Multi-byte
                    // fields are big-endian; for example, bytes 0x03 0xC3 give 963.
                    endianness = header[12];
                    imageType = header[13];
                    dataType = header[14];
                    offset = header[15];
                    magic = (int) ((int) ((header[0] << 8) & 0xFF00) | (int) (header[1] & 0xFF));
                    version = (int) ((int) ((header[2] << 8) & 0xFF00) | (int) (header[3] & 0xFF));
                    width = (int) ((int) ((header[16] << 8) & 0xFF00) | (int) (header[17] & 0xFF));
                    height = (int) ((int) ((header[18] << 8) & 0xFF00) | (int) (header[19] & 0xFF));
                    reserved0 = (int) ((int) ((header[20] << 8) & 0xFF00) | (int) (header[21] & 0xFF));
                    reserved1 = (int) ((int) ((header[22] << 8) & 0xFF00) | (int) (header[23] & 0xFF));
                    hfd = (int) ((int) ((header[24] << 8) & 0xFF00) | (int) (header[25] & 0xFF));
                    reserved3 = (int) ((int) ((header[26] << 8) & 0xFF00) | (int) (header[27] & 0xFF));
                    reserved4 = (int) ((int) ((header[28] << 8) & 0xFF00) | (int) (header[29] & 0xFF));
                    reserved5 = (int) ((int) ((header[30] << 8) & 0xFF00) | (int) (header[31] & 0xFF));
                    reserved6 = (int) ((int) ((header[32] << 8) & 0xFF00) | (int) (header[33] & 0xFF));
                    System.arraycopy(header, 6, sub, 0, sub.length);
                    len = bytes2int(sub);
                    // Id 1 is the one sent with test_connection. Frames with that id skip the
                    // LogUtil line, keeping heartbeat traffic out of that log.
                    if (offset != 1) {
                        LogUtil.i(TAG, String.format("magic:%d, version:%d, w:%d, h:%d, isErrorMsg:%d, imgType:%d, dataType:%d, len:%d",
                                magic, version, width, height, dataType, imageType, dataType, len));
                    }
                    PLog.INSTANCE.e(TAG, String.format("magic:%d, version:%d, w:%d, h:%d, isErrorMsg:%d, imgType:%d, dataType:%d, len:%d",
                            magic, version, width, height, dataType, imageType, dataType, len));

                    // Once the magic is wrong there is no way to find the next header in the
                    // stream, so the only recovery is to drop the connection and reconnect.
                    if (magic != MAGIC_NUMBER || len <= 0) {
                        throw new IOException("数据异常，正在重新连接...");
                    }
                    byte[] data = new byte[DATA_SIZE];
                    count2 = 0;
                    // Every frame of this instance goes through the same scratch file, named per
                    // port, which is deleted first.
                    // Whatever a branch below wants to keep must be renamed away before the next
                    // frame starts.
                    File imageFile = new File(Constants.PATH_BIZ_FILE + "_" + mPort);
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    fileOutputStream = new FileOutputStream(imageFile);
                    // Each read asks for the smaller of the bytes still due and the buffer size.
                    // For example, a 12000000-byte payload arrives in reads of at most 5242880
                    // bytes. Progress is worked out in float so count2 times 100 cannot overflow;
                    // 6000000 of 12000000 reports 50.
                    while (count2 < len) {
                        int num = mIs.read(data, 0, Math.min(len - count2, data.length));
                        if (num == -1) {
                            throwEndOfStream();
                            continue;
                        }
                        fileOutputStream.write(data, 0, num);
                        heartBeatRecevied();
                        count2 += num;

                        //计算已经接收到的数量的总占比的进度
                        if (dataType == DATA_TYPE_IMAGE || dataType == DATA_TYPE_COMPRESS) {
                            notifyImageDownloadProgress((int) (count2 * 1.0f / len * 100));
                        }
                    }
                    // The stream is closed before any renameTo so every byte is on disk first.
                    // Nulling the field stops the finally block from closing it again.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    fileOutputStream = null;
                    // Heartbeat replies carry no useful payload. Their scratch file is simply
                    // deleted when the next frame starts.
                    if (offset == 1) {
                        heartBeatRecevied();
                        continue;
                    } else if (dataType != DATA_TYPE_REQUEST_SUCCESS && dataType != DATA_TYPE_REQUEST_FAIL) {
                        // Zip archives on port 4801 are told apart only by the echoed id. An id
                        // matching none of the branches leaves the archive in the scratch file,
                        // where the next frame deletes it.
                        if (mPort == 4801 && dataType == DATA_TYPE_COMPRESS && imageType == 6) {
                            //压缩文件
                            if (offset == CMD_ID_USER_LOG) {
                                // Event 10 is posted only if the move succeeds.
                                if (imageFile.renameTo(new File(Constants.PATH_REPORT_AIR_ZIP_FILE))) {
                                    EventBus.getDefault().post(new SocketEventMessage("", 10, null));
                                }
                            } else if (offset == CMD_ID_AUTU_RUN_LOG) {
                                //这里要删除旧的再赋值给新的
                                FileUtils.createFileByDeleteOldFile(Constants.PATH_AUTORUN_ZIP_FILE);
                                if (imageFile.renameTo(new File(Constants.PATH_AUTORUN_ZIP_FILE))) {
                                    EventBus.getDefault().post(new SocketEventMessage("", 12, null));
                                }
                            } else if (offset == CMD_ID_ZIP_THUMBNAIL) {
                                // Renamed to a fixed path first. The && ensures the entry check
                                // runs only after a successful move, and extraction runs only when
                                // every entry stays inside the thumbnail folder.
                                final String unzipBin = Constants.BASE_PATH + "/thumbnail_zip";
                                String replaceName = Constants.BASE_PATH + "/thumbnail";
                                if (imageFile.renameTo(new File(unzipBin)) && isZipInsideFolder(unzipBin, replaceName)) {
                                    List<File> uncompress = ZipUtils.unzipFile(unzipBin, replaceName);
                                    if (uncompress != null) {
                                        LogUtil.i(TAG, "二进制压缩包解压成功");
                                        EventBus.getDefault().post(new SocketEventMessage("", 5, null));
                                    }
                                }
                            } else if (offset == CMD_ID_ZIP_THUMBNAIL_BATCH_STACK) {
                                //堆栈 main相机
                                final String unzipBin = Constants.BASE_PATH + "/thumbnail_zip";
                                String replaceName = Constants.BASE_PATH + "/thumbnail";
                                if (imageFile.renameTo(new File(unzipBin)) && isZipInsideFolder(unzipBin, replaceName)) {
                                    List<File> uncompress = ZipUtils.unzipFile(unzipBin, replaceName);
                                    if (uncompress != null) {
                                        LogUtil.i(TAG, "二进制压缩包解压成功");
                                        EventBus.getDefault().post(new SocketEventMessage("", 17, null));
                                    }
                                }
                            } else if (offset == CMD_ID_SHARE_FIT) {//51
                                // The queue head is taken before anything else, so the pairing
                                // stays in step even if the move or unzip fails.
                                previewJpgImageName.poll();
                                final String unzipBin = Constants.BASE_PATH + "/share_fit_zip";
                                String replaceName = Constants.BASE_PATH + "/share_fit";
                                if (imageFile.renameTo(new File(unzipBin)) && isZipInsideFolder(unzipBin, replaceName)) {
                                    List<File> uncompress = ZipUtils.unzipFile(unzipBin, replaceName);
                                    if (uncompress != null) {
                                        LogUtil.i(TAG, "fit 二进制压缩包解压成功");
                                        EventBus.getDefault().post(new SocketEventMessage("", 22, null));
                                    }
                                }
                            }
                        } else {
                            // Frames with zero width or height are dropped after logging, except
                            // image type 4, which port 4801 uses for JPG replies.
                            if ((width == 0 || height == 0) && imageType != 4) {
                                notifyErrorMsg("img size:" + width + ", " + height);
                                continue;
                            }
                            long start = System.currentTimeMillis();

                            // The header fields are copied as they are. hfd is stored both as hfd
                            // and as reserved2. Width and height may be overwritten later when a
                            // conversion halves the image.
                            final AirImage image = new AirImage();
                            image.setBigEndian(endianness != 0);
                            image.setImgType(imageType);
                            image.setWidth(width);
                            image.setHeight(height);

                            image.setOriginalWidth(width);
                            image.setOriginalHeight(height);
                            image.setHfd(hfd);
                            image.setReserved0(reserved0);
                            image.setReserved1(reserved1);
                            image.setReserved2(hfd);
                            image.setReserved3(reserved3);
                            image.setReserved4(reserved4);
                            image.setReserved5(reserved5);
                            image.setReserved6(reserved6);

                            // Updates a global value on every image frame: one eighth of the
                            // available memory reported by SystemUtil.
                            Constants.limit_size = SystemUtil.getSystemAvaialbeMemorySize() / 8;

                            LogUtil.i(TAG, "XYZ__ ---> limitMemory=" + Constants.limit_size + "M");
                            System.out.println("XYZ__ ---> limitMemory=" + Constants.limit_size + "M");

                            if (dataType == DATA_TYPE_IMAGE) {
                                // Every path through this block, including ids that match no
                                // branch, ends in continue. File downloads on this port therefore
                                // never reach notifyImg or the raw-image handling below.
                                if (mPort == 4801) {
                                    if (imageType == 4) {
                                        if (offset == CMD_ID_GET_IMG_FILE_IN_JPG) {
                                            //预览大图，拿到原文件名
                                            FileNameBean download_name = previewJpgImageName.poll();
                                            String download = download_name.getRealFileName();
                                            if (download == null) {
                                                download = "preview.jpg";
                                            }
                                            String downloadPath = Constants.BASE_PATH + "/preview_img/" + download;
                                            File desFile = new File(downloadPath);
                                            // If the name resolves outside preview_img, the frame
                                            // is skipped. The queue entry has already been
                                            // consumed, so later replies stay paired.
                                            if (!isInsideFolder(desFile, Constants.BASE_PATH + "/preview_img")) {
                                                continue;
                                            }
                                            FileUtils.createOrExistsFile(desFile);
                                            // The event carries getFileName(), not the real name
                                            // used for the saved file.
                                            if (imageFile.renameTo(desFile)) {
                                                LogUtil.i(TAG, "预览大图下载成功:" + downloadPath);
                                                EventBus.getDefault().post(new SocketEventMessage(download_name.getFileName(),
                                                        4, null));
                                            }
                                        } else if (offset == CMD_ID_SINGLE_THUMBNAIL) {
                                            // An empty queue means no request is waiting for this
                                            // thumbnail, so the frame is skipped.
                                            SingleThumJpg downloadThumbJpg = thumbnailImageQueue.poll();
                                            if (downloadThumbJpg == null) {
                                                continue;
                                            }
                                            String downloadThumb = downloadThumbJpg.getName();
                                            if (downloadThumb == null) {
                                                downloadThumb = "thumbnail_thn.jpg";
                                            } else {
                                                // String.replace swaps every occurrence of each
                                                // suffix, not only a trailing one, so each suffix
                                                // found becomes "_thn.jpg".
                                                for (String suffix : Constants.imgSuffixs) {
                                                    downloadThumb = downloadThumb.replace(suffix, "_thn.jpg");
                                                }
                                            }
                                            String downloadPathThumb = Constants.BASE_PATH + "/thumbnail" + Constants.STORAGE_PATH + downloadThumb;
                                            File desFile = new File(downloadPathThumb);
                                            // The containment check uses the thumbnail root, so
                                            // STORAGE_PATH and the name together must not lead
                                            // outside it.
                                            if (!isInsideFolder(desFile, Constants.BASE_PATH + "/thumbnail")) {
                                                continue;
                                            }
                                            if (imageFile.renameTo(desFile)) {
                                                LogUtil.i(TAG, "单张缩略图下载成功:" + downloadPathThumb);
                                                EventBus.getDefault().post(new SocketEventMessage(downloadThumb, 8, null));
                                            }
                                        }
                                    } else if (offset == CMD_ID_GET_IMG_FILE_IN_FIT) {
                                        LogUtil.i(TAG, "Fit下载成功:");
                                        FileNameBean download_name = previewJpgImageName.poll();
                                        String download = download_name.getRealFileName();
                                        if (download == null) {
                                            download = "preview.fit";
                                        }
                                        String downloadPath = Constants.BASE_PATH + "/fit_img/" + download;
                                        String jsonPath = downloadPath + ".json";
                                        File desFile = new File(downloadPath);
                                        if (!isInsideFolder(desFile, Constants.BASE_PATH + "/fit_img")) {
                                            continue;
                                        }
                                        FileUtils.createOrExistsFile(desFile);
                                        if (imageFile.renameTo(desFile)) {
                                            LogUtil.i(TAG, "Fit下载成功:" + downloadPath);
                                            FitFileBean fitFileBean = new FitFileBean(downloadPath, width, height, imageType);
                                            String json = GsonUtils.toJson(fitFileBean);
                                            Writer write = null;
                                            try {
                                                File json_file = new File(jsonPath);
                                                write = new BufferedWriter(new FileWriter(json_file));
                                                write.write(json);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } finally {
                                                // If the FileWriter could not be created, write is
                                                // still null here; the exception that close() then
                                                // raises is caught.
                                                try {
                                                    write.close();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            EventBus.getDefault().post(new SocketEventMessage(download_name.getRealFileName(),
                                                    15, fitFileBean));
                                        }
                                    }
                                    continue;
                                }
                                // The byte size of the scratch file decides whether the frame is
                                // converted here before being handed on.
                                if (Utils.needUseLocalBin((int) imageFile.length())) {
                                    // For image type 1, colour or mono handling follows the main
                                    // camera info last posted; with none available, mono is
                                    // assumed.
                                    if (imageType == 1) {
                                        boolean isColor = false;
                                        CameraInfo cameraInfo = (CameraInfo) ASIService.Companion.getMainCameraInfo().getLastPostValue();
                                        if (cameraInfo != null) {
                                            isColor = cameraInfo.isColor();
                                        }
                                        if (isColor) {
                                            File binFolder = new File(Constants.PATH_RAW_FILE);
                                            if (!binFolder.exists()) {
                                                binFolder.mkdir();
                                            }
                                            // A random UUID name keeps frames in the raw folder
                                            // from overwriting each other while a listener still
                                            // uses an earlier one.
                                            File binFile = new File(binFolder, UUID.randomUUID() + ".raw");
                                            Utils.bin2ColorWithData(width, height, imageFile).renameTo(binFile);
                                            image.setRawPath(binFile.getAbsolutePath());

                                            // Width and height are trimmed down to multiples of 4
                                            // and then halved. For example, 4144x2822 becomes
                                            // 4144x2820 and then 2072x1410.
                                            int newWidth = ((int) (width / 4)) * 4;
                                            int newHeight = ((int) (height / 4)) * 4;
                                            image.setWidth(newWidth / 2);
                                            image.setHeight(newHeight / 2);
                                        } else {
                                            File binFolder = new File(Constants.PATH_RAW_FILE);
                                            if (!binFolder.exists()) {
                                                binFolder.mkdir();
                                            }
                                            File binFile = new File(binFolder, UUID.randomUUID() + ".raw");
                                            Utils.bin2MonoWithData(width, height, imageFile).renameTo(binFile);
                                            image.setRawPath(binFile.getAbsolutePath());

                                            // The mono result is reported at half size. For
                                            // example, 4144x2822 becomes 2072x1411.
                                            image.setWidth(width / 2);
                                            image.setHeight(height / 2);
                                        }
                                        image.setLocalBin(true);
                                        notifyImg(image);
                                    } else if (imageType == 5) {
                                        //rgb
                                        File binFolder = new File(Constants.PATH_RAW_FILE);
                                        if (!binFolder.exists()) {
                                            binFolder.mkdir();
                                        }
                                        File binFile = new File(binFolder, UUID.randomUUID() + ".raw");
                                        // The result is reported at half size, as in the mono
                                        // case.
                                        Utils.bin2RGB48WithData(width, height, imageFile).renameTo(binFile);
                                        image.setRawPath(binFile.getAbsolutePath());
                                        image.setWidth(width / 2);
                                        image.setHeight(height / 2);
                                        image.setLocalBin(true);
                                        notifyImg(image);
                                    } else {
                                        File binFolder = new File(Constants.PATH_RAW_FILE);
                                        if (!binFolder.exists()) {
                                            binFolder.mkdir();
                                        }
                                        File binFile = new File(binFolder, UUID.randomUUID() + ".raw");
                                        // Other image types are moved as received: original size,
                                        // and no local-bin flag.
                                        imageFile.renameTo(binFile);
                                        image.setRawPath(binFile.getAbsolutePath());
                                        notifyImg(image);
                                    }
                                } else {
                                    // Frames that need no conversion are moved unchanged into the
                                    // raw folder under a UUID name.
                                    File binFolder = new File(Constants.PATH_RAW_FILE);
                                    if (!binFolder.exists()) {
                                        binFolder.mkdir();
                                    }
                                    File binFile = new File(binFolder, UUID.randomUUID() + ".raw");
                                    imageFile.renameTo(binFile);
                                    image.setRawPath(binFile.getAbsolutePath());
                                    notifyImg(image);
                                }
                            }
                            // Compressed frames go through fixed zip and unzip paths, so a new
                            // archive replaces the previous one. The unzipped file is read into
                            // memory and handled like the uncompressed branches above. Converted
                            // bytes are written over the unzipped file, which is then moved into
                            // the raw folder.
                            if (dataType == DATA_TYPE_COMPRESS) {
                                if (imageFile.renameTo(new File(Constants.PATH_FIT_ZIP_FILE))) {
                                    if (isZipInsideFolder(Constants.PATH_FIT_ZIP_FILE, Constants.PATH_FIT_UNZIP_FOLDER)
                                            && ZipUtils.unzipFile(Constants.PATH_FIT_ZIP_FILE, Constants.PATH_FIT_UNZIP_FOLDER) != null) {
                                        byte[] img_bytes = FileIOUtils.readFile2BytesByStream(Constants.PATH_FIT_UNZIP_FILE);
                                        // The decision here uses the unzipped size, not the
                                        // archive size.
                                        if (Utils.needUseLocalBin(img_bytes.length)) {
                                            File file_unzip = FileUtils.getFileByPath(Constants.PATH_FIT_UNZIP_FILE);
                                            if (imageType == 1) {
                                                boolean isColor = false;
                                                CameraInfo cameraInfo = (CameraInfo) ASIService.Companion.getMainCameraInfo().getLastPostValue();
                                                if (cameraInfo != null) {
                                                    isColor = cameraInfo.isColor();
                                                }
                                                if (isColor) {
                                                    File binFolder = new File(Constants.PATH_RAW_FILE);
                                                    if (!binFolder.exists()) {
                                                        binFolder.mkdir();
                                                    }
                                                    File binFile = new File(binFolder, UUID.randomUUID() + ".raw");
                                                    // The conversion works on the bytes in memory and
                                                    // overwrites the unzipped file before it is moved.
                                                    ZwoFileUtils.writeFileToByteArray(Utils.bin2ColorWithData(width, height, img_bytes), file_unzip.getAbsolutePath());
                                                    file_unzip.renameTo(binFile);
                                                    image.setRawPath(binFile.getAbsolutePath());

                                                    int newWidth = ((int) (width / 4)) * 4;
                                                    int newHeight = ((int) (height / 4)) * 4;
                                                    image.setWidth(newWidth / 2);
                                                    image.setHeight(newHeight / 2);
                                                } else {
                                                    File binFolder = new File(Constants.PATH_RAW_FILE);
                                                    if (!binFolder.exists()) {
                                                        binFolder.mkdir();
                                                    }
                                                    File binFile = new File(binFolder, UUID.randomUUID() + ".raw");
                                                    ZwoFileUtils.writeFileToByteArray(Utils.bin2MonoWithData(width, height, img_bytes), file_unzip.getAbsolutePath());
                                                    file_unzip.renameTo(binFile);
                                                    image.setRawPath(binFile.getAbsolutePath());

                                                    image.setWidth(width / 2);
                                                    image.setHeight(height / 2);
                                                }
                                                image.setLocalBin(true);
                                                notifyImg(image);
                                            } else if (imageType == 5) {
                                                //RGB48
                                                File binFolder = new File(Constants.PATH_RAW_FILE);
                                                if (!binFolder.exists()) {
                                                    binFolder.mkdir();
                                                }
                                                File binFile = new File(binFolder, UUID.randomUUID() + ".raw");
                                                ZwoFileUtils.writeFileToByteArray(Utils.bin2RGB48WithData(width, height, img_bytes), file_unzip.getAbsolutePath());
                                                file_unzip.renameTo(binFile);
                                                image.setRawPath(binFile.getAbsolutePath());
                                                image.setWidth(width / 2);
                                                image.setHeight(height / 2);
                                                image.setLocalBin(true);
                                                notifyImg(image);
                                            } else {
                                                File binFolder = new File(Constants.PATH_RAW_FILE);
                                                if (!binFolder.exists()) {
                                                    binFolder.mkdir();
                                                }
                                                File binFile = new File(binFolder, UUID.randomUUID() + ".raw");
                                                ZwoFileUtils.writeFileToByteArray(img_bytes, file_unzip.getAbsolutePath());
                                                file_unzip.renameTo(binFile);
                                                image.setRawPath(binFile.getAbsolutePath());
                                                notifyImg(image);
                                            }
                                        } else {
                                            File file_unzip = FileUtils.getFileByPath(Constants.PATH_FIT_UNZIP_FILE);
                                            File binFolder = new File(Constants.PATH_RAW_FILE);
                                            if (!binFolder.exists()) {
                                                binFolder.mkdir();
                                            }
                                            File binFile = new File(binFolder, UUID.randomUUID() + ".raw");
                                            ZwoFileUtils.writeFileToByteArray(img_bytes, file_unzip.getAbsolutePath());
                                            file_unzip.renameTo(binFile);
                                            image.setRawPath(binFile.getAbsolutePath());
                                            notifyImg(image);
                                        }
                                    } else {
                                        Log.d("ImgServer__", "解压文件失败");
                                    }
                                } else {
                                    Log.d("ImgServer__", "写入文件失败");
                                }
                            }
                            // Time spent from building the AirImage to handing it on, measured for
                            // the log only.
                            long cost = System.currentTimeMillis() - start;
                            LogUtil.e("开销", "cost:" + cost);
                        }
                    } else {
                        // Both success and failure replies carry a text payload that goes to the
                        // log. The text is built only when the file holds exactly len bytes, and
                        // the final byte is left out. The matching queue entry is then polled so
                        // the next reply of that kind pairs with the right request.
                        if (imageFile.exists()) {
                            if (len >= 1 && imageFile.length() == len) {
                                byte[] errorMsgData = ZwoFileUtils.readFileToByteArray(imageFile.getAbsolutePath());
                                String errorMsg = new String(errorMsgData, 0, len - 1);
                                notifyErrorMsg(errorMsg);
                                if (offset == CMD_ID_GET_IMG_FILE_IN_JPG || offset == CMD_ID_GET_IMG_FILE_IN_FIT || offset == CMD_ID_SHARE_FIT) {
                                    previewJpgImageName.poll();
                                }
                                if (offset == CMD_ID_SINGLE_THUMBNAIL) {
                                    thumbnailImageQueue.poll();
                                }
                                if (offset == CMD_ID_AUTU_RUN_LOG) {
                                    EventBus.getDefault().post(new SocketEventMessage("", 13, null));
                                }
                            }
                        }
                        LogUtil.e(TAG, "air image server error msg, id:" + offset);
                        // Posts event 13 based on the header alone, even when the scratch file did
                        // not hold the full message.
                        if (dataType == 1) {
                            if (offset == CMD_ID_AUTU_RUN_LOG) {
                                EventBus.getDefault().post(new SocketEventMessage("", 13, null));
                            }
                        }
                    }
                } catch (RejectedExecutionException e) {
                    e.printStackTrace();
                    LogUtil.e(TAG, "任务池已满，拒绝执行");
                } catch (IOException e) {
                    e.printStackTrace();
                    notifyErrorMsg("info：" + e.getMessage());
                    if (cmdFrom != null) {
                        switch (cmdFrom.getType()) {
                            case 201:
                                previewJpgImageName.remove(cmdFrom.getPathName());
                                break;
                            case 202:
                                thumbnailImageQueue.remove(cmdFrom.getSingleThumJpg());
                                break;
                            default:
                                break;
                        }
                    }
                    EventBus.getDefault().post(new SocketEventMessage(null, 0, AirImgFileServer.this));
                    break;
                } finally {
                    // Closes a scratch file left open by an exception. It also runs on every
                    // continue, where the field is usually already null.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException itmIo) {
                            itmIo.printStackTrace();
                        }
                        fileOutputStream = null;
                    }
                }
            }
            LogUtil.e(TAG, "RecvThread finish");
        }
    }

    private class KeepThread implements Runnable {

        @Override
        public void run() {
            LogUtil.e(TAG, "KeepThread start");
            while (threadFlag) {
                sendHeart();
                try {
                    Thread.sleep(2 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LogUtil.e(TAG, "KeepThread finish");
        }
    }

    /**
     * Checks the received-data gap once a second. Other exceptions are only logged, so the loop
     * keeps running until threadFlag is cleared or a timeout is posted.
     */
    private class DetectThread implements Runnable {

        @Override
        public void run() {
            LogUtil.e(TAG, "Img-DetectThread start");
            while (threadFlag) {
                try {
                    Thread.sleep(1000);
                    long delta = System.currentTimeMillis() - lastHeartTime;
                    // This requests a reconnect and leaves the loop, ending the thread, when
                    // nothing has been read for more than 15 s while a socket is set.
                    if (delta > HEART_TIME_OUT && mSocket != null) {
                        LogUtil.i(TAG, "超时重连");
                        EventBus.getDefault().post(new SocketEventMessage(null, 0, AirImgFileServer.this));
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            LogUtil.e(TAG, "DetectThread finish");
        }
    }

    /**
     * ASYNC delivery runs each event on an EventBus background thread. The blocking joins in
     * disconnect() and the retry sleep in connect() then do not block the thread that posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(SocketEventMessage event) {
        switch (event.eventType) {
            // Type 0 requests come from this instance's own connect failures, read errors and
            // timeouts. Other instances ignore them because obj names the sender. The progress of
            // 100 is posted so any progress display is not left part-way after the reconnect.
            case 0:
                if (event.obj == this) {
                    if (TAG.equals("ImgServerGuider")) {
                        notifyErrorMsg("连接断开，正在重连...");
                    }
                    reconnect();
                    notifyImageDownloadProgress(100);
                }
                break;
            // Type 1 makes every registered instance reconnect, whatever obj holds.
            case 1:
                try {
                    LogUtil.e("ConnectServer", "AIR_IP_CHANGE - AirImgFileServer 服务重启");
                    reconnect();
                    notifyImageDownloadProgress(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // File and log requests are served only on port 4801. The event's status and tag are
            // copied into the command so RecvThread can drop it unsent when the status becomes
            // 102.
            case 3://下载大图
                try {
                    if (mPort == 4801) {
                        FileNameBean path = (FileNameBean) event.obj;
                        AirCmdFrom cmdFrom = new AirCmdFrom();
                        cmdFrom.setStatusInt(event.status);
                        cmdFrom.setTagFrom(event.tag);
                        getImgFileManagerPreviewJPG(path, cmdFrom);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21:
                try {
                    if (mPort == 4801) {
                        FileNameBean path = (FileNameBean) event.obj;
                        AirCmdFrom cmdFrom = new AirCmdFrom();
                        cmdFrom.setStatusInt(event.status);
                        cmdFrom.setTagFrom(event.tag);
                        getImgFileManagerShareFit(path, cmdFrom);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                try {
                    if (mPort == 4801) {
                        FileNameBean path = (FileNameBean) event.obj;
                        AirCmdFrom cmdFrom = new AirCmdFrom();
                        cmdFrom.setStatusInt(event.status);
                        cmdFrom.setTagFrom(event.tag);
                        getImgFileManagerPreview(path, cmdFrom);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7://单张缩略图下载
                try {
                    if (mPort == 4801) {
                        SingleThumJpg imgNameSingleThumbnail = new SingleThumJpg();
                        String imgName = (String) event.obj;
                        imgNameSingleThumbnail.setName(imgName);
                        AirCmdFrom cmdFrom = new AirCmdFrom();
                        cmdFrom.setStatusInt(event.status);
                        cmdFrom.setTagFrom(event.tag);
                        getSingleThumbnailImg(imgNameSingleThumbnail, cmdFrom);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2://压缩包缩略图
                try {
                    if (mPort == 4801) {
                        // obj must be an Integer page number here; any other type fails the cast
                        // and is only logged.
                        int page = (Integer) event.obj;
                        AirCmdFrom cmdFrom = new AirCmdFrom();
                        cmdFrom.setStatusInt(event.status);
                        cmdFrom.setTagFrom(event.tag);
                        getZipThumbnailImg(page, cmdFrom);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16://压缩包堆栈 main相机

                // Requests the batch-stack archive, whose id-13 reply is unpacked into the
                // thumbnail folder.
                try {
                    if (mPort == 4801) {
                        AirCmdFrom cmdFrom = new AirCmdFrom();
                        cmdFrom.setStatusInt(event.status);
                        cmdFrom.setTagFrom(event.tag);
                        getZipThumbnailImgForBatchStack(cmdFrom);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9://捕获日志
                try {
                    if (mPort == 4801) {
                        AirCmdFrom cmdFrom = new AirCmdFrom();
                        cmdFrom.setStatusInt(event.status);
                        cmdFrom.setTagFrom(event.tag);
                        // Sends get_server_log with id 4. Its zip reply is routed by the
                        // CMD_ID_USER_LOG branch.
                        getServerAirLog(cmdFrom);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11://捕获日志
                try {
                    if (mPort == 4801) {
                        AirCmdFrom cmdFrom = new AirCmdFrom();
                        cmdFrom.setStatusInt(event.status);
                        cmdFrom.setTagFrom(event.tag);
                        // Sends get_user_log with id 5. Its zip reply goes to the autorun zip
                        // path, and an error reply posts event 13.
                        getAirUserLog(cmdFrom);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
