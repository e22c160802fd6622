/*
 * Base Fragment that reports its lifecycle to RALVAZOFragmentManager in three matched pairs:
 * create/destroy for live, start/stop for visible and resume/pause for foreground. Each report is
 * made after the superclass call. Subclasses that override these callbacks must still call super,
 * or the manager's records stop matching the Fragment's real state. ReceiveMessageResponse is an
 * empty hook for subclasses.
 */
package cn.com.ralvazo.mbframe.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.com.ralvazo.enorthframe.manager.RALVAZOFragmentManager;

// Fragment 基类, 在各生命周期回调中将自身登记到 RALVAZOFragmentManager 或从中移除。
public class RALVAZOFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only onDestroy undoes this registration, so it lasts as long as the Fragment exists.
        RALVAZOFragmentManager.addLiveFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RALVAZOFragmentManager.removeLiveFragment(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        RALVAZOFragmentManager.removeForegroundFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        RALVAZOFragmentManager.addForegroundFragment(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        RALVAZOFragmentManager.addVisibleFragment(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        RALVAZOFragmentManager.removeVisibleFragment(this);
    }

    /****************************************************************************************************************************
     * 业务处理 Begin
     ****************************************************************************************************************************/

    // 业务处理
    public void ReceiveMessageResponse(Object happenListener) {
    }

    /****************************************************************************************************************************
     * 业务处理 End
     ****************************************************************************************************************************/
}
