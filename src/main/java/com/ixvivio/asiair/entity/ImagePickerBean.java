/*
 * Pairs an image path with a boxed is_hook flag; the defaults of "" and false are overwritten by
 * whatever the constructor receives, null included.
 */
package com.ixvivio.asiair.entity;

public class ImagePickerBean {
    private String imagePath = "";
    private Boolean is_hook = false;

    public ImagePickerBean(String imagePath, Boolean is_hook) {
        this.imagePath = imagePath;
        this.is_hook = is_hook;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Boolean getIs_hook() {
        return is_hook;
    }

    public void setIs_hook(Boolean is_hook) {
        this.is_hook = is_hook;
    }
}
