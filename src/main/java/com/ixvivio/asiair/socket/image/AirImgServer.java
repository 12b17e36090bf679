/*
 * Keeps a TCP connection to an image server and turns its framed replies into AirImage objects on
 * disk. connect opens the socket and start launches three worker threads that share threadFlag,
 * lastHeartTime and the streams: KeepThread sends a heartbeat every 2 s, RecvThread reads 80-byte
 * headers and their payloads, and DetectThread watches for silence. Any failure posts a
 * SocketEventMessage with eventType 0 back to this object. onMessageEvent answers it on an
 * EventBus thread with reconnect, which runs disconnect and then connect again. Received frames
 * are written as .raw files, counted for frame rate, and passed to the image listener.
 */
package com.ixvivio.asiair.socket.image;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo;
import com.ixvivio.asiair.service.ASIService;
import com.ixvivio.asiair.util.LogUtil;
import com.ixvivio.asiair.util.MacAddressUtils;
import com.ixvivio.asiair.util.SystemUtil;
import com.ixvivio.asiair.util.Utils;
import com.ixvivio.asiair.util.ZwoFileUtils;
import com.ixvivio.asiair.util.eventbus.MyEventMessage;
import com.ixvivio.asiair.util.eventbus.SocketEventMessage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirImgServer {
    /**
     * Arrival times in milliseconds of the most recent frames, at most five, used to work out the
     * main camera frame rate; guider_list does the same for the guider.
     */
    private List<Long> main_list = new ArrayList<>();
    private List<Long> guider_list = new ArrayList<>();
    /**
     * Required value of the 16-bit field in header bytes 0 and 1; any other value makes RecvThread
     * treat the stream as out of step and reconnect.
     */
    private final static int MAGIC_NUMBER = 963;
    private static final int SOCKET_CONNECT_TIMEOUT = 3000;
    /**
     * DetectThread forces a reconnect once no bytes at all have arrived for more than this many
     * milliseconds.
     */
    private static final int HEART_TIME_OUT = 15000;

    private Socket mSocket = null;
    private InputStream mIs = null;
    private OutputStream mOs = null;
    private String mIP;
    private int mPort;
    /**
     * Volatile so the three worker threads see disconnect clearing it; each thread checks it once
     * per loop pass.
     */
    private volatile boolean threadFlag;
    private Thread keepThread;
    private Thread recvThread;
    private Thread detectThread;
    private boolean needReconnect = true;//主动退出或被动退出做区分,主动断开不需要检测重连,被动强制重连
    /**
     * Updated by heartBeatRecevied on every successful socket read, not only on heartbeat replies,
     * and reset in start so a fresh connection is not judged by a stale time.
     */
    private long lastHeartTime = 0;

    /**
     * Values of header byte 14: 0 and 1 are plain request replies that are read and dropped, 2 is
     * an image held in memory, 3 is a zip file streamed to disk.
     */
    private static final int DATA_TYPE_REQUEST_SUCCESS = 0;
    private static final int DATA_TYPE_REQUEST_FAIL = 1;
    private static final int DATA_TYPE_IMAGE = 2;
    private static final int DATA_TYPE_COMPRESS = 3;

    /**
     * Each command is one line of JSON ending in CRLF; the heartbeat uses id 1, which is the id
     * RecvThread treats as a heartbeat reply.
     */
    private static final String CMD_HEART_BEAT = "{\"method\": \"test_connection\", \"id\": 1}\r\n";
    private static final String CMD_GET_STACKED_IMG = "{\"method\": \"get_stacked_img\", \"id\": 0}\r\n";

    private static final String CMD_GET_IMG = "{\"method\": \"get_current_img\", \"id\": 0}\r\n";
    private static final String CMD_START_STREAM = "{\"method\": \"begin_streaming\", \"id\": 2}\r\n";
    private static final String CMD_STOP_STREAM = "{\"method\": \"stop_streaming\", \"id\": 3}\r\n";
    private static final String CMD_GET_AUTO_FOCUS_IMG = "{\"method\": \"get_auto_focus_img\", \"id\": 98}\r\n";
    /**
     * Public so callers can recognise auto-focus images by the id RecvThread stores in AirImage.
     */
    public static final int ID_GET_AUTO_FOCUS_IMG = 98;

    /**
     * Holds one fixed 80-byte frame header; reused by RecvThread for every frame.
     */
    private byte[] headerBuf = new byte[80];
    private String TAG = "AirImgServer";
    /**
     * Scratch buffer receiving header bytes 6 to 9, the payload length.
     */
    public byte[] sub = new byte[4];

    /**
     * 5 MiB (5,242,880 bytes), used both as the file stream buffer and as the chunk size when a
     * compressed payload is copied to disk.
     */
    private final int sBufferSize = 1024 * 1024 * 5;
    private volatile Queue<String> previcewJpgImageName = new LinkedList<>();

    /**
     * A single thread runs every send, so commands queued from different callers reach the socket
     * one at a time and their bytes never interleave.
     */
    private Executor sendExecutor = Executors.newSingleThreadExecutor();

    /**
     * The suffix decides behaviour: a name ending in Preview feeds the main frame-rate listener,
     * one ending in Guider feeds the guider listener.
     */
    public AirImgServer(String string) {
        TAG += "-" + string;
    }

    public AirImgServer(String IP, int port) {
        setServerAddress(IP, port);
    }

    private OnImageUpdateListener onImageUpdateListener;
    private OnMainFpsUpdateListener onMainFpsUpdateListener;
    private OnGuiderFpsUpdateListener onGuiderFpsUpdateListener;
    private OnProgressChangedListener imgDownloadProgressChangedListener;

    public void setOnImageUpdateListener(OnImageUpdateListener onImageUpdateListener) {
        this.onImageUpdateListener = onImageUpdateListener;
    }

    public void setOnMainFpsUpdateListener(OnMainFpsUpdateListener onMainFpsUpdateListener) {
        this.onMainFpsUpdateListener = onMainFpsUpdateListener;
    }

    public void setOnGuiderFpsUpdateListener(OnGuiderFpsUpdateListener onGuiderFpsUpdateListener) {
        this.onGuiderFpsUpdateListener = onGuiderFpsUpdateListener;
    }

    public void setServerAddress(String address, int port) {
        this.mIP = address;
        this.mPort = port;
    }

    public void setIP(String address) {
        this.mIP = address;
    }

    /**
     * Splits an int into four bytes, most significant first, so 1,048,576 becomes 00 10 00 00.
     */
    private static byte[] int2Bytes(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n >> 24 & 0xFF);
        b[1] = (byte) (n >> 16 & 0xFF);
        b[2] = (byte) (n >> 8 & 0xFF);
        b[3] = (byte) (n & 0xFF);
        return b;
    }

    /**
     * Joins four bytes, most significant first, masking each shifted byte so a negative byte
     * cannot spread sign bits; 00 10 00 00 gives 1,048,576.
     */
    private static int bytes2int(byte b[]) {
        return b[0] << 24 & 0xff000000 | b[1] << 16 & 0xff0000 | b[2] << 8 & 0xff00 | b[3] & 0xff;
    }

    private static void throwEndOfStream() throws IOException {
        throw new IOException("read -1");
    }

    public interface OnImageUpdateListener {
        void onImg(AirImage img);
    }

    public interface OnMainFpsUpdateListener {
        void onMainFps(float fps);
    }

    public interface OnGuiderFpsUpdateListener {
        void onGuiderFps(float fps);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    private OnConnectedListener onConnectedListener;

    public void setOnConnectedListener(OnConnectedListener onConnectedListener) {
        this.onConnectedListener = onConnectedListener;
    }

    public interface OnConnectedListener {
        void onConnected();
    }

    public void setImgDownloadProgressChangedListener(OnProgressChangedListener imgDownloadProgressChangedListener) {
        this.imgDownloadProgressChangedListener = imgDownloadProgressChangedListener;
    }

    public void removeImgDownloadProgressListener() {
        this.imgDownloadProgressChangedListener = null;
    }

    /**
     * Chooses which frame-rate window to reset from the TAG suffix; a TAG with neither suffix
     * resets nothing.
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
     * Records the current frame time and reports the rate over the last five frames to the
     * matching listener.
     */
    private void updateFPS() {
        if (TAG.endsWith("Preview")) {
            // Drops the oldest entries so that after the add the window holds at most five
            // timestamps.
            while (main_list.size() >= 5) {
                main_list.remove(0);
            }
            main_list.add(System.currentTimeMillis());
            float diff_time = 0;
            float fps = 0;

            if (main_list.size() > 1) {
                // Rate is intervals over elapsed seconds: five stamps spanning 2000 ms give 4 /
                // 2.0 = 2.0 fps; a single stamp, or two with the same time, reports 0.
                diff_time = (float) (main_list.get(main_list.size() - 1) - main_list.get(0)) / 1000f;
                if (diff_time > 0) {
                    fps = (main_list.size() - 1) / diff_time;
                }
            }
            if (onMainFpsUpdateListener != null) {
                onMainFpsUpdateListener.onMainFps(fps);
            }
            Log.d("DHY__", "Main updateFPS - fps = " + (main_list.size() - 1) + " / " + diff_time + " = " + String.format("%.2f", fps));
        }
        if (TAG.endsWith("Guider")) {
            while (guider_list.size() >= 5) {
                guider_list.remove(0);
            }
            guider_list.add(System.currentTimeMillis());
            float diff_time = 0;
            float fps = 0;
            if (guider_list.size() > 1) {
                diff_time = (float) (guider_list.get(guider_list.size() - 1) - guider_list.get(0)) / 1000f;
                if (diff_time > 0) {
                    fps = (guider_list.size() - 1) / diff_time;
                }
            }
            if (onGuiderFpsUpdateListener != null) {
                onGuiderFpsUpdateListener.onGuiderFps(fps);
            }
            Log.d("DHY__", "Guider updateFPS - fps = " + (guider_list.size() - 1) + " / " + diff_time + " = " + String.format("%.2f", fps));
        }
    }

    private void startMainFPSTimer() {
        main_list.clear();
    }

    /**
     * Besides clearing the window it reports 0 so the display does not keep showing the last rate
     * after a disconnect.
     */
    private void stopMainFPSTimer() {
        main_list.clear();
        if (onMainFpsUpdateListener != null) {
            onMainFpsUpdateListener.onMainFps(0);
        }

    }

    private void startGuiderFPSTimer() {
        guider_list.clear();
    }

    private void stopGuiderFPSTimer() {
        guider_list.clear();
        if (onGuiderFpsUpdateListener != null) {
            onGuiderFpsUpdateListener.onGuiderFps(0);
        }
    }

    /**
     * Clearing needReconnect first makes any reconnect already in progress stop after its
     * disconnect instead of opening a new socket.
     */
    public void stopConnect() {
        needReconnect = false;
        disconnect();
    }

    /**
     * Re-reads the device IP each time, so a reconnect picks up an address that changed while the
     * port stays the same.
     */
    public void connect() {
        needReconnect = true;
        setIP(MacAddressUtils.getCurrentAirIp("AirImgServer():获取IP"));
        connect(mIP, mPort);
    }

    //创建连接
    public void connect(String IP, int port) {
        LogUtil.f(TAG, " connect ==> " + IP + ":" + port);

        // Registration comes before the connect attempt so that the failure event posted below
        // reaches this object's own handler and drives the retry.
        if (!EventBus.getDefault().isRegistered(AirImgServer.this)) {
            EventBus.getDefault().register(AirImgServer.this);
        }

        setServerAddress(IP, port);
        // Connects to the stored fields set on the line above, so the arguments become the address
        // used by later reconnects.
        InetSocketAddress sockaddr = new InetSocketAddress(mIP, mPort);
        try {
            mSocket = new Socket();
            // 1.连接一个地址，指定超时时间
            mSocket.connect(sockaddr, SOCKET_CONNECT_TIMEOUT);
            // 2.获取输入、输出流
            mIs = mSocket.getInputStream();
            mOs = mSocket.getOutputStream();
            // Worker threads are running before onConnected fires, so a listener may send commands
            // at once.
            start();
            if (onConnectedListener != null) {
                previcewJpgImageName.clear();
                onConnectedListener.onConnected();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The one-second pause paces retries: the event leads to reconnect, which calls
            // connect again, giving about one attempt per second until a connect succeeds or
            // stopConnect is called.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            EventBus.getDefault().post(new SocketEventMessage(null, 0, this));
        }
    }

    /**
     * Synchronized so overlapping reconnects from several EventBus threads tear down one
     * connection at a time.
     */
    private synchronized void disconnect() {
        previcewJpgImageName.clear();
        stopFPSTimer();

        // Unregistering stops further socket events reaching this object until connect registers
        // it again.
        EventBus.getDefault().unregister(AirImgServer.this);

        threadFlag = false;

        LogUtil.f(TAG, " disconnect");
        // Closing the socket makes a RecvThread blocked in read fail at once; if no socket was
        // ever created the resulting exception is caught here.
        try {
            mSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Waits for all three threads to leave their loops; KeepThread can take up to its
            // 2-second sleep to notice threadFlag.
            if (keepThread != null) keepThread.join();
            if (recvThread != null) recvThread.join();
            if (detectThread != null) detectThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnects even when needReconnect is false, so after stopConnect this only tears down.
     */
    public void reconnect() {
        LogUtil.i(TAG,"reconnect...");
        disconnect();
        if (needReconnect) {
            connect();
        }
    }

    /**
     * Sets threadFlag before starting the threads, because each one exits at once if it sees
     * false.
     */
    private void start() {
        threadFlag = true;
        lastHeartTime = System.currentTimeMillis();
        keepThread = new Thread(new KeepThread());
        recvThread = new Thread(new RecvThread());
        detectThread = new Thread(new DetectThread());
        recvThread.start();
        keepThread.start();
        detectThread.start();
        startFPSTimer();
    }

    /**
     * Socket.isConnected stays true once a connection was made, even after close, so this reports
     * whether a connection was ever made on the current socket, not whether it is still up.
     */
    public Boolean checkIfConnected() {
        return mSocket != null && mSocket.isConnected();
    }

    /**
     * Sends asynchronously on sendExecutor; a missing socket or stream is logged and the command
     * dropped, and write errors are only printed, never reported to the caller.
     */
    private void sendCMD(String CMD) {
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mSocket == null || mIs == null || mOs == null) {
                        LogUtil.f(TAG,"图片服务 发送命令失败 mSocket == null || mIs == null || mOs == null");
                        return;
                    }
                    // Bytes use the platform default charset; the commands are plain ASCII.
                    mOs.write(CMD.getBytes());
                    if (!CMD.contains("test")) {
                        LogUtil.f(TAG,"图片服务 发送命令"+CMD);
                    }
                    mOs.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void getImg() {
        sendCMD(CMD_GET_IMG);
    }

    public void getStackedImg() {
        sendCMD(CMD_GET_STACKED_IMG);
    }

    public void startStream() {
        sendCMD(CMD_START_STREAM);
    }

    public void stopStream() {
        sendCMD(CMD_STOP_STREAM);
    }

    public void getAutoFocusImg() {
        sendCMD(CMD_GET_AUTO_FOCUS_IMG);
    }

    public void sendHeart() {
        sendCMD(CMD_HEART_BEAT);
    }

    private void notifyErrorMsg(final String msg) {
        LogUtil.e(TAG, msg);
    }

    private void toastErrorMsg(final String msg) {
        LogUtil.e(TAG, msg);
        EventBus.getDefault().post(new MyEventMessage(msg, 103, null));
    }

    /**
     * Port 4500 publishes to the guide image progress value and 4800 to the main one, in addition
     * to any registered listener.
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
    }

    /**
     * Sends a heartbeat every 2 seconds; the server's replies refresh lastHeartTime so
     * DetectThread does not time out on an idle link.
     */
    private class KeepThread implements Runnable {
        @Override
        public void run() {
            LogUtil.e(TAG, "KeepThread start");
            while (threadFlag) {
                sendHeart();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LogUtil.e(TAG, "KeepThread finish");
        }

    }

    /**
     * Reads one frame per loop pass: an 80-byte header, then exactly the number of payload bytes
     * the header gives, so the stream stays aligned on the next header.
     */
    private class RecvThread implements Runnable {
        @Override
        public void run() {
            LogUtil.e(TAG, "Img-RecvThread start");
            while (threadFlag) {
                try {
                    if (mSocket == null || mIs == null || mOs == null) {
                        return;
                    }

                    if (TAG.equals("ImgServerGuider")) {
                        LogUtil.e(TAG, toString());
                    }

                    int read = 0;
                    // read may return fewer bytes than asked for, so it loops until all 80 are in;
                    // -1 means the peer closed and becomes an IOException.
                    while (read < headerBuf.length) {
                        int newRead = mIs.read(headerBuf, read, headerBuf.length - read);
                        if (newRead == -1) {
                            throwEndOfStream();
                        } else {
                            heartBeatRecevied();
                            read += newRead;
                        }
                    }


                    byte isBigEndian = headerBuf[12];
                    byte imgType = headerBuf[13];
                    byte isErrorMsg = headerBuf[14];
                    byte id = headerBuf[15];

                    // 16-bit fields are big-endian: bytes 0x0F and 0xA0 in positions 16 and 17
                    // give a width of 4000.
                    int magic = ((headerBuf[0] << 8) & 0xff00) | (headerBuf[1] & 0xff);
                    int version = ((headerBuf[2] << 8) & 0xff00) | (headerBuf[3] & 0xff);
                    int width = ((headerBuf[16] << 8) & 0xff00) | (headerBuf[17] & 0xff);
                    int height = ((headerBuf[18] << 8) & 0xff00) | (headerBuf[19] & 0xff);
                    int reserved0 = ((headerBuf[20] << 8) & 0xff00) | (headerBuf[21] & 0xff);
                    int reserved1 = ((headerBuf[22] << 8) & 0xff00) | (headerBuf[23] & 0xff);
                    int reserved2 = ((headerBuf[24] << 8) & 0xff00) | (headerBuf[25] & 0xff);// HFD
                    int reserved3 = ((headerBuf[26] << 8) & 0xff00) | (headerBuf[27] & 0xff);
                    int reserved4 = ((headerBuf[28] << 8) & 0xff00) | (headerBuf[29] & 0xff);
                    int reserved5 = ((headerBuf[30] << 8) & 0xff00) | (headerBuf[31] & 0xff);
                    int reserved6 = ((headerBuf[32] << 8) & 0xff00) | (headerBuf[33] & 0xff);
                    int hfd = reserved2;

                    // Payload length is the 32-bit big-endian value in bytes 6 to 9.
                    System.arraycopy(headerBuf, 6, sub, 0, 4);
                    int length = bytes2int(sub);

                    if (id != 1) {
                        LogUtil.i(TAG, String.format(Locale.ENGLISH,
                                "id:%d, magic:%d, version:%d, w:%d, h:%d," +
                                        " isErrorMsg:%d, imgType:%d, dataType:%d, len:%d",
                                id, magic, version, width, height,
                                isErrorMsg, imgType, isErrorMsg, length));
                    }

                    // A wrong magic or a non-positive length means the position in the stream can
                    // no longer be trusted, so the IOException leads to a full reconnect.
                    if (magic != MAGIC_NUMBER || length <= 0) {
                        throw new IOException("数据异常，正在重新连接...");
                    }

                    byte[] imgData = null;
                    // Compressed payloads go straight to the zip file in chunks instead of into
                    // one array, so the whole payload never sits in memory at once.
                    if (id != 1 && isErrorMsg == DATA_TYPE_COMPRESS) {//压缩接收文件
                        LogUtil.i(TAG, "压缩文件接收 len: " + (length / 1024 / 1024) + "M");

                        FileUtils.createFileByDeleteOldFile(Constants.PATH_FIT_ZIP_FILE);
                        File ZipFit = FileUtils.getFileByPath(Constants.PATH_FIT_ZIP_FILE);
                        BufferedOutputStream bos = null;
                        try {
                            FileOutputStream fos = new FileOutputStream(ZipFit, true);
                            bos = new BufferedOutputStream(fos, sBufferSize);
                            byte[] buff = new byte[sBufferSize];
                            int curLen = 0;
                            while (curLen < length) {
                                int recieveLen;
                                // Reads a full buffer while at least one buffer's worth remains,
                                // then only the remainder, so no bytes of the next header are
                                // consumed.
                                if (length - curLen >= buff.length) {
                                    recieveLen = mIs.read(buff);
                                } else {
                                    recieveLen = mIs.read(buff, 0, length - curLen);
                                }

                                if (recieveLen == -1) {
                                    throwEndOfStream();
                                } else {
                                    heartBeatRecevied();
                                    bos.write(buff, 0, recieveLen);
                                    curLen += recieveLen;
                                    if (id != 1 && (isErrorMsg == DATA_TYPE_IMAGE || isErrorMsg == DATA_TYPE_COMPRESS)) {
                                        // Percent of bytes received: 2,621,440 of 10,485,760 gives
                                        // 25.
                                        int progress = (int) (curLen * 1.0f / length * 100);
                                        notifyImageDownloadProgress(progress);
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            LogUtil.e(TAG, "写入文件失败");
                        } finally {
                            try {
                                if (bos != null) {
                                    bos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                LogUtil.e(TAG, "关闭文件流失败");
                            }
                        }

                    } else {
                        // All other frames, heartbeat replies included, are read whole into memory
                        // so the stream stays aligned even when the data is then thrown away.
                        imgData = new byte[length];
                        LogUtil.e(TAG, "length =" + length);
                        int read_size = 0;
                        while (read_size < length) {
                            int newRead = mIs.read(imgData, read_size, length - read_size);
                            if (newRead == -1) {
                                throwEndOfStream();
                            } else {
                                heartBeatRecevied();
                                read_size += newRead;
                                if (id != 1 && (isErrorMsg == DATA_TYPE_IMAGE || isErrorMsg == DATA_TYPE_COMPRESS)) {
                                    int progress = (int) (read_size * 1.0f / length * 100);
                                    notifyImageDownloadProgress(progress);
                                }
                            }
                        }
                    }

                    // Payload is already consumed at this point, so skipping a frame here cannot
                    // leave the stream out of step.
                    if (id == 1) {
                        heartBeatRecevied();
                        continue;
                    } else if (isErrorMsg == DATA_TYPE_REQUEST_SUCCESS ||
                            isErrorMsg == DATA_TYPE_REQUEST_FAIL) {
                        LogUtil.e(TAG, "image server error msg");
                        continue;
                    } else if (!(width != 0 && height != 0)) {
                        // imgType 4 允许宽高为0
                        if (imgType != 4) {
                            notifyErrorMsg("img size:" + width + ", " + height);
                            continue;
                        }
                    }

                    long start = System.currentTimeMillis();

                    AirImage image = new AirImage();
                    image.setId(id);

                    image.setBigEndian(isBigEndian != 0);

                    image.setImgType(imgType);

                    image.setWidth(width);
                    image.setHeight(height);

                    image.setOriginalWidth(width);
                    image.setOriginalHeight(height);

                    image.setHfd(hfd);
                    image.setReserved0(reserved0);
                    image.setReserved1(reserved1);
                    image.setReserved2(reserved2);
                    image.setReserved3(reserved3);
                    image.setReserved4(reserved4);
                    image.setReserved5(reserved5);
                    image.setReserved6(reserved6);

                    // An eighth of the available-memory figure from SystemUtil is stored in the
                    // shared Constants.limit_size before each frame is processed.
                    int dMemory = SystemUtil.getSystemAvaialbeMemorySize();
                    Constants.limit_size = dMemory / 8;
                    LogUtil.i(TAG,"DHY__ ---> limitMemory=" + Constants.limit_size + "M");

                    // Type 3 is unzipped and the result handed on; type 2 goes to the in-memory
                    // path; any other value reaching here creates an AirImage that is never
                    // delivered.
                    if (id != 1 && (isErrorMsg == DATA_TYPE_COMPRESS)) {
                        if (ZipUtils.unzipFile(Constants.PATH_FIT_ZIP_FILE, Constants.PATH_FIT_UNZIP_FOLDER) != null) {
                            AirImgServer.this.processBigImage(image);
                        } else {
                            Log.d("ImgServer__", "解压文件失败");
                        }
                    } else if (isErrorMsg == DATA_TYPE_IMAGE) {
                        AirImgServer.this.processImageByLocalBin(image, imgData);
                    }

                    LogUtil.i(TAG, "时间开销 cost:" + (System.currentTimeMillis() - start));
                } catch (IOException e) {
                    e.printStackTrace();
                    notifyErrorMsg("info：" + e.getMessage());
                    //释放连接 重连
                    EventBus.getDefault().post(new SocketEventMessage(null, 0, AirImgServer.this));
                    break;
                } catch (RejectedExecutionException e) {
                    e.printStackTrace();
                    LogUtil.e(TAG, "任务池已满，拒绝执行");
                }

            }
            LogUtil.e(TAG, "RecvThread finish");
        }
    }

    /**
     * Once a second compares now with lastHeartTime; after posting a timeout event it stops, since
     * reconnect will start a fresh DetectThread.
     */
    private class DetectThread implements Runnable {
        @Override
        public void run() {
            LogUtil.e(TAG, "Img-DetectThread start");
            while (threadFlag) {
                try {
                    Thread.sleep(1000);
                    // With the last bytes read at 0 ms, a check at 16,000 ms sees 16,000 > 15,000
                    // and posts the reconnect event.
                    if (System.currentTimeMillis() - lastHeartTime > HEART_TIME_OUT) {
                        if (mSocket != null) {
                            LogUtil.i(TAG,"超时重连");
                            EventBus.getDefault().post(new SocketEventMessage(null, 0, AirImgServer.this));
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            LogUtil.e(TAG, "DetectThread finish");
        }
    }

    /**
     * Called on every successful read, so a long payload download also counts as a live link.
     */
    private void heartBeatRecevied() {
        lastHeartTime = System.currentTimeMillis();
    }

    /**
     * Moves the unzipped file into the raw folder under a random name so the next frame can reuse
     * the fixed unzip path; width and height stay as given by the header.
     */
    private void processBigImage(AirImage mImage) {

        File fit_unzip_file = FileUtils.getFileByPath(Constants.PATH_FIT_UNZIP_FILE);
        File raw_file = new File(Constants.PATH_RAW_FILE);
        File jpg_file = new File(Constants.PATH_JPG_FILE);
        if(!raw_file.exists()){
            raw_file.mkdir();
        }
        if (!jpg_file.exists()) {
            jpg_file.mkdir();
        }

        // The UUID name keeps images apart from one another, and the AirImage carries this path to
        // the listener.
        File raw_img = new File(raw_file, UUID.randomUUID()+ ".raw");
        fit_unzip_file.renameTo(raw_img);
        mImage.setRawPath(raw_img.getPath());
        notifyImg(mImage);

    }

    /**
     * When Utils.needUseLocalBin accepts the payload size the image is shrunk before saving and
     * flagged as local bin; otherwise, or for unknown types, the bytes are saved unchanged. Each
     * result is written to the fixed unzip path, then renamed into the raw folder.
     */
    private void processImageByLocalBin(AirImage image, byte[] imgData) {
        if (Utils.needUseLocalBin(imgData.length)) {
            LogUtil.i(TAG, "图片太大 java bin");
            LogUtil.i(TAG, "java bin imgData:" + imgData.length);

            int imgType = image.getImgType();
            int width = image.getWidth();
            int height = image.getHeight();

            switch (imgType) {
                case 1: {
                    // Colour is taken from the last main camera info posted; if none has been
                    // posted the data is treated as mono.
                    CameraInfo cameraInfo = ASIService.Companion.getMainCameraInfo().getLastPostValue();
                    boolean isRbgType = cameraInfo != null ? cameraInfo.isColor() : false;
                    if (isRbgType) {

                        byte[] pixels = Utils.bin2ColorWithData(width, height, imgData);

                        //彩色数据 bin 后写入本地 raw 文件
                        File fit_unzip_file = FileUtils.getFileByPath(Constants.PATH_FIT_UNZIP_FILE);
                        File raw_file = new File(Constants.PATH_RAW_FILE);
                        if(!raw_file.exists()){
                            raw_file.mkdir();
                        }

                        File raw_img = new File(raw_file, UUID.randomUUID()+ ".raw");
                        // The shared unzip path serves as staging; renaming it away keeps a later
                        // frame from overwriting this image.
                        ZwoFileUtils.writeFileToByteArray(pixels, fit_unzip_file.getAbsolutePath());
                        fit_unzip_file.renameTo(raw_img);
                        image.setRawPath(raw_img.getAbsolutePath());

                        // Colour dimensions are first rounded down to a multiple of 4 and then
                        // halved: 3001 x 2001 becomes 3000 x 2000, stored as 1500 x 1000; the
                        // original size stays in originalWidth and originalHeight.
                        width = width / 4 * 4;
                        height = height / 4 * 4;
                        image.setWidth(width / 2);
                        image.setHeight(height / 2);
                    } else {

                        //灰度数据 bin 后写入本地 raw 文件
                        byte[] pixels = Utils.bin2MonoWithData(width, height, imgData);
                        File fit_unzip_file = FileUtils.getFileByPath(Constants.PATH_FIT_UNZIP_FILE);
                        File raw_file = new File(Constants.PATH_RAW_FILE);
                        if(!raw_file.exists()){
                            raw_file.mkdir();
                        }

                        File raw_img = new File(raw_file, UUID.randomUUID() + ".raw");
                        ZwoFileUtils.writeFileToByteArray(pixels, fit_unzip_file.getAbsolutePath());
                        fit_unzip_file.renameTo(raw_img);
                        image.setRawPath(raw_img.getAbsolutePath());

                        // Mono halves without rounding: 3001 / 2 gives 1501 under integer
                        // division, wait, gives 1500.
                        image.setWidth(width / 2);
                        image.setHeight(height / 2);
                    }

                    image.setLocalBin(true);
                    notifyImg(image);
                    break;
                }
                case 5: {

                    //RGB48 数据 bin 后写入本地 raw 文件
                    byte[] pixels = Utils.bin2RGB48WithData(width, height, imgData);

                    File fit_unzip_file = FileUtils.getFileByPath(Constants.PATH_FIT_UNZIP_FILE);
                    File raw_file = new File(Constants.PATH_RAW_FILE);
                    if(!raw_file.exists()){
                        raw_file.mkdir();
                    }

                    File raw_img = new File(raw_file, UUID.randomUUID()+ ".raw");
                    ZwoFileUtils.writeFileToByteArray(pixels, fit_unzip_file.getAbsolutePath());
                    fit_unzip_file.renameTo(raw_img);

                    image.setRawPath(raw_img.getAbsolutePath());

                    image.setWidth(width / 2);
                    image.setHeight(height / 2);
                    image.setLocalBin(true);
                    notifyImg(image);
                    break;
                }
                // Unknown types keep their bytes and size and are not marked as local bin.
                default: {

                    //其他类型原样写入本地 raw 文件
                    byte[] pixels = imgData;

                    File fit_unzip_file = FileUtils.getFileByPath(Constants.PATH_FIT_UNZIP_FILE);
                    File raw_file = new File(Constants.PATH_RAW_FILE);
                    if(!raw_file.exists()){
                        raw_file.mkdir();
                    }

                    File raw_img = new File(raw_file, UUID.randomUUID()+ ".raw");
                    ZwoFileUtils.writeFileToByteArray(pixels, fit_unzip_file.getAbsolutePath());
                    fit_unzip_file.renameTo(raw_img);

                    image.setRawPath(raw_img.getAbsolutePath());

                    notifyImg(image);
                    break;
                }
            }

        } else {
            // Payload is small enough, so it is saved unchanged with the header's width and
            // height.
            LogUtil.i(TAG, "processImageByLocalBin byte[] imgData:" + imgData.length);

            //原样写入本地 raw 文件
            byte[] pixels = imgData;
            File fit_unzip_file = FileUtils.getFileByPath(Constants.PATH_FIT_UNZIP_FILE);
            File raw_file = new File(Constants.PATH_RAW_FILE);
            if(!raw_file.exists()){
                raw_file.mkdir();
            }

            File raw_img = new File(raw_file, UUID.randomUUID()+ ".raw");
            ZwoFileUtils.writeFileToByteArray(pixels, fit_unzip_file.getAbsolutePath());
            fit_unzip_file.renameTo(raw_img);
            image.setRawPath(raw_img.getAbsolutePath());

            notifyImg(image);

        }
    }

    /**
     * Each delivered image counts as one frame for the frame-rate window before the listener sees
     * it.
     */
    private void notifyImg(AirImage image) {
        updateFPS();

        LogUtil.e(TAG, "notifyImg：" + image);

        if (onImageUpdateListener != null) {
            onImageUpdateListener.onImg(image);
        }

    }

    /**
     * ASYNC mode runs the handler on an EventBus worker thread, not on the posting thread, so
     * disconnect can join the very worker thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(SocketEventMessage event) {
        switch (event.eventType) {
            case 0:
                // Several server objects may share the bus, so a type 0 event only restarts the
                // object named in it.
                if (event.obj == this) {
                    if (TAG.equals("ImgServerGuider")) {
                        notifyErrorMsg("连接断开，正在重连...");
                    }
                    LogUtil.f("ConnectServer","CONNECT_TIME_OUT - AirImgServer 服务重启");
                    reconnect();
                    // Reports 100 so a progress display left part way by the dropped connection
                    // finishes.
                    notifyImageDownloadProgress(100);
                }
                break;

            // Type 1 restarts every registered instance, whatever object the event carries.
            case 1:
                try {
                    LogUtil.f("ConnectServer","AIR_IP_CHANGE - AirImgServer 服务重启");
                    reconnect();
                    notifyImageDownloadProgress(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
