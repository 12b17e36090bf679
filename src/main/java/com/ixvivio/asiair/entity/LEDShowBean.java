/*
 * Describes one LED row for an expandable list built on the node adapter library: a type name, a
 * state code and the child nodes shown when the row is opened.
 */
package com.ixvivio.asiair.entity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * LED查看Bean
 */
public class LEDShowBean extends BaseExpandNode {

    //Led 类型
    public static final String TYPE_WIFI = "WIFI";
    public static final String TYPE_PWR = "PWR";
    public static final String TYPE_SYS = "SYS";

    //LED状态
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 2;
    public static final int STATE_RESET = 3;
    public static final int STATE_SHAKE = 4;
    public static final int STATE_IRR_SHAKE = 5;


    private String typeName; //LED 类型 的 名称
    private int stateCode; //LED 状态，取值见 STATE_* 常量

    private List<BaseNode> childNode;

    public LEDShowBean(String typeName,int stateCode, List<BaseNode> childNode) {
        this.typeName = typeName;
        this.stateCode = stateCode;
        this.childNode = childNode;
        // Rows start collapsed, so the children stay hidden until the adapter expands the node.
        setExpanded(false);
    }

    public String getTypeName() {
        return typeName;
    }

    public int getStateCode() {
        return stateCode;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the list given to the constructor as it stands, which may be null when the row
        // has no children.
        return childNode;
    }


}
