/*
 * One stargazing place of the picker list, flattened from its API record (id and attributes),
 * with whether it is the one chosen.
 */
package com.ixvivio.community.model.entity;

import com.ixvivio.community.model.api.entity.model.SeeStarModel;

public class SeeStarBean extends SeeStarModel {
    private String id;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
