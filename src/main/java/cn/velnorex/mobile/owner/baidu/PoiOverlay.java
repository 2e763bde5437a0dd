// Stand-in for the Baidu Map SDK demo's PoiOverlay (overlayutil): one marker per place of a PoiResult.
package cn.velnorex.mobile.owner.baidu;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay extends OverlayManager {

	private PoiResult mPoiResult;

	public PoiOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(PoiResult poiResult) {
		mPoiResult = poiResult;
	}

	public PoiResult getPoiResult() {
		return mPoiResult;
	}

	/** Each marker keeps its place's index in the result under "index". */
	@Override
	public List<OverlayOptions> getOverlayOptions() {
		List<OverlayOptions> list = new ArrayList<OverlayOptions>();
		if (mPoiResult == null) {
			return list;
		}
		List<PoiInfo> all = mPoiResult.getAllPoi();
		for (int i = 0; i < all.size(); i++) {
			if (all.get(i).location == null) {
				continue;
			}
			Bundle bundle = new Bundle();
			bundle.putInt("index", i);
			list.add(new MarkerOptions().position(all.get(i).location).extraInfo(bundle));
		}
		return list;
	}

	/** Called with the index of the tapped place; true if the tap was handled. */
	public boolean onPoiClick(int index) {
		return false;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		if (!mOverlayList.contains(marker) || marker.getExtraInfo() == null) {
			return false;
		}
		return onPoiClick(marker.getExtraInfo().getInt("index"));
	}
}
