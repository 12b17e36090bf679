package com.ixvivio.asiair.model.api.entity;

import com.ixvivio.asiair.model.api.jsonbean.JsonRpcBase;

/**
 * Typed JsonRpcBase response whose result field holds one StorageConfigBean.
 */
public class ResGetStorageConfig extends JsonRpcBase {
    private StorageConfigBean result;

    public StorageConfigBean getResult() {
        return result;
    }

    public void setResult(StorageConfigBean result) {
        this.result = result;
    }
}
