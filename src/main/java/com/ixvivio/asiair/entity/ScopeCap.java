/*
 * Turns a list of capability strings into yes/no flags, each read through its own getter. The
 * constructor sets one flag for each known string it finds, and no method changes the flags
 * afterwards.
 */
package com.ixvivio.asiair.entity;

import java.util.List;

public class ScopeCap {

    private boolean nothingSupport = false; //如果什么都不支持，则是空集合，则为true
    private boolean supportPark = false;
    private boolean supportSync = false;
    private boolean supportTime = false;
    private boolean supportLocation = false;
    private boolean supportMove = false;

    private boolean supportGuideRate = false;
    private boolean supportTrack = false;
    private boolean supportTrackMode = false;
    /**
     * Although it has no initialiser, it still defaults to false like the others.
     */
    private boolean supportPosition;


    private boolean supportGoTo = false;
    private boolean supportHorizCoord = false;
    private boolean supportInputVoltage = false;
    private boolean supportHighLoadMode = false;


    public ScopeCap(List<String> caps){

        // Only an empty list sets this, so a list holding nothing but unknown strings leaves it
        // false with every flag false. The list must not be null, since size() is called on it.
        if(caps.size() == 0){
            nothingSupport = true;
        }

        for (String value : caps) {



            // Strings with no case are ignored and repeats are harmless. Some names differ from
            // their flags: ctrl_track sets supportTrack and half_speed sets supportHighLoadMode.
            // Elements must be non-null, since a switch on a null String throws.
            switch (value){
                case "sync":supportSync = true;break;
                case "park":supportPark = true;break;
                case  "move":supportMove = true;break;
                case "location":supportLocation = true;break;
                case "time":supportTime = true;break;
                case "guide_rate":supportGuideRate = true;break;
                case "ctrl_track":supportTrack = true;break;
                case "track_mode":supportTrackMode = true;break;
                case "position":supportPosition = true;break;

                // For example, [goto, park, foo] sets supportGoTo and supportPark, leaves
                // nothingSupport false and skips foo.
                case "goto":supportGoTo = true;break;
                case "horiz_coord":supportHorizCoord = true;break;
                case "input_voltage":supportInputVoltage = true;break;
                case "half_speed":supportHighLoadMode = true;break;

            }


        }


    }

    public boolean isNothingSupport() {
        return nothingSupport;
    }

    public boolean isSupportPark() {
        return supportPark;
    }

    public boolean isSupportSync() {
        return supportSync;
    }

    public boolean isSupportTime() {
        return supportTime;
    }

    public boolean isSupportLocation() {
        return supportLocation;
    }

    public boolean isSupportMove() {
        return supportMove;
    }

    public boolean isSupportGuideRate() {
        return supportGuideRate;
    }

    public boolean isSupportTrack() {
        return supportTrack;
    }

    public boolean isSupportTrackMode() {
        return supportTrackMode;
    }

    public boolean isSupportPosition() {
        return supportPosition;
    }

    public boolean isSupportGoTo() {
        return supportGoTo;
    }

    public boolean isSupportHorizCoord() {
        return supportHorizCoord;
    }

    public boolean isSupportInputVoltage() {
        return supportInputVoltage;
    }

    public boolean isSupportHighLoadMode() {
        return supportHighLoadMode;
    }
}
