/*
 * Supplies the integer id that JsonRpcClient stamps on each request.
 */
package com.ixvivio.asiair.model.api.jsonrpc;

public interface RequestIDGenerator {
    int generateID();
}
