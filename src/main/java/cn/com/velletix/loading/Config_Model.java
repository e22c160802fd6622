/*
 * Serializable holder for three configuration strings built by Config_JsonAnalysis: the Android
 * version, the push time and the Android page size. It does no parsing or checking of its own.
 */
package cn.com.velletix.loading;

import java.io.Serializable;

public class Config_Model implements Serializable {
	/**
	 * 版本号
	 */
	private String version_android;
	private String push_time;
	/**
	 * 每页条数
	 */
	private String pagesize_android;

	/**
	 * @param version_android
	 * @param push_time
	 * @param pagesize_android
	 */
	public Config_Model(String version_android, String push_time, String pagesize_android) {
		// Values are stored as given, and Config_JsonAnalysis passes empty strings, not null, for
		// missing keys.
		super();
		this.version_android = version_android;
		this.push_time = push_time;
		this.pagesize_android = pagesize_android;
	}

	public String getVersion_android() {
		return version_android;
	}

	public void setVersion_android(String version_android) {
		this.version_android = version_android;
	}

	public String getPush_time() {
		return push_time;
	}

	public void setPush_time(String push_time) {
		this.push_time = push_time;
	}

	public String getPagesize_android() {
		return pagesize_android;
	}

	public void setPagesize_android(String pagesize_android) {
		this.pagesize_android = pagesize_android;
	}

}
