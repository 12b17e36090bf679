/*
 * Runs a line-based JSON-RPC client over a TCP socket that sends one request at a time and matches
 * each reply to the oldest pending request. Callers set the address, call connect, then call
 * start. Start launches a receive thread, a heartbeat thread and, when enabled, a
 * timeout-detection thread, and all three loop while threadFlag is true. Every send method builds
 * its request on a single worker thread, appends it to requestList under lock, and writes it at
 * once only when the queue was empty; parseJson pops the head on each reply and writes the next.
 * Lines without a jsonrpc field are handled as device events, and disconnect clears the flag,
 * fails pending callbacks with onClosed and closes the socket.
 */
package com.ixvivio.asiair.socket;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.model.api.jsonbean.PHDRequest;
import com.ixvivio.asiair.model.api.jsonbean.PHDSingleParamRequest;
import com.ixvivio.asiair.service.ASIService;
import com.ixvivio.asiair.socket.callback.RequestCallBack;
import com.ixvivio.asiair.socket.callback.ServerCallBack;
import com.ixvivio.asiair.socket.callback.SocketExceptionCallBack;
import com.ixvivio.asiair.util.JsonUtils;
import com.ixvivio.asiair.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketClient implements ISocketClient {

    /**
     * Method name of the heartbeat request; its replies are not dispatched, and it is left out of
     * the send log and the command record.
     */
    private static final String HEART_CMD = "test_connection";
    /**
     * Milliseconds allowed for the TCP connect in connect().
     */
    private static final int SOCKET_CONNECT_TIMEOUT = 3000;

    /**
     * Log tag; countRequestList also matches it against "main" and "guider" to pick which queue
     * counter to publish, and setTAG appends to it.
     */
    private String TAG = "SocketClient";
    private String mIP;
    private int mPort;
    private Socket mSocket;
    private OutputStream mOutputStream;
    private BufferedReader mInputBufferReader;
    /**
     * Run flag for all three worker threads and the gate for every send; volatile so their loops
     * see disconnect clear it.
     */
    private volatile boolean threadFlag;//thread flag

    /**
     * Time of the last received line in milliseconds, compared by DetectThread with
     * HEART_TIME_OUT.
     */
    private long lastHeartTime = 0;
    /**
     * Last received line, used only in the timeout log message.
     */
    private String lastReceiveJson = "";

    private ServerCallBack msgCallBack;
    private SocketExceptionCallBack exceptionCallBack;
    /**
     * Set by the first Version event with the expected name so onConnection fires at most once;
     * nothing resets it, so it stays set across reconnects of this object.
     */
    private boolean fistConnection = false;
    /**
     * Sleep in milliseconds between heartbeat requests.
     */
    private long heartInterval = 5000;
    /**
     * Silence allowed in milliseconds before DetectThread disconnects; the default
     * Integer.MAX_VALUE is about 24.8 days, so in practice it does not trip until setHeartTimeOut
     * lowers it.
     */
    private long HEART_TIME_OUT = Integer.MAX_VALUE;
    /**
     * When false, start does not launch DetectThread; it is read only in start, so it must be set
     * before that call.
     */
    private boolean needTimeOut = true;
    /**
     * Guards requestList, which the worker thread, RecvThread and disconnect all change.
     */
    private ReentrantLock lock = new ReentrantLock();
    /**
     * FIFO of requests awaiting a reply; index 0 is the one that has been written to the socket.
     */
    private ArrayList<CMDBean> requestList = new ArrayList<>();
    /**
     * One worker thread, so requests are built and queued in call order; it also runs disconnect
     * after a write failure.
     */
    private Executor pool = Executors.newSingleThreadExecutor();

    public SocketClient() {
        LogUtil.i(TAG, "\u521b\u5efa:" + this.toString());
    }

    /**
     * Call before start so thread names and the counter routing in countRequestList use the full
     * tag.
     */
    public void setTAG(String suffix) {
        this.TAG += suffix;
    }

    @Override
    public void connect() throws IOException {
        LogUtil.i(TAG, String.format("\u6b63\u5728\u8fde\u63a5 %s:%d", mIP, mPort));
        // A new socket is created on each call; connect throws IOException when the connection is
        // refused or does not complete within 3000 ms.
        InetSocketAddress address = new InetSocketAddress(mIP, mPort);
        mSocket = new Socket();
        mSocket.connect(address, SOCKET_CONNECT_TIMEOUT);
        mOutputStream = mSocket.getOutputStream();
        // Replies are read as UTF-8 lines; RecvThread reads from this reader, so connect must
        // succeed before start.
        mInputBufferReader = new BufferedReader(new InputStreamReader(mSocket.getInputStream(), StandardCharsets.UTF_8));
    }

    public boolean isThreadFlag() {
        return threadFlag;
    }

    /**
     * Builds a multi-line text snapshot of the run flag and socket state for diagnostics; socket
     * details are added only once a socket exists.
     */
    public String getSocketDebugInfo() {
        String result = "";
        result += "\n  threadFlag = " + threadFlag;
        result += "\n  mSocket -> " + (mSocket != null);
        if (mSocket != null) {
            result += "\n  mSocket.isBound = " + mSocket.isBound();
            result += "\n  mSocket.isConnected = " + mSocket.isConnected();
            result += "\n  mSocket.isInputShutdown = " + mSocket.isInputShutdown();
            result += "\n  mSocket.isOutputShutdown = " + mSocket.isOutputShutdown();
            result += "\n  mSocket.getLocalSocketAddress = " + mSocket.getLocalSocketAddress();
            result += "\n  mSocket.getRemoteSocketAddress = " + mSocket.getRemoteSocketAddress();
        }
        return result;
    }

    /**
     * Publishes the queue length to the main or guider counter on the service, depending on the
     * tag; a tag containing neither publishes nothing. Callers hold lock, so the size is
     * consistent.
     */
    private void countRequestList() {
        if (TAG.contains("main")) {
            ASIService.Companion.getCmdCountMain().postValue(requestList.size());
        }
        if (TAG.contains("guider")) {
            ASIService.Companion.getCmdCountGuider().postValue(requestList.size());
        }
    }

    @Override
    public void start() {
        // The flag must be true before the threads start, or their loops would exit at once.
        threadFlag = true;
        // Resets the silence clock so a value left from an earlier run cannot cause an immediate
        // timeout.
        lastHeartTime = System.currentTimeMillis();
        Thread heart_thread = new Thread(new KeepThread(), TAG + "-keep"); // KeepThread
        Thread revc_thread = new Thread(new RecvThread(), TAG + "-recv"); // RecvThread
        Thread detect_thread = new Thread(new DetectThread(), TAG + "-detect"); // DetectThread
        revc_thread.start();
        heart_thread.start();
        if (needTimeOut) {
            detect_thread.start();
        }
    }

    /**
     * synchronized together with the threadFlag check means only the first of concurrent calls
     * from RecvThread, DetectThread or the worker does the teardown; later calls return at once.
     */
    public synchronized void disconnect() {
        if (!threadFlag) return;
        threadFlag = false;
        // notify pending requests that the connection is closed
        lock.lock();
        // Each pending request gets onClosed and is dropped, so no callback keeps waiting for a
        // reply that cannot arrive.
        for (CMDBean requestBean : requestList) {
            RequestCallBack callBack = requestBean.getCallBack();
            if (callBack != null) {
                callBack.onClosed();
            }
        }
        requestList.clear();
        countRequestList();
        lock.unlock();
        // When the socket is already closed, exceptionCallBack.onClosed is not fired.
        if (mSocket.isClosed()) {
            return;
        }
        try {
            mSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after this call closed the socket itself.
        if (this.exceptionCallBack != null) {
            this.exceptionCallBack.onClosed();
        }
    }

    public void setHeartInterval(long heartInterval) {
        this.heartInterval = heartInterval;
    }

    public void setNeedTimeOut(boolean needTimeOut) {
        this.needTimeOut = needTimeOut;
    }

    /**
     * In milliseconds; DetectThread reads it on each check, so a change takes effect while
     * running.
     */
    public void setHeartTimeOut(long heartTimeOut) {
        HEART_TIME_OUT = heartTimeOut;
    }

    /**
     * Must be set before connect, which reads both values.
     */
    public void setAddress(String ip, int port) {
        this.mIP = ip;
        this.mPort = port;
    }

    public void setMsgCallBack(ServerCallBack cb) {
        this.msgCallBack = cb;
    }

    public void setExceptionCallBack(SocketExceptionCallBack exceptionCallBack) {
        this.exceptionCallBack = exceptionCallBack;
    }

    /**
     * Sends without a per-request callback, so the reply goes to msgCallBack.
     */
    public void sendCmdInt(final String method, final Integer value) {
        sendCmdInt(null, method, value);
    }

    /**
     * Dropped silently unless start has run and disconnect has not. The request is built on the
     * worker thread, so callers never block on the socket.
     */
    public void sendCmdInt(final RequestCallBack callBack, final String method, final Integer value) {
        if (!threadFlag) return;
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                PHDSingleParamRequest request = new PHDSingleParamRequest();
                request.setMethod(method);
                request.setParams(value);
                // Gson leaves null fields out by default, so a null value produces a request
                // without params.
                if (value == null) {
                    request.setParams(null);
                }
                // The id comes from the shared sequence maker; parseJson matches replies by queue
                // position, not by this id.
                short id = SequenceNumberMaker.getInstance().make();
                request.setId(id);
                String json = gson.toJson(request);
                // The command is recorded before the line terminator is added.
                recordCMD(json);
                // CRLF ends each request on the wire.
                json += "\r\n";
                CMDBean cmdBean = new CMDBean(id, method, json, callBack);
                lock.lock();
                // Only a request that finds the queue empty is written now; otherwise it waits
                // until parseJson pops the one ahead of it.
                if (requestList.isEmpty()) {
                    requestList.add(cmdBean);
                    realSendCmd();
                } else {
                    requestList.add(cmdBean);
                }
                countRequestList();
                lock.unlock();
            }
        });
    }

    public void sendCmdStr(final String method, final String str) {
        sendCmdStr(null, method, str);
    }

    public void sendCmdStr(final RequestCallBack callBack, final String method, final String str) {
        if (!threadFlag) return;
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                PHDSingleParamRequest request = new PHDSingleParamRequest();
                request.setMethod(method);
                request.setParams(str);
                // Both null and empty strings produce a request without params.
                if (TextUtils.isEmpty(str)) {
                    request.setParams(null);
                }
                short id = SequenceNumberMaker.getInstance().make();
                request.setId(id);
                String json = gson.toJson(request);
                recordCMD(json);
                json += "\r\n";
                CMDBean cmdBean = new CMDBean(id, method, json, callBack);
                lock.lock();
                if (requestList.isEmpty()) {
                    requestList.add(cmdBean);
                    realSendCmd();
                } else {
                    requestList.add(cmdBean);
                }
                countRequestList();
                lock.unlock();
            }
        });
    }

    public void sendCmdObj(final String method, final JsonObject jo) {
        sendCmdObj(null, method, jo);
    }

    /**
     * Accepts any object Gson can serialize, while the two-argument overload accepts only a Gson
     * JsonObject.
     */
    public void sendCmdObj(final RequestCallBack callBack, final String method, final Object jo) {
        if (!threadFlag) return;
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                PHDSingleParamRequest request = new PHDSingleParamRequest();
                request.setMethod(method);
                request.setParams(jo);
                if (jo == null) {
                    request.setParams(null);
                }
                short id = SequenceNumberMaker.getInstance().make();
                request.setId(id);
                String json = gson.toJson(request);
                recordCMD(json);
                json += "\r\n";
                CMDBean cmdBean = new CMDBean(id, method, json, callBack);
                lock.lock();
                if (requestList.isEmpty()) {
                    requestList.add(cmdBean);
                    realSendCmd();
                } else {
                    requestList.add(cmdBean);
                }
                countRequestList();
                lock.unlock();
            }
        });
    }

    public void sendCmdArr(final String method, final JsonArray arr) {
        sendCmdArr(null, method, arr);
    }

    /**
     * Same build and queue steps as sendCmdInt, with a Gson JsonArray as params.
     */
    public void sendCmdArr(final RequestCallBack callBack, final String method, final JsonArray arr) {
        if (!threadFlag) return;
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                PHDSingleParamRequest request = new PHDSingleParamRequest();
                request.setMethod(method);
                request.setParams(arr);
                if (arr == null) {
                    request.setParams(null);
                }
                short id = SequenceNumberMaker.getInstance().make();
                request.setId(id);
                String json = gson.toJson(request);
                recordCMD(json);
                json += "\r\n";
                CMDBean cmdBean = new CMDBean(id, method, json, callBack);
                lock.lock();
                if (requestList.isEmpty()) {
                    requestList.add(cmdBean);
                    realSendCmd();
                } else {
                    requestList.add(cmdBean);
                }
                countRequestList();
                lock.unlock();
            }
        });
    }

    /**
     * Varargs form; called with no extra arguments, the request is sent without params.
     */
    public void sendCmd(final String method, final Object... params) {
        sendCmd(null, method, params);
    }

    public void sendCmd(final RequestCallBack callBack, final String method, final Object... params) {
        if (!threadFlag) return;
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                PHDRequest request = new PHDRequest();
                request.setMethod(method);
                // Null entries are dropped, and org.json JSONObjects are converted to Gson
                // JsonObjects through their text, so Gson writes them as JSON objects instead of
                // reflecting over their fields.
                List<Object> params_list = new ArrayList<>();
                if (params != null) {
                    for (Object param : params) {
                        if (param != null) {
                            if (param instanceof JSONObject) {
                                String json = ((JSONObject) param).toString();
                                JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
                                params_list.add(jsonObject);
                            } else {
                                params_list.add(param);
                            }
                        }
                    }
                }
                request.setParams(params_list);
                // Example: sendCmd("m") passes an empty array, so params is nulled, whereas
                // sendCmd("m", (Object) null) has length 1 and sends an empty list.
                if (params != null && params.length == 0) {
                    request.setParams(null);
                }
                short id = SequenceNumberMaker.getInstance().make();
                request.setId(id);
                String json;
                // This method alone is serialized with fastjson instead of Gson.
                if (method.equals("pi_station_set")) {
                    json = JSON.toJSONString(request);
                } else if ("pi_encrypt".equals(method)) {
                    // keep characters such as '=' unescaped in the payload
                    json = new GsonBuilder().disableHtmlEscaping().create().toJson(request);
                } else {
                    json = gson.toJson(request);
                }
                recordCMD(json);
                json += "\r\n";
                CMDBean cmdBean = new CMDBean(id, method, json, callBack);
                lock.lock();
                if (requestList.isEmpty()) {
                    requestList.add(cmdBean);
                    realSendCmd();
                } else {
                    requestList.add(cmdBean);
                }
                countRequestList();
                lock.unlock();
            }
        });
    }

    /**
     * params must not be null, and an empty list sends no params. Unlike the varargs form, null
     * entries are kept, and every method is serialized with default Gson.
     */
    public void sendCmd(final RequestCallBack callBack, final String method, final List<Object> params) {
        if (!threadFlag) return;
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                PHDRequest request = new PHDRequest();
                request.setMethod(method);
                List<Object> params_list = new ArrayList<>();
                for (Object param : params) {
                    if (param instanceof JSONObject) {
                        String json = ((JSONObject) param).toString();
                        JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
                        params_list.add(jsonObject);
                    } else {
                        params_list.add(param);
                    }
                }
                request.setParams(params_list);
                if (params.size() == 0) {
                    request.setParams(null);
                }
                short id = SequenceNumberMaker.getInstance().make();
                request.setId(id);
                String json = gson.toJson(request);
                recordCMD(json);
                json += "\r\n";
                CMDBean cmdBean = new CMDBean(id, method, json, callBack);
                lock.lock();
                if (requestList.isEmpty()) {
                    requestList.add(cmdBean);
                    realSendCmd();
                } else {
                    requestList.add(cmdBean);
                }
                countRequestList();
                lock.unlock();
            }
        });
    }

    /**
     * Writes the command at the head of the queue to the socket.
     */
    private void realSendCmd() {
        // Callers must hold lock. A write failure disconnects. Before connect the command still
        // stays at the head, and the queue advances only when a reply arrives.
        if (requestList.isEmpty()) {
            return;
        }
        String json = requestList.get(0).getData();
        if (mOutputStream != null) {
            try {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                mOutputStream.write(json.getBytes());
                mOutputStream.flush();
                // skip logging for frequent polling commands
                if (!json.contains(HEART_CMD)
                        && !json.contains("scope_get_input_voltage")
                        && !json.contains("get_power_supply")) {
                    // Logs the command together with the queue length, which still counts this
                    // command.
                    LogUtil.f(TAG, "\u53d1\u9001\u547d\u4ee4:" + json + "  ,\u5269\u4f59\uff1a" + requestList.size());
                }
            } catch (IOException e) {
                e.printStackTrace();
                // disconnect runs on the worker after the caller releases lock
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        disconnect();
                    }
                });
            }
        }
    }

    /**
     * Handles one trimmed line that RecvThread has already checked; org.json throws JSONException
     * if the text is not an object.
     */
    private void parseJson(String json) throws JSONException {
        // Any line, reply or event, resets the silence clock before parsing.
        heartBeatRecevied(json);
        // json rpc reply to the command at the head of the queue
        if (json.contains("jsonrpc")) {
            // Parsed before taking the lock, so a reply that fails to parse throws without
            // touching the queue and the head stays pending.
            JSONObject jsonObject = new JSONObject(json);
            lock.lock();
            // A reply that arrives with nothing pending is ignored.
            if (requestList.isEmpty()) {
                lock.unlock();
                return;
            }
            CMDBean cmdBean = requestList.get(0);
            String cmd = cmdBean.getMethod();
            // The head is popped and the next request written while lock is still held, so each
            // reply advances the queue even if it is later ignored as a heartbeat or a mismatch.
            requestList.remove(0);
            realSendCmd();
            countRequestList();
            lock.unlock();
            // heartbeat replies are not dispatched
            if (HEART_CMD.equals(cmd)) {
                return;
            }
            // A reply with an empty or missing method is never treated as a mismatch.
            String _cmd = jsonObject.optString("method");
            // reply does not match the pending command
            if (!TextUtils.isEmpty(_cmd) && !TextUtils.isEmpty(cmd) && !_cmd.equals(cmd)) {
                LogUtil.f(TAG, "\u63a5\u6536\u547d\u4ee4(\u5f02\u5e38) " + cmd + json);
                return;
            }
            // Power-supply polling replies are not logged.
            if (!cmd.contains("get_power_supply")) {
                LogUtil.f(TAG, "\u63a5\u6536\u547d\u4ee4 " + cmd + json);
            }
            ServerCallBack cb = this.msgCallBack;
            RequestCallBack callBack = cmdBean.getCallBack();
            // Success means a result field, or a code field equal to 0. For example {"code":0}
            // goes to onRPC, while {"code":3} without a result goes to onError.
            if (jsonObject.has("result") || (jsonObject.has("code") && jsonObject.optInt("code") == 0)) {
                // A per-request callback takes precedence; msgCallBack gets the reply only when
                // the request had none.
                if (callBack != null) {
                    callBack.onRPC(cmd, json);
                } else if (cb != null) {
                    cb.onRPC(cmd, json);
                }
            } else {
                if (callBack != null) {
                    callBack.onError(cmd, json);
                } else if (cb != null) {
                    cb.onError(cmd, json);
                }
            }
        } else {
            // event pushed by the device
            LogUtil.f(TAG, "\u63a5\u6536\u4e8b\u4ef6" + json);
            // the first Version event marks the connection as established
            if (msgCallBack != null && JsonUtils.isGoodJson(json)) {
                // Reached only when msgCallBack is set and JsonUtils accepts the text; any other
                // event is only logged.
                JSONObject event = new JSONObject(json);
                if (event.optString("Event").equals("Version")) {
                    // The device name must start with the expected prefix, and because
                    // fistConnection is never cleared, later Version events do not call
                    // onConnection again.
                    if (event.optString("name").startsWith("ASI AIR")
                            && !fistConnection) {
                        fistConnection = true;
                        if (msgCallBack != null) {
                            msgCallBack.onConnection();
                        }
                    }
                }
                // Every accepted event, Version included, is forwarded.
                msgCallBack.onEvent(json);
            }
        }
    }

    /**
     * Validity check using fastjson: any parse exception yields false. RecvThread uses it to skip
     * malformed lines before parseJson.
     */
    public static boolean isJson(String string) {
        try {
            JSON.parse(string);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // any received message counts as a heartbeat
    private void heartBeatRecevied(String json) {
        lastReceiveJson = json;
        lastHeartTime = System.currentTimeMillis();
    }

    /**
     * Stores the latest non-heartbeat command with a local timestamp in a shared static field,
     * replacing the previous one.
     */
    public void recordCMD(String json) {
        if (!json.contains(HEART_CMD)) {
            Constants.cmd_log = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date()) + "\n" + json;
        }
    }

    /**
     * Sends heartbeat commands periodically.
     */
    private class KeepThread implements Runnable {
        @Override
        public void run() {
            LogUtil.f(TAG, "KeepThread start");
            // Each heartbeat goes through the varargs sendCmd with no params and queues behind
            // pending commands; once threadFlag is false, sendCmd returns at once and the loop
            // ends after its sleep.
            while (threadFlag) {
                sendCmd(HEART_CMD);
                try {
                    // An interrupt is only logged, and the loop rechecks threadFlag.
                    Thread.sleep(heartInterval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LogUtil.f(TAG, "KeepThread finish");
        }
    }

    /**
     * Disconnects when nothing has been received within the timeout.
     */
    private class DetectThread implements Runnable {

        @Override
        public void run() {
            LogUtil.f(TAG, "DetectThread start");
            // Resets the clock as the thread starts, so time before it ran does not count as
            // silence.
            lastReceiveJson = "";
            lastHeartTime = System.currentTimeMillis();
            while (threadFlag) {
                try {
                    Thread.sleep(3000);
                    // Checked every 3 s, so a timeout is seen up to 3 s late. For example, with
                    // HEART_TIME_OUT 10000 and the last line at t=0, the checks at 3, 6 and 9 s
                    // pass and the one at 12 s disconnects.
                    if (System.currentTimeMillis() - lastHeartTime > HEART_TIME_OUT && mSocket != null) {
                        LogUtil.f(TAG, "DetectThread: \u8d85\u65f6\u65ad\u5f00\uff1a lastHeartTime="
                                + lastHeartTime + " lastReceiveJson=" + lastReceiveJson);
                        disconnect();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LogUtil.f(TAG, "DetectThread finish");
        }
    }

    /**
     * Reads lines from the socket and dispatches them.
     */
    private class RecvThread implements Runnable {
        @Override
        public void run() {
            LogUtil.f(TAG, "RecvThread start");
            while (threadFlag) {
                try {
                    // Polls ready() and sleeps 20 ms when idle instead of blocking in readLine, so
                    // the loop rechecks threadFlag regularly.
                    if (mInputBufferReader.ready()) {
                        String json = mInputBufferReader.readLine();
                        // End of stream disconnects, which clears threadFlag and ends the loop.
                        if (json == null) {
                            LogUtil.f(TAG, "IOException: recv json is null");
                            disconnect();
                        } else if (!isJson(json)) {
                            LogUtil.f(TAG, "\u63a5\u6536\u975e\u6cd5JSON\uff1a" + json);
                        } else {
                            // Trimmed here, so parseJson receives no surrounding whitespace.
                            parseJson(json.trim());
                        }
                        // After a line, the loop runs again without sleeping to drain any lines
                        // already buffered.
                        continue;
                    }
                    try {
                        Thread.sleep(20);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    // A read error disconnects, which clears threadFlag and ends the loop.
                    LogUtil.f(TAG, "RecvThread: IOException -> " + e.getMessage());
                    disconnect();
                } catch (JSONException e) {
                    // A reply that org.json rejects is logged and reading continues; the queue
                    // head stays pending.
                    LogUtil.f(TAG, "RecvThread: JSONException -> " + e.getMessage());
                }
            }
            LogUtil.f(TAG, "RecvThread finish");
        }
    }

    public void clear() {

    }

    // queued command with its id, method, payload and callback
    private class CMDBean {
        /**
         * Not read by parseJson, which matches replies by queue position.
         */
        private int cmdNo;
        private String method;
        /**
         * Serialized request including the trailing CRLF, written unchanged by realSendCmd.
         */
        private String data;
        private RequestCallBack callBack;

        public CMDBean(int cmdNo, String method, String data) {
            this(cmdNo, method, data, null);
        }

        public CMDBean(int cmdNo, String method, String data, RequestCallBack callBack) {
            this.cmdNo = cmdNo;
            this.method = method;
            this.data = data;
            this.callBack = callBack;
        }

        public int getCmdNo() {
            return cmdNo;
        }

        public String getMethod() {
            return method;
        }

        public String getData() {
            return data;
        }

        public RequestCallBack getCallBack() {
            return callBack;
        }
    }
}
