/*
 * Decodes the picture once in onCreate and cancels at once if that fails; it crops only when save
 * is pressed. crop() picks the centred source rectangle of the wanted aspect and scales it down to
 * fit MAX_SIZE. It then draws it into a new bitmap, clipped to a circle when asked.
 */
package cn.com.velletix.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.ralvazo.enorthtjt.R;

import java.io.InputStream;

/**
 * Shows the picture at the intent's data Uri. Save returns RESULT_OK with extra "data": the
 * largest centred part of the aspect aspectX:aspectY, at most 300 px on its long side, cut to a
 * circle when circleCrop is "true". Discard returns RESULT_CANCELED.
 */
public class CropImage extends Activity implements View.OnClickListener {
	private static final int MAX_SIZE = 300;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cropimage);
		try {
			InputStream in = getContentResolver().openInputStream(getIntent().getData());
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception while opening or decoding leaves bitmap null, so the views are never bound
		// and crop() never runs without a picture.
		if (bitmap == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		((ImageView) findViewById(R.id.image)).setImageBitmap(bitmap);
		findViewById(R.id.save).setOnClickListener(this);
		findViewById(R.id.discard).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.save) {
			Intent data = new Intent();
			data.putExtra("data", crop());
			setResult(RESULT_OK, data);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	private Bitmap crop() {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int aspectX = getIntent().getIntExtra("aspectX", 0);
		int aspectY = getIntent().getIntExtra("aspectY", 0);
		int cw = w;
		int ch = h;
		if (aspectX > 0 && aspectY > 0) {
			// Compares w/h with aspectX/aspectY by cross-multiplying in long, which avoids int
			// overflow and integer division. For example, 800x600 at 1:1 is too wide, so cw
			// becomes 600 and ch stays 600.
			if ((long) w * aspectY > (long) h * aspectX) {
				cw = (int) ((long) h * aspectX / aspectY);
			} else {
				ch = (int) ((long) w * aspectY / aspectX);
			}
		}
		// Only shrinks, never enlarges: 600x600 gives scale 0.5 and a 300x300 output, while
		// 200x100 keeps scale 1.
		float scale = Math.min(1f, (float) MAX_SIZE / Math.max(cw, ch));
		// At least one pixel each way, since createBitmap rejects a zero size.
		int ow = Math.max(1, Math.round(cw * scale));
		int oh = Math.max(1, Math.round(ch * scale));
		Bitmap out = Bitmap.createBitmap(ow, oh, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		if ("true".equals(getIntent().getStringExtra("circleCrop"))) {
			Path path = new Path();
			path.addCircle(ow / 2f, oh / 2f, Math.min(ow, oh) / 2f, Path.Direction.CW);
			canvas.clipPath(path);
		}
		// Centres the source rectangle; in the 800x600 example left is 100 and top is 0. Pixels
		// outside the circle clip stay transparent in the fresh ARGB_8888 bitmap.
		int left = (w - cw) / 2;
		int top = (h - ch) / 2;
		canvas.drawBitmap(bitmap, new Rect(left, top, left + cw, top + ch), new Rect(0, 0, ow, oh), new Paint(Paint.FILTER_BITMAP_FLAG));
		return out;
	}
}
