/*
 * Pairs a right ascension with a declination; the double constructor builds each from one decimal
 * value through the RA and DEC single-value constructors.
 */
package com.ixvivio.asiair.entity;

public class RaDecBean {

    private RA ra;
    private DEC dec;

    public RaDecBean(RA ra, DEC dec) {
        this.ra = ra;
        this.dec = dec;
    }

    public RaDecBean(double ra,double dec) {
        this.ra = new RA(ra);
        this.dec = new DEC(dec);
    }

    public RA getRa() {
        return ra;
    }

    public void setRa(RA ra) {
        this.ra = ra;
    }

    public DEC getDec() {
        return dec;
    }

    public void setDec(DEC dec) {
        this.dec = dec;
    }
}
