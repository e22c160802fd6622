package cn.com.velletix.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera app or picks one from the gallery. Both requests use request
 * code 1; the result is kept in the file photo.jpg under Const.FILE.
 */
public class CameraPhoto {
	private Activity activity;
	private boolean fromCamera;
	File file = new File(Const.FILE, "photo.jpg");

	public CameraPhoto(Activity activity) {
		this.activity = activity;
	}

	public void getPhotoFromCamera() {
		fromCamera = true;
		file.getParentFile().mkdirs();
		file.delete();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, 1);
	}

	public void getPhotoFromGallery() {
		fromCamera = false;
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, 1);
	}

	/**
	 * Camera: the picture the camera app wrote to the file, or else its "data" thumbnail. Gallery:
	 * the picture at the picked Uri. Null when there is none.
	 */
	public Bitmap ActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			file.getParentFile().mkdirs();
			if (fromCamera) {
				if (file.length() == 0) {
					Bitmap thumb = (Bitmap) data.getExtras().get("data");
					OutputStream out = new FileOutputStream(file);
					thumb.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.close();
				}
			} else {
				InputStream in = activity.getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(file);
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				in.close();
				out.close();
			}
			return BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
