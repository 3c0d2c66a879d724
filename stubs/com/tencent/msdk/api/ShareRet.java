// Stand-in for Tencent MSDK (a sign-in service, not rebuilt): the answer to a share.
package com.tencent.msdk.api;

public class ShareRet {
	public int platform;
	public int flag;
	public String desc;
}
