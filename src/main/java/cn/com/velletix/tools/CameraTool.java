package cn.com.velletix.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * CameraPhoto for screens that upload the picture: the result goes to the protocol with its
 * size in KB and the path of its file.
 */
public class CameraTool {

	/**
	 * status 1: a picture (s = size in KB, path = its file); 2: no SD card; 3: no picture.
	 */
	public interface CameraToolProtocol {
		void OnCameraResponse(double s, Bitmap bitmap, String path, int status);
	}

	private CameraPhoto cameraPhoto;
	private CameraToolProtocol protocol;

	public CameraTool(Activity activity, CameraToolProtocol protocol) {
		this.cameraPhoto = new CameraPhoto(activity);
		this.protocol = protocol;
	}

	public void getPhotoFromCamera() {
		if (SD_mount.sdGetExternalStorageState()) {
			cameraPhoto.getPhotoFromCamera();
		} else {
			protocol.OnCameraResponse(0, null, null, 2);
		}
	}

	public void getPhotoFromGallery() {
		if (SD_mount.sdGetExternalStorageState()) {
			cameraPhoto.getPhotoFromGallery();
		} else {
			protocol.OnCameraResponse(0, null, null, 2);
		}
	}

	/**
	 * Takes every result of the screen; only a picture returned to request code 1 is answered.
	 */
	public void ActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 1 || resultCode != Activity.RESULT_OK) {
			return;
		}
		Bitmap bitmap = cameraPhoto.ActivityResult(requestCode, resultCode, data);
		if (bitmap == null) {
			protocol.OnCameraResponse(0, null, null, 3);
		} else {
			protocol.OnCameraResponse(cameraPhoto.file.length() / 1024.0, bitmap, cameraPhoto.file.getPath(), 1);
		}
	}
}
