/*
 * Tests the notification service that posts scheduled notices. sent() writes an intent holding
 * notificationData items into a Parcel and reads it back through notificationData.CREATOR, so the
 * service gets them as it would from another process. The first test waits on the service's own
 * polling and checks what was posted and what is kept. The second test checks that only the first
 * start loads notices.
 */
package com.privora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.jallalor.zjh.fl.djhActivity;
import com.tencent.tmgp.zjh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class zjhNotificationServiceTest {

	/**
	 * The text is "text " plus the key, so each posted notice can be matched by its content.
	 */
	private static notificationData notice(String key, long time, int repeat) {
		notificationData n = new notificationData();
		n.m_strKey = key;
		n.m_strNotification = "text " + key;
		n.m_lTrapTime = time;
		n.m_nRepeatFlag = repeat;
		return n;
	}

	/** The intent as the service gets it from another process. */
	private static Intent sent(notificationData... notices) {
		Parcel parcel = Parcel.obtain();
		// After the round trip through the parcel, the service sees rebuilt copies, not these
		// objects.
		new Intent().putExtra("NotificationData", notices).writeToParcel(parcel, 0);
		// Rewinds before reading; otherwise createFromParcel would start at the end of the data.
		parcel.setDataPosition(0);
		return Intent.CREATOR.createFromParcel(parcel);
	}

	@Test
	public void dueNoticesArePostedAtThePollAndRepeatAsFlagged() throws Exception {
		// A time of 0 is already past, so "once" and "minute" are due at the first poll.
		// Long.MAX_VALUE keeps "later" from ever coming due.
		zjhNotificationService service = Robolectric.buildService(zjhNotificationService.class,
				sent(notice("once", 0, 0), notice("minute", 0, 1), notice("later", Long.MAX_VALUE, 0)))
				.create().startCommand(0, 1).get();
		ShadowNotificationManager notifications = shadowOf((NotificationManager)
				RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
		// Polls up to 150 times at 100 ms, about 15 seconds, until both due notices are posted,
		// then waits 200 ms more before reading the list.
		for (int i = 0; i < 150 && notifications.getAllNotifications().size() < 2; i++) {
			Thread.sleep(100);
		}
		Thread.sleep(200);

		// Posted notices are looked up with their key as the tag and 1 as the id.
		Notification once = notifications.getNotification("once", 1);
		assertEquals("text once", shadowOf(once).getContentText());
		assertEquals(R.drawable.ic_launcher, once.icon);
		assertEquals(djhActivity.class.getName(), shadowOf(once.contentIntent).getSavedIntent().getComponent().getClassName());
		// "later" is not due, so it is never posted.
		assertNull(notifications.getNotification("later", 1));

		// The one-off notice is dropped after posting. The minute notice stays first, with its
		// time set one minute past now, and "later" stays second.
		List<notificationData> left = service.GetNotificationData();
		assertEquals(2, left.size());
		assertEquals("later", left.get(1).m_strKey);
		assertEquals(ShadowSystem.currentTimeMillis() + 60 * 1000, left.get(0).m_lTrapTime);
	}

	@Test
	public void onlyTheFirstStartLoadsAndAStartWithoutNoticesLoadsNothing() {
		// This first start has no NotificationData extra, so nothing is loaded. The second start
		// carries a due notice but is ignored, because only the first start loads notices.
		zjhNotificationService service = Robolectric.buildService(zjhNotificationService.class, new Intent())
				.create().startCommand(0, 1).get();
		service.onStartCommand(sent(notice("once", 0, 0)), 0, 2);
		assertTrue(service.GetNotificationData().isEmpty());
	}
}
