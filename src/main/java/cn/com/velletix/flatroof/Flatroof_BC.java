/*
 * Abstract fragment base that loads Flatroof posts through one Flatroof_Model. It is registered as
 * that model's response listener from onCreate until onDestroy. downLoadFlatroof asks for the
 * first page. dowmLoadMoreFlatroof sends the tid of the last post in model as lastid. Both send an
 * MD5 of a fixed string as key.
 */
package cn.com.velletix.flatroof;

import android.os.Bundle;

import cn.com.velletix.tianjintong.Base_Fragment;
import cn.com.velletix.tools.MD5;

import java.util.List;

public abstract class Flatroof_BC extends Base_Fragment {

	protected List<Flatroof_Model> model;
	protected List<Flatroof_Model> more;
	/**
	 * 获取数据
	 */
	Flatroof_Model flatroof_Model = new Flatroof_Model();
	
	//MD5之后的key
	String key = "";
	//上次id
	String lastid = "";
	/**
	 * 设置监听
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//消息监听
	    flatroof_Model.addResponseListener(this);
	}
	
	/**
	 * 下载数据
	 */
	public void downLoadFlatroof() {
		try {
			// If hashing throws, key keeps its previous value and the request is still sent.
			key = MD5.getEncoderByMd5("Threadget_listappkey");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		//下载客户端数据
		flatroof_Model.getLoadFlatroof(key);
	}
	

	/**
	 * 下载更多的数据
	 */
	public void dowmLoadMoreFlatroof() {

		if (model != null && model.size() > 0) {
			// Paging starts after the last loaded post; with model null or empty, "0" is sent
			// instead.
			lastid = model.get(model.size() - 1).getTid();
		}else{
			 lastid = "0";
		}
		try {
			key = MD5.getEncoderByMd5("Threadget_listappkey");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		flatroof_Model.getLoadMoreFlatroof(lastid,key);
	}
	
	
	/**
	 * 销毁
	 */
	@Override
	public void onDestroy() {
	    // The listener is removed here to match the registration made in onCreate.
	    super.onDestroy();
	  //销毁事件
	    flatroof_Model.removeResponseListener(this);
	}
}
