// Stand-in for the TalkingData Game Analytics SDK: each call is written to the log in place of being sent.
package com.tendcloud.tenddata;

public class TDGAMission {

	public static void onBegin(String missionId) {
		TalkingDataGA.log("onBegin", missionId);
	}

	public static void onCompleted(String missionId) {
		TalkingDataGA.log("onCompleted", missionId);
	}

	public static void onFailed(String missionId, String cause) {
		TalkingDataGA.log("onFailed", missionId, cause);
	}
}
