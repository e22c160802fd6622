// Stands in for the app's backend (Const.URL_ = base + "/app/index.php") and its web user centre
// (Const.URL = base + "/user/index.php": the user-centre API and its login, vendor activation, find and change
// password pages), plus the WebView join forms (base + "/web/index.php") and the images (base + "/img/",
// uploads at base + "/upload/"). State in memory, seeded from stubs/server/data/seed.json.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class StubServer {
	static final String APPID = "test", APPKEY = "appkey";
	/** m/a → the params the key takes after m+a+appkey(+appid when sent), "|" further required params; "@token" = a login token. */
	static final Map<String, String> SPECS = new HashMap<String, String>();
	static {
		String[] s = {"Clubs/get_clubs", "", "Clubs/get_clubs_activity", "clubid", "Clubs/get_clubs_news", "clubid",
				"Clubs/add_favorite", "@token clubid", "Clubs/del_favorite", "@token clubid", "Clubs/join", "@token clubid",
				"Clubs/get_favorite", "uid", "Activity/type_list", "", "Activity/get_list", "", "Activity/get_activity", "tid",
				"Activity/reply_list", "tid", "Activity/user_activity", "uid tid", "Activity/add_favorite", "@token tid",
				"Activity/del_favorite", "@token tid", "Activity/reply", "@token tid message", "Activity/synthread", "@token tid",
				"Activity/join", "@token tid realname mobile", "Activity/join_list", "uid", "Activity/get_favorite", "uid",
				"Activity/join_list_start", "uid", "Config/version", "", "Config/recommend", "", "Config/point_rule", "",
				"News/get_list", "", "News/get_news", "tid", "Discount/get_list", "", "Discount/gain", "@token tid",
				"Discount/get_mylist", "uid", "Thread/get_list", "", "Thread/get_thread", "tid", "Thread/reply_list", "tid",
				"Thread/reply", "@token tid message", "Thread/post", "@token message place", "User/get_user", "uid",
				"User/point_mod", "uid type", "User/user_mod", "@token|push", "User/user_edit", "@token",
				"User/user_edit_avatar", "@token", "User/reply_tome", "uid", "User/get_extcredits_log", "uid",
				"User/token", "code", "User/vendor_login", "vendortype openid token expires", "User/logout", "@token",
				"User/vendor_unbinding", "vendortype openid", "Friend/friend_check", "uid friendid",
				"Friend/friend_add", "@token friendid", "Friend/friend_delete", "friendid|@token", "Friend/friend_ls", "uid",
				"Friend/friend_search", "uid username", "Pm/pm_checknew", "token", "Pm/pm_list", "@token",
				"Pm/pm_send", "@token msgto message", "Pm/pm_readstatus", "@token",
				"User/login", "code display", "User/vendor_activity", "code vendortype openid token expires username display",
				"User/findpassword", "display", "User/modpassword", "display"};
		for (int i = 0; i < s.length; i += 2)
			SPECS.put(s[i], s[i + 1]);
	}

	final HttpServer http;
	final ExecutorService pool = Executors.newCachedThreadPool();
	final File data = new File(System.getProperty("stubserver.data", "stubs/server/data"));
	Store store;
	final Set<String> failing = ConcurrentHashMap.newKeySet();

	StubServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(pool);
		reset();
	}

	public static StubServer start(int port) throws IOException {
		StubServer s = new StubServer(port);
		s.http.start();
		return s;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/** Reloads the seed: every write since start is forgotten. */
	public synchronized void reset() {
		failing.clear();
		try {
			store = new Store(data, getBaseUrl());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The next call of m/a (e.g. "Discount/get_mylist") answers HTTP 500, as a broken server would. */
	public void failNext(String ma) {
		failing.add(ma);
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** Sets the versioncode Config/version offers, until the next reset. */
	public synchronized void setVersion(String versioncode) {
		try {
			store.seed.getJSONObject("version").put("versioncode", versioncode);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A login token for the user, as User/token gives after the login page. */
	public synchronized String tokenFor(String uid) {
		try {
			return store.issueToken(uid).getString("token");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Lowercase hex MD5 of the UTF-8 recipe (the app's key). */
	public static String key(String recipe) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(recipe.getBytes(StandardCharsets.UTF_8)))
				b.append(String.format("%02x", x));
			return b.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Port from args[0], else the system property stubserver.port, else 8080; runs until killed. */
	public static void main(String[] args) throws IOException {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 8080));
		System.out.println(s.getBaseUrl());
	}

	/** null when the request passes appid, parameter, key and token checks, else the error code. */
	String check(String m, String a, Map<String, String> p) {
		String spec = SPECS.get(m + "/" + a), appid = p.get("appid");
		if (spec == null)
			return "100001";
		if (appid != null && !APPID.equals(appid))
			return "100003";
		String[] parts = spec.split("\\|", -1);
		StringBuilder recipe = new StringBuilder(m + a + APPKEY + (appid == null ? "" : appid));
		for (String f : parts[0].split(" ")) {
			String v = f.isEmpty() ? "" : p.get(f.replace("@", ""));
			if (v == null)
				return "100002";
			recipe.append(v);
		}
		if (parts.length > 1)
			for (String f : parts[1].split(" "))
				if (p.get(f.replace("@", "")) == null)
					return "100002";
		if (p.get("key") == null || !key(recipe.toString()).equalsIgnoreCase(p.get("key")))
			return "100004";
		if (spec.contains("@token") && store.tokenUser(p.get("token")) == null)
			return "200003";
		return null;
	}

	static String envelope(String error, Object result) throws JSONException {
		return new JSONArray().put(new JSONObject().put("error", error).put("result", result)).toString();
	}

	String api(Map<String, String> p, byte[] pic) throws JSONException {
		String m = p.get("m"), a = p.get("a");
		String bad = m == null || a == null ? "100001" : check(m, a, p);
		if (bad != null)
			return envelope(bad, "");
		try {
			return envelope("0", new Api(store).call(m + "/" + a, p, pic));
		} catch (Store.Fail f) {
			return envelope(f.code, "");
		} catch (Exception e) {
			e.printStackTrace();
			return envelope("100000", "");
		}
	}

	void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
			Map<String, String> q = new HashMap<String, String>(), f = new HashMap<String, String>();
			Map<String, byte[]> files = new HashMap<String, byte[]>();
			parse(ex.getRequestURI().getRawQuery(), q);
			if (post)
				body(ex, f, files);
			Resp r = route(path, q, f, files, post);
			if (r.location != null)
				ex.getResponseHeaders().set("Location", r.location);
			ex.getResponseHeaders().set("Content-Type", r.type);
			ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
			try (OutputStream o = ex.getResponseBody()) {
				o.write(r.body);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	synchronized Resp route(String path, Map<String, String> q, Map<String, String> f, Map<String, byte[]> files, boolean post)
			throws IOException, JSONException {
		Map<String, String> p = new HashMap<String, String>(q);
		p.putAll(f);
		if (path.startsWith("/img/") && !path.contains("..") && new File(data, path).isFile())
			return new Resp(200, "image/png", Files.readAllBytes(new File(data, path).toPath()));
		if (path.startsWith("/upload/") && store.uploads.containsKey(path.substring(8)))
			return new Resp(200, "image/png", store.uploads.get(path.substring(8)));
		if (path.equals("/web/index.php"))
			return new Pages(this).web(q, f, post);
		if (path.equals("/user/index.php") && "User".equals(p.get("m")) && Pages.USER.contains("," + p.get("a") + ","))
			return new Pages(this).user(p.get("a"), q, f, post);
		if ((path.equals("/app/index.php") || path.equals("/user/index.php")) && failing.remove(p.get("m") + "/" + p.get("a")))
			return new Resp(500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
		if (path.equals("/app/index.php") || path.equals("/user/index.php"))
			return new Resp(200, "application/json; charset=utf-8", api(p, files.get("pic")).getBytes(StandardCharsets.UTF_8));
		return new Resp(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
	}

	static void parse(String query, Map<String, String> into) throws IOException {
		if (query != null)
			for (String kv : query.split("&")) {
				int i = kv.indexOf('=');
				if (!kv.isEmpty())
					into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
	}

	/** An urlencoded or multipart/form-data body: text fields into f, file parts into files. */
	static void body(HttpExchange ex, Map<String, String> f, Map<String, byte[]> files) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try (InputStream in = ex.getRequestBody()) {
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0;)
				buf.write(b, 0, n);
		}
		byte[] body = buf.toByteArray();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
		if (!type.toLowerCase().startsWith("multipart/") || !bm.find()) {
			parse(new String(body, StandardCharsets.UTF_8), f);
			return;
		}
		byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		byte[] all = new byte[body.length + 2];
		all[0] = '\r';
		all[1] = '\n';
		System.arraycopy(body, 0, all, 2, body.length);
		for (int at = find(all, delim, 0); at >= 0;) {
			int next = find(all, delim, at + delim.length), head = find(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at + delim.length);
			if (next < 0 || head < 0 || head > next)
				break;
			String headers = new String(all, at + delim.length, head - at - delim.length, StandardCharsets.UTF_8);
			Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers);
			byte[] value = Arrays.copyOfRange(all, head + 4, next);
			if (name.find())
				if (headers.contains("filename="))
					files.put(name.group(1), value);
				else
					f.put(name.group(1), new String(value, StandardCharsets.UTF_8));
			at = next;
		}
	}

	static int find(byte[] in, byte[] what, int from) {
		outer: for (int i = from; i <= in.length - what.length; i++) {
			for (int j = 0; j < what.length; j++)
				if (in[i + j] != what[j])
					continue outer;
			return i;
		}
		return -1;
	}

	/** A reply: status, content type, body and an optional Location. */
	static class Resp {
		final int status;
		final String type, location;
		final byte[] body;

		Resp(int status, String type, byte[] body) {
			this(status, type, body, null);
		}

		Resp(int status, String type, byte[] body, String location) {
			this.status = status;
			this.type = type;
			this.body = body;
			this.location = location;
		}
	}
}
