/*
 * Read-only holder of one car of the user: every field is a String with a getter, and nothing in
 * the class sets it. Being Serializable, it can be put in an Intent or a Bundle.
 */
package cn.velnorex.mobile.owner.model;

import java.io.Serializable;

/**
 * A car of the user, one entry of /appCarList.do body.results.
 */
public class CarUserVO implements Serializable {

	/**
	 * A fixed id keeps serialized copies readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String carId;
	private String chepai;
	private String deviceId;
	private String iconurl;
	private String regLicenseTime;
	private String usedOil;
	private String isBandObd;

	public String getCarId() {
		return carId;
	}

	public String getChepai() {
		return chepai;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getIconurl() {
		return iconurl;
	}

	public String getRegLicenseTime() {
		return regLicenseTime;
	}

	public String getUsedOil() {
		return usedOil;
	}

	public String getIsBandObd() {
		return isBandObd;
	}
}
