/*
 * Tests the helper that the engine calls through djhHelper.getInstance(). It covers screen-on and
 * screen-off broadcasts forwarded to the engine, screen orientation, restarting or exiting the
 * app, and stats events. Each test starts the activity first.
 */
package com.privora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Process;

import com.jallalor.zjh.fl.AppTestBase;
import com.jallalor.zjh.fl.djhActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystem;

import java.util.ArrayList;
import java.util.List;

public class djhHelperTest extends AppTestBase {

	@Test
	public void screenBroadcastsReachTheEngine() {
		start();
		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		// Both lists are printed together, so one assertion shows that only the off event has
		// arrived so far.
		assertEquals("[NoticeScreenOff()][]", engine("NoticeScreenOff") + "" + engine("NoticeScreenOn"));
		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle();
		assertEquals("[NoticeScreenOff()][NoticeScreenOn()]", engine("NoticeScreenOff") + "" + engine("NoticeScreenOn"));
	}

	@Test
	public void orientationZeroIsLandscapeElsePortrait() {
		start();
		// 0 gives landscape and 1 gives portrait.
		djhHelper.getInstance().SetScreenOrientation(0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		djhHelper.getInstance().SetScreenOrientation(1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void restartSetsAnAlarmForTheGameAndEndsThisOne() {
		start();
		// ReStartApp sets an alarm one second ahead that launches djhActivity again, then finishes
		// the activity and kills the process.
		djhHelper.getInstance().ReStartApp();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// An exact match works because the shadow clock only moves when the test moves it.
		assertEquals(ShadowSystem.currentTimeMillis() + 1000, alarm.triggerAtTime);
		assertEquals(djhActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void exitEndsTheGame() {
		start();
		djhHelper.getInstance().ExitApp();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void statsEventsReachTheStatsService() {
		start();
		// Each helper call reaches the FLVirtualCurrency or FLItem method for the same event. That
		// method logs the event under FLStatistics with its arguments in order.
		djhHelper.getInstance().FLPayReuest("o1", "iap", "t", "ch", "6", "60", "gold");
		djhHelper.getInstance().FLPaySuccess("o1");
		djhHelper.getInstance().FLVCReward("5", "daily", "gold");
		djhHelper.getInstance().FLItemPurchase("sword", "1", "30", "gold");
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FLStatistics")) {
			events.add(item.msg);
		}
		assertEquals("[payRequest o1 iap t ch 6 60 gold, paySuccess o1, reward 5 daily gold, purchase sword 1 30 gold]", events.toString());
	}
}
