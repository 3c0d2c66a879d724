// Stand-in for Tencent MSDK's WGPlatform (a sign-in service, not rebuilt). QQ or Weixin answer
// with an Intent handed to handleCallback; its extras are platform, flag, desc, open_id, pf,
// pf_key and token_<type> for each token. The login record is kept in the app's preferences.
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.msdk.consts.EPlatform;

import java.net.URISyntaxException;

public class WGPlatform {

	private static final String TAG = "WGPlatform";
	private static final String RECORD = "login_record";
	private static final String TOKEN = "token_";
	private static final int FLAG_SUCC = 0;
	private static final int FLAG_LOCAL_INVALID = -2;

	private static Activity sActivity;
	private static WGPlatformObserver sObserver;
	private static EPlatform sPendingLogin;
	private static Intent sLastWakeup;

	public static void Initialized(Activity activity, MsdkBaseInfo baseInfo) {
		sActivity = activity;
		sPendingLogin = null;
		sLastWakeup = null;
		Log.i(TAG, "Initialized qq:" + baseInfo.qqAppId + " wx:" + baseInfo.wxAppId);
	}

	public static void WGSetPermission(int permission) {
		Log.i(TAG, "WGSetPermission " + permission);
	}

	public static void WGSetObserver(WGPlatformObserver observer) {
		sObserver = observer;
	}

	/** No game hall launches the app here. */
	public static boolean wakeUpFromHall(Intent intent) {
		return false;
	}

	public static boolean WGIsPlatformInstalled(EPlatform platform) {
		String pkg = platform == EPlatform.ePlatform_QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
		try {
			sActivity.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The platform's answer comes back later through handleCallback. */
	public static void WGLogin(EPlatform platform) {
		sPendingLogin = platform;
	}

	/** A platform's answer: a pending login's result, else a wake-up. Other intents are left. */
	public static void handleCallback(Intent intent) {
		if (intent == null || !intent.hasExtra("flag")) {
			return;
		}
		if (sPendingLogin != null) {
			sPendingLogin = null;
			LoginRet ret = new LoginRet();
			read(intent, ret);
			if (ret.flag == FLAG_SUCC) {
				saveRecord(intent);
			}
			sObserver.OnLoginNotify(ret);
		} else {
			sLastWakeup = intent;
			WakeupRet ret = new WakeupRet();
			ret.platform = intent.getIntExtra("platform", 0);
			ret.flag = intent.getIntExtra("flag", 0);
			ret.desc = intent.getStringExtra("desc");
			ret.open_id = intent.getStringExtra("open_id");
			sObserver.OnWakeupNotify(ret);
		}
	}

	/** A record without the platform's access token is as invalid as none. */
	public static void WGLoginWithLocalInfo() {
		LoginRet ret = new LoginRet();
		if (WGGetLoginRecord(ret) == 0 || ret.getAccessToken().length() == 0) {
			ret.flag = FLAG_LOCAL_INVALID;
		}
		sObserver.OnLoginNotify(ret);
	}

	/** Copies the login record into ret; returns its platform, or 0 when there is none. */
	public static int WGGetLoginRecord(LoginRet ret) {
		String uri = prefs().getString(RECORD, null);
		if (uri == null) {
			return 0;
		}
		try {
			read(Intent.parseUri(uri, 0), ret);
		} catch (URISyntaxException e) {
			return 0;
		}
		ret.flag = FLAG_SUCC;
		return ret.platform;
	}

	public static void WGLogout() {
		prefs().edit().remove(RECORD).commit();
	}

	/** true takes the account of the last wake-up as the record, false keeps the local one. */
	public static boolean WGSwitchUser(boolean useWakeupAccount) {
		if (useWakeupAccount && sLastWakeup != null) {
			saveRecord(sLastWakeup);
			LoginRet ret = new LoginRet();
			WGGetLoginRecord(ret);
			sObserver.OnLoginNotify(ret);
		}
		return WGGetLoginRecord(new LoginRet()) != 0;
	}

	// The activity's lifecycle needs nothing of the stand-in.
	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onRestart() {
	}

	private static SharedPreferences prefs() {
		return sActivity.getSharedPreferences("msdk", Context.MODE_PRIVATE);
	}

	private static void saveRecord(Intent answer) {
		prefs().edit().putString(RECORD, answer.toUri(0)).commit();
	}

	private static void read(Intent in, LoginRet ret) {
		ret.platform = in.getIntExtra("platform", 0);
		ret.flag = in.getIntExtra("flag", 0);
		ret.desc = in.getStringExtra("desc");
		ret.open_id = in.getStringExtra("open_id");
		ret.pf = in.getStringExtra("pf");
		ret.pf_key = in.getStringExtra("pf_key");
		for (String key : in.getExtras().keySet()) {
			if (key.startsWith(TOKEN)) {
				TokenRet t = new TokenRet();
				t.type = Integer.parseInt(key.substring(TOKEN.length()));
				t.value = in.getStringExtra(key);
				ret.token.add(t);
			}
		}
	}
}
