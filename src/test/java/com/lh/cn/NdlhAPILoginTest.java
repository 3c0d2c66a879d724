/*
 * Tests the login paths between the bridge, the platform layer and the engine. It covers init, QQ
 * and Weixin logins, a user's cancel, a missing app, auto-login from the saved record, wake-ups
 * that switch or drop the account, the Weixin entry activity, logout and lifecycle forwarding. The
 * platform layer answers a login with an intent handed to the activity as a new intent, and each
 * outcome is read back from the engine's recorded calls.
 */
package com.lh.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.jallalor.zjh.fl.AppTestBase;
import com.tencent.tmgp.zjh.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class NdlhAPILoginTest extends AppTestBase {

	@Test
	public void initReportsToTheEngine() {
		init(false);
		assertEquals("OnInit(1, )", last("OnInit"));
	}

	@Test
	public void qqLoginAnswerReachesTheEngine() {
		login(2, false, 0);
		assertEquals(QQ, last("OnLogin"));
	}

	@Test
	public void weixinLoginWithIdTransformGoesToTheServer() {
		login(1, true, 0);
		// With idTransform set, the Weixin answer goes to the server as request 3 instead of
		// straight to OnLogin.
		assertEquals("HttpReq(3, wx1, wx-open, wx-access, weixin_wx1_)", last("HttpReq"));
	}

	@Test
	public void userCancel() {
		login(2, false, WGPublicDefine.eFlag_QQ_UserCancel);
		// A cancelled login is reported as code 2 with empty data.
		assertEquals("OnLogin(2, )", last("OnLogin"));
	}

	@Test
	public void qqNotInstalledShowsItsToast() {
		init(false);
		NdlhAPI.Login(2, false);
		idle();
		// QQ was never installed here, so Login shows a toast naming it instead of turning to the
		// app.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("QQ"));
	}

	@Test
	public void autoLoginUsesTheLocalRecord() {
		login(2, false, 0);
		// Cleared so that the only OnLogin found afterwards comes from the saved record.
		engine.NativeEngine.calls.clear();
		NdlhAPI.Login(2, true);
		idle();
		assertEquals(QQ, last("OnLogin"));
	}

	@Test
	public void invalidLocalRecordRetriesWithThePlatform() {
		init(false);
		install("com.tencent.mobileqq");
		NdlhAPI.Login(2, false);
		idle();
		// This answer has no tokens, but it has flag 0, so it is saved as the record.
		// WGLoginWithLocalInfo treats a record with no access token as invalid, so the auto-login
		// falls back to asking QQ. QQ's full answer then completes the login.
		controller.newIntent(new Intent().putExtra("platform", 2).putExtra("flag", 0).putExtra("open_id", "old"));
		NdlhAPI.Login(2, true);
		idle();
		controller.newIntent(answer(2, 0, "qq-open"));
		assertEquals(QQ, last("OnLogin"));
	}

	@Test
	public void wakeupWithAnotherAccountAsksWhichToUse() {
		login(2, false, 0);
		// A wake-up with a different open id while logged in brings up a dialog asking which
		// account to use.
		controller.newIntent(answer(2, WGPublicDefine.eFlag_NeedSelectAccount, "other"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The neutral button takes the wake-up's account, so OnLogin reports open id "other" with
		// code 1.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals("OnLogin(1, other null mqq_qq1_qq-access qq-access)", last("OnLogin"));
	}

	@Test
	public void wakeupNeedingLoginLogsOut() {
		login(2, false, 0);
		// A wake-up flagged as needing login makes the bridge log the user out.
		controller.newIntent(answer(2, WGPublicDefine.eFlag_NeedLogin, "qq-open"));
		idle();
		assertEquals("OnLoginOut(1, )", last("OnLoginOut"));
	}

	@Test
	public void weixinAnswerEntryReachesTheLogin() {
		init(false);
		install("com.tencent.mm");
		NdlhAPI.Login(1, false);
		idle();
		// The Weixin answer arrives by creating the entry activity, which passes it on and then
		// finishes itself.
		ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class,
				answer(1, 0, "wx-open")).create();
		assertEquals("OnLogin(1, wx-open null weixin_wx1_ wx-access)", last("OnLogin"));
		assertTrue(entry.get().isFinishing());
	}

	@Test
	public void logoutClearsTheRecord() {
		login(2, false, 0);
		NdlhAPI.Logout();
		idle();
		assertEquals("OnLoginOut(1, )", last("OnLoginOut"));
		NdlhAPI.Login(2, true);
		idle();
		// Logout removed the record, so the auto-login adds no second OnLogin.
		assertEquals(1, engine("OnLogin").size());
	}

	@Test
	public void lifecycleReachesTheBridge() {
		init(false);
		// Runs the activity from pause back to resume, so onRestart reaches the bridge.
		controller.pause().stop().restart().start().resume();
		Intent request = new Intent("pick");
		activity.startActivityForResult(request, 1);
		shadowOf(activity).receiveResult(request, 0, null);
		assertTrue(engine("NDKLog").contains("NDKLog(2, NdlhAPI onRestart)"));
		assertTrue(engine("NDKLog").contains("NDKLog(2, com.nd.lh.NdlhAPI onActivityResult)"));
	}
}
