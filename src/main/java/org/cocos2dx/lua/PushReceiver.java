/*
 * Receives push SDK broadcasts and only reacts to action 10001. For that action it first sends
 * delivery feedback for the message, then appends the payload to a shared static buffer, one line
 * per message. BaseActivity.onDestroy clears that buffer.
 */
package org.cocos2dx.lua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;

public class PushReceiver extends BroadcastReceiver {

	/**
	 * Newline-separated payloads that grow until BaseActivity.onDestroy empties the buffer; a
	 * plain StringBuilder with no synchronization.
	 */
	public static StringBuilder payloadData = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

		switch (bundle.getInt("action")) {
		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");
			
			// Feedback is sent before the payload is checked, so the message is acknowledged even
			// when it carries no payload.
			boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
	        System.out.println("" + (result ? "" : ""));
			
			if (payload != null) {
				// Decodes the bytes with the platform default charset.
				String data = new String(payload);
				Log.d("GetuiSdkDemo", "receiver payload : " + data);
				payloadData.append(data);
				payloadData.append("\n");
			}
			break;

		default:
			break;
		}
	}
}
