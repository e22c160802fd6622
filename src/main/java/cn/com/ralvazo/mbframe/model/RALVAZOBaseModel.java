/*
 * Delivers response messages to registered listeners one at a time through a Handler. A subclass
 * passes each result to OnMessageResponse, which adds it to msgs; isSending marks that one message
 * is already posted. handleMessage gives that message to every listener, and then messageSendOver
 * drops it and posts the next. For example, if A and B arrive together, A is posted and B waits;
 * after all listeners have seen A, B is posted. Listeners therefore get messages in queue order,
 * on the Looper thread of mHandler.
 */
package cn.com.ralvazo.mbframe.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * 此类 : 主要用于集中网络请求和多人投递的中转站, 业务 Model 继承此类, 使用 OnMessageResponse() 方法可将网络请求分发 给同一通道的所有实现
 * RALVAZOBaseResponse 的类
 */
public class RALVAZOBaseModel implements RALVAZOBaseResponse, Handler.Callback {
    /*
     * Begin ---------------- mHandler 网络处理
     */
    protected Context mContext;

    private final int RETURN_MESSAGE = 1;

    protected ArrayList<RALVAZOBaseResponse> businessResponseArrayList = new ArrayList<RALVAZOBaseResponse>();

    /**
     * Handler(Callback) binds to the Looper of the thread that builds the model, so a model must
     * be built on a thread with a Looper, and that thread runs every listener.
     */
    protected Handler mHandler = new Handler(this);

    protected Boolean isSending = false;

    protected ArrayList<RALVAZOBaseResponseMessage> msgs = new ArrayList<RALVAZOBaseResponseMessage>();

    public RALVAZOBaseModel(Context mContext) {
        this.mContext = mContext;
    }

    public RALVAZOBaseModel() {
    }

    /**
     * 增加消息监听器, 用于监听消息
     * 
     * @param DMBaseResponse
     */
    public void addResponseListener(RALVAZOBaseResponse DMBaseResponse) {
        if (!businessResponseArrayList.contains(DMBaseResponse)) {
            businessResponseArrayList.add(DMBaseResponse);
        }
    }

    /**
     * 消息监听删除, 用于当Activity(Fragment)退出后删除该监听器
     * 
     * @param DMBaseResponse
     */
    public void removeResponseListener(RALVAZOBaseResponse DMBaseResponse) {
        businessResponseArrayList.remove(DMBaseResponse);
    }

    @Override
    public void OnMessageResponse(RALVAZOBaseResponseMessage DMBaseResponseMessage) {
        messageSendStart(DMBaseResponseMessage);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case RETURN_MESSAGE:
            // Listeners must not add or remove listeners from inside OnMessageResponse, because
            // that changes the list during this for-each loop and makes it throw
            // ConcurrentModificationException.
            for (RALVAZOBaseResponse controller : businessResponseArrayList) {
                controller.OnMessageResponse((RALVAZOBaseResponseMessage) msg.obj);
            }
            messageSendOver((RALVAZOBaseResponseMessage) msg.obj);
            return false;
        }
        return false;
    }

    /**
     * 详细说明： 发出一个请求.<br>
     * 
     * @param RALVAZORequestMsg
     */
    private void messageSendStart(RALVAZOBaseResponseMessage RALVAZORequestMsg) {
        msgs.add(RALVAZORequestMsg);

        if (!isSending && !msgs.isEmpty()) {
            isSending = true;
            Message msg = Message.obtain(mHandler, RETURN_MESSAGE, msgs.get(0));
            msg.sendToTarget();
        }
    }

    private void messageSendOver(RALVAZOBaseResponseMessage RALVAZOResponseMsg) {
        msgs.remove(RALVAZOResponseMsg);
        isSending = false;

        if (!msgs.isEmpty()) {
            isSending = true;
            Message msg = Message.obtain(mHandler, RETURN_MESSAGE, msgs.get(0));
            msg.sendToTarget();
        }
    }

    /*
     * End ----------------- mHandler 网络处理
     */
}
