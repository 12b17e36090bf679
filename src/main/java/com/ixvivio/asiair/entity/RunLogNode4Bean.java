/*
 * Leaf row of the run log list with log, tag and ps strings. It extends BaseNode rather than
 * BaseExpandNode, and getChildNode always returns null, so there is nothing to expand.
 */
package com.ixvivio.asiair.entity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class RunLogNode4Bean extends BaseNode {


    private String log;

    private String tag;

    private String ps;




    public RunLogNode4Bean(String log, String tag, String ps) {
        this.log = log;
        this.tag = tag;
        this.ps = ps;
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
        return null;
    }


}
