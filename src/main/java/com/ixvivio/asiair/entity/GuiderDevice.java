package com.ixvivio.asiair.entity;

/**
 * Guide camera and mount flags, all false until set.
 */
public class GuiderDevice {

    /**
     * 导星镜摄像机的连接状态, false:未连接, true:已连接
     */
    private boolean cameraConnectFlag;
    /**
     * 导星镜摄像机的列表标志
     */
    private boolean cameraListFlag;
    /**
     * 导星镜赤道仪的连接状态, false:未连接, true:已连接
     */
    private boolean mountConnectFlag;
    /**
     * 导星镜赤道仪的列表标志
     */
    private boolean mountListFlag;

}
