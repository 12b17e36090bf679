/*
 * Carries two flags, mount and async, both false by default. The one-argument constructor sets
 * mount and leaves async false, the two-argument constructor sets both, and the no-argument
 * constructor keeps both false.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class Mount {
    private boolean mount = false;
    private boolean async = false;

    public Mount(boolean mount) {
        this.mount = mount;
        async = false;
    }

    public Mount(boolean mount, boolean async) {
        this.mount = mount;
        this.async = async;
    }

    public Mount() {
    }

    public boolean isMount() {
        return mount;
    }

    public void setMount(boolean mount) {
        this.mount = mount;
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }
}
