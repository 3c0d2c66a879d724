/*
 * Gives each Robolectric test a fresh app state, plus helpers that drive the game as the engine
 * and the platforms would. Before each test, newProcess clears the static instance fields of the
 * helper and the bridge through reflection and empties the engine's call log. After each test, the
 * bridge's timer is cancelled so no tick outlives the test. start, init and login build on one
 * another: login runs init, which runs start, then answers the pending login with an intent sent
 * through the controller. engine and last read the recorded calls back as strings.
 */
package com.jallalor.zjh.fl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.lh.cn.NdlhAPI;
import com.lh.cn.NdlhAPIbase;
import com.privora.djhHelper;

import engine.NativeEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts each test as a new process would: the app's statics as they are before the first start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected final Context context = RuntimeEnvironment.getApplication();
	protected ActivityController<djhActivity> controller;
	protected djhActivity activity;

	@Before
	public void newProcess() throws Exception {
		set(djhHelper.class, "uniqueInstance", null);
		set(NdlhAPI.class, "s_instance", null);
		set(NdlhAPI.class, "sUnipayAPI", null);
		set(NdlhAPI.class, "s_init", false);
		// Cleared so the SD-card check can run again. djhActivityTest shows that once this flag is
		// set, no second dialog is shown.
		djhActivity.s_bCheckSDcard = false;
		NativeEngine.calls.clear();
	}

	@After
	public void endProcess() {
		// The timer may be null. Cancelling it keeps a timer left by one test from running into
		// the next.
		if (NdlhAPIbase.s_timer != null) {
			NdlhAPIbase.s_timer.cancel();
		}
	}

	/**
	 * Writes a static field by name, even a private one. A wrong name makes getDeclaredField throw
	 * NoSuchFieldException, which fails the test setup.
	 */
	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Launches the game the way the launcher does. */
	protected djhActivity start() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup() runs create, start, resume and visible, so the activity is fully started before
		// the test looks at it.
		controller = Robolectric.buildActivity(djhActivity.class, launch).setup();
		return activity = controller.get();
	}

	/**
	 * The OnLogin call the engine gets after a successful login(2, ...). It holds the open id from
	 * answer, and the access token that answer puts under token_1.
	 */
	protected static final String QQ = "OnLogin(1, qq-open null mqq_qq1_qq-access qq-access)";

	/** The game as the engine starts it: launched, then platform init. */
	protected void init(boolean idTransform) {
		start();
		NdlhAPI.InitCpp("qq1", "qqkey", "wx1", "wxkey", idTransform);
		// Runs the main looper so that work the bridge posted reaches the engine before the test
		// checks.
		idle();
	}

	protected void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		// Registers the package with the shadow package manager, so that platform counts as
		// installed.
		shadowOf(context.getPackageManager()).installPackage(info);
	}

	/** The platform's answer, as QQ or Weixin send it back to the app. */
	protected static Intent answer(int platform, int flag, String openId) {
		// Platform 2 is QQ and any other value is Weixin. The access token goes under token_1 for
		// QQ and token_3 for Weixin, the types LoginRet.getAccessToken looks for. token_2 carries
		// the pay token. For example, answer(2, 0, "qq-open") gives pf "qq-pf", token_1
		// "qq-access" and token_2 "qq-pay".
		String p = platform == 2 ? "qq" : "wx";
		return new Intent().putExtra("platform", platform).putExtra("flag", flag)
				.putExtra("open_id", openId).putExtra("pf", p + "-pf").putExtra("pf_key", p + "-pfkey")
				.putExtra("token_" + (platform == 2 ? 1 : 3), p + "-access")
				.putExtra("token_2", p + "-pay");
	}

	protected void login(int platform, boolean idTransform, int flag) {
		init(idTransform);
		install(platform == 2 ? "com.tencent.mobileqq" : "com.tencent.mm");
		NdlhAPI.Login(platform, false);
		idle();
		// Delivers the platform's answer as onNewIntent, the path an answering app takes back into
		// the activity.
		controller.newIntent(answer(platform, flag, (platform == 2 ? "qq" : "wx") + "-open"));
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The engine's calls of that name, as "Name(value, value)". */
	protected static List<String> engine(String name) {
		List<String> found = new ArrayList<String>();
		// Iterates under the list's own lock, since calls can be recorded from other threads while
		// a test reads.
		synchronized (NativeEngine.calls) {
			for (String call : NativeEngine.calls) {
				// Matching on the name plus "(" keeps OnLogin from also matching OnLoginOut.
				if (call.startsWith(name + "(")) {
					found.add(call);
				}
			}
		}
		return found;
	}

	protected static String last(String name) {
		List<String> found = engine(name);
		// Returns null when the engine never got that call, for example MovieEnd before the movie
		// has ended.
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}
}
