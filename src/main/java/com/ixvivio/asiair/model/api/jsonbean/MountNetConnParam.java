package com.ixvivio.asiair.model.api.jsonbean;

/**
 * Param of scope_set_connection_para for a network mount: address, port and the index of the connection type (TCP/UDP …).
 */
public class MountNetConnParam {
    private String address;
    private String port;
    private int index;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
