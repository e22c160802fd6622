/*
 * Covers the personal info screen: editing and saving the profile, changing the avatar through
 * camera or gallery plus crop, and changing the password. Each change is checked in the UI and in
 * the server profile. Leaving the screen with leaveInfo saves its edits. Media stands in for the
 * media provider during the camera path. Avatar requests use request code 1 and the crop uses code
 * 2, so results go back through receiveResult and returnResult in that order.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.CropImage;
import cn.com.velletix.view.Changepersonalinfo;
import cn.com.velletix.view.Landing;
import cn.com.velletix.view.Mine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ChangePersonalInfoTest extends MineTestBase {

	/** Stands in for the media provider that Android asks to scan the camera's output file. */
	public static class Media extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	private ChangePersonalInfo_VC info;
	private Changepersonalinfo view;

	private void openInfo(Mine mine) {
		mine.mine_head_iv.performClick();
		info = openNext();
		view = content(info);
	}

	/** Taps the avatar and then item i of the sheet that slides up; returns the request started. */
	private IntentForResult pick(int i) {
		// Tapping the avatar opens a popup sheet, and item i of its list is tapped directly. The
		// camera is 0 and the gallery is 1.
		view.change_head.performClick();
		ListView items = shadowOf(info.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		items.getAdapter().getView(i, null, items).performClick();
		IntentForResult r = shadowOf(info).getNextStartedActivityForResult();
		// Both the camera and gallery requests use request code 1.
		assertEquals(1, r.requestCode);
		return r;
	}

	private static void writePng(File f, int w, int h) throws Exception {
		// Gives a solid red w by h PNG, so one colour can be compared at any pixel after cropping
		// and uploading.
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void infoSavedOnLeavingAndShownAgain() {
		Mine mine = loginFromMine("lisi", "123456");
		openInfo(mine);
		assertEquals("lisi", view.change_username.getText().toString());
		assertEquals("李四", view.changepersonalinfo_realname_et.getText().toString());
		assertEquals("13800000002", view.changepersonalinfo_phonenum_et.getText().toString());
		// Tapping male also swaps the gender images, which the reopened screen is checked for
		// below.
		view.change_male.performClick();
		view.changepersonalinfo_realname_et.setText("李小四");
		view.changepersonalinfo_phonenum_et.setText("13900000002");
		// Edits are saved only on leaving, and the toast and server profile confirm it. Gender
		// male is stored as "1".
		leaveInfo(info);
		assertEquals("修改信息成功", ShadowToast.getTextOfLatestToast());
		JSONObject p = profile("2");
		assertEquals("1", p.optString("gender"));
		assertEquals("李小四", p.optString("realname"));
		assertEquals("13900000002", p.optString("mobile"));

		openInfo(mine);
		assertEquals("李小四", view.changepersonalinfo_realname_et.getText().toString());
		assertEquals("13900000002", view.changepersonalinfo_phonenum_et.getText().toString());
		// gender "1" marks the male row (the images are swapped, as when tapping it)
		assertEquals(R.drawable.mine_setuser_gender_selected, shadowOf(view.change_female.getDrawable()).getCreatedFromResId());
		leaveInfo(info);
	}

	@Test
	public void avatarFromTheCameraIsCroppedUploadedAndShownOnTheTab() throws Exception {
		Mine mine = loginFromMine("wangwu", "123456");
		assertEquals(View.VISIBLE, mine.mine_club_back.getVisibility()); // wangwu joined no club
		openInfo(mine);
		ProviderInfo media = new ProviderInfo();
		media.authority = "media";
		// The provider is registered before the camera is picked, so the app's media lookup finds
		// it.
		Robolectric.buildContentProvider(Media.class).create(media);
		IntentForResult camera = pick(0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// the camera app's part: the photo goes to the file asked for
		writePng(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 640, 480);
		// The camera returns an empty intent, so the app must read the photo from the output file
		// it asked for.
		shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

		IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
		// A successful shot leads straight to a crop request with code 2.
		assertEquals(2, crop.requestCode);
		CropImage cropper = open(crop.intent);
		cropper.findViewById(R.id.save).performClick();
		returnResult(cropper, info);
		waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
		Bitmap shown = ((BitmapDrawable) view.change_head_imageview.getDrawable()).getBitmap();
		// The 640 by 480 photo comes out as a 300 by 300 avatar.
		assertEquals(300, shown.getWidth());
		assertEquals(300, shown.getHeight());
		// The uploaded avatar is fetched back from the URL in uid 3's profile. Its centre pixel
		// must match the shown one, so the same crop was sent.
		try (InputStream in = new URL(profile("3").getString("avatar_middle")).openStream()) {
			Bitmap served = BitmapFactory.decodeStream(in);
			assertEquals(300, served.getWidth());
			assertEquals(shown.getPixel(150, 150), served.getPixel(150, 150));
		}

		leaveInfo(info);
		// Leaving the screen carries the new avatar to the Mine tab and saves head.png in the user
		// folder.
		Bitmap tab = ((BitmapDrawable) mine.mine_head_iv.getDrawable()).getBitmap();
		assertEquals(300, tab.getWidth());
		assertTrue(new File(Const.USERFILE, "head.png").exists());
	}

	@Test
	public void cropCancelledLeavesTheAvatar() throws Exception {
		openInfo(loginFromMine("zhangsan", "123456"));
		String avatar = profile("1").getString("avatar_middle");
		Bitmap before = ((BitmapDrawable) view.change_head_imageview.getDrawable()).getBitmap();
		IntentForResult gallery = pick(1);
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		// The picked file is written under Const.FILE and handed back as the result's data Uri.
		File photo = new File(Const.FILE, "picked.png");
		writePng(photo, 200, 200);
		shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
		CropImage cropper = open(crop.intent);
		cropper.findViewById(R.id.discard).performClick();
		returnResult(cropper, info);
		// a crop app that answers OK without a picture changes nothing either
		shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
		// Gives any upload that was started time to finish, so the checks below would catch it.
		idleFor(1000);
		// The shown bitmap, the server URL and the last toast all stay as they were.
		assertEquals(before, ((BitmapDrawable) view.change_head_imageview.getDrawable()).getBitmap());
		assertEquals(avatar, profile("1").getString("avatar_middle"));
		assertFalse("头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
		leaveInfo(info);
	}

	@Test
	public void newPasswordWorksAtTheNextLogin() {
		Mine mine = loginFromMine("zhangsan", "123456");
		openInfo(mine);
		view.change_password.performClick();
		Activity page = openNext();
		// On success the password page ends at the back-button URL that submitPage returns.
		assertEquals("enorthuser://button/back",
				submitPage(page, "username", "zhangsan", "oldpassword", "123456", "password", "654321"));
		returnResult(page, info);
		leaveInfo(info);

		mine.mine_mylogonout.performClick();
		// Logging out asks for confirmation, and the tab then shows the guest name "游客".
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "游客".equals(mine.mine_username.getText().toString()));
		mine.mine_head_iv.performClick();
		Landing_Activity landing = openNext();
		MineTestBase.<Landing>content(landing).landing_logon.performClick();
		Activity login = openNext();
		// The old password no longer yields a result URL, while the new one reaches login_success.
		assertNull(submitPage(login, "username", "zhangsan", "password", "123456"));
		assertEquals("enorthuser://button/login_success", submitPage(login, "username", "zhangsan", "password", "654321"));
		returnResult(login, landing);
		closeTop();
		assertEquals("zhangsan", mine.mine_username.getText().toString());
	}
}
