/*
 * Starts GetMessage_Service on every broadcast received, without checking the intent's action, so
 * background message polling starts again.
 */
package cn.com.velletix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent intentService = new Intent(context,GetMessage_Service.class);
        context.startService(intentService);
	}

}
