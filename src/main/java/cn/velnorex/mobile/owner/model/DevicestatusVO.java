package cn.velnorex.mobile.owner.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Where the car is and its state, read from the body of /appGPSCarInfo.do.
 */
public class DevicestatusVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private double lat;
	private double lon;
	private String chepai;
	private String status;

	/** Needs numeric "lat" and "lon"; "chepai" and "status" may be missing. */
	public DevicestatusVO(JSONObject object) throws JSONException {
		lat = object.getDouble("lat");
		lon = object.getDouble("lon");
		chepai = object.optString("chepai");
		status = object.optString("status");
	}

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public String getChepai() {
		return chepai;
	}

	public String getStatus() {
		return status;
	}
}
