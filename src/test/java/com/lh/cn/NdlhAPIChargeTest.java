/*
 * Tests charging through the bridge after a QQ or Weixin login. It covers the token request sent
 * to the engine, the order handed to the pay plug-in and its answers, a stopped pay service, and
 * an order made while not logged in. Each test logs in with login() first, then calls Charge and
 * answers through doCharge as the pay side would.
 */
package com.lh.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jallalor.zjh.fl.AppTestBase;
import com.tencent.tmgp.zjh.R;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

public class NdlhAPIChargeTest extends AppTestBase {

	@Test
	public void chargeIsAnsweredUnpaidWithTheCoinImage() {
		login(2, false, 0);
		NdlhAPI.Charge(false, 7);
		// The request carries the open id, the access and pay tokens and both pf values from the
		// login answer built by AppTestBase.answer.
		assertEquals("HttpReq(1, kp_actoken, qq-open, qq-access, qq-pay qq1 qq-pf qq-pfkey openid)", last("HttpReq"));
		NdlhAPI.doCharge("6");
		// An order that was not paid is answered with code 2 and empty text.
		assertEquals("OnCharge(2, )", last("OnCharge"));

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		BitmapFactory.decodeResource(activity.getResources(), R.drawable.common_yb6)
				.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The second UnipayPlugAPI log line holds the order. Its image size must equal common_yb6
		// compressed to PNG, which shows the coin image is the one sent.
		String order = ShadowLog.getLogsForTag("UnipayPlugAPI").get(1).msg;
		assertTrue(order, order.contains("zone:7") && order.contains("value:6") && order.endsWith("image:" + png.size() + " bytes"));
	}

	@Test
	public void paidOrderGoesToTheServer() {
		login(2, false, 0);
		NdlhAPI.Charge(true, 7);
		// Marks the next order as paid, so doCharge sends request 2 to the server instead of
		// answering with OnCharge.
		UnipayPlugAPI.payNextOrderForTest();
		NdlhAPI.doCharge("6");
		assertEquals("HttpReq(2, , , , )", last("HttpReq"));
	}

	@Test
	public void stoppedServiceFailsTheOrderAndIsBoundAgain() {
		login(2, false, 0);
		NdlhAPI.Charge(false, 7);
		// With the activity stopped, the next answer fails with code 0. The idle that follows lets
		// the service bind again, so the next order gets code 2.
		controller.pause().stop();
		NdlhAPI.doCharge("6");
		assertEquals("OnCharge(0, )", last("OnCharge"));
		idle();
		NdlhAPI.doCharge("6");
		assertEquals("OnCharge(2, )", last("OnCharge"));
	}

	@Test
	public void orderWithoutLoginStartsOneOnTheGameThread() throws Exception {
		// The login is cancelled and QQ is removed, so the order needs a new login and that login
		// cannot reach QQ.
		login(2, false, WGPublicDefine.eFlag_QQ_UserCancel);
		shadowOf(context.getPackageManager()).deletePackage("com.tencent.mobileqq");
		NdlhAPI.Charge(false, 7);
		// The pay service answers on its own thread, which has no Looper.
		Throwable[] failure = new Throwable[1];
		// Runs doCharge on a thread with no Looper. Anything it throws is kept and must be null,
		// so the bridge has to move the login onto the main thread itself.
		Thread pay = new Thread(() -> {
			try {
				NdlhAPI.doCharge("6");
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		pay.start();
		pay.join();
		assertNull(failure[0]);
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("QQ"));
		controller.newIntent(answer(2, 0, "qq-open"));
		assertEquals(QQ, last("OnLogin"));
	}

	@Test
	public void weixinChargeFields() {
		login(1, true, 0);
		NdlhAPI.Charge(false, 7);
		// Weixin answers carry no pay token, so that slot reads null, and the last field is
		// hy_gameid rather than openid.
		assertEquals("HttpReq(1, wc_actoken, wx-open, wx-access, null wx1 wx-pf wx-pfkey hy_gameid)", last("HttpReq"));
	}
}
