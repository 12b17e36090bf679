/*
 * Uploads a payload to a device at a given IP, or asks it to downgrade, and turns the device's
 * replies into progress and result callbacks on an UpdateListener. Each entry point opens a
 * SocketClient on the control port for commands and JSON events, connects a plain Socket on the
 * file port, then sends one command; update and updateMount write the byte array to the file
 * socket only after that command succeeds. The static pre_cent and mTimer fields are shared by
 * every call. "Update" events jump pre_cent to fixed stage marks, while a Timer creeps it upward
 * between marks, both under the UpdateUtil.class lock.
 */
package com.ixvivio.asiair.util;

import android.util.Log;

import com.google.gson.Gson;
import com.ixvivio.asiair.model.api.jsonbean.ImagingEventMessage;
import com.ixvivio.asiair.model.api.jsonbean.UpdateFile;
import com.ixvivio.asiair.socket.SocketClient;
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack;
import com.ixvivio.asiair.socket.callback.ServerCallBack;
import com.ixvivio.asiair.socket.callback.SocketExceptionCallBack;
import com.ixvivio.asiair.socket.callback.UpdateListener;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateUtil {
    private  static final String TAG = "UpdateUtil";
    /**
     * Chunk size for writes to the file socket, 1048576 bytes; a 2,621,440-byte payload goes out
     * as 1048576, 1048576 and then 524288 bytes.
     */
    public  static final int SEND_STEP = 1024*1024;
    /**
     * Stage codes passed as the first argument of onProgress. Here TRANS is used while bytes are
     * written, COPY right after upload, and DISK and REBOOT for the later marks and the timer
     * steps between them.
     */
    public  static final int UPDATE_STATE_TRANS = 0;
    public  static final int UPDATE_STATE_COPY  = 1;
    public  static final int UPDATE_STATE_DISK  = 2;
    public  static final int UPDATE_STATE_REBOOT = 3;
    public  static final int UPDATE_STATE_FAIL = 10;
    public  static final int UPDATE_STATE_SUCCESS = 11;
    public  static final int UPDATE_STATE_TIMEOUT = 12;
    public  static final int UPDATE_STATE_RETRY = 13;
    public  static final int UPDATE_STATE_FAIL_AFTER_RETRY = 14;
    /**
     * The control port carries commands and events through SocketClient; the file port carries the
     * raw payload bytes.
     */
    private static final int UPDATE_CTRL_PORT = 4350;
    private static final int UPDATE_FILE_PORT = 4360;

    /**
     * Milliseconds; applies only to the file socket's connect call.
     */
    private static final int SOCKET_CONNECT_TIMEOUT = 3000;         //连接超时时间

    /**
     * Codes passed as the first argument of onFail. Any IOException while connecting maps to
     * ERROR_TIMEOUT, a rejected command to ERROR_SOCKET_NO_READY, a failed write to ERROR_FAIL,
     * and the server states "verify_fail", "fail" and "timeout" to VERIFY_FAIL, FAIL and TIMEOUT.
     */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_TIMEOUT = 1;
    public static final int ERROR_FAIL = 2;
    public static final int ERROR_VERIFY_FAIL = 3;
    public static final int ERROR_SOCKET_NO_READY = 4;

    /**
     * Command names for the control client: update and updateMount send begin_recv together with
     * the UpdateFile, and downgrade sends begin_downgrade alone.
     */
    private static final String CMD_BEGIN_RECV = "begin_recv";
    private static final String CMD_UPDATE_IMAGER = "update_imager";
    private static final String CMD_UPDATE_GUIDER = "update_guider";
    private static final String CMD_STOP_RECV = "stop_recv";
    private static final String CMD_BEGIN_DOWNGRADE = "begin_downgrade";

    /**
     * Percent marks that split the bar into stages: 1 after upload, 50 on "copy file" and 80 on
     * "write disk". The timer never moves pre_cent onto a mark by itself, so it tops out at 99.
     */
    public static final int PRE_CENT_FINISH_UPLOAD_FILE = 1;
    public static final int PRE_CENT_FINISH_COPY_FILE = 50;
    public static final int PRE_CENT_FINISH_WRITE_DISK = 80;
    public static final int PRE_CENT_FINISH_RESTART_SERVICE = 100;
    /**
     * Holds only the latest timer started by update or downgrade; a later call replaces the
     * reference, so stopTimer reaches only the most recent one.
     */
    private static Timer mTimer;

    /**
     * Current progress percent, shared by all calls and by the timer thread.
     */
    private static int pre_cent;

    /**
     * After the first call, further Timer.cancel calls have no effect, so calling this repeatedly
     * is harmless.
     */
    public static void stopTimer(){
        if (mTimer != null){
            mTimer.cancel();
        }
    }

    /**
     * needProcess decides whether the creeping timer starts after the upload, and serverVersion
     * decides whether that timer reports anything. Results reach the listener as onProgress,
     * onFail or onSuccess, and each callback is skipped when the listener is null.
     */
    public static void update(final String ip, final UpdateFile updateFile,
                              final byte[] fileData, final UpdateListener updateListener, final boolean needProcess, final int serverVersion) {
        final SocketClient client = new SocketClient();
        client.setAddress(ip, UPDATE_CTRL_PORT);
        client.setTAG("update");
        client.setNeedTimeOut(false);
        client.setMsgCallBack(new ServerCallBack() {
            @Override
            public void onConnection() {

            }

            @Override
            public void onRPC(String id, String response) {

            }

            @Override
            public void onEvent(String event) {
                Log.e(TAG,event);
                // Each event is parsed as an ImagingEventMessage. "Receive" states end the session
                // and "Update" states set stage marks; any other event or state falls through the
                // switches with no callback.
                ImagingEventMessage message = new Gson().fromJson(event,ImagingEventMessage.class);
                if ("Receive".equals(message.getEvent())) {
                    switch (message.getState()) {
                        case "complete":
                            if (updateListener!=null){
                                updateListener.onSuccess();
                            }
                            // Each ending state notifies the listener first and then disconnects
                            // the control client.
                            client.disconnect();
                            break;
                        case "verify_fail":
                            if (updateListener!=null){
                                updateListener.onFail(ERROR_VERIFY_FAIL,"verify fail");
                            }
                            client.disconnect();
                            break;
                        case "fail":
                            if (updateListener!=null){
                                updateListener.onFail(ERROR_FAIL,"fail");
                            }
                            client.disconnect();
                            break;
                        case "timeout":
                            if (updateListener!=null){
                                updateListener.onFail(ERROR_TIMEOUT,"timeout");
                            }
                            client.disconnect();
                            break;
                    }
                }else if ("Update".equals(message.getEvent())){
                    switch (message.getState()){
                        case "copy file":
                            if (updateListener != null) {
                                // Shares the lock with the timer task, so a tick cannot increment
                                // pre_cent between this assignment and its report.
                                synchronized (UpdateUtil.class) {
                                    pre_cent = PRE_CENT_FINISH_COPY_FILE;
                                    // "copy file" is reported under UPDATE_STATE_DISK because mark
                                    // 50 opens the range 50–79, which the timer also labels DISK.
                                    updateListener.onProgress(UPDATE_STATE_DISK, PRE_CENT_FINISH_COPY_FILE);
                                }
                            }
                            break;
                        case "write disk":
                            if (updateListener != null) {
                                synchronized (UpdateUtil.class) {
                                    pre_cent = PRE_CENT_FINISH_WRITE_DISK;
                                    // Likewise, mark 80 opens the REBOOT range 80–99 that the
                                    // timer steps through.
                                    updateListener.onProgress(UPDATE_STATE_REBOOT, PRE_CENT_FINISH_WRITE_DISK);
                                }
                            }

                            break;
                    }
                }
            }

            @Override
            public void onError(String errorType, String errMsg) {

            }
        });
        client.setExceptionCallBack(new SocketExceptionCallBack() {
            @Override
            public void onClosed() {

            }
        });
        // The control client connects and starts before the file socket. An IOException from
        // either connect lands in the outer catch before any command is sent.
        try {
            client.connect();
            client.start();
            final InetSocketAddress address = new InetSocketAddress(ip, UPDATE_FILE_PORT);
            final Socket mSocket = new Socket();
            mSocket.connect(address, SOCKET_CONNECT_TIMEOUT);
            // The stream is taken here, so the success callback only has to write.
            final OutputStream mOutputStream = mSocket.getOutputStream();
            // The transfer runs inside the command's success callback, so no bytes go out until
            // the device accepts begin_recv with the UpdateFile metadata.
            client.sendCmd(new RequestSimpleCallBack() {
                @Override
                public void onSuccess(String arg) {
                    try {
                        // Zero keeps any timer that is still running idle during the upload,
                        // because the timer only moves values of 1 or more.
                        pre_cent = 0;
                        Log.e(TAG, "开始传输:" + updateFile.getFile_len() + "  ,"+fileData.length);
                        int sendWrite = 0;
                        int sendLenth;
                        // Sends the array in SEND_STEP chunks. An empty array skips the loop and
                        // goes straight to the flush and the COPY report.
                        while (sendWrite < fileData.length) {
                            sendLenth = SEND_STEP;
                            // Clamps the last chunk to the bytes that are left.
                            if (sendWrite + SEND_STEP > fileData.length) {
                                sendLenth = fileData.length - sendWrite;
                            }
                            mOutputStream.write(fileData, sendWrite, sendLenth);
                            sendWrite += sendLenth;
                            if (updateListener != null) {
                                // Float division stops integer division from showing 0 until the
                                // end, and the cast truncates. A 4 MiB payload reports 25, 50, 75
                                // and 100.
                                updateListener.onProgress(UPDATE_STATE_TRANS, (int) (1.0f * sendWrite / fileData.length * 100));
                                Log.d(TAG," 进度   =   " + (int) (1.0f * sendWrite / fileData.length * 100));
                            }
                        }
                        mOutputStream.flush();
                        if (updateListener != null) {
                            // The bar drops from 100 to 1 as the COPY stage begins.
                            pre_cent = PRE_CENT_FINISH_UPLOAD_FILE;
                            updateListener.onProgress(UPDATE_STATE_COPY, PRE_CENT_FINISH_UPLOAD_FILE);
                        }
                        Log.e(TAG, "传输完成");
                        if (needProcess){
                            // Without needProcess, progress stays at 1 until the device's own
                            // Update events arrive.
                            startCountTimer();
                        }
                    } catch (IOException e) {
                        // A write failure reports ERROR_FAIL, but the control client is not
                        // disconnected in this branch.
                        if (updateListener != null) {
                            updateListener.onFail(ERROR_FAIL, "传输文件失败");
                        }
                    }finally {
                        // The file socket is closed after both success and failure, which ends the
                        // byte stream for the receiver.
                        try {
                            mSocket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFail(int errType, String errMsg) {
                    // Every command failure is reported as ERROR_SOCKET_NO_READY, whatever errType
                    // was, and both connections are then closed.
                    Log.e(TAG,"errMsg="+errMsg+"  errCode="+errType);
                    if (updateListener != null) {
                        updateListener.onFail(ERROR_SOCKET_NO_READY, errMsg);
                    }
                    client.disconnect();
                    try {
                        mSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                //定时推进进度，不越过当前阶段的上限
                private void startCountTimer() {
                    mTimer = new Timer();
                    Log.e(TAG,"startCountTimer");
                    // java.util.Timer runs the task on its own background thread, immediately and
                    // then every 1800 ms, so the listener is also called off the caller's thread.
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (UpdateUtil.class) {
                            Log.e(TAG,"pre_cent = "+pre_cent);
                            // Below server version 131, the counter advances each tick but nothing
                            // is reported, so the bar shows only the event marks.
                            if (serverVersion<131){
                                pre_cent++;
                                return;
                            }else {
                                // A value of 0 means the upload has not finished, so the tick does
                                // nothing.
                                if (pre_cent >= PRE_CENT_FINISH_UPLOAD_FILE) {
                                    if (pre_cent < PRE_CENT_FINISH_COPY_FILE) {
                                        // Stops one short of the mark. From 1 it climbs to 49 over
                                        // 48 ticks, about 86 s, and then waits for "copy file" to
                                        // set 50.
                                        if (pre_cent + 1 < PRE_CENT_FINISH_COPY_FILE) {
                                            pre_cent++;
                                            updateListener.onProgress(UPDATE_STATE_COPY, pre_cent);
                                        }
                                    }else if (pre_cent < PRE_CENT_FINISH_WRITE_DISK){
                                        // After "copy file", it climbs from 50 to 79 under DISK
                                        // and waits for "write disk".
                                        if (pre_cent + 1 < PRE_CENT_FINISH_WRITE_DISK){
                                            pre_cent++;
                                            updateListener.onProgress(UPDATE_STATE_DISK, pre_cent);
                                        }
                                    }else if (pre_cent < PRE_CENT_FINISH_RESTART_SERVICE){
                                        // It climbs from 80 to 99 under REBOOT. Nothing here
                                        // reaches 100; the end is signalled by onSuccess when the
                                        // Receive "complete" state arrives.
                                        if (pre_cent + 1 < PRE_CENT_FINISH_RESTART_SERVICE){
                                            pre_cent++;
                                            updateListener.onProgress(UPDATE_STATE_REBOOT, pre_cent);
                                        }
                                    }
                                }
                            }
                            }
                        }
                    }, 0, 1800);
                }

            }, CMD_BEGIN_RECV,updateFile);

        } catch (IOException e) {
            // Any IOException from the connect steps, not just an expired timeout, is reported as
            // ERROR_TIMEOUT.
            if (updateListener != null){
                updateListener.onFail(ERROR_TIMEOUT,"连接超时");
            }
            client.disconnect();
            e.printStackTrace();
        }
    }

    /**
     * Sends begin_downgrade with no payload. The file socket is connected and then closed once the
     * command succeeds. Only Update events are handled here, so the listener gets progress and
     * onFail but no onSuccess from this method.
     */
    public static void downgrade(final String ip, final UpdateListener updateListener) {
        final SocketClient client = new SocketClient();
        client.setAddress(ip, UPDATE_CTRL_PORT);
        client.setTAG("downgrade");
        client.setNeedTimeOut(false);
        client.setMsgCallBack(new ServerCallBack() {
            @Override
            public void onConnection() {

            }

            @Override
            public void onRPC(String id, String response) {

            }

            @Override
            public void onEvent(String event) {
                Log.e(TAG,event);
                ImagingEventMessage message = new Gson().fromJson(event,ImagingEventMessage.class);
                 // Receive events are not handled in this method.
                 if ("Update".equals(message.getEvent())){
                    switch (message.getState()){
                        case "copy file":
                            if (updateListener != null) {
                                synchronized (UpdateUtil.class) {
                                    pre_cent = PRE_CENT_FINISH_COPY_FILE;
                                    // The literal 50 and 80 equal PRE_CENT_FINISH_COPY_FILE and
                                    // PRE_CENT_FINISH_WRITE_DISK, and are reported under the same
                                    // stage codes as in update.
                                    updateListener.onProgress(UPDATE_STATE_DISK, 50);
                                }
                            }
                            break;
                        case "write disk":
                            if (updateListener != null) {
                                synchronized (UpdateUtil.class) {
                                    pre_cent = PRE_CENT_FINISH_WRITE_DISK;
                                    updateListener.onProgress(UPDATE_STATE_REBOOT, 80);
                                }
                            }

                            break;
                    }
                }
            }

            @Override
            public void onError(String errorType, String errMsg) {

            }
        });
        client.setExceptionCallBack(new SocketExceptionCallBack() {
            @Override
            public void onClosed() {

            }
        });
        try {
            client.connect();
            client.start();
            final InetSocketAddress address = new InetSocketAddress(ip, UPDATE_FILE_PORT);
            final Socket mSocket = new Socket();
            mSocket.connect(address, SOCKET_CONNECT_TIMEOUT);
            client.sendCmd(new RequestSimpleCallBack() {
                @Override
                public void onSuccess(String arg) {
                    // With a listener, pre_cent moves straight from 0 to 1, which lets the timer
                    // start stepping on its first tick.
                    pre_cent = 0;
                    if (updateListener != null) {
                        pre_cent = PRE_CENT_FINISH_UPLOAD_FILE;
                        updateListener.onProgress(UPDATE_STATE_COPY, PRE_CENT_FINISH_UPLOAD_FILE);
                    }
                    // Unlike update, the timer starts here unconditionally and without a
                    // server-version check.
                    startCountTimer();
                    try {
                        mSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int errType, String errMsg) {
                    Log.e(TAG,"errMsg="+errMsg+"  errCode="+errType);
                    if (updateListener != null) {
                        updateListener.onFail(ERROR_SOCKET_NO_READY, errMsg);
                    }
                    client.disconnect();
                    try {
                        mSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                //定时推进进度，不越过当前阶段的上限
                private void startCountTimer() {
                    mTimer = new Timer();
                    Log.e(TAG,"startCountTimer");
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (UpdateUtil.class) {
                            Log.e(TAG,"pre_cent = "+pre_cent);
                                // Same stepping as in update: 1–49 under COPY, 50–79 under DISK
                                // and 80–99 under REBOOT, each waiting one below the next mark.
                                if (pre_cent >= PRE_CENT_FINISH_UPLOAD_FILE) {
                                    if (pre_cent < PRE_CENT_FINISH_COPY_FILE) {
                                        if (pre_cent + 1 < PRE_CENT_FINISH_COPY_FILE) {
                                            pre_cent++;
                                            updateListener.onProgress(UPDATE_STATE_COPY, pre_cent);
                                        }
                                    }else if (pre_cent < PRE_CENT_FINISH_WRITE_DISK){
                                        if (pre_cent + 1 < PRE_CENT_FINISH_WRITE_DISK){
                                            pre_cent++;
                                            updateListener.onProgress(UPDATE_STATE_DISK, pre_cent);
                                        }
                                    }else if (pre_cent < PRE_CENT_FINISH_RESTART_SERVICE){
                                        if (pre_cent + 1 < PRE_CENT_FINISH_RESTART_SERVICE){
                                            pre_cent++;
                                            updateListener.onProgress(UPDATE_STATE_REBOOT, pre_cent);
                                        }
                                    }
                                }
                            }
                        }
                    }, 0, 1800);
                }

            }, CMD_BEGIN_DOWNGRADE);

        } catch (IOException e) {
            if (updateListener != null){
                updateListener.onFail(ERROR_TIMEOUT,"连接超时");
            }
            client.disconnect();
            e.printStackTrace();
        }
    }
    /**
     * Runs the same upload as update, but with no post-upload stage report and no timer. Progress
     * ends at TRANS 100, and the result comes only from Receive events.
     */
    public static void updateMount(final String ip, final UpdateFile updateFile,
                              final byte[] fileData, final UpdateListener updateListener) {
        final SocketClient client = new SocketClient();
        client.setAddress(ip, UPDATE_CTRL_PORT);
        client.setTAG("update");
        client.setNeedTimeOut(false);
        client.setMsgCallBack(new ServerCallBack() {
            @Override
            public void onConnection() {

            }

            @Override
            public void onRPC(String id, String response) {

            }

            @Override
            public void onEvent(String event) {
                Log.e(TAG,event);
                ImagingEventMessage message = new Gson().fromJson(event,ImagingEventMessage.class);
                // Only Receive events are handled; Update stage events are ignored here.
                if ("Receive".equals(message.getEvent())) {
                    switch (message.getState()) {
                        case "complete":
                            if (updateListener!=null){
                                updateListener.onSuccess();
                            }
                            client.disconnect();
                            break;
                        case "verify_fail":
                            if (updateListener!=null){
                                updateListener.onFail(ERROR_VERIFY_FAIL,"verify fail");
                            }
                            client.disconnect();
                            break;
                        case "fail":
                            if (updateListener!=null){
                                updateListener.onFail(ERROR_FAIL,"fail");
                            }
                            client.disconnect();
                            break;
                        case "timeout":
                            if (updateListener!=null){
                                updateListener.onFail(ERROR_TIMEOUT,"timeout");
                            }
                            client.disconnect();
                            break;
                    }
                }
            }

            @Override
            public void onError(String errorType, String errMsg) {

            }
        });
        client.setExceptionCallBack(new SocketExceptionCallBack() {
            @Override
            public void onClosed() {

            }
        });
        try {
            client.connect();
            client.start();
            final InetSocketAddress address = new InetSocketAddress(ip, UPDATE_FILE_PORT);
            final Socket mSocket = new Socket();
            mSocket.connect(address, SOCKET_CONNECT_TIMEOUT);
            final OutputStream mOutputStream = mSocket.getOutputStream();
            client.sendCmd(new RequestSimpleCallBack() {
                @Override
                public void onSuccess(String arg) {
                    try {
                        // pre_cent is reset even though this method never reads it; a timer left
                        // running by an earlier update stays idle while the value is 0.
                        pre_cent = 0;
                        Log.e(TAG, "开始传输:" + updateFile.getFile_len() + "  ,"+fileData.length);
                        int sendWrite = 0;
                        int sendLenth;
                        while (sendWrite < fileData.length) {
                            sendLenth = SEND_STEP;
                            if (sendWrite + SEND_STEP > fileData.length) {
                                sendLenth = fileData.length - sendWrite;
                            }
                            mOutputStream.write(fileData, sendWrite, sendLenth);
                            sendWrite += sendLenth;
                            if (updateListener != null) {
                                updateListener.onProgress(UPDATE_STATE_TRANS, (int) (1.0f * sendWrite / fileData.length * 100));
                                Log.d(TAG," 进度   =   " + (int) (1.0f * sendWrite / fileData.length * 100));
                            }
                        }
                        // After the flush, no COPY report follows, so the last progress value is
                        // the transfer percent.
                        mOutputStream.flush();
                        Log.e(TAG, "传输完成");
                    } catch (IOException e) {
                        if (updateListener != null) {
                            updateListener.onFail(ERROR_FAIL, "传输文件失败");
                        }
                    }finally {

                        try {
                            mSocket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFail(int errType, String errMsg) {
                    Log.e(TAG,"errMsg="+errMsg+"  errCode="+errType);
                    if (updateListener != null) {
                        updateListener.onFail(ERROR_SOCKET_NO_READY, errMsg);
                    }
                    client.disconnect();
                    try {
                        mSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }, CMD_BEGIN_RECV,updateFile);

        } catch (IOException e) {
            if (updateListener != null){
                updateListener.onFail(ERROR_TIMEOUT,"连接超时");
            }
            client.disconnect();
            e.printStackTrace();
        }
    }
}
