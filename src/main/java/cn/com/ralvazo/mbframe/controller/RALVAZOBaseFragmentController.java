package cn.com.ralvazo.mbframe.controller;

import android.view.View;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponse;

/**
 * Fragment counterpart of RALVAZOBaseController, combining clicks and model messages, left abstract
 * for subclasses.
 */
public abstract class RALVAZOBaseFragmentController extends RALVAZOFragment implements
        View.OnClickListener, RALVAZOBaseResponse {

}
