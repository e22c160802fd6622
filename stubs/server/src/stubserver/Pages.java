// Part of the stand-in server (see StubServer): the user centre's web pages and the join forms.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import stubserver.StubServer.Resp;

/**
 * The web pages: plain HTML forms that POST back to their own URL (query string included). A GET shows the
 * form; the POST does the work and answers 302 with the Location the app waits for. Form fields:
 * user centre (/user/index.php?m=User&a=..): login and vendor_activity: username, password;
 * findpassword: username, email, password; modpassword: username, oldpassword, password.
 * join forms (/web/index.php?&action=..&appid=test&token=..): activity_join (&tid=..): realname, mobile;
 * club_join (&clubid=..): none.
 */
class Pages {
	static final String USER = ",login,vendor_activity,findpassword,modpassword,";
	final StubServer server;
	final Store s;

	Pages(StubServer server) {
		this.server = server;
		this.s = server.store;
	}

	static String esc(String v) {
		return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	static Resp html(String title, String inner) {
		String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
				+ esc(title) + "</h3>" + inner + "</body></html>";
		return new Resp(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
	}

	/** A form posting to its own URL; fields are name, label, type, value. */
	static Resp form(String title, String message, String... fields) {
		StringBuilder b = new StringBuilder(message.isEmpty() ? "" : "<p class=\"message\">" + esc(message) + "</p>");
		b.append("<form method=\"post\" action=\"\">");
		for (int i = 0; i < fields.length; i += 4)
			b.append("<p>").append(fields[i + 1]).append(" <input name=\"").append(fields[i]).append("\" type=\"").append(fields[i + 2])
					.append("\" value=\"").append(esc(fields[i + 3])).append("\"></p>");
		return html(title, b.append("<p><input type=\"submit\" value=\"提交\"></p></form>").toString());
	}

	static Resp redirect(String location) {
		return new Resp(302, "text/html; charset=utf-8", new byte[0], location);
	}

	static String v(Map<String, String> f, String name) {
		String x = f.get(name);
		return x == null ? "" : x.trim();
	}

	Resp user(String a, Map<String, String> q, Map<String, String> f, boolean post) throws JSONException {
		String bad = server.check("User", a, q);
		if (bad != null)
			return html("错误", "<p>错误代码 " + bad + "</p>");
		String user = v(f, "username"), pass = v(f, "password");
		switch (a) {
		case "login":
		case "vendor_activity": {
			String title = a.equals("login") ? "用户登录" : "绑定账号", uid = s.login(user, pass);
			if (!post || uid == null)
				return form(title, post ? "用户名或密码错误" : "", "username", "用户名", "text", user, "password", "密码", "password", "");
			if (a.equals("vendor_activity")) {
				if (!"sina".equals(q.get("vendortype")) && !"tencent".equals(q.get("vendortype")))
					return html("错误", "<p>错误代码 100002</p>");
				s.users.get(uid).put(q.get("vendortype"), q.get("openid"));
			}
			s.codes.put(q.get("code"), uid);
			return redirect("enorthuser://button/login_success");
		}
		case "findpassword": {
			JSONObject u = s.userByName(user);
			if (post && u != null && u.getString("email").equalsIgnoreCase(v(f, "email")) && !pass.isEmpty()) {
				u.put("password", pass);
				return redirect("enorthuser://button/back");
			}
			return form("找回密码", post ? "用户名与邮箱不符，或新密码为空" : "", "username", "用户名", "text", user, "email", "邮箱", "text",
					v(f, "email"), "password", "新密码", "password", "");
		}
		default: {
			String uid = s.login(user, v(f, "oldpassword"));
			if (post && uid != null && !pass.isEmpty()) {
				s.users.get(uid).put("password", pass);
				return redirect("enorthuser://button/back");
			}
			return form("修改密码", post ? "用户名或原密码错误，或新密码为空" : "", "username", "用户名", "text", user, "oldpassword", "原密码",
					"password", "", "password", "新密码", "password", "");
		}
		}
	}

	Resp web(Map<String, String> q, Map<String, String> f, boolean post) throws JSONException {
		String uid = s.tokenUser(q.get("token")), action = String.valueOf(q.get("action"));
		if (!StubServer.APPID.equals(q.get("appid")))
			return html("错误", "<p>错误代码 100003</p>");
		if (uid == null)
			return html("错误", "<p>登录已过期，请重新登录（200003）</p>");
		JSONObject u = s.users.get(uid);
		try {
			if (action.equals("activity_join")) {
				JSONObject a = Api.get(s.activities, q.get("tid"), "300001");
				String name = post ? v(f, "realname") : u.getString("realname"), mobile = post ? v(f, "mobile") : u.getString("mobile");
				if (!post || name.isEmpty() || mobile.isEmpty())
					return form("参加活动：" + a.getString("title"), post ? "请填写姓名和手机号" : "", "realname", "姓名", "text", name, "mobile",
							"手机", "text", mobile);
				s.joinActivity(uid, a, name, mobile);
			} else if (action.equals("club_join")) {
				JSONObject c = Api.get(s.clubs, q.get("clubid"), "300001");
				if (Store.has(u.getJSONArray("clubs"), c.getString("clubid")))
					throw new Store.Fail("300015");
				if (!post)
					return form("加入俱乐部：" + c.getString("name"), "");
				s.joinClub(uid, c);
			} else
				return html("错误", "<p>错误代码 100001</p>");
		} catch (Store.Fail e) {
			return html("未能完成", "<p>" + (e.code.equals("300015") ? "您已是该俱乐部会员" : e.code.equals("300006") ? "您已参加该活动"
					: e.code.equals("300007") ? "积分不足" : e.code.equals("300009") ? "报名已截止或人数已满" : "对象不存在") + "（" + e.code + "）</p>");
		}
		return redirect("tjt://button/success");
	}
}
