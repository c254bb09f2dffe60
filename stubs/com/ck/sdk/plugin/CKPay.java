// Stand-in for the CK SMS billing SDK: no SMS is sent and no payment is ever made, so every purchase answers unpaid (code 11).
package com.ck.sdk.plugin;

import com.ck.sdk.ICKSDKListener;
import com.ck.sdk.InitResult;
import com.ck.sdk.PayParams;

public class CKPay {

	private static final CKPay instance = new CKPay();
	private ICKSDKListener listener;

	public static CKPay getInstance() {
		return instance;
	}

	public void init(ICKSDKListener listener) {
		this.listener = listener;
		listener.onInitResult(new InitResult());
	}

	public void pay(PayParams params) {
		listener.onResult(11, "unpaid: " + params.getProductId());
	}
}
