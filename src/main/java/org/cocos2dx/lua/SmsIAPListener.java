/*
 * Receives callbacks from the CK SDK and uses them to gate and report payments. onInitResult sets
 * mInit, response code 2 clears it, and StartIap only calls CKPay.pay while the flag is set;
 * otherwise it shows a toast. Pay outcomes go to the Lua side as short strings through
 * AppActivity.platformJavaCallLuaFunc.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ck.sdk.ICKSDKListener;
import com.ck.sdk.InitResult;
import com.ck.sdk.LoginResult;
import com.ck.sdk.PayParams;
import com.ck.sdk.PayResult;
import com.ck.sdk.plugin.CKPay;

public class SmsIAPListener implements ICKSDKListener{
	private final String TAG = "SmsIAPListener";
	/**
	 * Becomes true on any init result, whatever its content, and returns to false on response code
	 * 2.
	 */
	private boolean mInit = false;
	private Context  context;
  public SmsIAPListener(Context context){
	  this.context = context;
	 
 	}

  /**
   * Uses the context passed in here for the toast, not the one stored by the constructor.
   */
  public void StartIap(Context context, PayParams payParams){
	  if (mInit) {
        CKPay.getInstance().pay(payParams);
      } else {
          Toast.makeText(context, "", Toast.LENGTH_LONG).show();
      }
  }
	
	@Override
	public void onAuthResult(boolean arg0, int arg1, String arg2, String arg3) {
		
	}

	@Override
	public void onInitResult(InitResult arg0) {
		  mInit = true;
	}

	@Override
	public void onLoginResult(LoginResult arg0) {
		
	}

	@Override
	public void onLogout() {
		
	}

	@Override
	public void onPayResult(PayResult arg0) {
		// Every pay result reports "succes" to Lua; the PayResult contents are not inspected.
		AppActivity.platformJavaCallLuaFunc("succes");
	}

	@Override
	public void onResult(int responseCode, String responseMsg) {
	    // Codes 11 and 30 both report "fail", 31 reports "cancel", and 2 resets mInit before
	    // reporting "remove", so later StartIap calls only toast until init succeeds again. Any
	    // other code is only logged.
	    switch(responseCode){
          case 11:
        	  AppActivity.platformJavaCallLuaFunc("fail");
          break;
          case 30:
        	    AppActivity.platformJavaCallLuaFunc("fail");
          break;
          case 2:
        	  mInit = false;
        	  AppActivity.platformJavaCallLuaFunc("remove");
          break;
          case 31: 
        	  AppActivity.platformJavaCallLuaFunc("cancel");
          break;
          default:
        	  Log.e(TAG, "code  " + responseCode + "msg " + responseMsg);
          break;
	    }
	}
	
	@Override
	public void onSwitchAccount() {
		
	}

	@Override
	public void onSwitchAccount(LoginResult arg0) {
		
	}

}
