/*
 * A collapsible folder node for a tree, holding a path, a display name, a file count and the child
 * nodes exactly as passed in, which may be null.
 */
package com.ixvivio.asiair.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class DsoSubFolderBean extends BaseExpandNode {

    private String name = "";
    private String path = "";
    private int file_cnt = 0;
    private List<BaseNode> childNode = null;

    public DsoSubFolderBean(String path, String name, int file_cnt, List<BaseNode> childNode) {
        this.path = path;
        this.name = name;
        this.file_cnt = file_cnt;
        this.childNode = childNode;
        // Every folder starts collapsed, so its children stay hidden until it is expanded.
        setExpanded(false);
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getFile_cnt() {
        return file_cnt;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

}
