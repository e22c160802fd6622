/*
 * Sets the static context when the application is created; the other statics and fields hold the
 * scale factors and map-manager state described in their comments.
 */
package cn.com.velletix.application;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;

/**
 * 全局类: 界面比例因子, 全局上下文和百度地图管理器
 */
public class MyApplication extends Application {
	// 宽度比例因子, MainActivity_VC 按屏幕算出; 之前按 1 计
	public static float pro = 1f;
	// 高度比例因子
	public static float pro_height = 1f;
	/**
	 * Null until onCreate runs, so anything that reads it earlier gets null.
	 */
	public static Context context;
	// 百度地图管理器, 第一次打开地图时创建
	public BMapManager mBMapMan = null;
	public String mStrKey = "mapkey";

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static class MyGeneralListener implements MKGeneralListener {
	}
}
