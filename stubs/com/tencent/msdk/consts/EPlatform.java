// Stand-in for Tencent MSDK (a sign-in service, not rebuilt): the login platforms.
package com.tencent.msdk.consts;

public enum EPlatform {
	ePlatform_Weixin(1),
	ePlatform_QQ(2);

	private final int val;

	EPlatform(int val) {
		this.val = val;
	}

	/** The platform with that number, or null (0 is no platform). */
	public static EPlatform getEnum(int val) {
		for (EPlatform p : values()) {
			if (p.val == val) {
				return p;
			}
		}
		return null;
	}
}
