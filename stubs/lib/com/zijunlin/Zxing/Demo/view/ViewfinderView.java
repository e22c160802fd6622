// Stand-in for the ZXing demo's ViewfinderView: dims the preview outside a centred square scanning
// frame, outlines the frame and draws a pulsing laser line across its middle.
package com.zijunlin.Zxing.Demo.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.com.ralvazo.enorthtjt.R;

public class ViewfinderView extends View {

	private static final int[] LASER_ALPHA = { 0, 64, 128, 192, 255, 192, 128, 64 };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int maskColor;
	private final int frameColor;
	private final int laserColor;
	private int laserStep;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = getResources();
		maskColor = res.getColor(R.color.viewfinder_mask);
		frameColor = res.getColor(R.color.viewfinder_frame);
		laserColor = res.getColor(R.color.viewfinder_laser);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		// This stub always draws a centred square frame three quarters of the smaller side, e.g.
		// 480 by 800 gives 360 square at (60,220); ZXing's view takes its frame from its camera
		// manager.
		int side = Math.min(w, h) * 3 / 4;
		Rect f = new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(maskColor);
		canvas.drawRect(0, 0, w, f.top, paint);
		canvas.drawRect(0, f.top, f.left, f.bottom, paint);
		canvas.drawRect(f.right, f.top, w, f.bottom, paint);
		canvas.drawRect(0, f.bottom, w, h, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(frameColor);
		canvas.drawRect(f, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(laserColor);
		paint.setAlpha(LASER_ALPHA[laserStep]);
		laserStep = (laserStep + 1) % LASER_ALPHA.length;
		canvas.drawRect(f.left + 2, f.centerY() - 1, f.right - 2, f.centerY() + 2, paint);
		postInvalidateDelayed(80, f.left, f.top, f.right, f.bottom);
	}
}
