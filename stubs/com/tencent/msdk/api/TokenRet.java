// Stand-in for Tencent MSDK (a sign-in service, not rebuilt): one token of a login.
package com.tencent.msdk.api;

public class TokenRet {
	/** 1 QQ access, 2 QQ pay, 3 Weixin access, 5 Weixin refresh */
	public int type;
	public String value;
}
