/*
 * Sends JSON-RPC style requests as CRLF-terminated lines over a caller-supplied stream pair and
 * routes each reply line back to the callback registered for its id. invoke serializes a
 * PHDRequest stamped with an id from the generator, records a RequestNode for it in requestMap,
 * then writes the line. ReadResponseThread reads one line at a time and passes it to parseJson,
 * which forwards event lines to the event listener, or removes the matching node and unwraps the
 * result through the response type's getResult. requestMap is shared between calling threads and
 * the reader thread. setIOStream must be called before start and before invoke.
 */
package com.ixvivio.asiair.model.api.jsonrpc;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvivio.asiair.model.api.jsonbean.JsonRpc;
import com.ixvivio.asiair.model.api.jsonbean.PHDRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonRpcClient {

    private InputStream mInputStream;
    private OutputStream mOutputStream;
    private Gson mGson = new Gson();

    private ReadResponseThread mResponseThread;
    private final static String END_SEPARATOR = "\r\n";
    /**
     * Pending requests keyed by their id as a decimal string, the same form parseJson builds from
     * a reply; every access synchronizes on the map because invoke and the reader thread both
     * touch it.
     */
    private HashMap<String, RequestNode> requestMap = new HashMap<>();
    private Map<String, JsonRpc> mResponseMap = Collections.synchronizedMap(new HashMap<String, JsonRpc>());

    private boolean mThreadFlag = false;

    private OnConnectChangeListener mConnectChangeListener;

    private RequestIDGenerator mRequestIDGenerator = new DefaultRequestIDGenerator();

    private OnEventListener mEventListener;

    public JsonRpcClient() {
    }

    /**
     * The reader thread checks mInputStream only once, when it starts running, so both streams
     * have to be set before start.
     */
    public void setIOStream(InputStream inputStream, OutputStream outputStream) {
        this.mInputStream = inputStream;
        this.mOutputStream = outputStream;
    }

    public void setEventListener(OnEventListener listener) {
        mEventListener = listener;
    }

    /**
     * Each call starts a new reader thread; the loop runs until mThreadFlag is cleared, the stream
     * ends or a read fails.
     */
    public void start() {
        mThreadFlag = true;
        mResponseThread = new ReadResponseThread();
        mResponseThread.start();
    }

    /**
     * The response listener later receives whatever responseType's public no-argument getResult
     * returns, so responseType must declare that method. Any exception from writing propagates to
     * the caller after the node is already registered.
     */
    public <T> void invoke(String method, OnRpcResponseListener responseListener, Class<T> responseType, Object... arguments) throws Throwable {
        PHDRequest phdRequest = new PHDRequest();
        phdRequest.setMethod(method);
        List<Object> params = new ArrayList<>();
        for (Object obj : arguments) {
            params.add(obj);
        }
        // With no arguments params becomes null, and Gson's default settings leave null fields out
        // of the JSON.
        if (params.size() == 0) {
            params = null;
        }
        phdRequest.setParams(params);
        int currentId = mRequestIDGenerator.generateID();
        phdRequest.setId(currentId);

        String json = mGson.toJson(phdRequest) + END_SEPARATOR;

        // The node is stored before the bytes are written so that a reply arriving immediately on
        // the reader thread finds it.
        synchronized (requestMap) {
            requestMap.put(currentId + "", new RequestNode(phdRequest, responseType, responseListener));
        }

        // getBytes uses the platform default charset, which matches the InputStreamReader on the
        // reading side.
        mOutputStream.write(json.getBytes());
        mOutputStream.flush();
    }

    private void notifyDisconnect() {
        if (mConnectChangeListener != null) {
            mConnectChangeListener.onDisconnect();
        }
    }

    /**
     * Pairs a sent request with the class its reply is parsed into and the listener that receives
     * the unwrapped result.
     */
    class RequestNode {
        private PHDRequest mPhdRequest;
        private Class mResponseType;

        public RequestNode(PHDRequest phdRequest, Class mResponseType, OnRpcResponseListener mRpcResponseListener) {
            this.mPhdRequest = phdRequest;
            this.mResponseType = mResponseType;
            this.mRpcResponseListener = mRpcResponseListener;
        }

        public RequestNode() {
        }

        private OnRpcResponseListener mRpcResponseListener;

        public OnRpcResponseListener getmRpcResponseListener() {
            return mRpcResponseListener;
        }

        public void setmRpcResponseListener(OnRpcResponseListener mRpcResponseListener) {
            this.mRpcResponseListener = mRpcResponseListener;
        }

        public PHDRequest getmPhdRequest() {
            return mPhdRequest;
        }

        public void setmPhdRequest(PHDRequest mPhdRequest) {
            this.mPhdRequest = mPhdRequest;
        }

        public Class getmResponseType() {
            return mResponseType;
        }

        public void setmResponseType(Class mResponseType) {
            this.mResponseType = mResponseType;
        }
    }

    /**
     * Any line whose text contains Event anywhere goes to the event listener and is never matched
     * to a pending request. Other lines are parsed into JsonRpc only to read the id; lines that
     * fail to parse, have no pending node or have no listener are dropped.
     */
    public void parseJson(String json) {
        if (json == null) return;

        if (json.contains("Event")) {
            if (mEventListener != null) {
                mEventListener.onEvent(json);
            }
            return;
        }

        JsonRpc jsonRpc;
        try {
            jsonRpc = mGson.fromJson(json, JsonRpc.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return;
        }

        if (jsonRpc == null) return;

        String id = "" + jsonRpc.getId();

        RequestNode requestNode;
        synchronized (requestMap) {
            requestNode = requestMap.get(id);
            // Removing the node means each id is answered at most once; a second reply with the
            // same id finds nothing and is ignored.
            requestMap.remove(id);
        }
        if (requestNode == null) return;
        OnRpcResponseListener rpcResponseListener = requestNode.getmRpcResponseListener();
        if (rpcResponseListener == null) return;

        // A non-null result wins over an error; if both are null the listener is not called at
        // all.
        if (jsonRpc.getResult() != null) {
            Class responseType = requestNode.getmResponseType();
            try {
                // The line is parsed a second time, now into the caller's response type, so its
                // getResult returns the typed payload.
                Object object = mGson.fromJson(json, responseType);
                Method[] methods = responseType.getMethods();
                // the response type wraps the payload; unwrap it via its getResult accessor
                Method method = responseType.getMethod("getResult");
                Object result = method.invoke(object);

                rpcResponseListener.onSuccess(result);

            } catch (Exception e) {
                e.printStackTrace();

                rpcResponseListener.onError("类型转换异常");
            }

        } else if (jsonRpc.getError() != null) {
            rpcResponseListener.onError(jsonRpc.getError());
        }
    }

    /**
     * Reads one message per line, matching the CRLF framing that invoke writes; readLine drops the
     * terminator. All listener callbacks run on this thread.
     */
    class ReadResponseThread extends Thread {

        @Override
        public void run() {
            super.run();
            if (mInputStream == null) return;
            BufferedReader br = new BufferedReader(new InputStreamReader(mInputStream));
            String responseJson = null;
            // An IOException or end of stream notifies disconnect and ends the loop, as does
            // clearing mThreadFlag.
            while (mThreadFlag) {
                try {
                    responseJson = br.readLine();
                    if (responseJson != null) {
                        System.out.println(responseJson);
                        parseJson(responseJson);
                    } else {
                        notifyDisconnect();
                        break;
                    }
                } catch (IOException e) {
                    notifyDisconnect();
                    e.printStackTrace();
                    break;
                }
            }

        }
    }

    /**
     * Receives the raw line text exactly as read.
     */
    public interface OnEventListener {
        void onEvent(String msg);
    }

    public interface OnConnectChangeListener {
        void onDisconnect();
    }

    /**
     * T is not checked against responseType: onSuccess gets whatever getResult returned, and a
     * mismatch surfaces as a ClassCastException inside the listener.
     */
    public interface OnRpcResponseListener<T> {
        void onSuccess(T result);

        void onError(String errorMsg);
    }
}
