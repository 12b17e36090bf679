package com.ixvivio.asiair.model.api.jsonbean;

/**
 * Param of scope_set_connection_para for a Bluetooth mount: the mount's Bluetooth name, sent as
 * its address (get_connection_para gives it back the same way).
 */
public class MountBle {
    private String address;

    public MountBle(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
