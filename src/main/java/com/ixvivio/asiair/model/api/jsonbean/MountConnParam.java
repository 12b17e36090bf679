/*
 * Holds a mount's connection settings in one mutable bean, with the serial and network fields side
 * by side. ConnectionType pairs the network types offered with the index of the chosen one.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

/**
 * Mount connection parameters: baud rate with the rates offered, the port or network address, and
 * the network connection types offered.
 */
public class MountConnParam {
    /**
     * baud_rate is a primitive int, so a reply without it reads as 0 rather than null.
     */
    private int baud_rate;
    private List<String> list;
    private String port;
    private String address;
    private ConnectionType connection_type;

    public int getBaud_rate() {
        return baud_rate;
    }

    public void setBaud_rate(int baud_rate) {
        this.baud_rate = baud_rate;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ConnectionType getConnection_type() {
        return connection_type;
    }

    public void setConnection_type(ConnectionType connection_type) {
        this.connection_type = connection_type;
    }

    public static class ConnectionType {
        private List<String> list;
        /**
         * index points into list; for example, with list [TCP, UDP] and index 1, the chosen type
         * is UDP. Nothing here checks that index is within range.
         */
        private int index;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
