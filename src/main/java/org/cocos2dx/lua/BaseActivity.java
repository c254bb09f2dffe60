/*
 * Base Cocos2dx activity that turns JSON strings into TalkingDataGA analytics calls, mostly from
 * static methods that the scripting side can call without holding an instance. onCreate stores the
 * instance in the static _this field, and every static bridge method goes through it, so none may
 * run before onCreate. Most bridge methods parse their JSON inside a Runnable posted with
 * runOnUiThread, while the two charge methods parse and report on the calling thread. The activity
 * also forwards pause and resume to TalkingDataGA and clears PushReceiver's payload buffer when it
 * is destroyed.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.igexin.sdk.PushManager;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends Cocos2dxActivity{
	
	public static final String LuaName = "PlatformJavaCallLuaFunc";	
	/**
	 * Holds the most recently created instance, assigned in onCreate; the static methods
	 * dereference it, so calling them before then throws a NullPointerException.
	 */
	protected static BaseActivity _this = null;

	/**
	 * Uses _this rather than this, so it also depends on onCreate having run; it starts
	 * TalkingDataGA with the given app id and channel, then the push manager with the application
	 * context.
	 */
	public void initBaseSDk(String appId,String channel){
		TalkingDataGA.init(_this, appId, channel);
		PushManager.getInstance().initialize(_this.getApplicationContext());
	}
	
	protected void onStart()
	{
		super.onStart();
	}
	public void onStop()
	{
		super.onStop();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Paired with the onResume call below so TalkingDataGA can track foreground sessions.
		TalkingDataGA.onPause(this);
	}
	protected void onResume() {
		super.onResume();
		TalkingDataGA.onResume(this);
	}
	
	/**
	 * Returns false when there is no active network, and otherwise returns whatever the active
	 * network reports through isAvailable.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager mConnectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		// Empties the static buffer that PushReceiver appends to, so payloads collected during
		// this activity's life are discarded with it.
		PushReceiver.payloadData.delete(0, PushReceiver.payloadData.length());
		super.onDestroy();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// Assigned after super.onCreate, so the static bridge methods can use the activity from
		// this point on.
		_this = this;
	}
	
	public static void onBegin(final String jsonStr){
		// The JSON is parsed inside the posted Runnable, so a parse error is printed on the UI
		// thread and never reaches the caller.
		_this.runOnUiThread(new Runnable(){
			public void run() {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// A missing "missionId" throws JSONException, and the mission start is then
					// not reported.
					TDGAMission.onBegin(jsonObj.getString("missionId"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public static void onCompleted(final String jsonStr){
		_this.runOnUiThread(new Runnable(){
			public void run() {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					TDGAMission.onCompleted(jsonObj.getString("missionId"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public static void onFailed(final String jsonStr){
		_this.runOnUiThread(new Runnable(){
			public void run() {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Both "missionId" and "cause" are required; if either is absent, nothing is
					// reported.
					TDGAMission.onFailed(jsonObj.getString("missionId"),jsonObj.getString("cause"));
					} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public static void onAccount(final String jsonStr){
		_this.runOnUiThread(new Runnable(){
			public void run() {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Fields are applied one at a time, so a missing key stops at that point; for
					// example, with no "level" the id, type and name are set but level, age and
					// server are not. Type and gender are fixed values and are not read from the
					// JSON.
					TDGAAccount account = TDGAAccount.setAccount(jsonObj.getString("accountId"));
					account.setAccountType(TDGAAccount.AccountType.REGISTERED);
					account.setAccountName(jsonObj.getString("accountName"));
					account.setLevel(jsonObj.getInt("level"));
					account.setGender(TDGAAccount.Gender.UNKNOW);
					account.setAge(jsonObj.getInt("age"));
					account.setGameServer(jsonObj.getString("gameServer"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		});
	}
	
	public static void onPurchase(final String jsonStr){
		_this.runOnUiThread(new Runnable(){
			public void run() {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Expects an int "itemNumber" and a double price, e.g.
					// {"item":"sword","itemNumber":2,"priceInVirtualCurrency":50} records two
					// swords at 50.
					TDGAItem.onPurchase(jsonObj.getString("item"),jsonObj.getInt("itemNumber"), jsonObj.getDouble("priceInVirtualCurrency"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public static void onUse(final String jsonStr){
		_this.runOnUiThread(new Runnable(){
			public void run() {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					TDGAItem.onUse(jsonObj.getString("item"),jsonObj.getInt("itemNumber"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	
	public static void onReward(final String jsonStr){
		_this.runOnUiThread(new Runnable(){
			public void run() {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Reports virtual currency granted, reading a double amount and a reason
					// string.
					TDGAVirtualCurrency.onReward(jsonObj.getDouble("virtualCurrencyAmount"), jsonObj.getString("reason"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public static void onChargeRequest(final String jsonStr){
			// The locals keep their initial values from the first key that fails to parse onward,
			// and the report below is still sent with them.
			String orderId = "";
			String centName = "";
			double generalPrice = 0;
			String currencyType = "";
			double virtualCurrency = 0;
			String paymentType = "";
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				orderId = jsonObj.getString("orderId");
				centName = jsonObj.getString("");
				generalPrice = jsonObj.getDouble("currencyAmount");
				currencyType =  jsonObj.getString("currencyType");
				virtualCurrency = jsonObj.getDouble("virtualCurrencyAmount");
				paymentType = jsonObj.getString("paymentType");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Runs on the calling thread, unlike the analytics calls that are posted to the UI
			// thread.
			TDGAVirtualCurrency.onChargeRequest(orderId, centName, generalPrice, currencyType, virtualCurrency, paymentType);
	}
	public static void onChargeSuccess(final String jsonStr){
			String orderId = "";
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				orderId = jsonObj.getString("orderId");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Sent even when parsing failed, in which case orderId keeps its initial value.
			TDGAVirtualCurrency.onChargeSuccess(orderId);
	}
	public static void onCharge(final String jsonStr){}
	
	public static void onEvent(final String jsonStr){
		_this.runOnUiThread(new Runnable(){
			public void run() {
				try {
					// Every key except "eventId" becomes an event parameter; e.g.
					// {"eventId":"lvl","stage":3,"mode":"hard"} logs event "lvl" with {stage=3,
					// mode=hard}.
					HashMap<String, Object> map = new HashMap<String, Object>(); 
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONArray keys = jsonObj.names(); 
					int keyLen =  keys.length();
					for(int i =0; i < keyLen; i++){
						String key = keys.getString(i);
						if(!"eventId".equals(key)){
							map.put(key, jsonObj.get(key));
						}
					}
					// If "eventId" is missing, this throws after the map is built, and no event is
					// logged.
					TalkingDataGA.onEvent(jsonObj.getString("eventId"), map);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	
	
}
