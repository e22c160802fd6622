package cn.com.velletix.base.activity;

import cn.com.velletix.protocol.Message_Protocol;
import cn.com.velletix.tianjintong.Base_Controller;

/**
 * 所有需要返回Message消息的Activity继承它
 */
public abstract class BaseActivity_Message extends Base_Controller implements
		Message_Protocol {

}
