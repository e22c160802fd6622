// Stand-in for the Baidu map SDK's MapController: moves the centre and zoom of its MapView.
package com.baidu.mapapi;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.invalidate();
	}

	public int setZoom(int level) {
		mapView.zoom = level;
		mapView.invalidate();
		return level;
	}
}
