// Stand-in for the TalkingData Game Analytics SDK: each call is written to the log in place of being sent.
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {

	public static void onReward(double virtualCurrencyAmount, String reason) {
		TalkingDataGA.log("onReward", virtualCurrencyAmount, reason);
	}

	public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
			double virtualCurrencyAmount, String paymentType) {
		TalkingDataGA.log("onChargeRequest", orderId, iapId, currencyAmount, currencyType,
				virtualCurrencyAmount, paymentType);
	}

	public static void onChargeSuccess(String orderId) {
		TalkingDataGA.log("onChargeSuccess", orderId);
	}
}
