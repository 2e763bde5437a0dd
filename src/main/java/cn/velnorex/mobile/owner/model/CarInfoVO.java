package cn.velnorex.mobile.owner.model;

/**
 * A car's brand, series and model ids, from /appLoadCarInfo.do body.results.
 */
public class CarInfoVO {

	private String brandId;
	private String seriesId;
	private String modelId;

	public String getBrandId() {
		return brandId;
	}

	public String getSeriesId() {
		return seriesId;
	}

	public String getModelId() {
		return modelId;
	}
}
