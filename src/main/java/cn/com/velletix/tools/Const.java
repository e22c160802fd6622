/*
 * Holds the server endpoints, all built from one root, and the app's folders on external storage.
 */
package cn.com.velletix.tools;

import android.os.Environment;

/**
 * 服务器地址和本地文件目录. 服务器根地址取系统属性 tjt.server
 */
public class Const {
	/**
	 * Read once when the class loads, so the property must be set before Const is first used if
	 * another server is wanted.
	 */
	private static final String SERVER = System.getProperty("tjt.server", "http://127.0.0.1:8080");
	// 应用后台
	public static final String URL_ = SERVER + "/app/index.php";
	// 用户中心
	public static final String URL = SERVER + "/user/index.php";
	// 网页, 调用处接着加 "&action=..."
	public static final String URL_WEB = SERVER + "/web/index.php?";
	// 分享链接
	public static final String SHARE_URL = SERVER + "/s";
	// 应用目录
	public static final String FILE = Environment.getExternalStorageDirectory() + "/ralvazo_tianjintong";
	// 当前用户目录, 退出登录时删除
	public static final String USERFILE = FILE + "/user";
}
