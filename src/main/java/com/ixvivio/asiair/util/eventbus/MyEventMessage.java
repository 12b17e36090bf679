/*
 * Event object passed between parts of the app, carrying a text message, an integer type and an
 * optional payload. The constants are the type codes; they are all distinct within this class but
 * do not form one continuous range.
 */
package com.ixvivio.asiair.util.eventbus;

public class MyEventMessage {
    /**
     * Error codes 101 to 103 sit apart from the connection-state codes, which start at 0.
     */
    public static final int ERROR_MSG = 101;
    public static final int ERROR_MSG_TO_SNACK_BAR = 102;
    public static final int ERROR_MSG_TO_TOAST= 103;

    public static final int CONNECT_IMG_SERVER_FAIL= 0;
    public static final int CONNECT_IMG_SERVER_SUCCESS= 1;
    public static final int CONNECT_IMG_SERVER_DISCONNECT= 2;

    public static final int CONNECT_GUIDER_CTRL_SERVER_FAIL= 3;
    public static final int CONNECT_GUIDER_CTRL_SERVER_SUCCESS= 4;
    public static final int CONNECT_CTRL_SERVER_DISCONNECT= 5;

    public static final int SEND_ONE_REQUEST= 6;

    public static final int CONNECT_MAIN_IMG_SERVER_FAIL= 7;
    public static final int CONNECT_MAIN_IMG_SERVER_SUCCESS= 8;
    public static final int CONNECT_MAIN_IMG_SERVER_DISCONNECT= 9;


    public static final int CONNECT_MAIN_CTRL_SERVER_FAIL= 10;
    public static final int CONNECT_MAIN_CTRL_SERVER_SUCCESS= 11;
    public static final int CONNECT_PLANNING_CTRL_SERVER_DISCONNECT= 12;

    public static final int DISCONNECT_ALREADY_THREE_SECS= 13;
    public static final int CONNECT_MAIN_HEART_SERVER_FAIL= 14;
    public static final int CONNECT_MAIN_HEART_SERVER_SUCCESS= 15;

    public static final int SEND_UDP_MESSAGE= 16;
    public static final int RECONNECT_AIR_DEVICE= 17;

    /**
     * 1010 lies outside the 0-to-19 connection block even though it concerns the main control
     * server.
     */
    public static final int CONNECT_MAIN_CTRL_SERVER_FAIL_INFO = 1010;

    public static final int APP_ENTER_BACKGROUND = 200;
    public static final int APP_ENTER_FOREGROUND = 201;

    public static final int UPDATE_SERVICE_CONNECT_STATE = 18;
    public static final int RESTART_UDP_SERVER = 19;

    public static final int ACTION_STOP_EXPOSURE_IN_PREVIEW = 401;
    public static final int ACTION_STOP_EXPOSURE_All = 1401;

    public MyEventMessage(String name, int eventType, Object obj) {
        this.message = name;
        this.eventType = eventType;
        this.obj = obj;
    }

    /**
     * Set only by the constructor here; all three are public, so any holder can read or change
     * them.
     */
    public String message;
    public int eventType;
    public Object obj;
}
