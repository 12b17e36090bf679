package com.ixvivio.asiair.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A root folder of the stack file picker (autorun, plan …) with its subfolders as children.
 */
public class DsoRootFolderBean extends BaseExpandNode {

    private String name = "";
    private List<BaseNode> childNode = null;

    /**
     * The childNode list is stored by reference, not copied, and may be null.
     */
    public DsoRootFolderBean(String name, List<BaseNode> childNode) {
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
