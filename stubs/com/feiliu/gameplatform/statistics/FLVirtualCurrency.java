// Stand-in for the Feiliu statistics SDK (an analytics service, not rebuilt): logs each event.
package com.feiliu.gameplatform.statistics;

import android.util.Log;

public class FLVirtualCurrency {

	static final String TAG = "FLStatistics";

	public static void payRequest(String orderid, String iapid, String type, String payChannel,
			String cAmount, String vcAmount, String vcType) {
		Log.i(TAG, "payRequest " + orderid + " " + iapid + " " + type + " " + payChannel + " "
				+ cAmount + " " + vcAmount + " " + vcType);
	}

	public static void paySuccess(String orderid) {
		Log.i(TAG, "paySuccess " + orderid);
	}

	public static void reward(String vcAmount, String reason, String type) {
		Log.i(TAG, "reward " + vcAmount + " " + reason + " " + type);
	}
}
