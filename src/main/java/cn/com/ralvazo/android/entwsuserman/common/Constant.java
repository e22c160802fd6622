package cn.com.ralvazo.android.entwsuserman.common;

/**
 * 用户中心地址. 模板里的主机换成系统属性 tjt.server 给的服务器根地址 + "/user"
 */
public class Constant {
	private static final String HOST = "http://members.portal.example";

	/**
	 * 填入模板的 {m}、{a}, query 不为 null 时接在 "&" 后面
	 */
	public static String U(String tpl, String m, String a, String query) {
		String url = tpl.replace("{m}", m).replace("{a}", a);
		if (url.startsWith(HOST)) {
			url = System.getProperty("tjt.server", "http://127.0.0.1:8080") + "/user"
					+ url.substring(HOST.length());
		}
		if (query != null) {
			url = url + "&" + query;
		}
		return url;
	}
}
