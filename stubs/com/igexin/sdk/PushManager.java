// Stand-in for the Getui push SDK: no push server here; pushes arrive as broadcasts and feedback is logged.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

	private static final PushManager instance = new PushManager();
	private Context context;

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		this.context = context;
	}

	public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
		if (this.context == null || taskid == null || messageid == null) {
			return false;
		}
		Log.i("PushManager", "feedback " + actionid + " task " + taskid + " message " + messageid);
		return true;
	}
}
