/*
 * Typed response wrapper: adds a WiFiAP result field to JsonRpcBase, so the response body maps
 * onto WiFiAP.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcWiFiAP extends JsonRpcBase {
    private WiFiAP result;

    public WiFiAP getResult() {
        return result;
    }

    public void setResult(WiFiAP result) {
        this.result = result;
    }
}
