package cn.velnorex.mobile.owner.model;

/**
 * A refuel record, from /appLoadOilData.do body.results (oil in litres, time "yyyy-MM-dd HH:mm:ss").
 */
public class RefuelVO {

	private String oilId;
	private String oil;
	private String time;
	private String address;

	public String getOilId() {
		return oilId;
	}

	public String getOil() {
		return oil;
	}

	public String getTime() {
		return time;
	}

	public String getAddress() {
		return address;
	}
}
