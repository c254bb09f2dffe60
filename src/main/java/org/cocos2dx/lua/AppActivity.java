/*
 * Starts the analytics and SMS billing SDKs when the activity is created, and offers two static
 * hooks. pay turns a JSON request into a purchase on the UI thread. platformJavaCallLuaFunc hands
 * a string to a Lua global function on the GL thread.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.ck.sdk.PayParams;
import com.ck.sdk.plugin.CKPay;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends BaseActivity{

	/**
	 * Set in onCreate, so pay needs the activity to have been created first.
	 */
	protected static SmsIAPListener iapListener = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// TalkingData app id and channel: placeholders, put yours here
		initBaseSDk("TALKINGDATA_APP_ID", "CHANNEL");
		iapListener = new SmsIAPListener(this);
		CKPay.getInstance().init(iapListener);
	}

	public static void platformJavaCallLuaFunc(final String msg){
		_this.runOnGLThread(new Runnable(){
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(LuaName, msg);
			}
		});
	}

	public static void pay(final String jsonStr){
		_this.runOnUiThread(new Runnable(){
			public void run() {
				// A missing productId or price, or text that does not parse, throws JSONException,
				// so no purchase starts.
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					PayParams params = new PayParams();
					params.setProductId(jsonObj.getString("productId"));
					params.setPrice(jsonObj.getInt("price"));
					iapListener.StartIap(_this, params);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
