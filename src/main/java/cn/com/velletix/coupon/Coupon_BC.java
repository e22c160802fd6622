/*
 * Base fragment for the coupon lists: it works out the user id and asks one shared Coupon_Model
 * for the first page or the next page. The fragment listens to that model from onCreate until
 * onDestroy. type chooses the list: 1 sends free "1" and 2 sends free "0". Subclasses own the list
 * views and the model_* lists. Paging continues from the tid of the last loaded item.
 */
package cn.com.velletix.coupon;

import android.os.Bundle;

import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tianjintong.Base_Fragment;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.List;

/**
 * 
 * 代金券
 * 
 */
public abstract class Coupon_BC extends Base_Fragment {
	protected boolean isLanding;// 用来确定是否是已登陆过 false =未登录 true 登录
	protected User_Model user_Model;
	private String uid;
	private String free;// 0代表返回优惠券列表
	// 1代表返回代金券列表
	private String key;// key为安全码，安全码为 MD5(m参数+a参数+appkey)
	private String lastid;// 用来刷新的最后一个tid
	protected LoadMoreListView coupon_received_listview;
	protected LoadMoreListView coupon_points_listview;
	protected List<Coupon_Model> model_free;// 代金券
	protected List<Coupon_Model> model_free_more;// 记录代金券列表更多的
	protected List<Coupon_Model> model_exchange;// 优惠券
	protected List<Coupon_Model> model_exchange_more;// 记录优惠券列表更多的
	

	Coupon_Model content_Model = new Coupon_Model();
	protected int type = 1; // type 1是代表代金券 2是优惠券

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		content_Model.addResponseListener(this);
		// Logged-in users send the uid from the saved user file; everyone else sends "0".
		isLanding = IsLanding.Landing(getActivity());
		// 获取当前在是不是有登录账户
		if (isLanding == true) {
			// 获取文件路径
			String path = Const.USERFILE + File.separator + "user.obj";
			// 将对象读取 并转换为user_Model对象
			user_Model = (User_Model) (Object_Operation.open(path));
			uid = user_Model.getUid();
		} else {
			uid = "0";
		}
	}

	// 进入时候直接使用此方法
	public void getData() {
		// 根据类型选择free
		if (type == 1) {
			// A type other than 1 or 2 leaves free unchanged, which is null if it was never set
			// before.
			free = "1";
		} else if (type == 2) {
			free = "0";
		}
		//加密
		try {
			// The key comes from a fixed string; if hashing throws, key keeps its earlier value,
			// which is null on the first call.
			key = MD5.getEncoderByMd5("Discountget_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 直接进入读取第一页数据
		content_Model.downLoad(uid, free, key,type);
	}

	// 下拉更多使用此方法
	public void getListDataMore() {
		if (type == 1) {
			free = "1";// 1代表返回代金券列表
			//获取之前还有没有数据
			int lastNum = model_free == null ? -1 : model_free.size()-1;
			if(lastNum>-1){
				// 获取上一次的tid
				lastid = model_free.get(lastNum).getTid();
				//加密
				try {
					key = MD5.getEncoderByMd5("Discountget_listappkey");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 刷新
				content_Model.downLoadMore(uid, free, key, lastid, type);
			}else{
				//刷新之前原有数据不存在
				//刷新完成
				coupon_received_listview.onLoadMoreComplete(true);
			}
		} else if (type == 2) {
			free = "0";// 0代表返回优惠券列表
			//获取之前还有没有数据
			int lastNum = model_exchange == null ? -1 : model_exchange.size()-1;
			if(lastNum>-1){
				// 获取上一次的tid
				lastid = model_exchange.get(lastNum).getTid();
				//加密
				try {
					key = MD5.getEncoderByMd5("Discountget_listappkey");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 刷新
				content_Model.downLoadMore(uid, free, key, lastid, type);
			}else{
				//刷新之前原有数据不存在
				//刷新完成
				coupon_points_listview.onLoadMoreComplete(true);
			}
		}
		
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with addResponseListener in onCreate, so this fragment is not left registered on
		// content_Model after it is destroyed.
		content_Model.removeResponseListener(this);
	}

}
