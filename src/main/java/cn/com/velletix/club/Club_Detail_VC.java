/*
 * Shows one club's detail screen, built from the Club_Medol passed under the "information" extra,
 * and lets a signed-in user collect or join the club. onCreate builds the Club_xiangxi view, wires
 * the widgets in init, then starts the events and news list requests. Those replies, and the
 * collect and uncollect results, come back through OnMessageResponse as Club_Detail_RM messages,
 * which are handled by type. onResume calls getInfo_Model or getNo_Info_Model depending on
 * sign-in, then setStatus picks the button images. Leaving through the back button or the back key
 * runs saveModel first when the user is signed in.
 */
package cn.com.velletix.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.broadcast.Events_Detail_VC;
import cn.com.velletix.broadcast.Infor_Detail;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.MyListView;
import cn.com.velletix.tools.MySharedPreferences;
import cn.com.velletix.view.Club_xiangxi;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 俱乐部详细
 */

public class Club_Detail_VC extends Club_Detail_BC {

	private Club_xiangxi club_xiangxi;
	private ImageView club_xiangxi_back;
	private ImageView club_xiangxi_interest;
	private ImageView club_xiangxi_iv;
	private TextView club_xiangxi_title;
	private ImageView club_xiangxi_join;
	private TextView club_xiangxi_num;
	private TextView club_xiangxi_content;
	/**
	 * Club from the intent extra. Its clubid is copied into the inherited clubId before any list
	 * request is started.
	 */
	private Club_Medol club_Medol;
	private FinalBitmap finalBitmap;

	private LinearLayout club_xiangxi_events_ll;
	private MyListView club_xaingxi_events_listview;
	/**
	 * Replaced by each successful EVENT reply. The click listener indexes into this list, so it
	 * must be the same list the events adapter was built from.
	 */
	private List<Club_Events_Medol> club_xaingxi_events_list;
	private Club_Events_Adapter club_Events_Adapter;

	private LinearLayout club_xiangxi_informations_ll;
	private MyListView club_xaingxi_informations_listview;
	/**
	 * Same as the events list, but filled by INFORMATION replies and read by the news click
	 * listener.
	 */
	private List<Club_Events_Medol> club_xaingxi_informations_list;
	private Club_Informations_Adapter club_Informations_Adapter;

	private MyApplication myApplication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		club_xiangxi = new Club_xiangxi(this, MyApplication.pro);
		setContentView(club_xiangxi);
		// init must run before the two requests, because it sets the inherited clubId from the
		// extra.
		init();
		getEvents();
		getInformations();
	}

	private void init() {
		Intent intent = getIntent();
		// getExtras returns null when the intent has no extras, so the caller must always put the
		// club as a Serializable under "information".
		club_Medol = (Club_Medol) intent.getExtras().getSerializable(
				"information");
		clubId = club_Medol.getClubid();
		club_xiangxi_back = club_xiangxi.club_xiangxi_back;
		club_xiangxi_interest = club_xiangxi.club_xiangxi_interest;
		club_xiangxi_iv = club_xiangxi.club_xiangxi_iv;
		club_xiangxi_title = club_xiangxi.club_xiangxi_title;
		club_xiangxi_join = club_xiangxi.club_xiangxi_join;
		club_xiangxi_num = club_xiangxi.club_xiangxi_num;
		club_xiangxi_content = club_xiangxi.club_xiangxi_content;

		club_xiangxi_events_ll = club_xiangxi.club_xiangxi_events_ll;
		club_xaingxi_events_listview = club_xiangxi.club_xaingxi_events_list;
		// arg2 is the row position, and it matches the list index because the adapter shows this
		// list in order. A tap opens Events_Detail_VC with the row's tid as "tId".
		club_xaingxi_events_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						Intent intent = new Intent(Club_Detail_VC.this,
								Events_Detail_VC.class);
						intent.putExtra("tId",
								club_xaingxi_events_list.get(arg2).getTid());
						startActivity(intent);
					}
				});

		club_xiangxi_informations_ll = club_xiangxi.club_xiangxi_informations_ll;
		club_xaingxi_informations_listview = club_xiangxi.club_xaingxi_informations_list;
		// Same pattern as the events list, except that a tap opens Infor_Detail.
		club_xaingxi_informations_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						Intent intent = new Intent(Club_Detail_VC.this,
								Infor_Detail.class);
						intent.putExtra("tId",
								club_xaingxi_informations_list.get(arg2)
										.getTid());
						startActivity(intent);
					}
				});

		// Shown on the first visit only. While the stored flag is null, a full-screen club_front
		// layout is laid over the page and hides itself when tapped. The flag is set to "1" right
		// away, so later visits skip the overlay even if it was never tapped.
		if (new MySharedPreferences(this)
				.getSharedPreferencesContent_loadClubXiangxi() == null) {
			final View view = getLayoutInflater().inflate(R.layout.club_front,
					null);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					view.setVisibility(View.GONE);

				}
			});
			addContentView(view, new TableLayout.LayoutParams(
					TableLayout.LayoutParams.FILL_PARENT,
					TableLayout.LayoutParams.FILL_PARENT));

			new MySharedPreferences(this)
					.setSharedPreferencesContent_loadClubXiangxi("1");
		}

		// The activity handles clicks for all three buttons, and onClick tells them apart by
		// reference.
		club_xiangxi_back.setOnClickListener(this);
		club_xiangxi_interest.setOnClickListener(this);
		club_xiangxi_join.setOnClickListener(this);

		if (club_Medol != null) {

			club_xiangxi_title.setText(club_Medol.getName());
			// count is a String, so this uses the text overload of setText, not the resource-id
			// one.
			club_xiangxi_num.setText(club_Medol.getCount());
			club_xiangxi_content.setText(club_Medol.getIntro());
			// FinalBitmap loads the icon_list image into the header image view.
			finalBitmap = FinalBitmap.create(this);
			finalBitmap.display(club_xiangxi_iv, club_Medol.getIcon_list());

		}
	}

	/**
	 * isInterest and isJoin refresh the inherited flags before they are read here. When joined,
	 * the join button shows btn_club_ujoin; when collected, the collect button shows
	 * btn_club_collect.
	 */
	private void setStatus() {
		isInterest();
		isJoin();
		if (isJoin) {
			club_xiangxi_join.setImageResource(R.drawable.btn_club_ujoin);
		} else {
			club_xiangxi_join.setImageResource(R.drawable.btn_club_join);
		}

		if (isInterest) {
			club_xiangxi_interest
					.setImageResource(R.drawable.btn_club_collect);
		} else {
			club_xiangxi_interest.setImageResource(R.drawable.btn_club_ucollect);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == club_xiangxi_back) {
			finishActivity();
		} else if (v == club_xiangxi_interest) {
			// Collecting needs sign-in, and a guest is sent to Landing_Activity instead. This
			// branch refreshes isLanding through the inherited isLanding(), while the join branch
			// below sets it from IsLanding.Landing.
			isLanding();
			if (isLanding) {
				setInterest();
			} else {
				Intent intent = new Intent(Club_Detail_VC.this,
						Landing_Activity.class);
				startActivity(intent);
			}
		} else if (v == club_xiangxi_join) {
			isLanding = IsLanding.Landing(Club_Detail_VC.this);
			if (isLanding) {
				setJoin();
			} else {
				Intent intent = new Intent(Club_Detail_VC.this,
						Landing_Activity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs again on every return to this screen, including after Landing_Activity, so the
		// button images follow the current sign-in state.
		isLanding();
		if (isLanding) {
			getInfo_Model();
		} else {
			getNo_Info_Model();
		}
		setStatus();
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through the same save-then-finish path as the back button. The key
		// event is still passed on to the default handling afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void finishActivity() {
		isLanding();
		// saveModel runs only while signed in, and always before finish.
		if (isLanding) {
			saveModel();
		}
		finish();
	}

	private void joinSuccess() {
		Toast.makeText(this, "加入成功，在我的俱乐部查看", Toast.LENGTH_SHORT).show();
	}

	private void joinFailure() {
		Toast.makeText(this, "加入失败，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	private void interestSuccess() {
		Toast.makeText(this, "收藏成功，在我的俱乐部查看", Toast.LENGTH_SHORT).show();
	}

	private void interestFailure() {
		Toast.makeText(this, "收藏失败，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	private void uinterestSuccess() {
		Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
	}

	private void uinterestFailure() {
		Toast.makeText(this, "取消失败，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {

		// Every message delivered here is expected to be a Club_Detail_RM; any other type makes
		// this cast throw ClassCastException.
		Club_Detail_RM club_Detail_RM = (Club_Detail_RM) message;

		// 101 收藏，1 成功，2 失败
		if (club_Detail_RM.type == Club_Detail_RM.INTEREST) {
			if (club_Detail_RM.messageNum == Club_Detail_RM.SUCCESS) {
				interestSuccess();
				// On a successful collect, addInterest records it and the button switches to the
				// collected image at once, without waiting for onResume.
				addInterest();
				club_xiangxi_interest
						.setImageResource(R.drawable.btn_club_collect);
			} else if (club_Detail_RM.messageNum == Club_Detail_RM.FAILED) {
				interestFailure();
			}
		} else if (club_Detail_RM.type == Club_Detail_RM.JOIN) {

			if (club_Detail_RM.messageNum == Club_Detail_RM.SUCCESS) {

			} else if (club_Detail_RM.messageNum == Club_Detail_RM.FAILED) {

			}
		// 103 取消收藏
		} else if (club_Detail_RM.type == Club_Detail_RM.U_INTEREST) {
			if (club_Detail_RM.messageNum == Club_Detail_RM.SUCCESS) {
				uinterestSuccess();
				// On a successful uncollect, deleteInterest removes the record and the button goes
				// back to the uncollected image.
				deleteInterest();
				club_xiangxi_interest
						.setImageResource(R.drawable.btn_club_ucollect);
			} else if (club_Detail_RM.messageNum == Club_Detail_RM.FAILED) {
				uinterestFailure();
			}
		} else if (club_Detail_RM.type == Club_Detail_RM.U_JOIN) {

			if (club_Detail_RM.messageNum == Club_Detail_RM.SUCCESS) {

			} else if (club_Detail_RM.messageNum == Club_Detail_RM.FAILED) {

			}
		// 105 活动列表
		} else if (club_Detail_RM.type == Club_Detail_RM.EVENT) {
			if (club_Detail_RM.messageNum == Club_Detail_RM.SUCCESS) {

				club_xaingxi_events_list = club_Detail_RM.content;
				// An empty or null list is still stored, but no adapter is set and the section's
				// visibility is left unchanged. The section becomes visible only when there is at
				// least one event.
				if (club_xaingxi_events_list != null
						&& club_xaingxi_events_list.size() > 0) {
					club_xiangxi_events_ll.setVisibility(View.VISIBLE);
					club_Events_Adapter = new Club_Events_Adapter(this,
							club_xaingxi_events_list);
					club_xaingxi_events_listview.setAdapter(club_Events_Adapter);
				}
			} else if (club_Detail_RM.messageNum == Club_Detail_RM.FAILED) {

			}
		// 106 资讯列表
		} else if (club_Detail_RM.type == Club_Detail_RM.INFORMATION) {
			if (club_Detail_RM.messageNum == Club_Detail_RM.SUCCESS) {
				club_xaingxi_informations_list = club_Detail_RM.content;
				// Same rule as the events section: the news section is shown only when the reply
				// holds at least one item.
				if (club_xaingxi_informations_list != null
						&& club_xaingxi_informations_list.size() > 0) {
					club_xiangxi_informations_ll.setVisibility(View.VISIBLE);
					club_Informations_Adapter = new Club_Informations_Adapter(
							this, club_xaingxi_informations_list);
					club_xaingxi_informations_listview
							.setAdapter(club_Informations_Adapter);
				}
			} else if (club_Detail_RM.messageNum == Club_Detail_RM.FAILED) {

			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 100, which the join page sets on success, counts as joined; backing
		// out of the page shows the join failure toast.
		if (resultCode == 100) {
			addJoin();
			joinSuccess();
		} else {
			joinFailure();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume, so the analytics library can time the
		// page visit.
		MobclickAgent.onPause(this);
	}
}
