/*
 * Pairs each lifecycle callback with a RALVAZOActivityManager update: onCreate and onDestroy for
 * the live list, onStart and onStop for the visible list, onResume and onPause for the foreground
 * list. Every override calls super first.
 */
package cn.com.ralvazo.mbframe.controller;

import android.app.Activity;
import android.os.Bundle;

import cn.com.ralvazo.enorthframe.manager.RALVAZOActivityManager;

// Activity 基类, 在各生命周期回调中将自身登记到 RALVAZOActivityManager 或从中移除。
public class RALVAZOActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RALVAZOActivityManager.addLiveActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeLiveActivity also drops the activity from the visible and foreground lists.
        RALVAZOActivityManager.removeLiveActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RALVAZOActivityManager.removeForegroundActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RALVAZOActivityManager.addForegroundActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        RALVAZOActivityManager.addVisibleActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        RALVAZOActivityManager.removeVisibleActivity(this);
    }
}
