/*
 * Tracks RALVAZOFragment instances in three static lists by lifecycle state: live, visible and
 * foreground. All instances of the class share these lists, and the constructor only passes the
 * context to the base model. Each add method skips a fragment already present. Removing a fragment
 * from the live list also drops it from the other two.
 */
package cn.com.ralvazo.enorthframe.manager;

import android.content.Context;

import cn.com.ralvazo.mbframe.controller.RALVAZOFragment;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;

import java.util.ArrayList;

public class RALVAZOFragmentManager extends RALVAZOBaseModel {

	// 存活的Fragment列表
	public static ArrayList<RALVAZOFragment> liveFragmentList = new ArrayList<RALVAZOFragment>();
	// 可见的Fragment列表
	public static ArrayList<RALVAZOFragment> visibleFragmentList = new ArrayList<RALVAZOFragment>();
	// 前台的Fragment列表
	public static ArrayList<RALVAZOFragment> foregroundFragmentList = new ArrayList<RALVAZOFragment>();

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            : 传递上下文
	 */
	public RALVAZOFragmentManager(Context context) {
		super(context);
	}

	public static void addLiveFragment(RALVAZOFragment baseFragment) {
		// contains compares with equals by a linear scan, so adding the same fragment twice leaves
		// one entry.
		if (!liveFragmentList.contains(baseFragment)) {
			liveFragmentList.add(baseFragment);
		}
	}

	public static void removeLiveFragment(RALVAZOFragment baseFragment) {
		// Cascading the removal ensures a fragment that is no longer live keeps no visible or
		// foreground entry.
		liveFragmentList.remove(baseFragment);
		// 同时从可见和前台列表中移除
		visibleFragmentList.remove(baseFragment);
		foregroundFragmentList.remove(baseFragment);
	}

	public static void addVisibleFragment(RALVAZOFragment baseFragment) {
		// Nothing here requires the fragment to be in liveFragmentList; the add methods update
		// each list independently.
		if (!visibleFragmentList.contains(baseFragment)) {
			visibleFragmentList.add(baseFragment);
		}
	}

	public static void removeVisibleFragment(RALVAZOFragment baseFragment) {
		visibleFragmentList.remove(baseFragment);
	}

	public static void addForegroundFragment(RALVAZOFragment baseFragment) {
		if (!foregroundFragmentList.contains(baseFragment)) {
			foregroundFragmentList.add(baseFragment);
		}
	}

	public static void removeForegroundFragment(RALVAZOFragment baseFragment) {
		foregroundFragmentList.remove(baseFragment);
	}
}
