/*
 * Hands out request ids 0, 1, …, 10000, then wraps back to 0.
 */
package com.ixvivio.asiair.model.api.jsonrpc;

public class DefaultRequestIDGenerator implements RequestIDGenerator {

    int id = -1;

    @Override
    public int generateID() {
        id++;
        if (id > 10000) {
            id = 0;
        }
        return id;
    }
}
