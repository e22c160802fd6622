/*
 * Keeps three static lists of framework activities, one per lifecycle stage, filled by
 * RALVAZOActivity's callbacks. An activity is live from create to destroy, visible from start to
 * stop and in the foreground from resume to pause. Each add method skips an activity that is
 * already listed, so every list holds an instance at most once, in the order it was first added.
 */
package cn.com.ralvazo.enorthframe.manager;

import cn.com.ralvazo.mbframe.controller.RALVAZOActivity;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;

import java.util.ArrayList;

public class RALVAZOActivityManager extends RALVAZOBaseModel {

	// 存活的Activity列表
	public static ArrayList<RALVAZOActivity> liveActivityList = new ArrayList<RALVAZOActivity>();
	// 可见的Activity列表
	public static ArrayList<RALVAZOActivity> visibleActivityList = new ArrayList<RALVAZOActivity>();
	// 前台的Activity列表
	public static ArrayList<RALVAZOActivity> foregroundActivityList = new ArrayList<RALVAZOActivity>();

	public static void addLiveActivity(RALVAZOActivity baseActivity) {
		// contains keeps out a second entry if a callback runs twice.
		if (!liveActivityList.contains(baseActivity)) {
			liveActivityList.add(baseActivity);
		}
	}

	public static void removeLiveActivity(RALVAZOActivity baseActivity) {
		// remove(Object) matches with equals and does nothing when the activity is absent.
		liveActivityList.remove(baseActivity);
		// 同时从可见和前台列表中移除
		visibleActivityList.remove(baseActivity);
		foregroundActivityList.remove(baseActivity);
	}

	public static void addVisibleActivity(RALVAZOActivity baseActivity) {
		if (!visibleActivityList.contains(baseActivity)) {
			visibleActivityList.add(baseActivity);
		}
	}

	public static void removeVisibleActivity(RALVAZOActivity baseActivity) {
		visibleActivityList.remove(baseActivity);
	}

	public static void addForegroundActivity(RALVAZOActivity baseActivity) {
		if (!foregroundActivityList.contains(baseActivity)) {
			foregroundActivityList.add(baseActivity);
		}
	}

	public static void removeForegroundActivity(RALVAZOActivity baseActivity) {
		foregroundActivityList.remove(baseActivity);
	}
}
