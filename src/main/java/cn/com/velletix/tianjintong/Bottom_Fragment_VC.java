/*
 * Hosts the app's bottom tab bar and swaps five child fragments inside R.id.bottom_frame_item
 * according to the tapped tab. Each tap runs one transaction: fragments are found by tag
 * (broadcast, club, flatroof, coupon and mine for positions 1 to 5), each one not matching the tap
 * is hidden, and the tapped one is added on first use or shown afterwards. Three tabs lay a
 * full-screen guide over the activity the first time they open, remembered through a
 * shared-preferences flag. onResume updates the mark on item 5 from the stored message status and
 * opens the broadcast tab on the first resume. The public static handler lets other code hide
 * bottom_front by sending what 0.
 */
package cn.com.velletix.tianjintong;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.base.activity.BaseFragment_Message;
import cn.com.velletix.broadcast.Broadcast_VC;
import cn.com.velletix.club.Club_VC;
import cn.com.velletix.coupon.Coupon_VC;
import cn.com.velletix.flatroof.Flatroof_VC;
import cn.com.velletix.loading.Loading_Activity;
import cn.com.velletix.mine.Mine_Fragment;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.MySharedPreferences;
import cn.com.velletix.view.Brocast_front;

@SuppressLint("ValidFragment")
public class Bottom_Fragment_VC extends BaseFragment_Message {

	/**
	 * Stays 0 until the first onResume, which sets it to 1 so the broadcast tab is opened only
	 * once.
	 */
	private MyApplication myApplication;
	private MainActivity_VC context;
	private Menu_CheckView menu_CheckView;
	private View view;
	private FragmentTransaction fragmentTransaction;
	private FragmentManager fragmentManager;
	private Brocast_front brocast_front;

	private Broadcast_VC broadcast_Fragment;
	private Club_VC club_Fragment;
	private Flatroof_VC flatroof_Fragment;
	private Coupon_VC coupon_Fragment;
	private Mine_Fragment mine_Fragment;

	private int bottom_height;
	private int screenW;
	private int screenH;

	private int menu_position = 0;
	/**
	 * Last position reported by the tab bar's click callback, in the range 1 to 5 used by the tag
	 * checks.
	 */
	private int position = 0;

	/**
	 * Static, so other classes can post to it; it is rebuilt in init and replaced in
	 * onDestroyView.
	 */
	public static Handler handler;
	private LinearLayout bottom_front;

	/**
	 * Fills context from the hosting activity when the no-argument constructor was used, so later
	 * code can rely on the field being set.
	 */
	public Context getContext() {
		if (context == null) {
			context = (MainActivity_VC) getActivity();
		}
		return context;
	}

	public Bottom_Fragment_VC() {

	}

	public Bottom_Fragment_VC(MainActivity_VC context) {
		this.context = context;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs init before returning the view, so the handler, tab bar and layout are ready by the
		// time onResume uses menu_CheckView.
		myApplication = (MyApplication) getActivity().getApplication();
		view = inflater.inflate(R.layout.bottom, container, false);
		init();
		return view;
	}

	private void init() {

		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only what 0 is handled; it hides the bottom_front overlay if it is still
				// visible, and other codes fall through to the default handling.
				if (msg.what == 0) {
					if (bottom_front.getVisibility() == View.VISIBLE) {
						bottom_front.setVisibility(View.GONE);
					}
				}
				super.handleMessage(msg);
			}
		};

		Intent intent = new Intent(getContext(), Loading_Activity.class);
		startActivity(intent);

		// Relies on MyApplication.pro having been set by MainActivity_VC's first layout pass; for
		// example, if dip2px returns 75 and pro is 1.2, the bar is 90 px tall.
		bottom_height = (int) (DensityUtil.dip2px(getContext(), 50) * MyApplication.pro);
		// 获取fragment管理器
		fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
		((FragmentActivity) getContext()).getWindow().setFormat(PixelFormat.TRANSLUCENT);

		bottom_front = (LinearLayout) view.findViewById(R.id.bottom_front);
		menu_CheckView = (Menu_CheckView) view.findViewById(R.id.menu_check);
		// Each callback begins a fresh transaction and commits it at the end, so the add and show
		// helpers below must only be called between those two steps.
		menu_CheckView.setListener(new Menu_CheckView.Menu_Check_Listener() {

			@Override
			public void SelectorViewCilcked(int position) {

				Bottom_Fragment_VC.this.position = position;

				// 获取fragment事务
				fragmentTransaction = fragmentManager.beginTransaction();

				broadcast_Fragment = (Broadcast_VC) fragmentManager.findFragmentByTag("broadcast");
				club_Fragment = (Club_VC) fragmentManager.findFragmentByTag("club");
				flatroof_Fragment = (Flatroof_VC) fragmentManager.findFragmentByTag("flatroof");
				coupon_Fragment = (Coupon_VC) fragmentManager.findFragmentByTag("coupon");
				mine_Fragment = (Mine_Fragment) fragmentManager.findFragmentByTag("mine");

				// 判断该fragment对象是否已实例化，如果有则隐藏
				// 防止同时显示
				if (broadcast_Fragment != null && position != 1) {
					fragmentTransaction.hide(broadcast_Fragment);
				}

				if (club_Fragment != null && position != 2) {
					fragmentTransaction.hide(club_Fragment);
				}

				if (flatroof_Fragment != null && position != 3) {
					fragmentTransaction.hide(flatroof_Fragment);
				}

				if (coupon_Fragment != null && position != 4) {
					fragmentTransaction.hide(coupon_Fragment);
				}

				if (mine_Fragment != null && position != 5) {
					fragmentTransaction.hide(mine_Fragment);
				}

				// The tapped fragment is added or shown only when the tapped position differs from
				// the one the bar reports; otherwise the transaction carries only the hides.
				if (position == 1 && position != menu_CheckView.getPosition()) {
					addBroadcast();
				} else if (position == 2 && position != menu_CheckView.getPosition()) {
					addClub();
				} else if (position == 3 && position != menu_CheckView.getPosition()) {
					addFlatRoof();
				} else if (position == 4 && position != menu_CheckView.getPosition()) {
					addCoupon();
				} else if (position == 5 && position != menu_CheckView.getPosition()) {
					addMine();
				}
				fragmentTransaction.commit();

			}
		});

		// These sizes were stored by MainActivity_BC.getScreeSize before this fragment was
		// created, so they hold the measured container size.
		screenW = new MySharedPreferences(getContext()).getSharedPreferencesContent_screenW();
		screenH = new MySharedPreferences(getContext()).getSharedPreferencesContent_screenH();

		// Pins the bar to the bottom edge at full width: with screenH 1280 and bottom_height 90,
		// it starts at y = 1190.
		AbsoluteLayout.LayoutParams bottom = new AbsoluteLayout.LayoutParams(screenW, bottom_height, 0, screenH - bottom_height);

		menu_CheckView.setLayoutParams(bottom);
	}

	@Override
	public void onClick(View v) {
	}

	/******************************************** BC **********************************************/

	public void addBroadcast() {
		// Shows the guide only while the flag is null, then stores "1" so later visits skip it;
		// the overlay hides itself on tap but stays in the hierarchy. Uses the context field,
		// which getContext() in init has already filled.
		if (new MySharedPreferences(context).getSharedPreferencesContent_loadBrocast() == null) {
			final View view = context.getLayoutInflater().inflate(R.layout.brocast_front, null);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					view.setVisibility(View.GONE);
				}
			});
			context.addContentView(view, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT));
			new MySharedPreferences(context).setSharedPreferencesContent_loadBrocast("1");
		}
		// Relies on the caller having looked up broadcast_Fragment by tag first; a null lookup
		// adds a new instance under the tag, and anything else just shows it.
		if (broadcast_Fragment == null) {
			fragmentTransaction.add(R.id.bottom_frame_item, new Broadcast_VC(getContext()), "broadcast");
		} else {
			fragmentTransaction.show(broadcast_Fragment);
		}
	}

	/******************************************* CLUB **********************************************/

	public void addClub() {
		if (club_Fragment == null) {
			fragmentTransaction.add(R.id.bottom_frame_item, new Club_VC(getContext()), "club");
		} else {
			fragmentTransaction.show(club_Fragment);
		}
	}

	/******************************************* FLATROOF **********************************************/
	
	public void addFlatRoof() {
		if (new MySharedPreferences(context).getSharedPreferencesContent_loadFlatroof() == null) {
			final View view = context.getLayoutInflater().inflate(R.layout.flatroof_front, null);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					view.setVisibility(View.GONE);
				}
			});
			context.addContentView(view, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT));
			new MySharedPreferences(context).setSharedPreferencesContent_loadFlatroof("1");
		}
		
		if (flatroof_Fragment == null) {
			fragmentTransaction.add(R.id.bottom_frame_item, new Flatroof_VC(getContext()), "flatroof");
		} else {
			fragmentTransaction.show(flatroof_Fragment);
		}
	}

	/******************************************* COUPON **********************************************/

	public void addCoupon() {
		if (coupon_Fragment == null) {
			fragmentTransaction.add(R.id.bottom_frame_item, new Coupon_VC(getContext()), "coupon");
		} else {
			fragmentTransaction.show(coupon_Fragment);
		}
	}

	/*********************************************** MINE *********************************************/

	public void addMine() {
		if (new MySharedPreferences(context).getSharedPreferencesContent_loadMine() == null) {
			final View view = context.getLayoutInflater().inflate(R.layout.mine_front, null);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					view.setVisibility(View.GONE);
				}
			});
			context.addContentView(view, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT));
			new MySharedPreferences(context).setSharedPreferencesContent_loadMine("1");
		}

		if (mine_Fragment == null) {
			fragmentTransaction.add(R.id.bottom_frame_item, new Mine_Fragment(getContext()), "mine");
		} else {
			fragmentTransaction.show(mine_Fragment);
		}
	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// A stored status of 1 or more passes false for item 5. Otherwise it stores 1 and passes
		// true, so a stored 0 marks the item once and the next resume clears it.
		int newMessageNumber = new MySharedPreferences(getContext()).getSharedPreferencesContent_messageStatus();

		if (newMessageNumber >= 1) {
			menu_CheckView.Menu_CheckPoint(5, false);
		} else {
			new MySharedPreferences(getContext()).setSharedPreferencesContent_messageStatus(1);
			menu_CheckView.Menu_CheckPoint(5, true);
		}

		// Runs on the first resume only; later resumes keep the tab the bar marks. broadcast_Fragment
		// is looked up first so an existing instance is shown, not added again.
		if (menu_position == 0) {
			menu_position = 1;
			// 获取fragment管理器
			fragmentManager = context.getSupportFragmentManager();
			fragmentTransaction = fragmentManager.beginTransaction();
			broadcast_Fragment = (Broadcast_VC) fragmentManager.findFragmentByTag("broadcast");
			addBroadcast();
			fragmentTransaction.commit();
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drop the handler bound to this view so the fragment and its activity can be collected.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		// Swaps in a plain Handler, so a later what-0 message no longer reaches the destroyed
		// bottom_front.
		handler = new Handler();
	}

	@Override
	public void OnNewMessageResponse(int MessageNumber) {
		// The count passed in is ignored; any new message stores status 1 and passes true for item
		// 5.
		new MySharedPreferences(getContext()).setSharedPreferencesContent_messageStatus(1);
		menu_CheckView.Menu_CheckPoint(5, true);
	}

}
