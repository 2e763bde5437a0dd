package cn.velnorex.mobile.owner.model;

/**
 * A month's fuel summary, body.month[0] of /appLoadOilData.do ("0" in isAutoAddOil: refuels are not recorded by the device).
 */
public class CarOilVO {

	private String feeOil;
	private String driverMile;
	private String avgOil;
	private String oilFee;
	private String isAutoAddOil;

	public String getFeeOil() {
		return feeOil;
	}

	public String getDriverMile() {
		return driverMile;
	}

	public String getAvgOil() {
		return avgOil;
	}

	public String getOilFee() {
		return oilFee;
	}

	public String getIsAutoAddOil() {
		return isAutoAddOil;
	}
}
