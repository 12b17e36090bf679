/*
 * Manual check that connects a socket with a three-second timeout, hands its streams to a
 * JsonRpcClient and starts the reader thread. A second thread then calls get_camera_info with one
 * boolean argument and prints the camera's pixel size or the error text. main returns as soon as
 * that thread is started, while the socket and reader thread stay open to receive the reply.
 */
package com.ixvivio.asiair.model.api.jsonrpc;

import com.ixvivio.asiair.model.api.jsonbean.CameraInfo;
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcCameraInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class JsonRpcClientCheck {

    public static void main(String[] args) {

        try {
            String host = "192.168.31.81";
            int port = 4700;
            InetSocketAddress socketAddress = new InetSocketAddress(host, port);
            final Socket socket = new Socket();
            // connect throws if the peer does not accept within 3000 ms, and the catch below only
            // prints the exception.
            socket.connect(socketAddress, 3000);
            final InputStream inputStream = socket.getInputStream();
            final InputStreamReader reader = new InputStreamReader(inputStream);
            final BufferedReader bufReader = new BufferedReader(reader);
            final OutputStream outputStream = socket.getOutputStream();

            final JsonRpcClient client = new JsonRpcClient();
            client.setEventListener(new JsonRpcClient.OnEventListener() {
                @Override
                public void onEvent(String msg) {

                }
            });
            client.setIOStream(inputStream, outputStream);
            client.start();

            List<Object> params = new ArrayList<>();
            params.add(true);

            Thread runThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // JsonRpcCameraInfo is the class the whole reply line is parsed into; its
                        // getResult must return a CameraInfo for the cast in onSuccess to hold.
                        client.invoke("get_camera_info", new JsonRpcClient.OnRpcResponseListener<CameraInfo>() {
                            @Override
                            public void onSuccess(CameraInfo profile) {
                                System.out.println("onSuccess:" + profile.getPixelSize());
                            }

                            @Override
                            public void onError(String errorMsg) {
                                System.out.println("onError:" + errorMsg);
                            }
                        }, JsonRpcCameraInfo.class, true);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
            runThread.start();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
