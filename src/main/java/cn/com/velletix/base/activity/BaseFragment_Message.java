/*
 * Abstract Base_Fragment that also implements Message_Protocol and adds only a fixed tag string.
 */
package cn.com.velletix.base.activity;

import cn.com.velletix.protocol.Message_Protocol;
import cn.com.velletix.tianjintong.Base_Fragment;

/**
 * 所有需要返回Message消息的Fragment继承它
 */
public abstract class BaseFragment_Message extends Base_Fragment implements
		Message_Protocol {
	public final String MESSAGE_TAG = "BaseFragment_Message";


}
