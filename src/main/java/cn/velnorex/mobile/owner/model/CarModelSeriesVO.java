package cn.velnorex.mobile.owner.model;

import java.io.Serializable;

/**
 * A car brand, series or model, one entry of /carBSMList.do (id "-1" is the "请选择" placeholder).
 * The header groups the lists: set by the screens, not sent by the server.
 */
public class CarModelSeriesVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String text;
	private String header;

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
