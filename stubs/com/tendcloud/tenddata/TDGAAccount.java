// Stand-in for the TalkingData Game Analytics SDK: each call is written to the log in place of being sent.
package com.tendcloud.tenddata;

public class TDGAAccount {

	/**
	 * Each enum holds one value here; TalkingData also defines ANONYMOUS accounts and MALE and
	 * FEMALE genders.
	 */
	public enum AccountType { REGISTERED }

	public enum Gender { UNKNOW }

	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.log("setAccount", accountId);
		return new TDGAAccount();
	}

	public void setAccountType(AccountType type) {
		TalkingDataGA.log("setAccountType", type);
	}

	public void setAccountName(String name) {
		TalkingDataGA.log("setAccountName", name);
	}

	public void setLevel(int level) {
		TalkingDataGA.log("setLevel", level);
	}

	public void setGender(Gender gender) {
		TalkingDataGA.log("setGender", gender);
	}

	public void setAge(int age) {
		TalkingDataGA.log("setAge", age);
	}

	public void setGameServer(String gameServer) {
		TalkingDataGA.log("setGameServer", gameServer);
	}
}
