// Stand-in for Tencent's Unipay plug-in (a billing service, not rebuilt). It takes no money: an
// order is answered as cancelled by the user, unless a test has called payNextOrderForTest.
package com.tencent.unipay.plugsdk;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

/**
 * Answers each order at once through the callback from setCallBack: -2 when unbound, a login
 * request for an empty user id or key, else paid or cancelled; the static test flag is used up by
 * one order.
 */
public class UnipayPlugAPI {

	private static final String TAG = "UnipayPlugAPI";
	private static final int RESULT_PAID = 0;
	private static final int RESULT_NOT_BOUND = -2;
	private static final int RESULT_CANCELLED = 2;

	private static boolean sPayNextOrder = false;

	private IUnipayServiceCallBack mCallBack;
	private boolean mBound = false;
	private String mEnv = "release";
	private String mOfferId = "";

	public UnipayPlugAPI(Activity activity) {
	}

	/** For tests only: the next order is answered as paid. */
	public static void payNextOrderForTest() {
		sPayNextOrder = true;
	}

	public void setCallBack(IUnipayServiceCallBack callBack) {
		mCallBack = callBack;
	}

	public void bindUnipayService() {
		mBound = true;
		Log.i(TAG, "bound");
	}

	public void unbindUnipayService() {
		mBound = false;
		Log.i(TAG, "unbound");
	}

	public void setEnv(String env) {
		mEnv = env;
	}

	public void setOfferId(String offerId) {
		mOfferId = offerId;
	}

	public void setLogEnable(boolean enable) {
	}

	public void SaveGameCoinsWithNum(String userId, String userKey, String sessionId,
			String sessionType, String zoneId, String pf, String pfKey, String acctType,
			String saveValue, boolean isChange, byte[] resData) throws RemoteException {
		Log.i(TAG, String.format("order env:%s offer:%s user:%s session:%s %s zone:%s pf:%s %s acct:%s value:%s change:%b image:%d bytes",
				mEnv, mOfferId, userId, sessionId, sessionType, zoneId, pf, pfKey, acctType,
				saveValue, isChange, resData.length));
		if (!mBound) {
			mCallBack.UnipayCallBack(RESULT_NOT_BOUND, 0, 0, 0, 0, "service not bound", "");
		} else if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userKey)) {
			mCallBack.UnipayNeedLogin();
		} else {
			boolean paid = sPayNextOrder;
			sPayNextOrder = false;
			mCallBack.UnipayCallBack(paid ? RESULT_PAID : RESULT_CANCELLED, 0, 0, 0, 0,
					paid ? "paid" : "cancelled", "");
		}
	}
}
