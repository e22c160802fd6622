/*
 * Runs the screen for one event: it builds the detail view, copies its widgets into fields, then
 * starts the detail request and, when logged in, the request for the user's join and favorite
 * state. Replies arrive in OnMessageResponse as Events_Detail_RM, and the type picks the filler:
 * loadInformation for the event, loadComment for one comment, loadUsers for the join and favorite
 * buttons. A favorite add or remove, whether it succeeds or fails, is followed by a fresh
 * user-state request so the button image follows the next reply. Clicks open the comment, share,
 * map and join screens, going to login first when needed, and onActivityResult reloads by request
 * code.
 */
package cn.com.velletix.broadcast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.coupon.Coupon_Xiangxi_Map;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.mine.XinLang_Share;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.MySharedPreferences;
import cn.com.velletix.tools.XinLang_Operation;
import cn.com.velletix.view.Broadcastingstation_activitylistxingxi;

import com.umeng.analytics.MobclickAgent;

import java.sql.Date;

public class Events_Detail_VC extends Events_Detail_BC {
	private MyApplication myApplication;// 初始化全局变量
	// 返回键
	private ImageView activtylistxingxi_back;

	// 评论键
	private ImageView actlistxiangxi_btn_comment;
	// 分享键
	private ImageView actlistxiangxi_btn_share;

	// 活动标题
	private TextView actlistxiangxi_title;
	// 活动开始时间
	private TextView actlistxiangxi_starttime;
	// 活动截止时间
	private TextView actlistxiangxi_endtime;
	// 地址
	private RelativeLayout actvitylistxiangxi_address;
	// 地址内容
	private TextView actlistxiangxi_address_tv;
	// 金额内容
	private TextView actlistxiangxi_money_tv;
	// 缩略图
	private ImageView actlistxiangxi_pictures;

	// 已报名人数
	private TextView actlistxingxi_num_com;
	// 剩余名额
	private TextView actlistxingxi_num_other;

	// 活动详情
	private TextView actcxiangxi_xiangxi;

	// 评论数
	private TextView actxiangxi_comments;
	// 评论区
	private RelativeLayout actlistxiangxi_comment_rela;

	// 评论人头像
	private ImageView actxiangxi_comment_userhead;
	// 评论人姓名
	private TextView actxiangxi_comment_username;
	// 评论时间
	private TextView actxiangxi_commeent_time;
	// 评论内容
	private TextView actlistxiangxi_comment;

	// 收藏按钮
	private RelativeLayout actxiangxi_intested;
	// 收藏图片
	private ImageView actxiangxi_intested_iv;

	// 报名按钮
	private RelativeLayout actxiangxi_join;
	// 报名图片
	private ImageView actxiangxi_join_iv;

	// 进度条
	private Dialog_View actxiangxi_progress;

	/**
	 * Root view built in onCreate; init reads every widget field below from its public fields, so
	 * it must exist before init runs.
	 */
	private Broadcastingstation_activitylistxingxi broadcastingstation_activitylistxingxi;

	// 新浪微博操作类
	private XinLang_Operation xinLang_Operation;

	/**
	 * setContentView comes before init because init reads the widgets out of the view just set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();// 取得全局变量
		broadcastingstation_activitylistxingxi = new Broadcastingstation_activitylistxingxi(
				this, MyApplication.pro);
		setContentView(broadcastingstation_activitylistxingxi);
		init();
	};

	private void init() {

		activtylistxingxi_back = broadcastingstation_activitylistxingxi.activtylistxingxi_back;
		actlistxiangxi_btn_comment = broadcastingstation_activitylistxingxi.actlistxiangxi_btn_comment;
		actlistxiangxi_btn_share = broadcastingstation_activitylistxingxi.actlistxiangxi_btn_share;
		actlistxiangxi_title = broadcastingstation_activitylistxingxi.actlistxiangxi_title;
		actlistxiangxi_starttime = broadcastingstation_activitylistxingxi.actlistxiangxi_starttime;
		actlistxiangxi_endtime = broadcastingstation_activitylistxingxi.actlistxiangxi_endtime;
		actvitylistxiangxi_address = broadcastingstation_activitylistxingxi.actvitylistxiangxi_address;
		actlistxiangxi_address_tv = broadcastingstation_activitylistxingxi.actlistxiangxi_address_tv;
		actlistxiangxi_money_tv = broadcastingstation_activitylistxingxi.actlistxiangxi_money_tv;
		actlistxiangxi_pictures = broadcastingstation_activitylistxingxi.actlistxiangxi_pictures;
		actlistxingxi_num_com = broadcastingstation_activitylistxingxi.actlistxingxi_num_com;
		actlistxingxi_num_other = broadcastingstation_activitylistxingxi.actlistxingxi_num_other;
		actcxiangxi_xiangxi = broadcastingstation_activitylistxingxi.actcxiangxi_xiangxi;
		actxiangxi_comments = broadcastingstation_activitylistxingxi.actxiangxi_comments;
		actlistxiangxi_comment_rela = broadcastingstation_activitylistxingxi.actlistxiangxi_comment_rela;
		actxiangxi_comment_userhead = broadcastingstation_activitylistxingxi.actxiangxi_comment_userhead;
		actxiangxi_comment_username = broadcastingstation_activitylistxingxi.actxiangxi_comment_username;
		actxiangxi_commeent_time = broadcastingstation_activitylistxingxi.actxiangxi_commeent_time;
		actlistxiangxi_comment = broadcastingstation_activitylistxingxi.actlistxiangxi_comment;
		actxiangxi_intested = broadcastingstation_activitylistxingxi.actxiangxi_intested;
		// Both action buttons start unclickable so a tap can't act on a state not yet known;
		// loadUsers or the logged-out branch below turns them back on.
		isInterest = false;
		actxiangxi_intested.setClickable(false);
		actxiangxi_intested_iv = broadcastingstation_activitylistxingxi.actxiangxi_intested_iv;
		actxiangxi_join = broadcastingstation_activitylistxingxi.actxiangxi_join;
		isJoin = false;
		actxiangxi_join.setClickable(false);
		actxiangxi_join_iv = broadcastingstation_activitylistxingxi.actxiangxi_join_iv;
		actxiangxi_progress = broadcastingstation_activitylistxingxi.actxiangxi_progress;

		xinLang_Operation = new XinLang_Operation(this);

		activtylistxingxi_back.setOnClickListener(this);
		actlistxiangxi_btn_comment.setOnClickListener(this);
		actlistxiangxi_btn_share.setOnClickListener(this);
		actvitylistxiangxi_address.setOnClickListener(this);
		actlistxiangxi_comment_rela.setOnClickListener(this);
		actxiangxi_intested.setOnClickListener(this);
		actxiangxi_join.setOnClickListener(this);

		// The overlay shows only while this preference is still null; writing "1" right after
		// makes later openings skip it.
		if (new MySharedPreferences(this)
				.getSharedPreferencesContent_loadBrocastXiangxi() == null) {
			final View view = getLayoutInflater().inflate(
					R.layout.brocast_xiangxi_front, null);
			// One tap anywhere on the overlay hides it; the view stays in the hierarchy as GONE.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					view.setVisibility(View.GONE);
				}
			});
			// addContentView stacks the overlay over the existing content, filling the window.
			addContentView(view, new TableLayout.LayoutParams(
					TableLayout.LayoutParams.FILL_PARENT,
					TableLayout.LayoutParams.FILL_PARENT));
			new MySharedPreferences(this)
					.setSharedPreferencesContent_loadBrocastXiangxi("1");
		}

		// Only an EVENT reply hides this again, on success or on failure; replies of other types
		// leave it showing.
		actxiangxi_progress.setVisible();
		getEvent_Detail();
		getIsLanding();
		// Logged in: getUser_Model runs before user_Model is read, then that user's state is
		// requested. Logged out: both buttons get their not-joined and not-favorited images and
		// are enabled, so a tap leads to the login screen instead.
		if (isLanding) {
			getUser_Model();
			getEvent_Users(user_Model.getUid());
		} else {
			isJoin = false;
			actxiangxi_join_iv.setImageResource(R.drawable.actxiangxi_iv_ujoin);
			actxiangxi_join.setClickable(true);
			isInterest = false;
			actxiangxi_intested_iv
					.setImageResource(R.drawable.actxiangxi_iv_uinterest);
			actxiangxi_intested.setClickable(true);
		}
	}

	/**
	 * eventTime, expirationTime, eventExtnum and surplusNumber are read only after
	 * getEvent_Information has run, so keep that call ahead of them.
	 */
	private void loadInformation() {
		actlistxiangxi_title.setText(events_Detail_Model.getTitle());
		getEvent_Information();
		actlistxiangxi_starttime.setText("活动时间    " + eventTime);
		actlistxiangxi_endtime.setText("报名截止时间    " + expirationTime);
		finalBitmap.display(actlistxiangxi_pictures,
				events_Detail_Model.getImginfo());
		String address = events_Detail_Model.getPlace();
		// Empty, null and the literal text "null" are all treated as missing and shown as blank.
		if (address == null || address.equals("") || address.equals("null")) {
			address = "";
		}
		actlistxiangxi_address_tv.setText(address);
		actlistxiangxi_money_tv.setText(eventExtnum);
		String applynumber = events_Detail_Model.getApplynumber();
		// Same missing-value rule as the address, but shown as "0".
		if (applynumber == null || applynumber.equals("")
				|| applynumber.equals("null"))
			applynumber = "0";
		actlistxingxi_num_com.setText(applynumber);
		actlistxingxi_num_other.setText(surplusNumber);
		actcxiangxi_xiangxi.setText(events_Detail_Model.getContent());
		String allreplies = events_Detail_Model.getReplies();
		int replies;
		// A missing count becomes 0; any other text goes to parseInt, so text that is not a plain
		// integer throws NumberFormatException. Example: "3" shows 评论3条 and requests a comment;
		// "null" shows 评论0条 and requests none.
		if (allreplies == null || allreplies.equals("")
				|| allreplies.equals("null")) {
			replies = 0;
		} else {
			replies = Integer.parseInt(allreplies);
		}
		actxiangxi_comments.setText("评论" + replies + "条");
		// With no replies no comment is requested, so loadComment is not reached from here and the
		// comment area is not made visible.
		if (replies > 0)
			getEvent_Comment();
	}

	/**
	 * Makes the comment area visible and fills it from events_Comment_Model.
	 */
	private void loadComment() {
		actlistxiangxi_comment_rela.setVisibility(View.VISIBLE);
		finalBitmap.display(actxiangxi_comment_userhead,
				events_Comment_Model.getAvatar_middle());
		actxiangxi_comment_username
				.setText(events_Comment_Model.getAuthor());
		// Dateline is taken as seconds: appending "000" multiplies by 1000 as text, e.g.
		// "1400000000" becomes 1400000000000 ms. java.sql.Date serves only as a java.util.Date for
		// the formatter; non-numeric text, including "null000" from a null dateline, throws
		// NumberFormatException.
		Date date = new Date(Long.parseLong(events_Comment_Model.getDateline()
				+ "000"));
		String comment_time = dateFormat_TimeAndDate.format(date);
		actxiangxi_commeent_time.setText(comment_time);
		actlistxiangxi_comment.setText(events_Comment_Model.getMessage());
	}

	private void loadUsers() {
		// Only the exact text "1" counts as joined or favorited; any other value counts as no.
		if (events_Users_Model.getApply().equals("1")) {
			isJoin = true;
			actxiangxi_join_iv.setImageResource(R.drawable.actxiangxi_iv_join);
			// Once joined, the join button is disabled, so the join screen can't be opened again
			// from here.
			actxiangxi_join.setClickable(false);
		} else {
			isJoin = false;
			actxiangxi_join_iv.setImageResource(R.drawable.actxiangxi_iv_ujoin);
			actxiangxi_join.setClickable(true);
		}
		if (events_Users_Model.getFavorite().equals("1")) {
			isInterest = true;
			actxiangxi_intested_iv
					.setImageResource(R.drawable.actxiangxi_iv_interest);
			// Favorite stays clickable in both states because a tap toggles it: onClick reads
			// isInterest to choose remove or add.
			actxiangxi_intested.setClickable(true);
		} else {
			isInterest = false;
			actxiangxi_intested_iv
					.setImageResource(R.drawable.actxiangxi_iv_uinterest);
			actxiangxi_intested.setClickable(true);
		}
	}

	/**
	 * Widgets are matched by view id. Each button that needs an account checks isLanding again at
	 * tap time and sends a logged-out user to login with code 102.
	 */
	@Override
	public void onClick(View v) {
		// Request codes: 100 is the comment screens, 101 is joining, 102 is login.
		if (v.getId() == activtylistxingxi_back.getId()) {
			this.finish();
		} else if (v.getId() == actlistxiangxi_btn_comment.getId()) {
			getIsLanding();
			if (isLanding) {
				Intent intent = new Intent(this, Events_WriteComment.class);
				intent.putExtra("tId", tId);
				startActivityForResult(intent, 100);
			} else {
				Intent intent = new Intent(this, Landing_Activity.class);
				startActivityForResult(intent, 102);
			}
		} else if (v.getId() == actlistxiangxi_btn_share.getId()) {
			getIsLanding();
			if (isLanding) {
				getUser_Model();
				String sid = user_Model.getSid();
				if (sid == null || sid.equals("")) {
					// With no sid, WebView cookies are cleared before xinLang_Operation.login() so
					// the login starts without earlier cookies; createInstance comes first because
					// older Android versions need it before CookieManager is used.
					CookieSyncManager.createInstance(this);
					CookieManager cookieManager = CookieManager.getInstance();
					cookieManager.removeAllCookie();
					xinLang_Operation.login();
				} else {
					// The shared text is this title, then the body, then Const.SHARE_URL.
					String title = "#天津通#这个活动很不错哦！快下载客户端参加吧！【"
							+ events_Detail_Model.getTitle() + "】";
					String content;
					// 计算字数
					if (140
							- title.length()
							- Const.SHARE_URL.length()
							- 3 > events_Detail_Model.getContent().length()) {
						content = events_Detail_Model.getContent();
					} else {
						content = events_Detail_Model.getContent().substring(
								0,
								140 - title.length()
										- Const.SHARE_URL.length() - 3)
								+ "...";
					}
					Intent intent = new Intent(this, XinLang_Share.class);
					intent.putExtra("content", title + content
							+ Const.SHARE_URL);
					startActivity(intent);
				}
			} else {
				Intent intent = new Intent(this, Landing_Activity.class);
				startActivityForResult(intent, 102);
			}
		} else if (v.getId() == actvitylistxiangxi_address.getId()) {
			Intent intent = new Intent(this, Coupon_Xiangxi_Map.class);
			// The map screen gets the place text as it is, not coordinates.
			intent.putExtra("map", events_Detail_Model.getPlace());
			startActivity(intent);
		} else if (v.getId() == actlistxiangxi_comment_rela.getId()) {
			// The comment list also uses code 100, so returning from it refetches the detail.
			Intent intent = new Intent(this, Events_Comment.class);
			intent.putExtra("tId", tId);
			startActivityForResult(intent, 100);
		} else if (v.getId() == actxiangxi_intested.getId()) {
			getIsLanding();
			if (isLanding) {
				getUser_Model();
				// isInterest, as last set by loadUsers or a reset, decides between remove and add;
				// these calls send utoken while the user-state requests send uid.
				if (isInterest) {
					getEvent_Uinterest(user_Model.getUtoken());
				} else {
					getEvent_Interest(user_Model.getUtoken());
				}
			} else {
				Intent intent = new Intent(this, Landing_Activity.class);
				startActivityForResult(intent, 102);
			}
		} else if (v.getId() == actxiangxi_join.getId()) {
			getIsLanding();
			if (isLanding) {
				Intent intent = new Intent(this, Events_Detail_Joint.class);
				// The join screen gets the tid of the loaded model rather than the tId field the
				// comment screens receive.
				intent.putExtra("tId", events_Detail_Model.getTid());
				startActivityForResult(intent, 101);
			} else {
				Intent intent = new Intent(this, Landing_Activity.class);
				startActivityForResult(intent, 102);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Back from writing or listing comments: the detail is requested again so the reply count
		// and the shown comment update.
		if (requestCode == 100) {
			getEvent_Detail();
		} else if (requestCode == 101) {
			getEvent_Detail();
			// Events_Detail_Joint answers 101 only once the join is recorded.
			if (resultCode == 101) {
				// Only after a recorded join: a score request, then a user-state refresh, which is
				// what switches the join button to its joined, disabled look.
				getEventScore(user_Model.getUid());
				getEvent_Users(user_Model.getUid());
			}
		} else if (requestCode == 102) {
			// Back from login: resultCode is not checked; isLanding is read again, so the buttons
			// take the user's state or go back to the logged-out defaults.
			getIsLanding();
			if (isLanding) {
				getUser_Model();
				getEvent_Users(user_Model.getUid());
			} else {
				isJoin = false;
				actxiangxi_join_iv
						.setImageResource(R.drawable.actxiangxi_iv_ujoin);
				actxiangxi_join.setClickable(true);
				isInterest = false;
				actxiangxi_intested_iv
						.setImageResource(R.drawable.actxiangxi_iv_uinterest);
				actxiangxi_intested.setClickable(true);
			}
		}
	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage baseMessage) {
		// Every reply is cast to Events_Detail_RM; unknown succOrFail values and unknown types
		// fall through with no effect.
		Events_Detail_RM events_Detail_RM = (Events_Detail_RM) baseMessage;
		if (events_Detail_RM.succOrFail == Events_Detail_RM.SUCCESS) {
			// 根据类型判断消息(1)
			if (events_Detail_RM.type == Events_Detail_RM.EVENT) {
				// Progress is hidden before the null check, so an empty payload still clears it
				// but fills nothing.
				actxiangxi_progress.setGone();
				events_Detail_Model = events_Detail_RM.events_Detail_Model;
				if (events_Detail_Model != null) {
					loadInformation();
				}
			} else if (events_Detail_RM.type == Events_Detail_RM.COMMENT) {
				events_Comment_Model = events_Detail_RM.events_Comment_Model;
				if (events_Comment_Model != null) {
					loadComment();
				}
			} else if (events_Detail_RM.type == Events_Detail_RM.USER) {
				events_Users_Model = events_Detail_RM.events_Users_Model;
				if (events_Users_Model != null) {
					loadUsers();
				}
			} else if (events_Detail_RM.type == Events_Detail_RM.INTEREST) {
				Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
				// The user state is requested again so the favorite image follows the next USER
				// reply.
				getEvent_Users(user_Model.getUid());
			} else if (events_Detail_RM.type == Events_Detail_RM.UINTEREST) {
				Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
				getEvent_Users(user_Model.getUid());
			}
			// 根据类型判断消息(2)
		} else if (events_Detail_RM.succOrFail == Events_Detail_RM.FAILED) {
			// On failure only EVENT, INTEREST and UINTEREST show anything; failed COMMENT and USER
			// replies leave the screen as it was.
			if (events_Detail_RM.type == Events_Detail_RM.EVENT) {
				actxiangxi_progress.setGone();
				Toast.makeText(this, "数据加载失败，请重新加载", Toast.LENGTH_SHORT)
						.show();
			} else if (events_Detail_RM.type == Events_Detail_RM.COMMENT) {

			} else if (events_Detail_RM.type == Events_Detail_RM.USER) {

			} else if (events_Detail_RM.type == Events_Detail_RM.INTEREST) {
				Toast.makeText(this, "收藏失败", Toast.LENGTH_SHORT).show();
				// Even after a failed toggle the user state is requested again, so the favorite
				// image follows whatever the next USER reply says.
				getEvent_Users(user_Model.getUid());
			} else if (events_Detail_RM.type == Events_Detail_RM.UINTEREST) {
				Toast.makeText(this, "取消收藏失败", Toast.LENGTH_SHORT).show();
				getEvent_Users(user_Model.getUid());
			}
		}
	}

	@Override
	public void onResume() {
		// Umeng session tracking: onResume and onPause stay paired, each after the super call.
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
