/*
 * Tests the game activity's start-up and the base bridge's helpers. It covers where resources are
 * extracted, which path the engine is entered with, the SD-card space check and its dialog, the
 * exit tick, saved data, message dialogs and the log path. mountCard sets up a mounted card of
 * 1000 blocks with the given number free, so free space decides between the card and the app's
 * files dir.
 */
package com.jallalor.zjh.fl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Process;
import android.view.WindowManager;

import com.lh.cn.NdlhAPI;
import com.lh.cn.NdlhAPIbase;
import com.tencent.tmgp.zjh.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.TimerTask;

public class djhActivityTest extends AppTestBase {

	/**
	 * Every stat uses the card root, and the same number is given for free and for available
	 * blocks.
	 */
	private String mountCard(int freeBlocks) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		ShadowStatFs.registerStats(root, 1000, freeBlocks, freeBlocks);
		return root;
	}

	@Test
	public void startCopiesResourcesAndEntersTheGame() throws Exception {
		String root = mountCard(500);
		start();
		String res = root + "/com.tencent.tmgp.zjh/djh/";

		// The activity keeps the screen on while the game runs.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// Both files come from the assets tree, including the one in a nested directory.
		assertEquals("game data", Files.readAllLines(new File(res, "game.dat").toPath()).get(0));
		assertEquals("level", Files.readAllLines(new File(res, "sub/level.txt").toPath()).get(0));
		assertEquals("EnterGame(" + res + ")", last("EnterGame"));
		assertTrue(engine("NDKLog").contains("NDKLog(2, NdlhAPI OnCreateParam resid:" + R.drawable.common_yb6 + ")"));
		assertEquals("LogPath(" + root + "/)", last("LogPath"));
		// Waits up to 30 rounds of 100 ms, about three seconds, for NDKProcess. It arrives from
		// work done off the main thread, so the looper is idled each round to let posted work run
		// too.
		for (int i = 0; i < 30 && engine("NDKProcess").isEmpty(); i++) {
			Thread.sleep(100);
			idle();
		}
		assertFalse(engine("NDKProcess").isEmpty());
	}

	@Test
	public void startWithoutFreeCardSpaceUsesTheFilesDir() {
		// With no free blocks, resources go under the files dir instead of the card.
		mountCard(0);
		start();
		assertEquals("EnterGame(" + activity.getFilesDir() + "/com.tencent.tmgp.zjh/djh/)", last("EnterGame"));
	}

	@Test
	public void cardCheckShowsItsDialogOncePerProcessAndOkEndsTheApp() {
		mountCard(10);
		start();
		// The assertion message puts 10 free blocks at 40K, so a 20K need fits and no dialog
		// shows.
		activity.CheckSDCard(20 * 1024);
		assertNull("40K free is enough for 20K", ShadowAlertDialog.getLatestAlertDialog());
		// Cleared so the next check runs at all. Leaving the flag set is what keeps later checks
		// from showing a second dialog.
		djhActivity.s_bCheckSDcard = false;
		// 1L << 40 bytes is far more than the 10 free blocks mounted here, so the check fails.
		activity.CheckSDCard(1L << 40);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		// Forgets the dialog so the next check can be seen not to show one.
		ShadowAlertDialog.reset();
		activity.CheckSDCard(1L << 40);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// OK both finishes the activity and kills the process.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void exitStopsTheTick() {
		start();
		NdlhAPI.Exit();
		// Scheduling on a cancelled Timer throws IllegalStateException, which shows that Exit
		// cancelled it.
		assertThrows(IllegalStateException.class, () -> NdlhAPIbase.s_timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 1));
	}

	@Test
	public void savedDataIsKeptAndAMissingKeyIsEmpty() {
		start();
		NdlhAPIbase.SaveData("gold", "42");
		assertEquals("42", NdlhAPIbase.GetData("gold"));
		// A key that was never saved reads as an empty string, not null.
		assertEquals("", NdlhAPIbase.GetData("none"));
	}

	@Test
	public void messageDialogShowsItsStringsAndOkClosesIt() {
		start();
		NdlhAPIbase.MsgDlg(activity, R.string.app_name, android.R.string.cancel, "OK");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(android.R.string.cancel), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void baseBridgeCallsLogThroughTheEngine() {
		// These calls run without starting the activity. Each one only has to log its name through
		// the engine.
		NdlhAPIbase.Regist();
		NdlhAPIbase.QuitDlg();
		NdlhAPIbase.AccountManager();
		NdlhAPIbase.SpecialOperate(1, "a", "b", "c", "d");
		assertEquals(0, NdlhAPIbase.GetLoginStatus());
		NdlhAPIbase.appAttachContext(context, null);
		NdlhAPIbase.appOnCreate(context, null);
		NdlhAPIbase.InitCpp("x");
		for (String call : new String[] {"Regist", "QuitDlg", "AccountManager", "SpecialOperate",
				"GetLoginStatus", "attachAppContext", "appOnCreate", "InitCpp"}) {
			assertTrue(call, engine("NDKLog").contains("NDKLog(2, NdlhAPIbase " + call + ")"));
		}
	}

	@Test
	public void logPathFindsForceLogInAnyCaseElseTheRoot() throws Exception {
		String root = mountCard(500);
		assertEquals(root + "/", NdlhAPIbase.GetLogPath());
		new File(root, "ForceLog.LOG").createNewFile();
		assertEquals(root + "/ForceLog.LOG", NdlhAPIbase.GetLogPath());
	}
}
