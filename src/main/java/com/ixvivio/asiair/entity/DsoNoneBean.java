/*
 * A tree node with no children: getChildNode returns null and not a list.
 */
package com.ixvivio.asiair.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class DsoNoneBean extends BaseNode {
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
