/*
 * Wraps one boolean camera flag, set through the one-argument constructor or the setter; the
 * no-argument constructor leaves it false.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class Camera {
    private boolean camera;

    public Camera(boolean camera) {
        this.camera = camera;
    }

    public Camera() {
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }
}
