// Stand-in for Tencent MSDK (a sign-in service, not rebuilt): the app woken by QQ or Weixin.
package com.tencent.msdk.api;

public class WakeupRet {
	public int platform;
	public int flag;
	public String desc;
	public String open_id;
}
