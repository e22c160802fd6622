/*
 * Gives the user feedback in three independent ways: a one-second vibration, a single play of the
 * default notification sound, and a status-bar notice that opens a given activity when tapped.
 */
package cn.com.velletix.tools;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

import cn.com.ralvazo.enorthtjt.R;

public class SoundVibrateNotice {
	private static long vibrateSeconds = (long) 1000;//主动震动时间，毫秒
	//主动震动
	public static void Vibrate(Context context){
		Vibrator vib = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(vibrateSeconds);  
	}
	//主动发声，播放默认通知铃声
	public static void Sound(Context context){
	    // Each call creates its own player, released once playback completes or right away if
	    // preparing fails, so no player is kept between calls.
	    MediaPlayer mp = new MediaPlayer();  
	    mp.reset();  
	    try {
	        mp.setDataSource(context,RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
	        mp.prepare();  
	    } catch (Exception e) {  
	         e.printStackTrace();
	         mp.release();
	         return;
	    }   
	    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        @Override
	        public void onCompletion(MediaPlayer player) {
	            player.release();
	        }
	    });
	    mp.start();  
	}
	//信息通知
	public static void Notice(Context context,String text,Class<?> clas){
		NotificationManager mNotifMan = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = new Notification();
		n.flags |= Notification.FLAG_SHOW_LIGHTS;//闪灯
		n.flags |= Notification.FLAG_AUTO_CANCEL;//点击后自动清除
		n.defaults = Notification.DEFAULT_ALL;//振动，声音，闪灯
		n.icon = R.drawable.ic_launcher;
		n.when = System.currentTimeMillis();
		// Request code 0 with no flags means repeated calls for the same class get an equal
		// PendingIntent back; the intent carries no extras.
		PendingIntent pi = PendingIntent.getActivity(context, 0,new Intent(context, clas), 0);
		n.setLatestEventInfo(context, "天津通", text, pi);
		// The fixed id 0 makes each new notice replace the previous one instead of stacking them.
		mNotifMan.notify(0, n);
	}
}
