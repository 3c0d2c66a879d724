// Stand-in for Tencent MSDK (a sign-in service, not rebuilt): the app's ids for QQ and Weixin.
package com.tencent.msdk.api;

public class MsdkBaseInfo {
	public String qqAppId;
	public String qqAppKey;
	public String wxAppId;
	public String wxAppKey;
	public String offerId;
}
