/*
 * Defines integer constants for two platform ids and for result flags, grouped by numeric range: 0
 * for success, small negatives for general failures, the 1000s for the eFlag_QQ_ set, the 2000s
 * for the eFlag_WX_ set and the 3000s for another group. It has no methods; callers compare these
 * values as plain ints.
 */
package com.lh.cn;

public class WGPublicDefine {
	/**
	 * platform definition
	 */
	public static final int ePlatform_Weixin = 1;

	public static final int ePlatform_QQ = 2;

	/**
	 * error code definition
	 */
	public static final int eFlag_Succ = 0;

	public static final int eFlag_Error = -1;
	
	public static final int eFlag_Local_Invalid = -2;
	
	/**
	 * The negative series skips -3; no constant here has that value.
	 */
	public static final int eFlag_LbsNeedOpenLocationService = -4;
	
	public static final int eFlag_LbsLocateFail = -5;
	
	public static final int eFlag_UrlTooLong = -6;

	// qq definition
	public static final int eFlag_QQ_NoAcessToken = 1000;

	public static final int eFlag_QQ_UserCancel = 1001;

	public static final int eFlag_QQ_LoginFail = 1002;

	public static final int eFlag_QQ_NetworkErr = 1003;

	public static final int eFlag_QQ_NotInstall = 1004;

	public static final int eFlag_QQ_NotSupportApi = 1005;

	public static final int eFlag_QQ_AccessTokenExpired = 1006;

	public static final int eFlag_QQ_PayTokenExpired = 1007;
	
	public static final int eFlag_QQ_UnRegistered = 1008;
	
	public static final int eFlag_QQ_MessageTypeErr = 1009;
	
	public static final int eFlag_QQ_MessageContentEmpty = 1010;
	
	public static final int eFlag_QQ_MessageContentErr = 1011;
	// end qq definiton
	
	// weixin definition
	public static final int eFlag_WX_NotInstall = 2000;

	public static final int eFlag_WX_NotSupportApi = 2001;

	public static final int eFlag_WX_UserCancel = 2002;

	public static final int eFlag_WX_UserDeny = 2003;

	public static final int eFlag_WX_LoginFail = 2004;

	/**
	 * Lies in the same 2000 range as the failure flags, so a range test alone cannot separate it
	 * from them.
	 */
	public static final int eFlag_WX_RefreshTokenSucc = 2005;

	public static final int eFlag_WX_RefreshTokenFail = 2006;

	public static final int eFlag_WX_AccessTokenExpired = 2007;

	public static final int eFlag_WX_RefreshTokenExpired = 2008;


	// end weixin definition

	// start fix sdk logic
	public static final int eFlag_AccountRefresh = 3004;
	
	/**
	 * Together with eFlag_AccountRefresh, declared above it at 3004, this group runs from 3001 to
	 * 3004.
	 */
	public static final int eFlag_NeedLogin = 3001;

	public static final int eFlag_UrlLogin = 3002;

	public static final int eFlag_NeedSelectAccount = 3003;
	
	// end fix sdk logic

}
