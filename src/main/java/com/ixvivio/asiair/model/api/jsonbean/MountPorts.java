package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

/**
 * Reply of get_mount_ports: the serial ports found and the one selected; id (one number a port) is null while no mount is chosen.
 */
public class MountPorts {
    private List<Integer> id;
    private List<String> port;
    private String selected_dev;
    private int selected_id;

    public List<Integer> getId() {
        return id;
    }

    public void setId(List<Integer> id) {
        this.id = id;
    }

    public List<String> getPort() {
        return port;
    }

    public void setPort(List<String> port) {
        this.port = port;
    }

    public String getSelected_dev() {
        return selected_dev;
    }

    public void setSelected_dev(String selected_dev) {
        this.selected_dev = selected_dev;
    }

    public int getSelected_id() {
        return selected_id;
    }

    public void setSelected_id(int selected_id) {
        this.selected_id = selected_id;
    }
}
