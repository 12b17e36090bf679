// Stand-in for AMap location (the served jar needs its native .so): how a fix is asked for.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationPurpose {SignIn, Transport, Sport}

    private boolean needAddress = true;
    private boolean onceLocation;
    private AMapLocationPurpose locationPurpose;

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public AMapLocationPurpose getLocationPurpose() {
        return locationPurpose;
    }

    public void setLocationPurpose(AMapLocationPurpose locationPurpose) {
        this.locationPurpose = locationPurpose;
    }
}
