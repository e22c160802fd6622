// Stand-in for the Baidu map SDK's Overlay: something a MapView draws over its map.
package com.baidu.mapapi;

import android.graphics.Canvas;

public abstract class Overlay {

	protected void draw(Canvas canvas, MapView mapView) {
	}
}
