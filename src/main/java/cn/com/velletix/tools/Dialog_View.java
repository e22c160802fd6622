/*
 * A busy indicator that inflates its own layout and spins one of its two images; callers show it
 * with setVisible and hide it with setGone, which start and stop the rotation built in the
 * constructor.
 */
package cn.com.velletix.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;

public class Dialog_View extends RelativeLayout {
	
	private Context context;
	private ImageView dialog_view_static;
	private ImageView dialog_view_run;
	private RotateAnimation rotateAnimation;

	public Dialog_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
		inflater.inflate(R.layout.dialog_view, this);

		dialog_view_static = (ImageView) findViewById(R.id.dialog_view_static);
		dialog_view_run = (ImageView) findViewById(R.id.dialog_view_run);

		// The pivot is half the image's own width and height, so the image turns about its centre.
		rotateAnimation = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		rotateAnimation.setDuration(800);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		// One full turn every 800 ms at constant speed, repeated without end, so the image keeps
		// spinning until setGone cancels the animation.
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setStartOffset(0l);
		dialog_view_run.setAnimation(rotateAnimation);
	}
	
	public void setVisible(){
		
		this.setVisibility(View.VISIBLE);
		
		// setAnimation in the constructor only attaches the animation, so startNow is what
		// restarts the spin from the present moment each time the view is shown.
		rotateAnimation.startNow();
	}
	
	public void setGone(){
		this.setVisibility(View.GONE);
		
		rotateAnimation.cancel();
	}
}
