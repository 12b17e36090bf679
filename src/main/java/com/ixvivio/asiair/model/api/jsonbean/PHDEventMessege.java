/*
 * Holds one message as a flat set of fields, each with its own getter and setter and no checks,
 * conversions or links between fields. Numeric fields start at 0 and String fields start at null
 * until a setter runs, so an unset field cannot be told apart from an explicit 0. Frame is a long
 * here, while PHDGuidingEvent stores Frame as an int.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class PHDEventMessege {
	/**
	 * Field names keep a capital first letter, so a setter whose parameter is the lower-case form,
	 * such as setX(x), can assign without this. because Java treats X and x as different names.
	 */
	private String Event;
	private double Timestamp;
	private String Host;
	private int Inst;
	private long Frame;
	private double X;
	private double Y;
	private String Mount;
	private String Reason;
	private int ErrorCode;
	private String Error;
	private String Status;
	private String PHDVersion;
	private String PHDSubver;
	private int MsgVersion;
	private String State;
	private String Msg;
	private int code;

	public String getEvent() {
		return Event;
	}

	public void setX(double x) {
		X = x;
	}

	public double getX() {
		return X;
	}

	public void setY(double y) {
		Y = y;
	}

	public double getY() {
		return Y;
	}

	public void setMount(String mount) {
		Mount = mount;
	}

	public String getMount() {
		return Mount;
	}

	public void setReason(String reason) {
        Reason = reason;
    }

    public String getReason() {
        return Reason;
    }

	public void setFrame(long frame) {
		Frame = frame;
	}

	public long getFrame() {
		return Frame;
	}

	public void setErrorCode(int errorCode) {
		ErrorCode = errorCode;
	}

	public int getErrorCode() {
		return ErrorCode;
	}

	public void setError(String error) {
		Error = error;
	}

	public String getError() {
		return Error;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getStatus() {
		return Status;
	}

	public void setEvent(String Event) {
		// this. is required because the parameter has the same name as the field; without it the
		// parameter would be assigned to itself and Event would stay null.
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

	public String getPHDVersion() {
		return PHDVersion;
	}

	public void setPHDVersion(String PHDVersion) {
		this.PHDVersion = PHDVersion;
	}

	public String getPHDSubver() {
		return PHDSubver;
	}

	public void setPHDSubver(String PHDSubver) {
		this.PHDSubver = PHDSubver;
	}

	public int getMsgVersion() {
		return MsgVersion;
	}

	public void setMsgVersion(int MsgVersion) {
		this.MsgVersion = MsgVersion;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public void setMsg(String msg) {
        Msg = msg;
    }

    public String getMsg() {
        return Msg;
    }

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
