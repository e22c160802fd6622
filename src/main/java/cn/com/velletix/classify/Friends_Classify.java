/*
 * Wraps the server's friend endpoints: checking whether a user is followed, adding and removing a
 * followed user, and fetching a paged or name-filtered list of followed users. Each public call
 * signs its parameters with an MD5 key and sends an asynchronous GET to Const.URL through the
 * shared FinalHttp. It reports back only through the listener registered for that kind of call, so
 * that listener must be set before the response arrives. Each response is parsed as a JSON array
 * whose first object carries an "error" code and, on success, a "result". The constructor fixes
 * the page size from a saved config file and opens the FinalDb used when a delete succeeds.
 */
package cn.com.velletix.classify;

import android.content.Context;

import cn.com.velletix.loading.Config_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

//好友模块
public class Friends_Classify {
	/**
	 * Shared by every request; each call hands it a new anonymous callback, so several requests
	 * may be in flight at once.
	 */
	private FinalHttp finalHttp;
	private Context context;
	/**
	 * utoken signs and identifies add requests and is sent with delete requests, while uid is used
	 * by the check, list and search requests.
	 */
	private String utoken;
	private String uid;
	/**
	 * Rows requested per page by get_Friends; fixed once in the constructor and never changed
	 * afterwards.
	 */
	private int pageSize;
	private FinalDb finalDb;
	/**
	 * Replaced with a new list at the start of each successful list or search response, so a list
	 * already handed to a listener is not refilled by a later response.
	 */
	private List<Friends_Medol> list_friends;// 通过url获取的好友数据
	/**
	 * One listener slot per kind of call; setting a new one replaces the old, and while a slot is
	 * null the results of that kind are dropped, apart from any error display.
	 */
	private IsFriend_Listener isFriend_Listener;
	private AddFriend_Listener addFriend_Listener;
	private DeleteFriend_Listener deleteFriend_Listener;
	/**
	 * Receives results of both get_Friends and search_Friends, so a caller running both cannot
	 * tell from the callback which request a list came from.
	 */
	private FriendsList_Listener friendsList_Listener;

	public Friends_Classify(Context context, String utoken, String uid) {
		this.context = context;
		this.utoken = utoken;
		this.uid = uid;
		finalHttp = new FinalHttp();
		// Created here so the delete callback can clear the cached Friends_Medol rows.
		finalDb = FinalDb.create(context);
		// 一页显示多少条数据
		Config_Model config = (Config_Model) Object_Operation.open(Const.FILE
				+ File.separator + "config.obj");
		// With no saved config object, the page size falls back to 20.
		if (config == null) {
			pageSize = 20;
		} else {
			String pagesize=config.getPagesize_android();
			// The text "null" and "0" are treated like a missing value, so a config storing 0
			// still yields 20 rows rather than an empty page.
			if (pagesize==null||pagesize.equals("")||pagesize.equals("null")||pagesize.equals("0")) {
				pageSize=20;
			}else {
				// For example "30" gives 30 rows per page; text that is not an integer makes
				// Integer.parseInt throw NumberFormatException out of the constructor.
				pageSize = Integer.parseInt(pagesize);
			}
		}
	}

	/**
	 * 判断是否是好友关系
	 */
	public void Is_Friend(String friendid) {
		// The signature is the MD5 of the module name, the action, the literal "appkey", the app
		// id, uid and friend id concatenated in that order; if hashing throws, the request is
		// still sent with the key left at its initial value.
		String key_lite = "";
		try {
			key_lite = MD5.getEncoderByMd5("Friend" + "friend_check" + "appkey"
					+ "test" + uid + friendid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AjaxParams params = new AjaxParams();
		params.put("m", "Friend");
		params.put("a", "friend_check");
		params.put("appid", "test");
		params.put("uid", uid);
		// 0为我关注的好友列表,1为关注我的好友列表
		params.put("direction", "0");
		params.put("friendid", friendid);
		// 签名
		params.put("key", key_lite);

		// The request is asynchronous: this method returns at once and the outcome reaches
		// isFriend_Listener later, as true only for error "0" together with result "1".
		finalHttp.get(Const.URL, params, new AjaxCallBack<Object>() {

			// 获得返回信息后执行该函数
			@Override
			public void onSuccess(Object t) {
				// 返回信息转换成String
				String json = (String) t;
				// 编码错误分析头段
				if (json != null && json.startsWith("\ufeff")) {
					// A leading byte-order mark would make the JSONArray constructor reject the
					// text, so it is dropped first.
					json = json.substring(1);
				}
				// Sring转换成json
				JSONArray jsonArray = null;
				JSONObject jsonObject = null;
				try {
					jsonArray = new JSONArray(json);
				} catch (Exception e) {
					if (isFriend_Listener != null) {
						isFriend_Listener.SelectorViewCilcked( false);
					}
					e.printStackTrace();
					return;
				}
				// 获得jsonArray的第一条数据
				try {
					// An empty array throws here, which is reported as not a friend.
					jsonObject = jsonArray.getJSONObject(0);
				} catch (Exception e) {
					if (isFriend_Listener != null) {
						isFriend_Listener.SelectorViewCilcked( false);
					}
					e.printStackTrace();
					return;
				}
				// If "error" is absent the value stays "", which is not "0", so the call is
				// reported false and that code is still passed to Error_Information.
				String error = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!error.equals("0")) {
					if (isFriend_Listener != null) {
						isFriend_Listener.SelectorViewCilcked( false);
					}
					// 根据不同错码显示不同错误信息
					Error_Information.Error(context, error);
				} else {
					String result="";
					try {
						result = jsonObject.getString("result");
					} catch (Exception e) {
						if (isFriend_Listener != null) {
							isFriend_Listener.SelectorViewCilcked( false);
						}
						e.printStackTrace();
						return;
					}
					// Any result other than "1", including "0", counts as not a friend.
					if (result.equals("1")) {
						if (isFriend_Listener != null) {
							isFriend_Listener.SelectorViewCilcked( true);
						}
					}else {
						if (isFriend_Listener != null) {
							isFriend_Listener.SelectorViewCilcked( false);
						}
					}
				}
				// The early returns above skip this superclass call, so it runs only when parsing
				// got this far.
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// 请求失败
				if (isFriend_Listener != null) {
					isFriend_Listener.SelectorViewCilcked( false);
				}
				super.onFailure(t, strMsg);
			}
		});
	}

	/**
	 * 添加好友
	 */
	public void Add_Friend(String friendid) {
		// Unlike the check, this signature uses the token in place of uid, matching the token
		// parameter sent below.
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Friend" + "friend_add" + "appkey"
					+ "test" + utoken + friendid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AjaxParams params = new AjaxParams();
		params.put("m", "Friend");
		params.put("a", "friend_add");
		params.put("appid", "test");
		// token用户唯一标识
		params.put("token", utoken);
		// 被关注的人的uid
		params.put("friendid", friendid);
		// 签名
		params.put("key", key);

		finalHttp.get(Const.URL, params, new AjaxCallBack<Object>() {

			// 获得返回信息后执行该函数
			@Override
			public void onSuccess(Object t) {
				// 返回信息转换成String
				String json = (String) t;
				// 编码错误分析头段
				if (json != null && json.startsWith("\ufeff")) {
					json = json.substring(1);
				}
				// Sring转换成json
				JSONArray jsonArray = null;
				JSONObject jsonObject = null;
				try {
					jsonArray = new JSONArray(json);
				} catch (Exception e) {
					if (addFriend_Listener != null) {
						addFriend_Listener.SelectorViewCilcked( false);
					}
					e.printStackTrace();
					return;
				}
				// 获得jsonArray的第一条数据
				try {
					jsonObject = jsonArray.getJSONObject(0);
				} catch (Exception e) {
					if (addFriend_Listener != null) {
						addFriend_Listener.SelectorViewCilcked( false);
					}
					e.printStackTrace();
					return;
				}
				String error = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only error "0" means success; no result field is read for adds.
				if (error.equals("0")) {
					if (addFriend_Listener != null) {
						addFriend_Listener.SelectorViewCilcked( true);
					}
				} else {
					if (addFriend_Listener != null) {
						addFriend_Listener.SelectorViewCilcked( false);
					}
					// 根据不同错码显示不同错误信息
					Error_Information.Error(context, error);
				}
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// 请求失败
				if (addFriend_Listener != null) {
					addFriend_Listener.SelectorViewCilcked( false);
				}
				super.onFailure(t, strMsg);
			}
		});
	}

	/**
	 * 删除好友
	 */
	public void Delete_Friend(String friendid) {
		// This signature hashes only the fixed strings and the friend id, although the token is
		// still sent as a parameter.
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Friend" + "friend_delete" + "appkey"
					+ "test" + friendid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AjaxParams params = new AjaxParams();
		params.put("m", "Friend");
		params.put("a", "friend_delete");
		params.put("appid", "test");
		// token用户唯一标识
		params.put("token", utoken);
		// 被取消关注的人的uid
		params.put("friendid", friendid);
		// 签名
		params.put("key", key);

		finalHttp.get(Const.URL, params, new AjaxCallBack<Object>() {

			// 获得返回信息后执行该函数
			@Override
			public void onSuccess(Object t) {
				// 返回信息转换成String
				String json = (String) t;
				// 编码错误分析头段
				if (json != null && json.startsWith("\ufeff")) {
					json = json.substring(1);
				}
				// Sring转换成json
				JSONArray jsonArray = null;
				JSONObject jsonObject = null;
				try {
					jsonArray = new JSONArray(json);
				} catch (Exception e) {
					if (deleteFriend_Listener != null) {
						deleteFriend_Listener.SelectorViewCilcked( false);
					}
					e.printStackTrace();
					return;
				}
				// 获得jsonArray的第一条数据
				try {
					jsonObject = jsonArray.getJSONObject(0);
				} catch (Exception e) {
					if (deleteFriend_Listener != null) {
						deleteFriend_Listener.SelectorViewCilcked( false);
					}
					e.printStackTrace();
					return;
				}
				// Unlike add and check, a missing "error" here ends handling with false and skips
				// Error_Information.
				String error = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					if (deleteFriend_Listener != null) {
						deleteFriend_Listener.SelectorViewCilcked( false);
					}
					e.printStackTrace();
					return;
				}
				if (error.equals("0")) {
					// The cached Friends_Medol table is cleared only when a delete listener is
					// registered, because the delete call sits inside this null check, and it runs
					// after the listener has been told of success.
					if (deleteFriend_Listener != null) {
						deleteFriend_Listener.SelectorViewCilcked( true);
						//将好友数据表中数据都删除
						finalDb.deleteByWhere(Friends_Medol.class, "");
					}
				} else {
					if (deleteFriend_Listener != null) {
						deleteFriend_Listener.SelectorViewCilcked( false);
					}
					// 根据不同错码显示不同错误信息
					Error_Information.Error(context, error);
				}
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// 请求失败
				if (deleteFriend_Listener != null) {
					deleteFriend_Listener.SelectorViewCilcked( false);
				}
				super.onFailure(t, strMsg);
			}
		});
	}

	/**
	 * 获取好友列表
	 */
	public void get_Friends(int page) {
		// page is sent unchanged; for example page 2 with pageSize 20 sends page "2" and pagesize
		// "20".
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Friend" + "friend_ls" + "appkey"
					+ "test" + uid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AjaxParams params = new AjaxParams();
		params.put("m", "Friend");
		params.put("a", "friend_ls");
		params.put("appid", "test");
		// uid用户唯一标识
		params.put("uid", uid);
		// 第几页
		params.put("page", page + "");
		// 一页多少条数据
		params.put("pagesize", pageSize + "");
		// 0为我关注的好友列表,1为关注我的好友列表
		params.put("direction", "0");
		// 签名
		params.put("key", key);

		finalHttp.get(Const.URL, params, new AjaxCallBack<Object>() {

			// 获得返回信息后执行该函数
			@Override
			public void onSuccess(Object t) {
				// Created before parsing, so even a failed response replaces the list held in the
				// field although the listener then gets null.
				list_friends = new ArrayList<Friends_Medol>();
				// 返回信息转换成String
				String json = (String) t;
				// 编码错误分析头段
				if (json != null && json.startsWith("\ufeff")) {
					json = json.substring(1);
				}
				// Sring转换成json
				JSONArray jsonArray_all = null;
				JSONObject jsonobj_all = null;
				try {
					jsonArray_all = new JSONArray(json);
				} catch (Exception e) {
					if (friendsList_Listener != null) {
						friendsList_Listener.SelectorViewCilcked( null);
					}
					e.printStackTrace();
					return;
				}
				// 获得jsonArray的第一条数据
				try {
					jsonobj_all = jsonArray_all.getJSONObject(0);
				} catch (Exception e) {
					if (friendsList_Listener != null) {
						friendsList_Listener.SelectorViewCilcked( null);
					}
					e.printStackTrace();
					return;
				}
				String error = "";
				try {
					error = jsonobj_all.getString("error");
				} catch (Exception e) {
					if (friendsList_Listener != null) {
						friendsList_Listener.SelectorViewCilcked( null);
					}
					e.printStackTrace();
					return;
				}
				// Any nonzero code reports null, so listeners must treat null as failure and an
				// empty list as a successful page with no friends.
				if (error.equals("0")) {
					String result = "";
					try {
						result = jsonobj_all.getString("result");
					} catch (Exception e) {
						if (friendsList_Listener != null) {
							friendsList_Listener.SelectorViewCilcked( null);
						}
						e.printStackTrace();
						return;
					}
					JSONArray jsonArray = null;
					try {
						// "result" is read as text and parsed a second time, so it must itself
						// hold a JSON array of friend objects.
						jsonArray = new JSONArray(result);
					} catch (Exception e) {
						if (friendsList_Listener != null) {
							friendsList_Listener.SelectorViewCilcked( null);
						}
						e.printStackTrace();
						return;
					}
					String friends_uid = "";
					String friendid = "";
					String direction = "";
					String username = "";
					String friend_avatar_small = "";
					String friend_avatar_middle = "";
					String friend_avatar_big = "";
					// 将json数据内容循环放进用于展示的列表里
					for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
						// 如果列表为空则跳过
						if (jsonArray != null) {
							// 获取Json对象
							JSONObject jsonobj = (JSONObject) jsonArray
									.opt(i);
							// Each field is read in its own try, so a missing key leaves only that
							// field blank and the friend is still added to the list.
							try {
								friends_uid = jsonobj.getString("uid");
							} catch (Exception e2) {
								e2.printStackTrace();
							}
							try {
								friendid = jsonobj.getString("friendid");
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							try {
								direction = jsonobj.getString("direction"); // 0为我关注的好友列表,1为关注我的好友列表
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								friend_avatar_small = jsonobj.getString(
										"friend_avatar_small");
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							try {
								friend_avatar_middle = jsonobj.getString(
										"friend_avatar_middle");
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							try {
								friend_avatar_big = jsonobj
										.getString("friend_avatar_big");
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							try {
								username = jsonobj.getString("username");
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Argument order must match the Friends_Medol constructor: uid,
							// friendid, direction, username, then the small, middle and big
							// avatars.
							list_friends.add(new Friends_Medol(
									friends_uid, friendid, direction,
									username, friend_avatar_small,
									friend_avatar_middle, friend_avatar_big));
							// Resetting to "" stops a missing key in one item from inheriting the
							// previous item's value; for example if item 2 lacks "username", it
							// gets "" rather than item 1's name.
							friends_uid = friendid = direction = username = friend_avatar_small = friend_avatar_middle = friend_avatar_big = "";
						}
					}
					if (friendsList_Listener != null) {
						// The listener receives the same list object that the field holds, until
						// the next list or search response replaces the field.
						friendsList_Listener.SelectorViewCilcked( list_friends);
					}
				} else {
					if (friendsList_Listener != null) {
						friendsList_Listener.SelectorViewCilcked( null);
					}
					// 根据不同错码显示不同错误信息
					Error_Information.Error(context, error);
				}
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// 请求失败
				if (friendsList_Listener != null) {
					friendsList_Listener.SelectorViewCilcked( null);
				}
				super.onFailure(t, strMsg);
			}
		});
	}

	/**
	 * 搜索好友
	 */
	public void search_Friends(String username) {
		// Same flow as get_Friends but filtered by username, with the username added to the
		// signature and no page or pagesize sent.
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Friend" + "friend_search" + "appkey"
					+ "test" + uid + username);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AjaxParams params = new AjaxParams();
		params.put("m", "Friend");
		params.put("a", "friend_search");
		params.put("appid", "test");
		// uid用户唯一标识
		params.put("uid", uid);
		// 用户名
		params.put("username", username);
		// 0为我关注的好友列表,1为关注我的好友列表
		params.put("direction", "0");
		// 签名
		params.put("key", key);

		finalHttp.get(Const.URL, params, new AjaxCallBack<Object>() {

			// 获得返回信息后执行该函数
			@Override
			public void onSuccess(Object t) {
				// Shares list_friends and friendsList_Listener with get_Friends, so overlapping
				// list and search responses overwrite each other's field value.
				list_friends = new ArrayList<Friends_Medol>();
				// 返回信息转换成String
				String json = (String) t;
				// 编码错误分析头段
				if (json != null && json.startsWith("\ufeff")) {
					json = json.substring(1);
				}
				// Sring转换成json
				JSONArray jsonArray_all = null;
				JSONObject jsonobj_all = null;
				try {
					jsonArray_all = new JSONArray(json);
				} catch (Exception e) {
					if (friendsList_Listener != null) {
						friendsList_Listener.SelectorViewCilcked( null);
					}
					e.printStackTrace();
					return;
				}
				// 获得jsonArray的第一条数据
				try {
					jsonobj_all = jsonArray_all.getJSONObject(0);
				} catch (Exception e) {
					if (friendsList_Listener != null) {
						friendsList_Listener.SelectorViewCilcked( null);
					}
					e.printStackTrace();
					return;
				}
				String error = "";
				try {
					error = jsonobj_all.getString("error");
				} catch (Exception e) {
					if (friendsList_Listener != null) {
						friendsList_Listener.SelectorViewCilcked( null);
					}
					e.printStackTrace();
					return;
				}
				if (error.equals("0")) {
					String result = "";
					try {
						result = jsonobj_all.getString("result");
					} catch (Exception e) {
						if (friendsList_Listener != null) {
							friendsList_Listener.SelectorViewCilcked( null);
						}
						e.printStackTrace();
						return;
					}
					JSONArray jsonArray = null;
					try {
						jsonArray = new JSONArray(result);
					} catch (Exception e) {
						if (friendsList_Listener != null) {
							friendsList_Listener.SelectorViewCilcked( null);
						}
						e.printStackTrace();
						return;
					}
					String friends_uid = "";
					String friendid = "";
					String direction = "";
					String username = "";
					String friend_avatar_small = "";
					String friend_avatar_middle = "";
					String friend_avatar_big = "";
					// 将json数据内容循环放进用于展示的列表里
					for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
						// 如果列表为空则跳过
						if (jsonArray != null) {
							// 获取Json对象
							JSONObject jsonobj = (JSONObject) jsonArray
									.opt(i);
							try {
								friends_uid = jsonobj.getString("uid");
							} catch (Exception e2) {
								e2.printStackTrace();
							}
							try {
								friendid = jsonobj.getString("friendid");
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							try {
								direction = jsonobj.getString("direction"); // 0为我关注的好友列表,1为关注我的好友列表
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								friend_avatar_small = jsonobj.getString(
										"friend_avatar_small");
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							try {
								friend_avatar_middle = jsonobj.getString(
										"friend_avatar_middle");
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							try {
								friend_avatar_big = jsonobj
										.getString("friend_avatar_big");
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							try {
								username = jsonobj.getString("username");
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Built exactly as in get_Friends; a change to the item format has to
							// be made in both loops.
							list_friends.add(new Friends_Medol(
									friends_uid, friendid, direction,
									username, friend_avatar_small,
									friend_avatar_middle, friend_avatar_big));
							friends_uid = friendid = direction = username = friend_avatar_small = friend_avatar_middle = friend_avatar_big = "";
						}
					}
					if (friendsList_Listener != null) {
						friendsList_Listener.SelectorViewCilcked( list_friends);
					}
				} else {
					if (friendsList_Listener != null) {
						friendsList_Listener.SelectorViewCilcked( null);
					}
					// 根据不同错码显示不同错误信息
					Error_Information.Error(context, error);
				}
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// 请求失败
				if (friendsList_Listener != null) {
					friendsList_Listener.SelectorViewCilcked( null);
				}
				super.onFailure(t, strMsg);
			}
		});
	}

	/**
	 * Register before calling Is_Friend; a listener set after the response arrives misses it.
	 */
	public void setIsFriend_Listener(IsFriend_Listener isFriend_Listener) {
		this.isFriend_Listener = isFriend_Listener;
	}
	// 判断是否是好友时的监听事件
	public interface IsFriend_Listener {
		/**
		 * Called once per Is_Friend response with true only for a confirmed friend; parse errors
		 * and network failures also yield false.
		 */
		public void SelectorViewCilcked( boolean success);
	}
	
	public void setAddFriend_Listener(AddFriend_Listener addFriend_Listener) {
		this.addFriend_Listener = addFriend_Listener;
	}
	// 添加好友时的监听事件
	public interface AddFriend_Listener {
		/**
		 * Receives true only when the add response has error "0", and false for every parse,
		 * server or network failure.
		 */
		public void SelectorViewCilcked( boolean success);
	}
	
	public void setDeleteFriend_Listener(DeleteFriend_Listener deleteFriend_Listener) {
		this.deleteFriend_Listener = deleteFriend_Listener;
	}
	// 删除好友时的监听事件
	public interface DeleteFriend_Listener {
		/**
		 * Called with true before the cached friend table is cleared, so code here still sees the
		 * old rows.
		 */
		public void SelectorViewCilcked( boolean success);
	}
	
	public void setFriendsList_Listener(FriendsList_Listener friendsList_Listener) {
		this.friendsList_Listener = friendsList_Listener;
	}
	// 获取好友列表时的监听事件
	public interface FriendsList_Listener {
		/**
		 * Receives the parsed list on success, possibly empty, or null on any failure, for both
		 * list and search requests.
		 */
		public void SelectorViewCilcked(List<Friends_Medol> friendsList);
	}
}
