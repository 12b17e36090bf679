package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

/**
 * Reply of get_mount_ports: the serial ports found and the one selected; id is null while no mount is chosen.
 */
public class MountPorts {
    private Integer id;
    private List<String> port;
    private String selected_dev;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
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
}
