/*
 * Holds one name/value pair; ComUtil.post URL-encodes these into the form body in list order.
 */
package cn.com.ralvazo.android.entwsuserman.common;

/**
 * 一个表单参数
 */
public class PostBean {
	private String name;
	private String value;

	public PostBean(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
