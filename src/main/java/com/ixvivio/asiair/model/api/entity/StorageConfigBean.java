/*
 * Describes the storage setup reported in JSON: which storage kinds are connected, which one is
 * current, and a list of volumes with their state and sizes. The static strings hold storage kind
 * names and volume state names, but nothing in this class compares against them.
 * is_usb_disk_connected and save_to_usb_disk have no getters or setters, and toString is the only
 * method that reads them.
 */
package com.ixvivio.asiair.model.api.entity;

import java.util.List;

public class StorageConfigBean {

    /**
     * Compare these with equals rather than ==, since they are Strings.
     */
    public static String STORAGE_U_DISK = "udisk";
    public static String STORAGE_SD_CARD = "sd";
    public static String STORAGE_EMMC = "emmc";


    /**
     * Volume state names. getState returns a plain String, so matching it to one of these is left
     * to the caller.
     */
    public static String STORAGE_STATE_CONNECTED = "connected";
    public static String STORAGE_STATE_EJECTING = "ejecting";
    public static String STORAGE_STATE_EJECTED = "ejected";
    public static String STORAGE_STATE_MOUNTED = "mounted";


    private boolean is_usb_disk_connected;
    private boolean is_typec_connected;
    private boolean save_to_usb_disk;
    private List<String> connected_storage;
    private String cur_storage;
    private List<StorageVolumeBean> storage_volume;

    public boolean isIs_typec_connected() {
        return is_typec_connected;
    }

    public void setIs_typec_connected(boolean is_typec_connected) {
        this.is_typec_connected = is_typec_connected;
    }

    public List<String> getConnected_storage() {
        return connected_storage;
    }

    public void setConnected_storage(List<String> connected_storage) {
        this.connected_storage = connected_storage;
    }

    public String getCur_storage() {
        return cur_storage;
    }

    public void setCur_storage(String cur_storage) {
        this.cur_storage = cur_storage;
    }


    /**
     * A non-static inner class, so code outside StorageConfigBean must create one as outer.new
     * StorageVolumeBean().
     */
    public class StorageVolumeBean {
        private String state;
        private String name;
        //单位: MB
        private double totalMB;
        //单位:MB
        private double freeMB;
        /**
         * Like the other double fields, it reads 0.0 when its key is absent.
         */
        private double diskSizeMB;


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

        public double getTotalMB() {
            return totalMB;
        }

        public void setTotalMB(double totalMB) {
            this.totalMB = totalMB;
        }

        public double getFreeMB() {
            return freeMB;
        }

        public void setFreeMB(double freeMB) {
            this.freeMB = freeMB;
        }

        public double getDiskSizeMB() {
            return diskSizeMB;
        }

        public void setDiskSizeMB(double diskSizeMB) {
            this.diskSizeMB = diskSizeMB;
        }
    }

    public List<StorageVolumeBean> getStorage_volume() {
        return storage_volume;
    }

    public void setStorage_volume(List<StorageVolumeBean> storage_volume) {
        this.storage_volume = storage_volume;
    }

    /**
     * Includes the two flags that have no accessors. StorageVolumeBean does not override toString,
     * so storage_volume prints each volume as its class name and hash.
     */
    @Override
    public String toString() {
        return "StorageConfigBean{" +
                "is_usb_disk_connected=" + is_usb_disk_connected +
                ", is_typec_connected=" + is_typec_connected +
                ", save_to_usb_disk=" + save_to_usb_disk +
                ", connected_storage=" + connected_storage +
                ", cur_storage='" + cur_storage + '\'' +
                ", storage_volume=" + storage_volume +
                '}';
    }
}
