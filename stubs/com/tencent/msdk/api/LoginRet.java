// Stand-in for Tencent MSDK (a sign-in service, not rebuilt): the answer to a login.
package com.tencent.msdk.api;

import java.util.Vector;

public class LoginRet {
	public int platform;
	public int flag;
	public String desc;
	public String open_id;
	public String pf;
	public String pf_key;
	public Vector<TokenRet> token = new Vector<TokenRet>();

	/** The platform's access token: type 1 for QQ, type 3 for Weixin; "" when there is none. */
	public String getAccessToken() {
		int type = platform == 2 ? 1 : 3;
		for (TokenRet t : token) {
			if (t.type == type) {
				return t.value;
			}
		}
		return "";
	}
}
