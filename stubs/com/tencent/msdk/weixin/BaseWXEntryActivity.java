// Stand-in for Tencent MSDK (a sign-in service, not rebuilt): the screen Weixin answers to.
package com.tencent.msdk.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.msdk.api.WGPlatform;

public class BaseWXEntryActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WGPlatform.handleCallback(getIntent());
		finish();
	}
}
