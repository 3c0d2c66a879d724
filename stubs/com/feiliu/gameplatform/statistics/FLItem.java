// Stand-in for the Feiliu statistics SDK (an analytics service, not rebuilt): logs each event.
package com.feiliu.gameplatform.statistics;

import android.util.Log;

public class FLItem {

	public static void purchase(String item, String number, String priceInVC, String vcType) {
		Log.i(FLVirtualCurrency.TAG, "purchase " + item + " " + number + " " + priceInVC + " " + vcType);
	}
}
