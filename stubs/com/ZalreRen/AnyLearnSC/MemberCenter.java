package com.ZalreRen.AnyLearnSC;

/**
 * Stand-in for the member center, the sign-in and membership server that cannot be had here.
 * It answers every account as an ordinary member (5), unpaid. Only a test's own call to
 * setMemberShipType gives another type; no file, setting or start does.
 */
public class MemberCenter {
	
	private static int MemberShipType = 5;
	
	public static int getMemberShipType(String account) {
		return MemberShipType;
	};
	
	public static void setMemberShipType(int type) {
		MemberShipType = type;
	};
};
