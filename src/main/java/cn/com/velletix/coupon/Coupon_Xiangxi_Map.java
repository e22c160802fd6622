/*
 * An activity that geocodes the address in the `map` intent extra within 天津 and marks the result
 * on a Baidu map. `onCreate` builds the `Baidumap` view, creates the `BMapManager` on
 * `MyApplication` if it does not exist yet, and starts it. It then binds the activity to the
 * manager and sends the geocode request through `MKSearch`. `onGetAddrResult` centers on the found
 * point, zooms in, and replaces all overlays with a single `OverItemT` marker. `onPause` and
 * `onResume` stop and restart the shared manager and report the page to `MobclickAgent`, so they
 * rely on `onCreate` having created it.
 */
package cn.com.velletix.coupon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Baidumap;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

//----地图默认
public class Coupon_Xiangxi_Map extends MapActivity implements View.OnClickListener {
	private MyApplication myApplication;// 全局类

	private BMapManager mapManager;
	// 地图控件
	private MapView mapView;
	/**
	 * The search module whose listener receives the geocode result; most of its callbacks are
	 * empty.
	 */
	MKSearch mSearch = null;// 搜索模块
	private MapController mapController;

	private Baidumap baidumap;
	private ImageView baidumap_back;
	private ImageView life_others_houses_xiangxi_map_back;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		myApplication = (MyApplication) getApplication();

		baidumap = new Baidumap(this, myApplication.pro);
		setContentView(baidumap);

		baidumap_back = baidumap.baidumap_back;
		// 地图初始化
		if (myApplication.mBMapMan == null) {
			myApplication.mBMapMan = new BMapManager(getApplication());
			myApplication.mBMapMan.init(myApplication.mStrKey,
					new MyApplication.MyGeneralListener());
		}
		myApplication.mBMapMan.start();
		// `initMapActivity` receives the shared manager, so the manager must be created and
		// started just above, before this call and before any `MapView` use.
		super.initMapActivity(myApplication.mBMapMan);

		// 得到mapView
		mapView = baidumap.bmapsView;
		mapView.setBuiltInZoomControls(true);

		mSearch = new MKSearch();
		mSearch.init(myApplication.mBMapMan, new MKSearchListener() {			
			@Override
			public void onGetPoiDetailSearchResult(int arg0, int arg1) {
			}
			@Override
			public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {
			}
			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult arg0,
					int arg1) {
			}
			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult arg0,
					int arg1) {
			}
			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult arg0,
					int arg1) {
			}
			@Override
			public void onGetAddrResult(MKAddrInfo data, int iError) {
				// A nonzero code means the address lookup failed, and the code is shown as a
				// toast.
				if (iError != 0) {
					String str = String.format("错误号：%d", iError);
					Toast.makeText(Coupon_Xiangxi_Map.this, str,
							Toast.LENGTH_LONG).show();
				} else {
					// Centers on the geocoded point and sets zoom level 20.
					mapView.getController().animateTo(data.geoPt);
					mapView.getController().setZoom(20);
					// The E6 coordinates are integer millionths of a degree, so 39123456 divided
					// by 1e6 gives 39.123456.
					String strInfo = String.format("纬度：%f 经度：%f\r\n",
							data.geoPt.getLatitudeE6() / 1e6,
							data.geoPt.getLongitudeE6() / 1e6);

					Drawable marker = getResources().getDrawable(
							R.drawable.iconmarka); // 得到需要标在地图上的资源
					// The drawable needs bounds of its own size before `boundCenterBottom` shifts
					// them, so the marker's bottom center sits on the point.
					marker.setBounds(0, 0, marker.getIntrinsicWidth(),
							marker.getIntrinsicHeight()); // 为maker定义位置和边界
					// Old overlays are cleared first, so repeated results leave exactly one marker
					// on the map.
					mapView.getOverlays().clear();// 清除地址覆盖物
					mapView.getOverlays().add(
							new OverItemT(marker, Coupon_Xiangxi_Map.this,
									data.geoPt, data.strAddr));
				}
			}
			@Override
			public void onGetPoiResult(MKPoiResult res, int arg1, int iError) {
				GeoPoint ptGeo;
				// Only the first POI is used to move the map; every POI name is then appended with
				// a trailing ";" to form the toast text.
				if (iError == 0 && res != null) {
					if (res.getCurrentNumPois() > 0) {
						ptGeo = ((MKPoiInfo) res.getAllPoi().get(0)).pt;
						mapView.getController().animateTo(ptGeo);

						String strInfo = String.format("纬度：%f 经度：%f\r\n",
								ptGeo.getLatitudeE6() / 1e6,
								ptGeo.getLongitudeE6() / 1e6);
						strInfo += ("\r\n附近有：");
						for (int i = 0; i < res.getAllPoi().size(); i++) {
							strInfo += ((MKPoiInfo) res.getAllPoi().get(i)).name + ";";
						}
						Toast.makeText(Coupon_Xiangxi_Map.this, strInfo,
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(Coupon_Xiangxi_Map.this, "解析失败", Toast.LENGTH_LONG).show();
				}
			}
			@Override
			public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {
			}
			@Override
			public void onGetRGCShareUrlResult(String arg0, int arg1) {
			}
		});
		// 解析地址
		String str = getIntent().getExtras().getString("map");
		// With no `map` extra, no search is made and a toast says the location is missing; no
		// extras at all would throw before this point.
		if (str != null) {
			mSearch.geocode(str, "天津");
		}else{
			Toast.makeText(Coupon_Xiangxi_Map.this, "定位信息不存在", Toast.LENGTH_SHORT).show();
		}

		baidumap_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == baidumap_back) {
			finish();
		}

	}

	@Override
	protected void onPause() {
		// 释放地图
		MyApplication myApplication = (MyApplication) this.getApplication();
		// The shared manager stops on pause and restarts in `onResume`, so it runs only while this
		// map screen is in front.
		myApplication.mBMapMan.stop();
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// 恢复地图
		MyApplication myApplication = (MyApplication) this.getApplication();
		myApplication.mBMapMan.start();
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onDestroy() {
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		super.onDestroy();
	}

	// 自定义图层
	class OverItemT extends ItemizedOverlay<OverlayItem> {
		private List<OverlayItem> mGeoList = new ArrayList<OverlayItem>();// geoli图标数组

		public OverItemT(Drawable marker, Context context, GeoPoint pt,
				String name) {
			super(boundCenterBottom(marker));
			mGeoList.add(new OverlayItem(pt, name, null));
			populate();
		}

		@Override
		protected OverlayItem createItem(int i) {
			// Returns the i-th stored item; `populate` asks for indexes 0 up to `size()` - 1,
			// which here is only 0.
			return mGeoList.get(i);
		}

		@Override
		public int size() {
			return mGeoList.size();
		}

	}

}
