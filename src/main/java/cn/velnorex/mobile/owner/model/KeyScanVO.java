package cn.velnorex.mobile.owner.model;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a one-tap scan, the body of /appKeyScan.do: the dealer's telephone ("tele"), the
 * car-condition items ("chekuan") and, optionally, the driving items ("driver"). Each item is
 * {"name": ..., "value": ...}; the car-condition group holds "故障码数量" (number of fault codes).
 */
public class KeyScanVO {

	private String tele;

	private transient int groupSize;

	public String getTele() {
		return tele;
	}

	/** The groups to show: the car-condition items, then the driving items when there are any. */
	public List<JSONArray> getGroup(JSONArray driver, JSONArray chekuan) {
		List<JSONArray> groups = new ArrayList<JSONArray>();
		groups.add(chekuan);
		if (driver != null && driver.length() > 0) {
			groups.add(driver);
		}
		groupSize = groups.size();
		return groups;
	}

	/** The number of groups that getGroup returned. */
	public int getGroupSize() {
		return groupSize;
	}
}
