/*
 * Drives AppActivity under Robolectric and checks its effects through the lines the SDK classes
 * log: analytics calls, push feedback and Lua bridge calls. launch runs before each test, so the
 * lifecycle lines from setup are already logged unless a test clears ShadowLog. Calls made through
 * runOnUiThread run at once because tests run on the main thread, while broadcasts need the main
 * looper idled.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ck.sdk.PayResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private ActivityController<AppActivity> controller;

	@Before
	public void launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest's launcher entry is not AppActivity.
		assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume, so each test begins with the init and onResume
		// analytics lines logged.
		controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
	}

	/**
	 * Collects the message texts logged under tag, oldest first, so whole sequences can be
	 * compared.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startInitsAnalyticsAndReportsSession() {
		controller.pause();
		// Nothing is cleared here: setup in launch logged the init and onResume lines, and pause
		// adds the third.
		assertEquals(List.of("init [TALKINGDATA_APP_ID, CHANNEL]", "onResume [AppActivity]", "onPause [AppActivity]"),
				logs("TalkingData"));
	}

	@Test
	public void networkCheckFollowsActiveNetwork() {
		ConnectivityManager manager = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(controller.get().isNetworkConnected());
		// A null active network must read as disconnected.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(controller.get().isNetworkConnected());
	}

	@Test
	public void luaCallsReachAnalytics() {
		// Drops the lifecycle lines from setup so only the calls below are compared.
		ShadowLog.clear();
		BaseActivity.onBegin("{missionId:'m1'}");
		BaseActivity.onCompleted("{missionId:'m1'}");
		BaseActivity.onFailed("{missionId:'m2',cause:'timeout'}");
		BaseActivity.onAccount("{accountId:'a1',accountName:'Li',level:3,age:20,gameServer:'s1'}");
		BaseActivity.onPurchase("{item:'sword',itemNumber:2,priceInVirtualCurrency:9.5}");
		BaseActivity.onUse("{item:'sword',itemNumber:1}");
		BaseActivity.onReward("{virtualCurrencyAmount:50,reason:'login'}");
		BaseActivity.onChargeRequest("{orderId:'o1','':'gold',currencyAmount:6,currencyType:'CNY',"
				+ "virtualCurrencyAmount:60,paymentType:'sms'}");
		BaseActivity.onChargeSuccess("{orderId:'o1'}");
		BaseActivity.onEvent("{eventId:'e1',stage:4}");
		// onAccount adds account type REGISTERED and gender UNKNOW, which the JSON does not carry.
		// onEvent passes every key except eventId as the event map. Whole numbers passed as
		// doubles log as 50.0.
		assertEquals(List.of("onBegin [m1]", "onCompleted [m1]", "onFailed [m2, timeout]", "setAccount [a1]",
				"setAccountType [REGISTERED]", "setAccountName [Li]", "setLevel [3]", "setGender [UNKNOW]", "setAge [20]",
				"setGameServer [s1]", "onPurchase [sword, 2, 9.5]", "onUse [sword, 1]", "onReward [50.0, login]",
				"onChargeRequest [o1, gold, 6.0, CNY, 60.0, sms]", "onChargeSuccess [o1]", "onEvent [e1, {stage=4}]"),
				logs("TalkingData"));
	}

	@Test
	public void malformedJsonReportsOnlyWhatWasRead() {
		ShadowLog.clear();
		BaseActivity.onBegin("{");
		BaseActivity.onEvent("{stage:4}");
		BaseActivity.onChargeRequest("{orderId:'o1'}");
		BaseActivity.onChargeSuccess("{");
		// onBegin with text that does not parse and onEvent without an eventId log nothing. The
		// charge calls still log, with empty text and 0.0 for fields they could not read.
		assertEquals(List.of("onChargeRequest [o1, , 0.0, , 0.0, ]", "onChargeSuccess []"), logs("TalkingData"));
	}

	private void push(int action, String payload) {
		controller.get().sendBroadcast(new Intent("com.igexin.sdk.action.GETUI_APP_ID").putExtra("action", action)
				.putExtra("payload", payload.getBytes()).putExtra("taskid", "t1").putExtra("messageid", "m1"));
		// The receiver runs on the main looper, so the looper is idled before anything is
		// asserted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pushPayloadsCollectUntilDestroy() {
		push(10001, "first");
		push(10001, "second");
		push(10002, "other");
		// Only action 10001 payloads are kept, each followed by a newline; 10002 adds nothing.
		assertEquals("first\nsecond\n", PushReceiver.payloadData.toString());
		// Each kept payload sends one feedback with action 90001, echoing the task and message
		// ids.
		assertEquals(List.of("feedback 90001 task t1 message m1", "feedback 90001 task t1 message m1"), logs("PushManager"));
		controller.pause().stop().destroy();
		assertEquals("", PushReceiver.payloadData.toString());
	}

	@Test
	public void smsPurchaseResultsReachLua() {
		AppActivity.pay("{productId:'gold100',price:200}");
		AppActivity.iapListener.onPayResult(new PayResult());
		AppActivity.iapListener.onResult(30, "");
		AppActivity.iapListener.onResult(31, "");
		AppActivity.iapListener.onResult(2, "");
		AppActivity.pay("{productId:'gold100',price:200}");
		// The six triggers above yield these five Lua messages in this order plus one toast, which
		// fixes how the listener maps each outcome.
		assertEquals(List.of("PlatformJavaCallLuaFunc(fail)", "PlatformJavaCallLuaFunc(succes)",
				"PlatformJavaCallLuaFunc(fail)", "PlatformJavaCallLuaFunc(cancel)", "PlatformJavaCallLuaFunc(remove)"),
				logs("Cocos2dxLuaJavaBridge"));
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
