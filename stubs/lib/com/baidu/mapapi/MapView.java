// Stand-in for the Baidu map SDK's MapView: there are no map tiles, so it draws a flat map-coloured
// background and its overlays, placing points by a plain equirectangular projection of its centre and
// zoom (256 pixels span the world at zoom 0, doubling per level).
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	GeoPoint center = new GeoPoint(39125000, 117190000);
	int zoom = 12;
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	Point toPixels(GeoPoint p) {
		double perDegree = 256.0 * Math.pow(2, zoom) / 360.0;
		double dx = (p.getLongitudeE6() - center.getLongitudeE6()) / 1e6 * perDegree;
		double dy = (p.getLatitudeE6() - center.getLatitudeE6()) / 1e6 * perDegree;
		return new Point(getWidth() / 2 + (int) Math.round(dx), getHeight() / 2 - (int) Math.round(dy));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFFEDE9E0);
		for (Overlay o : new ArrayList<Overlay>(overlays)) {
			o.draw(canvas, this);
		}
	}
}
