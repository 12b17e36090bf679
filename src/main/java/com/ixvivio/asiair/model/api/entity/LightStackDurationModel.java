/*
 * Pairs a duration in minutes with its display text. toString returns that text, so printing the
 * object shows the label rather than the number.
 */
package com.ixvivio.asiair.model.api.entity;

import com.blankj.utilcode.util.StringUtils;
import com.ixvivio.asiair.R;

public class LightStackDurationModel {
    private Integer duration;
    private String formatDuration;

    public LightStackDurationModel() {
    }

    //duration以分钟为单位
    public LightStackDurationModel(Integer duration) {
        // A null duration throws here when compared. Negative values take the common_on_limit
        // string resource. Values of 60 or more show whole hours with the remainder dropped, so 90
        // gives "1h" and 120 gives "2h". Anything from 0 to 59 shows minutes, so 45 gives "45min".
        this.duration = duration;
        if (duration < 0) {
            this.formatDuration = StringUtils.getString(R.string.common_on_limit);
        } else {
            if (duration >= 60) {
                this.formatDuration = duration / 60 + "h";
            } else {
                this.formatDuration = duration + "min";
            }
        }
    }

    /**
     * Stores both values as given, with no check that the text matches the number.
     */
    public LightStackDurationModel(Integer duration, String formatDuration) {
        this.duration = duration;
        this.formatDuration = formatDuration;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getFormatDuration() {
        return formatDuration;
    }

    public void setFormatDuration(String formatDuration) {
        this.formatDuration = formatDuration;
    }

    @Override
    public String toString() {
        return formatDuration;
    }
}
