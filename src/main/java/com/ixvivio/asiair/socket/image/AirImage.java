/*
 * A mutable holder for one received frame's header values and the file paths its data is stored
 * under. Every field is read and written through a plain getter and setter with no checks, so
 * values start at 0, false or null until whoever parses the frame fills them in. Other code sets
 * the fields and reads them back; none of them depends on another inside this class.
 */
package com.ixvivio.asiair.socket.image;

/**
 * One frame received on an image port: header values (size, type, HFD, reserved words) and the paths of its raw and JPG files.
 */
public class AirImage {
    private int id;
    /**
     * Only the byte-order flag is kept here; nothing in this class converts data, so code reading
     * the raw file must apply it itself.
     */
    private boolean bigEndian;
    private int imgType;
    private int width;
    private int height;
    /**
     * The original size is held apart from width and height, and no setter keeps the pairs
     * consistent, so the two can differ.
     */
    private int originalWidth;
    private int originalHeight;
    /**
     * HFD is stored as a plain int; this class applies no scale or unit to it.
     */
    private int hfd;
    /**
     * Seven reserved header words are kept as received, with no meaning assigned here.
     */
    private int reserved0;
    private int reserved1;
    private int reserved2;
    private int reserved3;
    private int reserved4;
    private int reserved5;
    private int reserved6;
    /**
     * Both paths stay null until their setters run, so readers must handle null.
     */
    private String rawPath;
    private String jpgPath;
    private boolean localBin;
    private boolean last;
    /**
     * first and last are independent flags, both false by default, and nothing stops both from
     * being true.
     */
    private boolean first;
    /**
     * wLevel and bLevel are unconstrained ints; no check keeps one below the other.
     */
    private int wLevel;
    private int bLevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isBigEndian() {
        return bigEndian;
    }

    public void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Any value, including zero or a negative number, is stored as given.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    public void setOriginalWidth(int originalWidth) {
        this.originalWidth = originalWidth;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public void setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
    }

    public int getHfd() {
        return hfd;
    }

    public void setHfd(int hfd) {
        this.hfd = hfd;
    }

    public int getReserved0() {
        return reserved0;
    }

    public void setReserved0(int reserved0) {
        this.reserved0 = reserved0;
    }

    public int getReserved1() {
        return reserved1;
    }

    public void setReserved1(int reserved1) {
        this.reserved1 = reserved1;
    }

    public int getReserved2() {
        return reserved2;
    }

    public void setReserved2(int reserved2) {
        this.reserved2 = reserved2;
    }

    public int getReserved3() {
        return reserved3;
    }

    public void setReserved3(int reserved3) {
        this.reserved3 = reserved3;
    }

    public int getReserved4() {
        return reserved4;
    }

    public void setReserved4(int reserved4) {
        this.reserved4 = reserved4;
    }

    public int getReserved5() {
        return reserved5;
    }

    public void setReserved5(int reserved5) {
        this.reserved5 = reserved5;
    }

    public int getReserved6() {
        return reserved6;
    }

    public void setReserved6(int reserved6) {
        this.reserved6 = reserved6;
    }

    public String getRawPath() {
        return rawPath;
    }

    public void setRawPath(String rawPath) {
        this.rawPath = rawPath;
    }

    public String getJpgPath() {
        return jpgPath;
    }

    public void setJpgPath(String jpgPath) {
        this.jpgPath = jpgPath;
    }

    public boolean isLocalBin() {
        return localBin;
    }

    public void setLocalBin(boolean localBin) {
        this.localBin = localBin;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public int getWLevel() {
        return wLevel;
    }

    public void setWLevel(int wLevel) {
        this.wLevel = wLevel;
    }

    public int getBLevel() {
        return bLevel;
    }

    public void setBLevel(int bLevel) {
        this.bLevel = bLevel;
    }
}
