/*
 * Declares the calls a socket client offers: set address, connect, start, disconnect.
 */
package com.ixvivio.asiair.socket;

import java.io.IOException;

public interface ISocketClient {
    void setAddress(String ip, int port);

    void connect() throws IOException;

    void disconnect();

    void start();
}
