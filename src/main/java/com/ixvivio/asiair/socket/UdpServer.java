/*
 * Runs a background thread that opens a broadcast-enabled UDP socket, sends one "scan_air"
 * JSON-RPC request to the configured port, then loops receiving datagrams. Replies that parse as
 * JSON objects with a "jsonrpc" key are wrapped with the sender's IP in a UdpAirPacket and sent to
 * the Handler as message 1. The running thread publishes its socket in the volatile datagramSocket
 * field so sendBroadcast can reuse it from other threads. Publishing and closing that socket both
 * happen under the UdpServer lock. start() replaces any running thread, and stop() ends it.
 */
package com.ixvivio.asiair.socket;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvivio.asiair.model.api.jsonbean.PHDRequest;
import com.ixvivio.asiair.util.LogUtil;
import com.ixvivio.asiair.util.MacAddressUtils;
import com.ixvivio.asiair.util.eventbus.MyEventMessage;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UdpServer {
    private static final String TAG = "UdpServer";

    private Handler handler;
    private int port;


    /**
     * Set by the running thread once its socket is open and cleared by interrupt(); sendBroadcast
     * reads it without the lock.
     */
    private volatile DatagramSocket datagramSocket;
    private UdpThread udpThread;

    public UdpServer(int port, Handler handler) {
        this.port = port;
        this.handler = handler;
    }

    /**
     * Interrupting the previous thread closes its socket before the new thread opens its own, so
     * two receive loops never share one socket.
     */
    public synchronized void start() {
        if (udpThread != null) {
            LogUtil.d(TAG, "udp server stop");
            udpThread.interrupt();
            udpThread = null;
        }
        udpThread = new UdpThread(port);
        udpThread.start();
        LogUtil.d(TAG, "udp server start");
    }

    public synchronized void stop() {
        LogUtil.d(TAG, "udp server stop");
        if (udpThread != null) {
            udpThread.interrupt();
            udpThread = null;
        }
    }

    /**
     * Copies the field into a local so that a concurrent interrupt() nulling it cannot cause a
     * failure between the check and the send. No socket, a closed socket and any send exception
     * all post the same EventBus message with code 19.
     */
    public void sendBroadcast(String msg) {
        LogUtil.d(TAG, "sendBroadcast 1");
        DatagramSocket socket = datagramSocket;
        if (socket == null) {
            LogUtil.d(TAG, "sendBroadcast 2");
            EventBus.getDefault().post(new MyEventMessage("", 19, null));
            return;
        }
        try {
            LogUtil.d(TAG, "sendBroadcast 3");
            if (socket.isClosed()) {
                LogUtil.d(TAG, "sendBroadcast 4");
                EventBus.getDefault().post(new MyEventMessage("", 19, null));
            } else {
                // Appends CRLF, the same framing that the scan request uses.
                String str = msg + "\r\n";
                LogUtil.f(TAG, "sendBroadcast:" + str);
                // The destination comes from the system property, falling back to the limited
                // broadcast address when it is unset.
                InetAddress ip = InetAddress.getByName(System.getProperty(MacAddressUtils.KEY_DEVICE_HOST, "255.255.255.255"));
                DatagramPacket dp = new DatagramPacket(str.getBytes(), str.getBytes().length, ip, port);
                socket.send(dp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, "sendBroadcast 5");
            EventBus.getDefault().post(new MyEventMessage("", 19, null));
        }
    }

    class UdpThread extends Thread {
        //线程有效标志
        private volatile boolean flag = false;

        private int port;

        /**
         * This thread's own socket. It is kept apart from datagramSocket because a newer thread
         * may already have replaced the shared field.
         */
        private DatagramSocket socket;

        public UdpThread(int port) {
            super.setName("UdpThread");
            this.port = port;
        }

        @Override
        public void interrupt() {
            // The flag is set first so the receive loop exits. Closing the socket is what unblocks
            // a pending DatagramSocket.receive, because a thread interrupt alone does not.
            flag = true;
            try {
                // Uses the same lock as the publishing block in run(). Either run() sees the flag
                // and returns before publishing, or this code sees the socket and closes it.
                synchronized (UdpServer.this) {
                    if (socket != null) {
                        socket.close();
                        // Clears the shared field only if it still points to this thread's socket,
                        // so a newer thread's socket is not dropped.
                        if (datagramSocket == socket) {
                            datagramSocket = null;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.interrupt();
        }

        @Override
        public void run() {
            //开启 UDP
            try (DatagramSocket udpSocket = new DatagramSocket()) {
                synchronized (UdpServer.this) {
                    // Stopped before the socket was published: return without scanning, and the
                    // socket is closed on exit.
                    if (flag) {
                        return;
                    }
                    socket = udpSocket;
                    datagramSocket = udpSocket;
                }
                udpSocket.setBroadcast(true);

                // A failed scan request is only logged; the receive loop still starts.
                try {
                    PHDRequest PHDRequest = new PHDRequest();
                    PHDRequest.setMethod("scan_air");
                    PHDRequest.setParams(new ArrayList<>());
                    PHDRequest.setId(SequenceNumberMaker.getInstance().make());
                    String str = JSON.toJSONString(PHDRequest) + "\r\n";
                    //UDP 广播的地址是 255.255.255.255
                    InetAddress ip = InetAddress.getByName(System.getProperty(MacAddressUtils.KEY_DEVICE_HOST, "255.255.255.255"));
                    DatagramPacket dp = new DatagramPacket(str.getBytes(), str.getBytes().length, ip, port);
                    udpSocket.send(dp);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                while (!flag) {
                    try {
                        // Uses a fresh 4096-byte buffer per datagram, so longer datagrams are
                        // truncated to 4096 bytes.
                        byte[] buffer = new byte[4096];
                        //创建接收类型
                        DatagramPacket dp = new DatagramPacket(buffer, buffer.length);
                        //接受返回
                        udpSocket.receive(dp);
                        // Decodes only the received bytes by using the packet's offset and length,
                        // not the whole buffer.
                        String content = new String(dp.getData(), dp.getOffset(), dp.getLength());

                        // Content that is not JSON throws here. The exception is caught below, and
                        // the loop moves on to the next datagram.
                        JSONObject jsobj = JSON.parseObject(content);
                        // Only JSON-RPC replies are forwarded, and only when a Handler was
                        // supplied; other datagrams are dropped.
                        if (jsobj.containsKey("jsonrpc")) {
                            if (handler != null) {
                                UdpAirPacket udpAirPacket = new UdpAirPacket();
                                udpAirPacket.setIp(dp.getAddress().getHostAddress());
                                udpAirPacket.setResult(content);

                                LogUtil.f(TAG, "ip:" + dp.getAddress().getHostAddress());
                                Message msg = handler.obtainMessage(1);
                                msg.obj = udpAirPacket;
                                handler.sendMessage(msg);
                            }
                        }

                    } catch (Exception ex) {
                        // After interrupt() closes the socket, receive throws and lands here. The
                        // loop then sees the flag and exits.
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Pairs a reply's sender IP address with its raw JSON text, as delivered to the Handler.
     */
    public static class UdpAirPacket {
        private String ip;
        private String result;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "UdpAirPacket{" +
                    "ip='" + ip + '\'' +
                    ", result='" + result + '\'' +
                    '}';
        }
    }
}
