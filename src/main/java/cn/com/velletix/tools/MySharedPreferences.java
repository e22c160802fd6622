/*
 * Stores app settings and cached page data on the device, giving each value its own private
 * preferences file that holds one key. The constructor opens all eleven files from the Context it
 * is given. Each setter then takes a fresh editor from the matching file, puts its one value and
 * commits it, and each getter reads that key back with a fallback. Instances built on the same
 * application see each other's values, because files are shared by name. Ints fall back to 0 or 4
 * and strings to null when nothing has been stored yet.
 */
package cn.com.velletix.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
	/**
	 * Read handles, one per preferences file; all are assigned once in the constructor and never
	 * reassigned afterwards.
	 */
	private SharedPreferences preferences_screenW;
	private SharedPreferences preferences_screenH;
	private SharedPreferences preferences_imei;
	private SharedPreferences preferences_type;
	private SharedPreferences preferences_messageStatus;
	private SharedPreferences preferences_loading_image;
	private SharedPreferences preferences_loadBrocast;
	private SharedPreferences preferences_loadBrocastXiangxi;
	private SharedPreferences preferences_loadClubXiangxi;
	private SharedPreferences preferences_loadFlatroof;
	private SharedPreferences preferences_loadMine;
	
	/**
	 * Each editor is replaced on every call to its setter and used only inside it, so no state is
	 * carried between calls.
	 */
	private SharedPreferences.Editor screenW;
	private SharedPreferences.Editor screenH;
	private SharedPreferences.Editor imei;
	private SharedPreferences.Editor type;
	private SharedPreferences.Editor messageStatus;
	private SharedPreferences.Editor loading_image;
	private SharedPreferences.Editor loadBrocast;
	private SharedPreferences.Editor loadBrocastXiangxi;
	private SharedPreferences.Editor loadClubXiangxi;
	private SharedPreferences.Editor loadFlatroof;
	private SharedPreferences.Editor loadMine;
	
	public MySharedPreferences(Context context) {
		this.preferences_screenW = context.getSharedPreferences("screenW", Context.MODE_PRIVATE);
		this.preferences_screenH = context.getSharedPreferences("screenH", Context.MODE_PRIVATE);
		this.preferences_imei = context.getSharedPreferences("imei", Context.MODE_PRIVATE);
		this.preferences_type = context.getSharedPreferences("type", Context.MODE_PRIVATE);
		// The file is named "message" while the key inside it is "messageStatus"; renaming either
		// one would make values already stored unreachable.
		this.preferences_messageStatus = context.getSharedPreferences("message", Context.MODE_PRIVATE);
		this.preferences_loading_image = context.getSharedPreferences("loading_image", Context.MODE_PRIVATE);
		this.preferences_loadBrocast = context.getSharedPreferences("loadBrocast", Context.MODE_PRIVATE);
		this.preferences_loadBrocastXiangxi = context.getSharedPreferences("loadBrocastXiangxi", Context.MODE_PRIVATE);
		this.preferences_loadClubXiangxi = context.getSharedPreferences("loadClubXiangxi", Context.MODE_PRIVATE);
		this.preferences_loadFlatroof = context.getSharedPreferences("loadFlatroof", Context.MODE_PRIVATE);
		this.preferences_loadMine = context.getSharedPreferences("loadMine", Context.MODE_PRIVATE);
	}
	//分辨率宽
	public void setSharedPreferencesContent_screenW(int screen_W){
		// commit() writes synchronously before returning, so a get right after this call already
		// sees the new width.
		this.screenW = preferences_screenW.edit();
		this.screenW.putInt("screenW", screen_W);
		this.screenW.commit();
	}
	public int getSharedPreferencesContent_screenW(){
		// Returns 0 until a width has been stored, so callers cannot tell an unset width from a
		// stored 0.
		return this.preferences_screenW.getInt("screenW", 0);
	}
	//分辨率高
	public void setSharedPreferencesContent_screenH(int screen_H){
		this.screenH = preferences_screenH.edit();
		this.screenH.putInt("screenH", screen_H);
		this.screenH.commit();
	}
	public int getSharedPreferencesContent_screenH(){
		return this.preferences_screenH.getInt("screenH", 0);
	}
	//imei码
	public void setSharedPreferencesContent_imei(String tag){
		this.imei = preferences_imei.edit();
		this.imei.putString("imei", tag);
		this.imei.commit();
	}
	public String getSharedPreferencesContent_imei(){
		// Null until a value has been set, so every caller must handle null.
		return this.preferences_imei.getString("imei", null);
	}
	//操作系统类型
	public void setSharedPreferencesContent_type(String _type){
		this.type = preferences_type.edit();
		this.type.putString("type", _type);
		this.type.commit();
	}
	public String getSharedPreferencesContent_type(){
		return this.preferences_type.getString("type", null);
	}
	//通知设置状态，默认为4
	public void setSharedPreferencesContent_messageStatus(int _messageStatus){
		this.messageStatus = preferences_messageStatus.edit();
		this.messageStatus.putInt("messageStatus", _messageStatus);
		this.messageStatus.commit();
	}
	/**
	 * The stored value is a primitive int and getInt never yields null, so unboxing this Integer
	 * at the call site cannot fail.
	 */
	public Integer getSharedPreferencesContent_messageStatus(){
		return this.preferences_messageStatus.getInt("messageStatus", 4);
	}
	//广播列表首屏加载数据
	public void setSharedPreferencesContent_loading_image(String _loading_image){
		// Holds a single string, so a caller caching structured data must turn it into text
		// itself, and each call overwrites what was there.
		this.loading_image = preferences_loading_image.edit();
		this.loading_image.putString("loading_image", _loading_image);
		this.loading_image.commit();
	}
	public String getSharedPreferencesContent_loading_image(){
		return this.preferences_loading_image.getString("loading_image",null);
	}
	//广播列表数据
	public void setSharedPreferencesContent_loadBrocast(String _loadBrocast){
		this.loadBrocast = preferences_loadBrocast.edit();
		this.loadBrocast.putString("loadBrocast", _loadBrocast);
		this.loadBrocast.commit();
	}
	public String getSharedPreferencesContent_loadBrocast(){
		return this.preferences_loadBrocast.getString("loadBrocast", null);
	}
	//广播详细页面数据
	public void setSharedPreferencesContent_loadBrocastXiangxi(String _loadBrocastXiangxi){
		// Only the most recent detail page is kept: saving a second page replaces the first, as
		// there is no per-item key.
		this.loadBrocastXiangxi = preferences_loadBrocastXiangxi.edit();
		this.loadBrocastXiangxi.putString("loadBrocastXiangxi", _loadBrocastXiangxi);
		this.loadBrocastXiangxi.commit();
	}
	public String getSharedPreferencesContent_loadBrocastXiangxi(){
		return this.preferences_loadBrocastXiangxi.getString("loadBrocastXiangxi", null);
	}
	//部落详细页面记录数据
	public void setSharedPreferencesContent_loadClubXiangxi(String _loadClubXiangxi){
		this.loadClubXiangxi = preferences_loadClubXiangxi.edit();
		this.loadClubXiangxi.putString("loadClubXiangxi", _loadClubXiangxi);
		this.loadClubXiangxi.commit();
	}
	public String getSharedPreferencesContent_loadClubXiangxi(){
		return this.preferences_loadClubXiangxi.getString("loadClubXiangxi", null);
	}
	//活动列表数据
	public void setSharedPreferencesContent_loadFlatroof(String _loadFlatroof){
		// Same one-slot rule: a new list string fully replaces the cached one.
		this.loadFlatroof = preferences_loadFlatroof.edit();
		this.loadFlatroof.putString("loadFlatroof", _loadFlatroof);
		this.loadFlatroof.commit();
	}
	public String getSharedPreferencesContent_loadFlatroof(){
		return this.preferences_loadFlatroof.getString("loadFlatroof", null);
	}
	//个人专区页面
	public void setSharedPreferencesContent_loadMine(String _loadMine){
		this.loadMine = preferences_loadMine.edit();
		this.loadMine.putString("loadMine", _loadMine);
		this.loadMine.commit();
	}
	public String getSharedPreferencesContent_loadMine(){
		// Null means nothing cached yet; any non-null string is returned exactly as it was stored,
		// without checks.
		return this.preferences_loadMine.getString("loadMine", null);
	}
	
}
