// Stand-in for AMap search (its services need the network, which this machine has not): the result codes a search reports.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** No network: every search of the stand-in answers with this. */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1804;
}
