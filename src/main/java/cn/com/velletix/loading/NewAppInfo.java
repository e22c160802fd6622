package cn.com.velletix.loading;

/**
 * The newest version the server offers: its code (compared with the app's versionCode once the
 * non-digits are stripped), name, description and the download address of its apk.
 */
public class NewAppInfo {

	private String versioncode;
	private String versionname;
	private String intro;
	private String url;

	public NewAppInfo(String versioncode, String versionname, String intro, String url) {
		this.versioncode = versioncode;
		this.versionname = versionname;
		this.intro = intro;
		this.url = url;
	}

	public String getVersioncode() {
		return versioncode;
	}

	public String getUrl() {
		return url;
	}

}
