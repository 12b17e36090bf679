/*
 * Sends UDP datagrams, optionally waiting for a single reply, through one lazily created shared
 * instance. Each call opens its own broadcast-enabled socket and closes it on return, so calls
 * share no socket state.
 */
package com.ixvivio.asiair.socket;

import com.ixvivio.asiair.util.LogUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UdpClient {

    /**
     * Created on the first getInstance call.
     */
    private static UdpClient instance;
    private static final String TAG = "UdpClient";

    private UdpClient() {
    }

    public static UdpClient getInstance() {
        if (instance == null) {
            synchronized (UdpClient.class) {
                if (instance == null) {
                    instance = new UdpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Fire-and-forget: errors such as an unknown host are printed and swallowed, so callers get no
     * signal of failure.
     */
    public void send(byte[] message, String host, int port) {
        try (DatagramSocket clientSocket = new DatagramSocket();) {
            // Broadcast is enabled so host may be a broadcast address.
            clientSocket.setBroadcast(true);
            InetAddress IPAddress = InetAddress.getByName(host);
            DatagramPacket sendPacket = new DatagramPacket(
                    message,
                    message.length,
                    IPAddress,
                    port);
            clientSocket.send(sendPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes with the platform default charset, which is UTF-8 on Android.
     */
    public void send(String message, String host, int port) {
        send(message.getBytes(), host, port);
    }

    /**
     * Returns the first datagram received on the sending socket within timeout milliseconds, or an
     * empty string on timeout or any other error; a timeout of 0 waits indefinitely.
     */
    public String sendWaitRes(String message, String host, int port, int timeout) {
        try (DatagramSocket clientSocket = new DatagramSocket();) {
            clientSocket.setBroadcast(true);
            clientSocket.setSoTimeout(timeout);
            InetAddress IPAddress = InetAddress.getByName(host);
            DatagramPacket sendPacket = new DatagramPacket(
                    message.getBytes(),
                    message.getBytes().length,
                    IPAddress,
                    port
            );
            clientSocket.send(sendPacket);
            LogUtil.f(TAG, "sendWaitRes udp, host:" + host + " port:" + port + ". data:" + message);
            // wait for the reply
            byte[] data = new byte[4096];
            DatagramPacket packet = new DatagramPacket(data, data.length);
            clientSocket.receive(packet);
            // Offset and length limit decoding to the bytes actually received, not the whole
            // buffer.
            String info = new String(packet.getData(), packet.getOffset(), packet.getLength());
            LogUtil.f(TAG, info);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
