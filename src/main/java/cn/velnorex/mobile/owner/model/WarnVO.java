package cn.velnorex.mobile.owner.model;

/**
 * An alarm of the car, with where and when it happened.
 */
public class WarnVO {

	private String lon;
	private String lat;
	private String warnTips;
	private String warnTime;

	public String getLon() {
		return lon;
	}

	public String getLat() {
		return lat;
	}

	public String getWarnTips() {
		return warnTips;
	}

	public String getWarnTime() {
		return warnTime;
	}
}
