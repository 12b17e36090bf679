/*
 * Third expandable run log row type, carrying log, tag and ps strings and a list of child nodes
 * for the adapter to show under it.
 */
package com.ixvivio.asiair.entity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class RunLogNode3Bean extends BaseExpandNode {



    private String log;

    private String tag;

    private String ps;

    private List<BaseNode> childNode;

    public RunLogNode3Bean(String log, String tag, String ps, List<BaseNode> childNode) {
        this.log = log;
        this.tag = tag;
        this.ps = ps;
        this.childNode = childNode;
        // Collapsed on creation, so the children appear only after the row is expanded.
        setExpanded(false);
    }

    public String getLog() {
        return log;
    }

    public String getTag() {
        return tag;
    }

    public String getPs() {
        return ps;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Gives back the constructor's list, which may be null.
        return childNode;
    }


}
