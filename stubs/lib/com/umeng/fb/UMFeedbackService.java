// Stand-in for the Umeng feedback SDK (UMFeedbackService): the feedback host is not part of this build,
// so no replies are polled and the feedback screen is a plain notice.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;

public class UMFeedbackService {

	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}

	public static void openUmengFeedbackSDK(Context context) {
		new AlertDialog.Builder(context).setTitle("意见反馈").setMessage("反馈服务暂不可用")
				.setPositiveButton("确定", null).show();
	}
}
