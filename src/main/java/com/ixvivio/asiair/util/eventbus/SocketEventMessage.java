/*
 * Event object for socket and file-transfer work, with the same message, type and payload trio as
 * MyEventMessage plus a tag and a LiveData status. Its type codes reuse numbers from
 * MyEventMessage, e.g. 0 means CONNECT_TIME_OUT here but CONNECT_IMG_SERVER_FAIL there, so a code
 * must be read against the class that carries it.
 */
package com.ixvivio.asiair.util.eventbus;

import androidx.lifecycle.MutableLiveData;

public class SocketEventMessage {

    public static final int CONNECT_TIME_OUT= 0;
    public static final int AIR_IP_CHANGE= 1;
    public static final int CMD_GET_MAIN_IMG_PAGE_THUMBNAIL= 2;
    public static final int CMD_GET_IMAGE_FILE_MANAGER_PREVIEW_JPG= 3;
    public static final int FINISH_CMD_GET_IMAGE_FILE_MANAGER_PREVIEW_JPG= 4;
    public static final int FINISH_CMD_GET_MAIN_IMG_PAGE_THUMBNAIL= 5;
    public static final int UPDATE_CMD_GET_IMAGE_FILE_MANAGER_PREVIEW_JPG_PROGRESS= 6;
    public static final int CMD_GET_SINGLE_THUMBNAIL= 7;
    public static final int FINISH_CMD_GET_SINGLE_THUMBNAIL= 8;
    public static final int START_GET_AIR_REPORT_LOG_ZIP= 9;
    public static final int FINISH_GET_AIR_REPORT_LOG_ZIP= 10;
    public static final int START_GET_AIR_SHOW_LOG_ZIP= 11;
    public static final int FINISH_GET_AIR_SHOW_LOG_ZIP= 12;
    public static final int FAIL_GET_AIR_SHOW_LOG_ZIP= 13;

    public static final int CMD_GET_IMAGE_FILE= 14;
    public static final int CMD_GET_IMAGE_FILE_COMPLETE= 15;
    public static final int CMD_GET_BATCH_STACK_IMG_THUMBNAIL= 16;
    public static final int FINISH_CMD_GET_BATCH_STACK_IMG_THUMBNAIL= 17;
    /**
     * Codes jump from 17 to 21; 18 to 20 are not assigned in this class.
     */
    public static final int CMD_GET_IMAGE_FILE_MANAGER_SHARE_FIT = 21;
    public static final int FINISH_CMD_GET_IMAGE_FILE_MANAGER_SHARE_FIT  = 22;
    public static final int UPDATE_CMD_GET_IMAGE_FILE_MANAGER_SHARE_FIT_PROGRESS  = 23;


    public SocketEventMessage(String name, int eventType, Object obj) {
        this.message = name;
        this.eventType = eventType;
        this.obj = obj;
    }
    public String message;
    /**
     * status and tag are not set by the constructor, so they start as null and 0 until a caller
     * assigns them.
     */
    public MutableLiveData<Integer> status;
    public int eventType;
    public int tag;
    public Object obj;
}
