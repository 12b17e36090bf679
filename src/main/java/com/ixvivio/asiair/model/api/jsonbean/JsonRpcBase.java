/*
 * A base bean that reply classes extend to share the jsonrpc, Timestamp and id fields; it adds no
 * behaviour of its own.
 */
package com.ixvivio.asiair.model.api.jsonbean;

/**
 * Envelope fields every JSON-RPC reply carries; subclasses add method, code and result.
 */
public class JsonRpcBase {
    private String jsonrpc;
    /**
     * The field name is capitalised so that it matches the key Timestamp when the bean is mapped
     * by field name.
     */
    private String Timestamp;
    private Integer id;

    public String getJsonrpc() {
        return jsonrpc;
    }

    public void setJsonrpc(String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String Timestamp) {
        this.Timestamp = Timestamp;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
