/*
 * Carries the values of one guiding step as plain fields, each with a getter and a setter; nothing
 * is computed, validated or derived from other fields. It shares Event, Timestamp, Host, Inst,
 * Frame and Mount with PHDEventMessege, and adds per-axis distances, durations, directions and
 * star values. Every setter stores its argument as given, so signs, ranges, and whether a duration
 * agrees with its direction, are whatever the caller supplies.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class PHDGuidingEvent {
    private String Event;
    private double Timestamp;
    private String Host;
    private int Inst;
    /**
     * Frame is an int here, so values above 2,147,483,647 cannot be stored; PHDEventMessege keeps
     * Frame as a long, so copying from there into here needs a narrowing cast.
     */
    private int Frame;
    private double Time;
    private String Mount;
    private double dx;
    private double dy;
    /**
     * The Raw and Guide distances for each axis are separate fields with no relation enforced
     * between them, so setting one never updates the other.
     */
    private double RADistanceRaw;
    private double DECDistanceRaw;
    private double RADistanceGuide;
    private double DECDistanceGuide;
    /**
     * Durations are ints and directions are Strings, with no check that they agree, so a duration
     * of 0 can sit next to any direction value.
     */
    private int RADuration;
    private String RADirection;
    private int DECDuration;
    private String DECDirection;
    /**
     * IsSettle and IsDither are ints rather than booleans, so any integer is accepted and returned
     * unchanged, while DecLimited is a true boolean.
     */
    private int IsSettle;
    private int IsDither;
    private int StarMass;
    private double SNR;
    private double AvgDist;
    private int ErrorCode;
    private boolean DecLimited;

    public String getEvent() {
        return Event;
    }

    public void setEvent(String Event) {
        // this. is needed because the parameter shadows the field of the same name; setIsSettle
        // and setIsDither can skip it because their parameters differ from the field in case.
        this.Event = Event;
    }

    public double getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(double Timestamp) {
        this.Timestamp = Timestamp;
    }

    public String getHost() {
        return Host;
    }

    public void setHost(String Host) {
        this.Host = Host;
    }

    public int getInst() {
        return Inst;
    }

    public void setInst(int Inst) {
        this.Inst = Inst;
    }

    public int getFrame() {
        return Frame;
    }

    public void setFrame(int Frame) {
        this.Frame = Frame;
    }

    public double getTime() {
        return Time;
    }

    public void setTime(double Time) {
        this.Time = Time;
    }

    public String getMount() {
        return Mount;
    }

    public void setMount(String Mount) {
        this.Mount = Mount;
    }

    public double getDx() {
        return dx;
    }

    public void setDx(double dx) {
        this.dx = dx;
    }

    public double getDy() {
        return dy;
    }

    public void setDy(double dy) {
        this.dy = dy;
    }

    public double getRADistanceRaw() {
        return RADistanceRaw;
    }

    public void setRADistanceRaw(double RADistanceRaw) {
        this.RADistanceRaw = RADistanceRaw;
    }

    public double getDECDistanceRaw() {
        return DECDistanceRaw;
    }

    public void setDECDistanceRaw(double DECDistanceRaw) {
        this.DECDistanceRaw = DECDistanceRaw;
    }

    public double getRADistanceGuide() {
        return RADistanceGuide;
    }

    public void setRADistanceGuide(double RADistanceGuide) {
        this.RADistanceGuide = RADistanceGuide;
    }

    public double getDECDistanceGuide() {
        return DECDistanceGuide;
    }

    public void setDECDistanceGuide(double DECDistanceGuide) {
        this.DECDistanceGuide = DECDistanceGuide;
    }

    public int getRADuration() {
        return RADuration;
    }

    public void setRADuration(int RADuration) {
        this.RADuration = RADuration;
    }

    public String getRADirection() {
        return RADirection;
    }

    public void setRADirection(String RADirection) {
        this.RADirection = RADirection;
    }

    public int getDECDuration() {
        return DECDuration;
    }

    public void setDECDuration(int DECDuration) {
        this.DECDuration = DECDuration;
    }

    public String getDECDirection() {
        return DECDirection;
    }

    public void setDECDirection(String DECDirection) {
        this.DECDirection = DECDirection;
    }

    public int getIsSettle() {
        return IsSettle;
    }

    public void setIsSettle(int isSettle) {
        IsSettle = isSettle;
    }

    public int getIsDither() {
        return IsDither;
    }

    public void setIsDither(int isDither) {
        IsDither = isDither;
    }

    public int getStarMass() {
        return StarMass;
    }

    public void setStarMass(int StarMass) {
        this.StarMass = StarMass;
    }

    public double getSNR() {
        return SNR;
    }

    public void setSNR(double SNR) {
        this.SNR = SNR;
    }

    public double getAvgDist() {
        return AvgDist;
    }

    public void setAvgDist(double AvgDist) {
        this.AvgDist = AvgDist;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public boolean isDecLimited() {
        return DecLimited;
    }

    public void setDecLimited(boolean DecLimited) {
        this.DecLimited = DecLimited;
    }
}
