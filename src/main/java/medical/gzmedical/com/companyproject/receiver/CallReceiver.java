/*
 * Turns an incoming-call broadcast into a one-to-one EaseCallKit call, taking the caller from the
 * "from" extra and logging once the call has been started.
 */
package medical.gzmedical.com.companyproject.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.util.EMLog;

public class CallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String from = intent.getStringExtra("from");

		String callType = intent.getStringExtra("type");
		// Only the exact string "video" starts a video call; any other value, including a missing
		// extra, falls through to a voice call.
		if ("video".equals(callType)) {
			EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VIDEO_CALL, from, null);
		} else {
			EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VOICE_CALL, from, null);
		}
		EMLog.d("CallReceiver", "app received a incoming call");
	}
}
