/*
 * Bean extending BaseBean that holds one list of BigAddress entries.
 */
package com.ixvivio.community.city;

import java.util.ArrayList;

public class SoBigAdress extends BaseBean{
    /**
     * Null until setBigadree is called; the getter returns this same list.
     */
    private ArrayList<BigAddress> bigadree;

    public ArrayList<BigAddress> getBigadree() {
        return bigadree;
    }

    public void setBigadree(ArrayList<BigAddress> bigadree) {
        this.bigadree = bigadree;
    }
}
