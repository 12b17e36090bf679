package com.ixvivio.asiair.socket;

/**
 * Gives the id of each request sent to the device: 1, 2, 3 … up to Short.MAX_VALUE, then 1 again.
 */
public class SequenceNumberMaker {

    private static final SequenceNumberMaker INSTANCE = new SequenceNumberMaker();

    private short number = 0;

    private SequenceNumberMaker() {
    }

    public static SequenceNumberMaker getInstance() {
        return INSTANCE;
    }

    public synchronized short make() {
        if (number == Short.MAX_VALUE) {
            number = 0;
        }
        number++;
        return number;
    }
}
