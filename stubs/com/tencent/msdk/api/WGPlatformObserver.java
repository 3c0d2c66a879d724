// Stand-in for Tencent MSDK (a sign-in service, not rebuilt): where its answers go.
package com.tencent.msdk.api;

public interface WGPlatformObserver {
	void OnLoginNotify(LoginRet ret);

	void OnWakeupNotify(WakeupRet ret);

	void OnShareNotify(ShareRet ret);
}
