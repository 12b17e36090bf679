package com.ixvivio.asiair.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One LED of the device (PWR, WIFI, SYS) with its states as children.
 */
public class LEDBean extends BaseExpandNode {

    private String name = "";
    private List<BaseNode> childNode = null;

    /**
     * The childNode list is stored by reference, not copied, and may be null.
     */
    public LEDBean(String name, List<BaseNode> childNode) {
        this.name = name;
        this.childNode = childNode;
        // Groups always start collapsed.
        setExpanded(false);
    }

    public String getName() {
        return name;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

}
