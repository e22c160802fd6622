/*
 * Abstract Activity base that both handles view clicks and receives model messages, adding no
 * members.
 */
package cn.com.ralvazo.mbframe.controller;

import android.view.View;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponse;

public abstract class RALVAZOBaseController extends RALVAZOActivity implements View.OnClickListener,
        RALVAZOBaseResponse {

}
