/*
 * Declares the single step that turns a quick-look container view into an AirImageDisplay.
 */
package com.ixvivio.asiair.entity;

import android.view.View;

import com.ixvivio.asiair.socket.callback.AirImageDisplay;

/**
 * 实时图显示UI的工厂类
 */
public abstract class AbstractAirImageDisplayFactory {

    abstract AirImageDisplay create(View quickLookImageContainer);
}
