// Part of the stand-in server (see StubServer): its in-memory state, seeded from data/seed.json.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in server's state, loaded from data/seed.json, and the row shapes the app's parsers read. */
class Store {
	static final int PAGE = 10;
	static final String[] TIMES = {"starttime", "finishtime", "expiration", "endtime", "dateline"};
	final String base;
	final long start = now();
	final JSONObject seed;
	final Map<String, JSONObject> users, clubs, activities, news, coupons, threads;
	final List<JSONObject> types, recommend, replies, joins, favorites, pms, logs, gains;
	final Map<String, String> tokens = new HashMap<String, String>(), codes = new HashMap<String, String>();
	final Map<String, Long> expires = new HashMap<String, Long>();
	final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	int nextId = 1000;

	Store(File dir, String base) throws IOException, JSONException {
		this.base = base;
		String text = new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8);
		seed = new JSONObject(text.replace("{base}", base));
		users = byId("users", "uid");
		clubs = byId("clubs", "clubid");
		activities = byId("activities", "tid");
		news = byId("news", "tid");
		coupons = byId("coupons", "tid");
		threads = byId("threads", "tid");
		types = list("types");
		recommend = list("recommend");
		replies = list("replies");
		joins = list("joins");
		favorites = list("favorites");
		pms = list("pms");
		logs = list("logs");
		gains = list("gains");
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	List<JSONObject> list(String name) throws JSONException {
		List<JSONObject> l = new ArrayList<JSONObject>();
		JSONArray a = seed.getJSONArray(name);
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			for (String t : TIMES)
				if (o.has(t))
					o.put(t, start + o.getLong(t));
			l.add(o);
		}
		return l;
	}

	Map<String, JSONObject> byId(String name, String id) throws JSONException {
		Map<String, JSONObject> m = new LinkedHashMap<String, JSONObject>();
		for (JSONObject o : list(name))
			m.put(o.getString(id), o);
		return m;
	}

	String newId() {
		return String.valueOf(nextId++);
	}

	/** Rows sorted by the numeric id field, newest (highest) first. */
	static List<JSONObject> desc(Collection<JSONObject> rows, final String id) {
		List<JSONObject> l = new ArrayList<JSONObject>(rows);
		l.sort((x, y) -> Long.compare(y.optLong(id), x.optLong(id)));
		return l;
	}

	/** lastid / pid paging: the rows after the given id (ids fall from the head); absent, "" or "0" = first page. */
	static List<JSONObject> after(List<JSONObject> descRows, String id, String last, int size) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		boolean first = last == null || last.isEmpty() || "0".equals(last);
		for (JSONObject o : descRows)
			if (l.size() < size && (first || o.optLong(id) < Long.parseLong(last)))
				l.add(o);
		return l;
	}

	/** page/pagesize paging, pages from 1. */
	static List<JSONObject> page(List<JSONObject> rows, String page, String size, int dflt) {
		int s = num(size, dflt), p = Math.max(1, num(page, 1));
		int from = Math.min(rows.size(), (p - 1) * s);
		return rows.subList(from, Math.min(rows.size(), from + s));
	}

	static int num(String v, int dflt) {
		try {
			return Integer.parseInt(v);
		} catch (Exception e) {
			return dflt;
		}
	}

	/** A copy of the named fields, every one as a string ("" when absent). */
	static JSONObject pick(JSONObject src, String fields) throws JSONException {
		JSONObject o = new JSONObject();
		for (String f : fields.split(" "))
			o.put(f, src.optString(f));
		return o;
	}

	String avatar(String uid) throws JSONException {
		JSONObject u = users.get(uid);
		return u == null ? "" : u.getString("avatar");
	}

	String name(String uid) throws JSONException {
		JSONObject u = users.get(uid);
		return u == null ? "" : u.getString("username");
	}

	JSONObject avatars(JSONObject o, String prefix, String uid) throws JSONException {
		String a = avatar(uid);
		return o.put(prefix + "small", a).put(prefix + "middle", a).put(prefix + "big", a);
	}

	int count(String kind, String tid) throws JSONException {
		int n = 0;
		for (JSONObject r : replies)
			if (r.getString("kind").equals(kind) && r.getString("tid").equals(tid))
				n++;
		return n;
	}

	JSONObject eventRow(JSONObject a) throws JSONException {
		return pick(a, "tid typeid title isnew imglist imghome favorite offline starttime finishtime applynumber place")
				.put("activityid", a.getString("tid")).put("replies", String.valueOf(count("activity", a.getString("tid"))));
	}

	JSONObject eventDetail(JSONObject a) throws JSONException {
		return pick(a, "tid typeid title imginfo content favorite offline dateline starttime finishtime number applynumber extnum expiration place")
				.put("activityid", a.getString("tid")).put("replies", String.valueOf(count("activity", a.getString("tid"))));
	}

	JSONObject couponRow(JSONObject c) throws JSONException {
		return pick(c, "tid title imglist imginfo free intro isnew address telephone score endtime")
				.put("overtime", c.getLong("endtime") < now() ? "1" : "0");
	}

	JSONObject threadRow(JSONObject t) throws JSONException {
		JSONObject act = activities.get(t.getString("activity_tid"));
		return avatars(pick(t, "tid uid place dateline message img isactivity activity_tid"), "avatar_", t.getString("uid"))
				.put("username", name(t.getString("uid"))).put("activity_title", act == null ? "" : act.getString("title"))
				.put("isnew", t.optInt("isnew")).put("imgthumb", t.getString("img"))
				.put("replies", String.valueOf(count("thread", t.getString("tid"))));
	}

	JSONObject commentRow(JSONObject r) throws JSONException {
		return avatars(pick(r, "tid pid authorid message dateline"), "avatar_", r.getString("authorid"))
				.put("author", name(r.getString("authorid")));
	}

	JSONObject friendRow(String uid, String fid) throws JSONException {
		return avatars(new JSONObject(), "friend_avatar_", fid).put("uid", uid).put("friendid", fid)
				.put("direction", "0").put("username", name(fid));
	}

	String tokenUser(String token) {
		Long e = token == null ? null : expires.get(token);
		return e == null || e < now() ? null : tokens.get(token);
	}

	JSONObject issueToken(String uid) throws JSONException {
		String t = UUID.randomUUID().toString().replace("-", "");
		long e = now() + 30 * 86400;
		tokens.put(t, uid);
		expires.put(t, e);
		return new JSONObject().put("uid", uid).put("token", t).put("expires", String.valueOf(e)).put("status", "1");
	}

	JSONObject userByName(String username) throws JSONException {
		for (JSONObject u : users.values())
			if (u.getString("username").equals(username))
				return u;
		return null;
	}

	/** The uid when the password matches, else null. */
	String login(String username, String password) throws JSONException {
		JSONObject u = userByName(username);
		return u != null && u.getString("password").equals(password) ? u.getString("uid") : null;
	}

	static boolean has(JSONArray a, String v) throws JSONException {
		for (int i = 0; i < a.length(); i++)
			if (a.getString(i).equals(v))
				return true;
		return false;
	}

	static boolean remove(JSONArray a, String v) throws JSONException {
		for (int i = 0; i < a.length(); i++)
			if (a.getString(i).equals(v)) {
				a.remove(i);
				return true;
			}
		return false;
	}

	JSONObject find(List<JSONObject> rows, String uid, String tid) throws JSONException {
		for (JSONObject r : rows)
			if (r.getString("uid").equals(uid) && r.getString("tid").equals(tid))
				return r;
		return null;
	}

	void addPoints(String uid, String text, int n) throws JSONException {
		JSONObject u = users.get(uid);
		u.put("money", u.getInt("money") + n);
		if (n > 0)
			u.put("exp", u.getInt("exp") + n);
		logs.add(new JSONObject().put("id", newId()).put("uid", uid).put("note", text.replace(" ", "") + " " + (n > 0 ? "+" : "") + n)
				.put("dateline", now()));
	}

	void joinActivity(String uid, JSONObject a, String realname, String mobile) throws JSONException {
		String tid = a.getString("tid");
		int fee = a.getInt("extnum");
		if (find(joins, uid, tid) != null)
			throw new Fail("300006");
		if (a.getLong("expiration") < now() || a.getInt("number") > 0 && a.getInt("applynumber") >= a.getInt("number"))
			throw new Fail("300009");
		if (fee > users.get(uid).getInt("money"))
			throw new Fail("300007");
		if (fee > 0)
			addPoints(uid, "参加" + a.getString("title"), -fee);
		joins.add(new JSONObject().put("uid", uid).put("tid", tid).put("realname", realname).put("mobile", mobile));
		a.put("applynumber", a.getInt("applynumber") + 1);
	}

	void joinClub(String uid, JSONObject club) throws JSONException {
		JSONArray mine = users.get(uid).getJSONArray("clubs");
		if (has(mine, club.getString("clubid")))
			throw new Fail("300015");
		mine.put(club.getString("clubid"));
		club.put("count", club.getInt("count") + 1);
	}

	JSONObject addThread(String uid, String message, String img, String place, String atid, String isactivity) throws JSONException {
		JSONObject t = new JSONObject().put("tid", newId()).put("uid", uid).put("message", message).put("img", img)
				.put("place", place).put("dateline", now()).put("activity_tid", atid).put("isactivity", isactivity).put("isnew", 1);
		threads.put(t.getString("tid"), t);
		return t;
	}

	/** Keeps an uploaded file and answers the URL it is served at. */
	String upload(byte[] data, String ext) {
		String name = "u" + newId() + ext;
		uploads.put(name, data);
		return base + "/upload/" + name;
	}

	/** An action's error code, answered as [{"error":code,"result":""}]. */
	static class Fail extends RuntimeException {
		final String code;

		Fail(String code) {
			super(code);
			this.code = code;
		}
	}
}
