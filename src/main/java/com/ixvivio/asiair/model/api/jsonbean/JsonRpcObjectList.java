/*
 * Typed response wrapper whose result is a list of ObjectGroupBean; the setter stores the caller's
 * list reference as given, and result stays null until set.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import com.ixvivio.asiair.entity.ObjectGroupBean;

import java.util.List;

public class JsonRpcObjectList extends JsonRpcBase {
    private List<ObjectGroupBean> result;

    public List<ObjectGroupBean> getResult() {
        return result;
    }

    public void setResult(List<ObjectGroupBean> result) {
        this.result = result;
    }
}
