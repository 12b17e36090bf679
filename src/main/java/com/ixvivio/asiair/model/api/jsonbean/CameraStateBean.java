package com.ixvivio.asiair.model.api.jsonbean;

/**
 * Reply of get_camera_state: state (idle, close, error …) with the name and path of the opened camera.
 */
public class CameraStateBean {
    private String state;
    private String name;
    private String path;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
