package cn.velnorex.mobile.owner.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A maintenance or expiry reminder, one entry of /appLoadNewMaintain.do body.results. ntype "1"
 * counts by mileage: setValue is the interval in km and lastValue the mileage at the last change.
 * Any other ntype counts by date: lastValue is the day of the last change and setValue the due
 * day ("yyyy-MM-dd"). status "0" is normal.
 */
public class NoticeVO {

	private String maintainName;
	private String mtype;
	private String mId;
	private String ntype;
	private String status;
	private String setValue;
	private String lastValue;

	public String getMaintainName() {
		return maintainName;
	}

	public String getMtype() {
		return mtype;
	}

	public String getmId() {
		return mId;
	}

	public String getNtype() {
		return ntype;
	}

	public String getStatus() {
		return status;
	}

	public String getSetValue() {
		return setValue;
	}

	/**
	 * How much of the interval is used, from "0.0000" to "1.0000" (so the texts sort like the
	 * numbers), at the given mileage or today; "0.0000" when the values can't be read.
	 */
	public String getScale(float mileage) {
		float scale = 0;
		if (lastValue != null && setValue != null) {
			try {
				if ("1".equals(ntype)) {
					scale = (mileage - Float.parseFloat(lastValue)) / Float.parseFloat(setValue);
				} else {
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					long last = format.parse(lastValue).getTime();
					long due = format.parse(setValue).getTime();
					scale = (float) (System.currentTimeMillis() - last) / (due - last);
				}
			} catch (NumberFormatException e) {
			} catch (ParseException e) {
			}
		}
		if (Float.isNaN(scale) || scale < 0) {
			scale = 0;
		} else if (scale > 1) {
			scale = 1;
		}
		return String.format(Locale.US, "%.4f", scale);
	}
}
