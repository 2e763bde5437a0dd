/*
 * Wraps a Baidu map and its search services behind one object. Callers first give it a Context
 * through initMap and a map through setMapView or setBaiduMap, because every drawing method uses
 * mBaiduMap and the popups build TextViews from mContext. Markers are either drawn at once by the
 * setMarker overloads, or queued with addOverlayOptions and drawn together by
 * showMarkerAndZoomToSpan, which also fits the camera to them. Reverse geocoding and POI searches
 * run asynchronously and send results to the caller through MapCallBack. Each POI or share search
 * replaces the previous instance kept in its field, and onDestory releases the instances still
 * held.
 */
package cn.velnorex.mobile.owner.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import cn.velnorex.mobile.owner.model.DevicestatusVO;
import cn.velnorex.mobile.owner.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.share.OnGetShareUrlResultListener;
import com.baidu.mapapi.search.share.PoiDetailShareURLOption;
import com.baidu.mapapi.search.share.ShareUrlResult;
import com.baidu.mapapi.search.share.ShareUrlSearch;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.minodex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BaiduMapView {
	private static final String TAG = "BaiduMapView";
	//百度地图下载地址
	private final String baiduMapUrl = "http://map.baidu.com/maps/download/index.php?app=map&qudao=1009176q";
	private MapView mMapView;
	private Context mContext;
	private BaiduMap mBaiduMap;
	private PoiSearch mPoiSearch = null;
	//查询推荐商户
	private SuggestionSearch mSuggestionSearch;
	//商户分享
	private ShareUrlSearch mShareUrlSearch = null;
	private TimerTask myTimerTask;
	
	/**
	 * Queue filled by addOverlayOptions and read live by showMarkerAndZoomToSpan. Only
	 * removeAllMarks empties it, so a second showMarkerAndZoomToSpan call draws the earlier
	 * options again.
	 */
	private List<OverlayOptions> listOverlayOptions = new ArrayList<OverlayOptions>();
	private List<LatLng> latLngs = new ArrayList<LatLng>();
	/**是否首次定位**/
	private boolean isFirstLoc = true;	
	/**定位客户端**/
	private LocationClient mLocClient = null;
	/**
	 * 30 * 1000 milliseconds, that is 30 seconds.
	 */
	private final int carDelayTime = 30 * 1000;
	private int isMode = 0;
	private Timer carTimer = null;
	private Thread playingThread = null;
	
	public void initMap(Context context) {
		this.mContext = context;
	}
	
	public void setBaiduMap(BaiduMap baiduMap) {
		this.mBaiduMap = baiduMap;
	}

	/**
	 * mBaiduMap must be replaced before zoomTo runs, because zoomTo applies the zoom level to that
	 * field.
	 */
	public void setMapView(MapView mapView,int zoomTo) {
		mMapView = mapView;
		mBaiduMap = mMapView.getMap();
		this.zoomTo(zoomTo);
	}
	
	/**
	 *	添加覆盖物 
	 * @param latlng
	 * @param icon
	 */
	public MarkerOptions addOverlayOptions(LatLng latlng, int icon) {
		// The 0.5f, 0.5f anchor centres the icon on the point instead of hanging it from its
		// bottom edge.
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(icon);
		MarkerOptions option = new MarkerOptions().position(latlng).icon(bitmap).anchor(0.5f, 0.5f);
		// The option is only queued here and nothing is drawn. The caller can still change the
		// returned option, for example by attaching the Bundle with a "data" entry that
		// onMarkerClick reads.
		this.listOverlayOptions.add(option);
		return option;
	}
	
	/**显示点并聚焦**/
	public void showMarkerAndZoomToSpan() {
		// Anonymous OverlayManager whose getOverlayOptions returns the shared queue itself, so it
		// draws whatever the queue holds when addToMap runs.
		OverlayManager overlayManager = new OverlayManager(mBaiduMap) {
			
			@Override
			public List<OverlayOptions> getOverlayOptions() {
				return listOverlayOptions;
			}
			
			@Override
			public boolean onMarkerClick(Marker marker) {
				Bundle bundle = marker.getExtraInfo();
				// Markers without extra info or without a "data" entry get no popup, but the click
				// is still consumed because the method returns true.
				if (bundle != null && bundle.getSerializable("data") != null) {
					DevicestatusVO vo = (DevicestatusVO)bundle.getSerializable("data");
					//选中时移动当前位置
					LatLng ll = marker.getPosition();
					moveLatLng(ll);
					TextView txt = new TextView(mContext);
					txt.setPadding(5, 5, 5, 5);
					txt.setTextColor(Color.BLACK);
					txt.setTextSize(16);
					txt.setBackgroundResource(R.drawable.popup_zswl);
					// The popup shows the vehicle plate and status taken from the DevicestatusVO
					// stored on the marker.
					String str = "车牌：" + vo.getChepai() + "\n状态：" + vo.getStatus();
					txt.setText(str);
					BitmapDescriptor bd = BitmapDescriptorFactory.fromView(txt);
					// The -47 y offset lifts the popup above the marker point. Clicking the popup
					// hides it.
					InfoWindow mInfoWindow = new InfoWindow(bd, ll, -47,
							new InfoWindow.OnInfoWindowClickListener() {
								public void onInfoWindowClick() {
									mBaiduMap.hideInfoWindow();
								}
							});
					mBaiduMap.showInfoWindow(mInfoWindow);
				}
				return true;
			}
			
			@Override
			public boolean onPolylineClick(Polyline polyline) {
				return false;
			}
		};
		// Draws the queued markers, fits the camera around them, and then routes marker clicks to
		// this manager. A click listener set earlier, such as a POI overlay's, is replaced.
		overlayManager.addToMap();
		overlayManager.zoomToSpan();
		this.mBaiduMap.setOnMarkerClickListener(overlayManager);
	}
		
	/**
	 * 画线
	 * @param latLngs
	 */
	public void drawTrajectoryBounds(List<LatLng> latLngs) {
		// A polyline needs at least two points. With a single point no line is drawn, but the
		// camera is still moved to its bounds.
		if (latLngs.size() > 1) {
			PolylineOptions polyline = new PolylineOptions().points(latLngs)
					.color(0xffff0000).visible(true);
			mBaiduMap.addOverlay(polyline);
		}

		// The bounds include every point, so the camera frames the whole trajectory.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (LatLng obj : latLngs) {
			builder.include(obj);
		}
		LatLngBounds bounds = builder.build();
		this.moveBoundsLatLngs(bounds);
	}
	
	public void moveBoundsLatLngs(LatLngBounds bounds) {
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
	}
	
	
	/**
	 * 设置Mark 图片
	 * @param latlng
	 * @param icon
	 */
	public Marker setMarker(LatLng latlng, int icon) {
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(icon);
		OverlayOptions option = new MarkerOptions().position(latlng).icon(bitmap).anchor(0.5f, 0.5f);
		// For MarkerOptions, addOverlay returns a Marker. The caller can keep it to move or remove
		// that one marker later.
		return (Marker)mBaiduMap.addOverlay(option);
	}
	/**
	 *	bitmap 设置Mark 图片
	 * @param position
	 * @param bp
	 */
	public void setMarker(LatLng position,Bitmap bp){
		// Returns nothing, so this marker can only be removed by clearing the map.
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(bp);
		OverlayOptions option = new MarkerOptions().position(position).icon(bitmap).anchor(0.5f, 0.5f);
		mBaiduMap.addOverlay(option);
	}
	/**
	 * 显示marker
	 * @param latlng
	 * @param mark
	 * @param zindex
	 */
	public void setMarker(LatLng latlng,int mark,int zindex){
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(mark);
		// zIndex sets which marker is drawn on top where markers overlap.
		OverlayOptions opetions= new MarkerOptions().position(latlng).icon(bitmap).anchor(0.5f, 0.5f).zIndex(zindex);
		mBaiduMap.addOverlay(opetions);
	}
	
	/**
	 * 设置Mark 图片
	 */
	public Marker setMarker(LatLng position, int icon, float anchorX, float anchorY) {
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(icon);
		OverlayOptions option = new MarkerOptions().position(position).icon(bitmap).anchor(anchorX, anchorY);
		return (Marker)mBaiduMap.addOverlay(option);
	}
	
	/**
	 * 设置标签
	 * @param position
	 * @param str
	 */
	public void setMarkerText(LatLng position, String str) {
		TextView button = new TextView(mContext);
		button.setText(str);
		button.setTextColor(Color.parseColor("#445566"));
		// The -117 y offset places the label well above the point.
		InfoWindow mInfoWindow = new InfoWindow(button, position, -117);
		mBaiduMap.showInfoWindow(mInfoWindow);
	}
	
	/**
	 * 设置地图缩放级别
	 * @param size
	 */
	public void zoomTo(int size) {
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(size));
	}

	/**
	 * 地图上的中心点移动至指定的经纬度
	 * @param latLng
	 */
	public void moveLatLng(LatLng latLng) {
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
	}

	/**
	 * 解析地址
	 */
	public void parsingTheAddress(LatLng latlng,final MapCallBack mapCallBack){
		// Makes a new GeoCoder on every call. Null or failed results are dropped silently, so
		// address() is only called on success.
		final GeoCoder mSearch = GeoCoder.newInstance();		
		ReverseGeoCodeOption option=new ReverseGeoCodeOption();
		option.location(latlng);
		mSearch.reverseGeoCode(option);
		
		mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
			public void onGetGeoCodeResult(GeoCodeResult result) {
			}
			
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
				try {
					if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
						// 未能成功解析经纬度
					} else {
						mapCallBack.address(result);
					}
				} catch (Exception e) {
					// Exceptions thrown by the callback are printed rather than passed on, so the
					// destroy below still runs.
					e.printStackTrace();
				}
				// Releases this call's GeoCoder after its single result, whether the lookup worked
				// or not.
				mSearch.destroy();
			}
		});
	}
	
	/**
	 * 搜索感兴趣的地址
	 * @param search
	 */
	public void interestSearch(String city,String search,final MapCallBack mapCallBack,boolean isShowMarker) {
		// Each search destroys the PoiSearch held before, makes a new one and overwrites the field.
		// onDestory destroys the instance held last.
		if (mPoiSearch != null) mPoiSearch.destroy();
		mPoiSearch = PoiSearch.newInstance();
		// poiSubmenu registers its listener on the mPoiSearch field and not on its parameter, so
		// it has to run after the field is reassigned.
		poiSubmenu(mPoiSearch,mapCallBack,isShowMarker);
		//具体的查询
		mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(search));
	}
	
	/**
	 * poi附近查询
	 * @param keyword
	 * @param mapCallBack
	 * @param latLng
	 */
	public void poiNearBySearch(String keyword,final MapCallBack mapCallBack,LatLng latLng){
		if (mPoiSearch != null) mPoiSearch.destroy();
		mPoiSearch = PoiSearch.newInstance();
		// Passes true, so nearby results are always drawn on the map instead of being handed to
		// the callback.
		poiSubmenu(mPoiSearch,mapCallBack,true);
		PoiNearbySearchOption poiNearBy=new PoiNearbySearchOption();
		poiNearBy.keyword(keyword);
		poiNearBy.location(latLng);
		// The search radius is in metres, so this covers 5 km around latLng.
		poiNearBy.radius(5000);
		//具体的查询
		mPoiSearch.searchNearby(poiNearBy);
	}
	
	/**
	 * 商户分享
	 * @param uid
	 */
	public void poiShare(String uid){
		// Keeps only one share search alive, the same way mPoiSearch is handled.
		if (mShareUrlSearch != null) mShareUrlSearch.destroy();
		mShareUrlSearch = ShareUrlSearch.newInstance();
		mShareUrlSearch.setOnGetShareUrlResultListener(new OnGetShareUrlResultListener() {
			
			public void onGetRouteShareUrlResult(ShareUrlResult shareUrlResult) {
				
			}
			
			public void onGetLocationShareUrlResult(ShareUrlResult result) {
				
			}
			
			public void onGetPoiDetailShareUrlResult(ShareUrlResult shareUrlResult) {
			}
		});
		// The share URL is requested for the POI identified by its uid.
		PoiDetailShareURLOption poiDeatail=new PoiDetailShareURLOption();
		poiDeatail.poiUid(uid);
		mShareUrlSearch.requestPoiDetailShareUrl(poiDeatail);
	}
	
	/**
	 * Sets the listener on mPoiSearch and returns poiSearch unchanged. In both callers these are
	 * the same instance.
	 */
	private PoiSearch poiSubmenu(PoiSearch poiSearch,final MapCallBack mapCallBack,final boolean isShowMarker){
		mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener(){

			public void onGetPoiDetailResult(PoiDetailResult result) {
				// Detail lookups come from onPoiClick below. "Not found" shows a toast, and
				// success is only logged.
				if (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {  
		            Log.info(TAG,"抱歉，未找到结果1");  
		            Toast.makeText(mContext,  
		                    "抱歉，此商户没有详细介绍！", Toast.LENGTH_SHORT).show();  
		        }  
		  
		        if (result.error == SearchResult.ERRORNO.NO_ERROR) {  
		        	Log.info(TAG,"onGetPoiDetailResult: NO_ERROR");  
		        }  
			}
			
			public void onGetPoiResult(PoiResult result) {
				try {
					// "Not found" is reported with a toast only when the results would have been
					// drawn.
					if (result == null|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {  
			            if(isShowMarker){
				            Log.info(TAG,"抱歉，未找到结果2");  
				            Toast.makeText(mContext,"抱歉，未找到结果",Toast.LENGTH_SHORT).show();  
			            }
			        }  
			  
			        if (result.error == SearchResult.ERRORNO.NO_ERROR) {  
			        	// Drawing mode clears every overlay on the map, including markers added by
			        	// other methods. It shows the POI overlay, hands it marker clicks, fits
			        	// the camera, and returns without calling the callback.
			        	if(isShowMarker){
			        		mBaiduMap.clear();  
				            PoiOverlay overlay = new MyPoiOverlay(mBaiduMap);  
				            mBaiduMap.setOnMarkerClickListener(overlay);  
				            overlay.setData(result);  
				            overlay.addToMap();  
				            overlay.zoomToSpan();  
				            return ;
			        	}
			        	// Without drawing, the whole result goes to the caller with index 0.
			        	mapCallBack.interestSearch(result, 0);
			        	return ;
			        }  
			  
			        // An ambiguous keyword result, which lists other cities, also goes to the
			        // caller with index 0. Any other error is only logged.
			        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {  
			            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表  
			        	mapCallBack.interestSearch(result, 0);
			        } else {  
			        	Log.error(TAG,"外省取不到结果");
			        }
				} catch (Exception e) {
					e.printStackTrace();
				}
		        
			}
			
			public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
			}
			
			// Overlay for drawn POI results. The click index is the POI's position in getAllPoi().
			class MyPoiOverlay extends PoiOverlay {  
	            public MyPoiOverlay(BaiduMap baiduMap) {  
	                super(baiduMap);  
	            }  
	  
	            @Override  
	            public boolean onPoiClick(int index) {  
	                super.onPoiClick(index);  
	                try {
	                	PoiInfo poi = getPoiResult().getAllPoi().get(index); 
			            // POIs with cater details also trigger a detail search on the same
			            // mPoiSearch, and its answer arrives in onGetPoiDetailResult.
			            if (poi.hasCaterDetails) {
			            	Log.info(TAG,"poi.hasCaterDetails:" + poi.uid);		
		                	mPoiSearch.searchPoiDetail((new PoiDetailSearchOption()).poiUid(poi.uid));  
			            }
		                // Whether or not details exist, the caller receives the full result and
		                // the clicked index.
		                mapCallBack.interestSearch(getPoiResult(), index);
					} catch (Exception e) {
						e.printStackTrace();
					}
	                // Returning true marks the click as handled.
	                return true;  
	            }  
	        } 
		});
		return poiSearch;
	}
	
	/**
	 * 释放搜索和定位资源
	 */
	public void onDestory(){
		if(mPoiSearch!=null){
			mPoiSearch.destroy();
		}
		if(mShareUrlSearch!=null){
			mShareUrlSearch.destroy();
		}
		// Switches off the my-location layer only when a location client exists and a map was set.
		if(mLocClient!=null && mBaiduMap!=null){
			mBaiduMap.setMyLocationEnabled(false);  
		}
		if(mLocClient!=null){
			mLocClient.stop();
		}
	}

	/**
	 * 清除所有图层
	 */
	public void removeAllMarks() {
		// Removes all overlays and popups from the map. The queue is also emptied so the next
		// showMarkerAndZoomToSpan starts with no markers.
		mBaiduMap.clear();
		this.latLngs.clear();
		this.listOverlayOptions.clear();
	}

	/**
	 * Callback for asynchronous results. This class only calls address(ReverseGeoCodeResult) and
	 * interestSearch, and it catches and prints any exception either one throws.
	 */
	public interface MapCallBack {
		void suggestionSearch(SuggestionResult suggestionResult)throws Exception;
		void address(ReverseGeoCodeResult result)throws Exception;
		void address(BDLocation location)throws Exception;
		void navigationStatus(Boolean success);
		void interestSearch(PoiResult result, int i)throws Exception;
		void telephoneLocation(BDLocation location);
	}
}
