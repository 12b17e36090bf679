/*
 * A leaf list node with no data of its own, with no children since getChildNode always returns
 * null.
 */
package com.ixvivio.asiair.entity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * LED查看Bean
 */
public class LEDShowNoneBean extends BaseNode {

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }


}
