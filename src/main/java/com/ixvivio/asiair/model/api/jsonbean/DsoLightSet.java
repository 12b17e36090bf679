package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

/**
 * The light frames of a batch stack: the paths of their images on the device.
 */
public class DsoLightSet {
    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
