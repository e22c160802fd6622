package cn.com.ralvazo.mbframe.model;

/**
 * 此类:主要用于控制层分发消息 
  * 
 */
public interface RALVAZOBaseResponse {
    /**
     * Listeners registered with RALVAZOBaseModel receive each message here, on the Looper thread of
     * the model's Handler.
     */
    void OnMessageResponse(RALVAZOBaseResponseMessage DMBaseResponseMessage);
}
