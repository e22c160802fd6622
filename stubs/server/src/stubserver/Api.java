// Part of the stand-in server (see StubServer): the actions of the app's backend and user centre.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubserver.Store.Fail;

/** The JSON actions of the app backend and the user-centre API; the result goes into [{"error":"0","result":...}]. */
class Api {
	static final String[][] POINTS = {{"activity_reply", "评论活动", "2"}, {"thread_reply", "评论晒台", "2"},
			{"thread_share", "分享晒台", "5"}, {"thread_post", "发表晒台", "5"}, {"activity_join", "参加活动", "10"}};
	final Store s;

	Api(Store s) {
		this.s = s;
	}

	/** A row shape. */
	interface Row {
		JSONObject of(JSONObject o) throws JSONException;
	}

	static JSONArray rows(List<JSONObject> l, Row f) throws JSONException {
		JSONArray a = new JSONArray();
		for (JSONObject o : l)
			a.put(f.of(o));
		return a;
	}

	static <T> T get(Map<String, T> m, String id, String code) {
		T o = id == null ? null : m.get(id);
		if (o == null)
			throw new Fail(code);
		return o;
	}

	static boolean given(String v) {
		return v != null && !v.isEmpty() && !"0".equals(v);
	}

	/** The activities a user joined (list "joins") or favourited ("favorites"), latest first. */
	List<JSONObject> mine(List<JSONObject> rel, String uid) throws JSONException {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject r : rel)
			if (r.getString("uid").equals(uid) && s.activities.containsKey(r.getString("tid")))
				l.add(s.activities.get(r.getString("tid")));
		Collections.reverse(l);
		return l;
	}

	List<JSONObject> comments(String kind, String tid) throws JSONException {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject r : s.replies)
			if (r.getString("kind").equals(kind) && r.getString("tid").equals(tid))
				l.add(r);
		return Store.desc(l, "pid");
	}

	void comment(String kind, String tid, String uid, String message) throws JSONException {
		if (message.trim().isEmpty())
			throw new Fail("300010");
		s.replies.add(new JSONObject().put("kind", kind).put("pid", s.newId()).put("tid", tid).put("authorid", uid)
				.put("message", message).put("dateline", Store.now()));
	}

	JSONObject pmRow(JSONObject m) throws JSONException {
		String from = m.getString("from"), to = m.getString("to");
		int a = Math.min(Integer.parseInt(from), Integer.parseInt(to)), b = Math.max(Integer.parseInt(from), Integer.parseInt(to));
		// The app reads msgto* as the other party of the conversation: they describe the sender.
		return s.avatars(new JSONObject(), "msgto_avatar_", from).put("plid", String.valueOf(a * 10000 + b))
				.put("pmid", m.getString("pmid")).put("isnew", m.getString("isnew")).put("new", m.getString("isnew"))
				.put("msgfromid", from).put("msgfrom", s.name(from)).put("msgtoid", from).put("msgto", s.name(from))
				.put("message", m.getString("message")).put("dateline", m.optString("dateline"));
	}

	JSONObject gain(String uid, JSONObject c) throws JSONException {
		String tid = c.getString("tid");
		if (c.getLong("endtime") < Store.now())
			throw new Fail("300016");
		for (JSONObject g : s.gains)
			if (g.getString("uid").equals(uid) && g.getString("tid").equals(tid))
				throw new Fail("300017");
		if (c.getInt("stock") <= 0)
			throw new Fail("300018");
		if ("0".equals(c.getString("free"))) {
			if (c.getInt("score") > s.users.get(uid).getInt("money"))
				throw new Fail("300019");
			s.addPoints(uid, "兑换" + c.getString("title"), -c.getInt("score"));
		}
		c.put("stock", c.getInt("stock") - 1);
		JSONObject g = new JSONObject().put("uid", uid).put("tid", tid).put("used", "0").put("inumber", "TJT" + tid + s.newId());
		s.gains.add(g);
		return g;
	}

	Object call(String ma, Map<String, String> p, byte[] pic) throws JSONException {
		String me = s.tokenUser(p.get("token"));
		switch (ma) {
		case "Clubs/get_clubs":
			return rows(new ArrayList<JSONObject>(s.clubs.values()), c -> Store.pick(c, "clubid name icon_list icon_user intro count"));
		case "Clubs/get_clubs_activity":
		case "Clubs/get_clubs_news": {
			boolean act = ma.endsWith("activity");
			JSONArray ids = get(s.clubs, p.get("clubid"), "300001").getJSONArray(act ? "activities" : "news"), r = new JSONArray();
			for (int i = 0; i < ids.length(); i++)
				r.put(Store.pick((act ? s.activities : s.news).get(ids.getString(i)), "tid title"));
			return r;
		}
		case "Clubs/add_favorite": {
			JSONArray favs = s.users.get(me).getJSONArray("clubfavs");
			String id = get(s.clubs, p.get("clubid"), "300001").getString("clubid");
			if (!Store.has(favs, id))
				favs.put(id);
			return "";
		}
		case "Clubs/del_favorite":
			Store.remove(s.users.get(me).getJSONArray("clubfavs"), get(s.clubs, p.get("clubid"), "300001").getString("clubid"));
			return "";
		case "Clubs/join":
			s.joinClub(me, get(s.clubs, p.get("clubid"), "300001"));
			return "";
		case "Clubs/get_favorite": {
			JSONArray favs = get(s.users, p.get("uid"), "300012").getJSONArray("clubfavs"), r = new JSONArray();
			for (int i = 0; i < favs.length(); i++)
				r.put(new JSONObject().put("clubid", favs.getString(i)));
			return r;
		}
		case "Activity/type_list":
			return rows(s.types, t -> Store.pick(t, "typeid typename imghome"));
		case "Activity/get_list": {
			boolean home = "1".equals(p.get("ishome"));
			String type = p.get("typeid"), title = p.get("title");
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject a : Store.desc(s.activities.values(), "tid"))
				if ((!home || "1".equals(a.getString("ishome"))) && (!given(type) || type.equals(a.getString("typeid")))
						&& (title == null || a.getString("title").contains(title)))
					l.add(a);
			return rows(Store.after(l, "tid", p.get("lastid"), home ? 6 : Store.PAGE), s::eventRow);
		}
		case "Activity/get_activity":
			return s.eventDetail(get(s.activities, p.get("tid"), "300001"));
		case "Activity/reply_list":
			return rows(Store.after(comments("activity", get(s.activities, p.get("tid"), "300001").getString("tid")), "pid",
					p.get("pid"), Store.num(p.get("pagesize"), Store.PAGE)), s::commentRow);
		case "Activity/user_activity": {
			String uid = get(s.users, p.get("uid"), "300012").getString("uid"), tid = get(s.activities, p.get("tid"), "300001").getString("tid");
			return new JSONObject().put("apply", s.find(s.joins, uid, tid) == null ? "0" : "1")
					.put("favorite", s.find(s.favorites, uid, tid) == null ? "0" : "1");
		}
		case "Activity/add_favorite":
		case "Activity/del_favorite": {
			JSONObject a = get(s.activities, p.get("tid"), "300001"), f = s.find(s.favorites, me, a.getString("tid"));
			if (ma.endsWith("add_favorite") && f == null) {
				s.favorites.add(new JSONObject().put("uid", me).put("tid", a.getString("tid")));
				a.put("favorite", a.getInt("favorite") + 1);
			} else if (ma.endsWith("del_favorite") && f != null) {
				s.favorites.remove(f);
				a.put("favorite", a.getInt("favorite") - 1);
			}
			return "";
		}
		case "Activity/reply":
			comment("activity", get(s.activities, p.get("tid"), "300001").getString("tid"), me, p.get("message"));
			return "";
		case "Activity/join":
		case "Activity/synthread": {
			JSONObject a = get(s.activities, p.get("tid"), "300001");
			if (ma.endsWith("join"))
				s.joinActivity(me, a, p.get("realname"), p.get("mobile"));
			if (ma.endsWith("synthread") || "1".equals(p.get("isthread")))
				s.addThread(me, "我参加了活动「" + a.getString("title") + "」", a.getString("imglist"), a.getString("place"), a.getString("tid"), "2");
			return "";
		}
		case "Activity/join_list":
		case "Activity/get_favorite":
			return rows(Store.page(mine(ma.endsWith("join_list") ? s.joins : s.favorites, get(s.users, p.get("uid"), "300012").getString("uid")),
					p.get("page"), p.get("pagesize"), 20), s::eventRow);
		case "Activity/join_list_start": {
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject a : mine(s.joins, get(s.users, p.get("uid"), "300012").getString("uid")))
				if (a.getLong("finishtime") > Store.now())
					l.add(a);
			return rows(l, s::eventRow);
		}
		case "Config/version":
			return Store.pick(s.seed.getJSONObject("version"), "versioncode versionname intro url");
		case "Config/recommend":
			return rows(s.recommend, r -> Store.pick(r, "appname intro pic appurlios appurlandroid"));
		case "Config/point_rule":
			return s.seed.getString("point_rule");
		case "News/get_list": {
			String type = p.get("typeid");
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject n : Store.desc(s.news.values(), "tid"))
				if (!given(type) || type.equals(n.getString("typeid")))
					l.add(n);
			return rows(Store.after(l, "tid", p.get("lastid"), Store.PAGE),
					n -> Store.pick(n, "tid typeid title isnew imglist intro dateline").put("newsid", n.getString("tid")));
		}
		case "News/get_news": {
			JSONObject n = get(s.news, p.get("tid"), "300001");
			return Store.pick(n, "tid typeid title dateline message").put("newsid", n.getString("tid"));
		}
		case "Discount/get_list": {
			String free = p.get("free"), ruid = p.get("ruid");
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject c : Store.desc(s.coupons.values(), "tid"))
				if (free == null || free.equals(c.getString("free")))
					l.add(c);
			return rows(Store.after(l, "tid", p.get("lastid"), Store.PAGE),
					c -> s.couponRow(c).put("isgain", s.find(s.gains, String.valueOf(ruid), c.getString("tid")) == null ? "0" : "1"));
		}
		case "Discount/gain":
			gain(me, get(s.coupons, p.get("tid"), "300016"));
			return "";
		case "Discount/get_mylist": {
			String uid = get(s.users, p.get("uid"), "300012").getString("uid"), used = "2".equals(p.get("type")) ? "1" : "0";
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject g : s.gains)
				if (g.getString("uid").equals(uid) && g.getString("used").equals(used))
					l.add(0, g);
			return rows(Store.page(l, p.get("page"), p.get("pagesize"), 20), g -> {
				JSONObject r = s.couponRow(s.coupons.get(g.getString("tid"))).put("inumber", g.getString("inumber"));
				r.remove("isnew");
				return r;
			});
		}
		case "Thread/get_list": {
			String uid = p.get("uid");
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject t : Store.desc(s.threads.values(), "tid"))
				if (!given(uid) || uid.equals(t.getString("uid")))
					l.add(t);
			return rows(Store.after(l, "tid", p.get("lastid"), Store.PAGE), s::threadRow);
		}
		case "Thread/get_thread":
			return s.threadRow(get(s.threads, p.get("tid"), "300014"));
		case "Thread/reply_list":
			return rows(Store.after(comments("thread", get(s.threads, p.get("tid"), "300014").getString("tid")), "pid",
					p.get("pid"), Store.num(p.get("pagesize"), Store.PAGE)), s::commentRow);
		case "Thread/reply":
			comment("thread", get(s.threads, p.get("tid"), "300014").getString("tid"), me, p.get("message"));
			return "";
		case "Thread/post": {
			String tid = given(p.get("tid")) ? p.get("tid") : null;
			if (pic == null || pic.length == 0)
				throw new Fail("300002");
			if (pic.length >= 1024 * 1024)
				throw new Fail("300003");
			if (tid != null)
				get(s.activities, tid, "300001");
			return s.addThread(me, p.get("message"), s.upload(pic, ".png"), p.get("place"), tid == null ? "" : tid, tid == null ? "0" : "1")
					.getString("tid");
		}
		case "User/get_user": {
			if (p.get("appid") == null) {
				JSONObject u = get(s.users, p.get("uid"), "300012");
				return Store.pick(u, "uid push").put("exp", Store.pick(u, "exp money")).put("clubs", new JSONArray(u.getJSONArray("clubs").toString()));
			}
			boolean byToken = "1".equals(p.get("istoken"));
			String uid = byToken ? s.tokenUser(p.get("uid")) : p.get("uid");
			if (byToken && uid == null)
				throw new Fail("200003");
			JSONObject u = get(s.users, uid, "300012");
			JSONObject r = s.avatars(Store.pick(u, "uid username email gender" + (byToken ? " mobile realname sina tencent" : "")), "avatar_", uid);
			return byToken ? r.put("token", p.get("uid")).put("expires", String.valueOf(s.expires.get(p.get("uid")))) : r;
		}
		case "User/point_mod": {
			String uid = get(s.users, p.get("uid"), "300012").getString("uid");
			for (String[] pt : POINTS)
				if (pt[0].equals(p.get("type"))) {
					s.addPoints(uid, pt[1], Integer.parseInt(pt[2]));
					return "";
				}
			throw new Fail("100002");
		}
		case "User/user_mod":
			if (!"0".equals(p.get("push")) && !"1".equals(p.get("push")))
				throw new Fail("100002");
			s.users.get(me).put("push", p.get("push"));
			return "";
		case "User/user_edit": {
			String g = p.get("gender");
			if (g != null && !"1".equals(g) && !"2".equals(g))
				throw new Fail("100002");
			for (String f : new String[] {"mobile", "realname", "gender"})
				if (p.get(f) != null)
					s.users.get(me).put(f, p.get(f));
			return "";
		}
		case "User/user_edit_avatar":
			if (pic == null || pic.length == 0)
				throw new Fail("100002");
			s.users.get(me).put("avatar", s.upload(pic, ".png"));
			return "";
		case "User/reply_tome": {
			String uid = get(s.users, p.get("uid"), "300012").getString("uid");
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject r : Store.desc(s.replies, "pid")) {
				JSONObject t = s.threads.get(r.getString("tid"));
				if (r.getString("kind").equals("thread") && t != null && t.getString("uid").equals(uid) && !r.getString("authorid").equals(uid))
					l.add(s.avatars(Store.pick(r, "pid tid message dateline"), "avatar_", r.getString("authorid"))
							.put("uid", r.getString("authorid")).put("username", s.name(r.getString("authorid"))).put("title", t.getString("message")));
			}
			return new JSONArray(Store.page(l, p.get("page"), p.get("pagesize"), 20));
		}
		case "User/get_extcredits_log": {
			String uid = get(s.users, p.get("uid"), "300012").getString("uid");
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject g : Store.desc(s.logs, "id"))
				if (g.getString("uid").equals(uid))
					l.add(g);
			return rows(Store.page(l, p.get("page"), p.get("pagesize"), 20), g -> Store.pick(g, "id uid note dateline"));
		}
		case "User/token": {
			String uid = get(s.codes, p.get("code"), "200003");
			s.codes.remove(p.get("code"));
			return s.issueToken(uid);
		}
		case "User/vendor_login":
		case "User/vendor_unbinding": {
			String type = p.get("vendortype");
			if (!"sina".equals(type) && !"tencent".equals(type))
				throw new Fail("100002");
			for (JSONObject u : s.users.values())
				if (u.getString(type).equals(p.get("openid"))) {
					if (ma.endsWith("vendor_login"))
						return s.issueToken(u.getString("uid"));
					u.put(type, "");
					return "";
				}
			throw new Fail(ma.endsWith("vendor_login") ? "1" : "300001");
		}
		case "User/logout":
			s.tokens.remove(p.get("token"));
			s.expires.remove(p.get("token"));
			return "";
		case "Friend/friend_check":
			return Store.has(get(s.users, p.get("uid"), "300012").getJSONArray("friends"), p.get("friendid")) ? "1" : "0";
		case "Friend/friend_add": {
			String fid = get(s.users, p.get("friendid"), "300012").getString("uid");
			JSONArray f = s.users.get(me).getJSONArray("friends");
			if (fid.equals(me))
				throw new Fail("1000");
			if (!Store.has(f, fid))
				f.put(fid);
			return "";
		}
		case "Friend/friend_delete":
			if (!Store.remove(s.users.get(me).getJSONArray("friends"), p.get("friendid")))
				throw new Fail("300001");
			return "";
		case "Friend/friend_ls": {
			String uid = get(s.users, p.get("uid"), "300012").getString("uid");
			JSONArray f = s.users.get(uid).getJSONArray("friends");
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (int i = 0; i < f.length(); i++)
				l.add(s.friendRow(uid, f.getString(i)));
			return new JSONArray(Store.page(l, p.get("page"), p.get("pagesize"), 20));
		}
		case "Friend/friend_search": {
			JSONArray r = new JSONArray();
			for (JSONObject u : s.users.values())
				if (!u.getString("uid").equals(p.get("uid")) && u.getString("username").contains(p.get("username")))
					r.put(s.friendRow(p.get("uid"), u.getString("uid")));
			return r;
		}
		case "Pm/pm_checknew": {
			if (p.get("token").isEmpty())
				return "0";
			if (me == null)
				throw new Fail("200003");
			int n = 0;
			for (JSONObject m : s.pms)
				if (m.getString("to").equals(me) && "1".equals(m.getString("isnew")))
					n++;
			return String.valueOf(n);
		}
		case "Pm/pm_list": {
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject m : Store.desc(s.pms, "pmid"))
				if (m.getString("to").equals(me) && (!"newpm".equals(p.get("filter")) || "1".equals(m.getString("isnew"))))
					l.add(m);
			// Listing does not mark them read: Pm/pm_readstatus does.
			return new JSONObject().put("data", rows(Store.page(l, p.get("page"), p.get("pagesize"), 20), this::pmRow));
		}
		case "Pm/pm_send": {
			String to = p.get("msgto");
			if (!s.users.containsKey(to))
				throw new Fail("-9");
			if (to.equals(me))
				throw new Fail("-8");
			s.pms.add(new JSONObject().put("pmid", s.newId()).put("from", me).put("to", to).put("message", p.get("message"))
					.put("dateline", Store.now()).put("isnew", "1"));
			return "";
		}
		case "Pm/pm_readstatus": {
			String ids = "," + p.get("pmids") + ",", from = "," + p.get("uids") + ",";
			for (JSONObject m : s.pms)
				if (m.getString("to").equals(me) && (ids.contains("," + m.getString("pmid") + ",") || from.contains("," + m.getString("from") + ",")))
					m.put("isnew", "1".equals(p.get("status")) ? "0" : "1");
			return "";
		}
		default:
			throw new Fail("100001");
		}
	}
}
