package cn.velnorex.mobile.owner.model;

/**
 * The car's last OBD reading, the body of /appQObd.do. Warnings are "1" when on; the readings
 * carry their unit at the end, e.g. "90℃", "800(rpm)", "60(km/h)", "30.5(L)", "12.6(V)".
 */
public class OBDVO {

	private String obdwarn;
	private String bvwarn;
	private String waterwarn;
	private String obdwatertemp;
	private String obdrpm;
	private String obdspeed;
	private String obdremaininggas;
	private String obdbv;
	private int fueltank;
	private String obddate;

	public String getObdwarn() {
		return obdwarn;
	}

	public String getBvwarn() {
		return bvwarn;
	}

	public String getWaterwarn() {
		return waterwarn;
	}

	public String getObdwatertemp() {
		return obdwatertemp;
	}

	public String getObdrpm() {
		return obdrpm;
	}

	public String getObdspeed() {
		return obdspeed;
	}

	public String getObdremaininggas() {
		return obdremaininggas;
	}

	public String getObdbv() {
		return obdbv;
	}

	/** The tank's size in litres. */
	public int getFueltank() {
		return fueltank;
	}

	public String getObddate() {
		return obddate;
	}
}
