// Stand-in for the CK SMS billing SDK: the callbacks it answers with.
package com.ck.sdk;

public interface ICKSDKListener {
	void onAuthResult(boolean success, int code, String msg, String data);
	void onInitResult(InitResult result);
	void onLoginResult(LoginResult result);
	void onLogout();
	void onPayResult(PayResult result);
	void onResult(int responseCode, String responseMsg);
	void onSwitchAccount();
	void onSwitchAccount(LoginResult result);
}
