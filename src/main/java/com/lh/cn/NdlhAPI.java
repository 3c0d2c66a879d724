/*
 * Connects a native game layer with Tencent MSDK login and Unipay payment on Android, and keeps
 * all session state in one shared static instance. InitAPI creates that instance, a Handler and a
 * timer that runs NDKProcess about twice a second. InitCpp stores the app ids and posts MSG_INIT,
 * so doInit configures WGPlatform and registers MsdkCallback on the handler's thread. Login and
 * Logout only post messages. MsdkCallback turns MSDK results into OnLogin or HttpReq calls into
 * native code and stores the open id, pf values and tokens for later payments. Charge fills
 * PayParam and sends HttpReq(1, ...), doCharge hands that data to Unipay, and the Unipay callback
 * reports back through HttpReq(2, ...) or OnCharge, while the lifecycle methods forward to
 * WGPlatform and bind or unbind the pay service.
 */
package com.lh.cn;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.tauth.Tencent;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class NdlhAPI extends NdlhAPIbase {

    /**
     * Shared by every static method here, so InitAPI or OnCreateParam must create it before
     * InitCpp, Login, Charge or any MSDK callback touches its fields.
     */
    private static NdlhAPI s_instance = null;
	private static final String LOG_TAG = "com.nd.lh.NdlhAPI";
	
	/**
	 * Set only at the end of doInit; onResume, onPause and onStop skip their WGPlatform or Unipay
	 * calls until then.
	 */
	private static boolean		s_init = false;

	private static final String PARAM_INIT_PROVIDER = "PARAM_INIT_PROVOIDER";
	private static final String PARAM_INIT_GAMENAME = "PARAM_INIT_GAMENAME";
	private static final String PARAM_INIT_SERVICETEL = "PARAM_INIT_SERVICETEL";
	private static final String PARAM_INIT_APPID = "PARAM_INIT_APPID";
	private static final String PARAM_INIT_APPKEY = "PARAM_INIT_APPKEY";

	private static final int MSG_PAY_BIND = 1000;
	
	/**
	 * When true, a successful login goes to native code as HttpReq(3, ...) instead of OnLogin(1,
	 * ...), and Charge sends the WeChat app id for WeChat users.
	 */
	private boolean				mIdTransform = false;
	
	public static void InitAPI(Object activity)
	{
		// An instance made earlier by OnCreateParam is kept, so the resid stored there survives.
		if (s_instance == null)
		{
			s_instance = new NdlhAPI();
		}
		NdlhAPIbase.InitAPI(activity);	
		// init msdk
        Initqqmsdk();
		// Handler() with no Looper argument binds to the calling thread's Looper, so InitAPI must
		// run on a thread that has one, and doInit, doLogin, doLogOut and NDKProcess all run on
		// that thread.
		s_handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				switch (msg.what) 
				{
				case MSG_INIT:
				    doInit();
					break;
				case MSG_LOGIN:
				    doLogin();
					break;
				case MSG_LOGOUT:
				    doLogOut();
					break;
				case MSG_PAY_BIND:
				    // MSG_PAY_BIND is posted from the Unipay callback on result -2; it can arrive
				    // before onStart has created the pay API, hence the null check.
				    if (sUnipayAPI == null)
                    {
                        NdLogd(LOG_TAG, "NdlhAPI.handleMessage MSG_PAY_BIND sUnipayAPI null");
                    }
                    else
                    {
                        sUnipayAPI.bindUnipayService();
                    }
					break;
				// MSG_NDK_PROCESS falls into default, which only breaks.
				case MSG_NDK_PROCESS:
					NDKProcess();
				default :
					break;
				}
			}
		};
		s_timer = new Timer();
		// Every 500 ms after a 500 ms delay, the timer thread posts MSG_NDK_PROCESS, so NDKProcess runs
		// on the handler's thread about twice a second.
		s_timer.schedule(new TimerTask()
		{
			public void run()
			{
			    s_handler.sendEmptyMessage(MSG_NDK_PROCESS);
			}
		}, 500, 500);				
	}
	
	public static void InitCpp(String qqappid, String qqappkey, String wxappid, String wxappkey,
	                            boolean bIdTransform)
	{
	    
	    // Needs InitAPI first for s_instance and s_handler. The ids are saved before MSG_INIT is
	    // posted because doInit reads them when the handler runs it; mIdTransform is set after the
	    // post, which is harmless since doInit does not read it.
	    NdLogd(LOG_TAG, "NdlhAPI.InitCpp" 
	                + String.format(" qqappid:%s wxappid:%s", qqappid, wxappid));
        // save msdk info
        s_instance.mQQAppId = qqappid;
        s_instance.mQQAppKey = qqappkey;
        s_instance.mWXAppid = wxappid;
        s_instance.mWXAppKey = wxappkey;
        
        s_handler.sendEmptyMessage(MSG_INIT);
        
        s_instance.mIdTransform = bIdTransform;
	    
		NdLogd(LOG_TAG, "NdlhAPI.InitCpp rt");
	}

	/**
	 * Bundle.getInt returns 0 when the key is absent; the resid is later used by doCharge as the
	 * drawable whose PNG is sent to Unipay.
	 */
	public static void OnCreateParam(Message msg)	
	{	
	    NdLogd("NdlhAPI", "OnCreateParam");
	    if (s_instance == null)
	    {
	        s_instance = new NdlhAPI();	    
	    }
	    s_instance.mPayParam.resid = msg.getData().getInt("QQMSDK_RECHARGE_RESID");
	    NdLogd("NdlhAPI", "OnCreateParam resid:" + s_instance.mPayParam.resid);
	}
	
	public static void doInit()
	{
	    NdLogd(LOG_TAG, "NdlhAPI.doInit");
	    
	    MsdkBaseInfo baseInfo = new MsdkBaseInfo();
	    baseInfo.qqAppId = s_instance.mQQAppId;
	    baseInfo.qqAppKey = s_instance.mQQAppKey;
	    baseInfo.wxAppId = s_instance.mWXAppid;
	    baseInfo.wxAppKey = s_instance.mWXAppKey;
	    // The offer id reuses the QQ app id, and Charge sets the same value on the pay API.
	    baseInfo.offerId = s_instance.mQQAppId;
	    
	    WGPlatform.Initialized(s_parentActivity, baseInfo);
	    WGPlatform.WGSetPermission(16777215);
	    
	    // The observer is registered before handleCallback below, so a result carried by the
	    // launching intent has a receiver.
	    WGPlatform.WGSetObserver(new MsdkCallback());
	    
	    // Both branches pass the launching intent to handleCallback; the check only picks the log
	    // line, and an exception is logged without stopping init.
	    try {
			if (WGPlatform.wakeUpFromHall(s_parentActivity.getIntent())){
				NdLogd(LOG_TAG, "LoginPlatform is Hall");
				WGPlatform.handleCallback(s_parentActivity.getIntent());
			} else {
				NdLogd(LOG_TAG, "LoginPlatform is not Hall");
				WGPlatform.handleCallback(s_parentActivity.getIntent());
			}
		} catch (Exception e) {
			NdLogd(LOG_TAG, "doinit WGPlatform.wakeUpFromHall exception");
			e.printStackTrace();
		}
	    //callback
	    OnInit(1, "");  
	    // Reached on every path, so native code always gets OnInit(1, "") even when the intent
	    // handling threw.
	    s_init = true;
	    NdLogd(LOG_TAG, "NdlhAPI.doInit end");
	}

	/**
	 * Observer for MSDK results; each notification reads and overwrites fields of s_instance,
	 * which Charge and doLogin later use.
	 */
	static class MsdkCallback implements WGPlatformObserver{
		/**
		 * Maps each login flag to a native state: 1 success, 0 failure, 2 user cancel. Missing or
		 * outdated QQ or WeChat clients also show a toast, the three fail flags end with no
		 * callback, and Local_Invalid retries with a fresh login.
		 */
		@Override
		public void OnLoginNotify(LoginRet ret) {

			NdLogd(LOG_TAG, String.format("OnLoginNotify platform:%d flag:%d desc:%s ", 
			                    ret.platform, ret.flag, ret.desc));
			NdLogd(LOG_TAG, "OnLoginNotify LoginRet:"+ ret.toString());
			switch (ret.flag) {
			case WGPublicDefine.eFlag_WX_NotInstall:
			    NdLogd(LOG_TAG, "OnLoginNotify OnLogin 0 玩家设备未安装微信客户端逻辑");
			    Toast.makeText(s_parentActivity, "系统没有安装微信，请先安装微信", Toast.LENGTH_LONG).show();
			    OnLogin(0, "");
				break;
			case WGPublicDefine.eFlag_WX_NotSupportApi:
			    Toast.makeText(s_parentActivity, "微信版本过旧，请先安装最新版本微信", Toast.LENGTH_LONG).show();
			    NdLogd(LOG_TAG, "OnLoginNotify OnLogin 0 玩家微信客户端不支持此接口逻辑");
			    OnLogin(0, "");
				break;
			case WGPublicDefine.eFlag_WX_UserDeny:
			    NdLogd(LOG_TAG, "OnLoginNotify OnLogin 0 用户拒绝微信授权逻辑");
			    OnLogin(0, "");
				break;
			case WGPublicDefine.eFlag_QQ_NotInstall:
			    Toast.makeText(s_parentActivity, "系统没有安装QQ，请先安装QQ", Toast.LENGTH_LONG).show();
			    NdLogd(LOG_TAG, "OnLoginNotify OnLogin 0 玩家设备未安装QQ客户端逻辑");
			    OnLogin(0, "");
				break;
			case WGPublicDefine.eFlag_QQ_NotSupportApi:
				Toast.makeText(s_parentActivity, "QQ版本过旧，请先安装最新版本QQ", Toast.LENGTH_LONG).show();
				NdLogd(LOG_TAG, "OnLoginNotify OnLogin 0 玩家手Q客户端不支持此接口逻辑");
				OnLogin(0, "");
				break;
			case WGPublicDefine.eFlag_QQ_LoginFail:
			case WGPublicDefine.eFlag_WX_LoginFail:
			case WGPublicDefine.eFlag_WX_RefreshTokenFail:
				break;
			case WGPublicDefine.eFlag_Local_Invalid:
				// retry without the local login record
				s_autoLogin  = false;
				doLogin();
				break;
			// The bare code -3 is reported as failure 0, like the client errors above.
			case -3:
			    NdLogd(LOG_TAG, "OnLoginNotify OnLogin 0 玩家账号不在白名单中逻辑");
			    OnLogin(0, "");
				break;
			case WGPublicDefine.eFlag_Succ:
			case WGPublicDefine.eFlag_WX_RefreshTokenSucc:
			    // A success or refreshed token replaces the stored open id, pf, pf key, access
			    // token and platform with the values in this result.
			    s_instance.mOpenId = ret.open_id;
			    s_instance.mpf = ret.pf;
			    s_instance.mpfkey = ret.pf_key;
			    s_instance.mAccessToken = ret.getAccessToken();
			    
			    s_instance.mPlatform = EPlatform.getEnum(ret.platform);
			    
			    // save record
			    for (TokenRet tr : ret.token) 
			    {
			        // Tokens are matched by number: 1 QQ access, 2 QQ pay, 3 WeChat access, 5
			        // WeChat refresh; other types are ignored and a later token of the same type
			        // overwrites an earlier one.
			        switch(tr.type)
			        {
			            case 1:
			                s_instance.mQQAccessToken = tr.value;
			                break;
			            case 2:
			                s_instance.mQQPayToken = tr.value;
				            break;
			            case 3:
			                s_instance.mWXAccess = tr.value;
				            break;
			            case 5:
			                s_instance.mWXRefresh = tr.value;
				            break;
			        }
				}
				// Example: QQ app id "100" with QQ access token "abc" gives "mqq_100_abc", and
				// WeChat app id "wx1" gives "weixin_wx1_" with nothing after the underscore; any
				// other platform leaves sessionid and appid empty.
				String sessionid = ""; 
				String appid = ""; 
				if (s_instance.mPlatform.equals(EPlatform.ePlatform_QQ))
                {
				    sessionid = "mqq_" + s_instance.mQQAppId + "_" + s_instance.mQQAccessToken;
				    appid = s_instance.mQQAppId;
                }
                else if (s_instance.mPlatform.equals(EPlatform.ePlatform_Weixin))
                {
                    sessionid = "weixin_" + s_instance.mWXAppid + "_";
                    appid = s_instance.mWXAppid;
                }
			    // Four space-separated fields: open id, the literal "null", sessionid and access
			    // token, e.g. "O null mqq_100_abc T".
			    String param = String.format("%s %s %s %s", ret.open_id, "null", sessionid,
		                ret.getAccessToken());
			    if (!s_instance.mIdTransform)
			    {
			        OnLogin(1, param);
			        NdLogd(LOG_TAG, "OnLOgin 1 ");
			    }
			    else
			    {
				    HttpReq(3, appid, ret.open_id, ret.getAccessToken(), sessionid);
			        NdLogd(LOG_TAG, "HttpReq 3 ");
			    }
				break;
			case WGPublicDefine.eFlag_QQ_UserCancel:
			case WGPublicDefine.eFlag_WX_UserCancel:
			    NdLogd(LOG_TAG, "OnLoginNotify OnLogin 2");
			    OnLogin(2, "");
			    break;
			default:
			    NdLogd(LOG_TAG, "OnLoginNotify OnLogin 0");
			    OnLogin(0, "");
				break;
			}
		}

		/**
		 * Same success handling as OnLoginNotify, but pf, pf key and tokens come from the stored
		 * login record and only the open id and platform come from the wakeup result.
		 */
		@Override
		public void OnWakeupNotify(WakeupRet ret) {
			NdLogd(LOG_TAG, String.format("OnWakeupNotify platform:%d flag:%d desc:%s", 
			                    ret.platform, ret.flag, ret.desc));
			EPlatform curp = s_instance.mPlatform; 
			EPlatform wakep = EPlatform.getEnum(ret.platform);
			if(ret.flag == WGPublicDefine.eFlag_Succ || WGPublicDefine.eFlag_AccountRefresh == ret.flag){
			    
			    NdLogd(LOG_TAG, "OnWakeupNotify login success flag:" + ret.flag);
			    LoginRet loginret = new LoginRet();
			    WGPlatform.WGGetLoginRecord(loginret);
			    
			    s_instance.mOpenId = ret.open_id;
			    s_instance.mpf = loginret.pf;
			    s_instance.mpfkey = loginret.pf_key;
			    s_instance.mAccessToken = loginret.getAccessToken();
			    
			    s_instance.mPlatform = EPlatform.getEnum(ret.platform);
			    
			    // save record
			    for (TokenRet tr : loginret.token) 
			    {
			        switch(tr.type)
			        {
			            case 1:
			                s_instance.mQQAccessToken = tr.value;
			                break;
			            case 2:
			                s_instance.mQQPayToken = tr.value;
				            break;
			            case 3:
			                s_instance.mWXAccess = tr.value;
				            break;
			            case 5:
			                s_instance.mWXRefresh = tr.value;
				            break;
			        }
				}
				String sessionid = ""; 
				String appid = ""; 
				if (s_instance.mPlatform.equals(EPlatform.ePlatform_QQ))
                {
				    sessionid = "mqq_" + s_instance.mQQAppId + "_" + s_instance.mQQAccessToken;
				    appid = s_instance.mQQAppId;
                }
                else if (s_instance.mPlatform.equals(EPlatform.ePlatform_Weixin))
                {
                    sessionid = "weixin_" + s_instance.mWXAppid + "_";
                    appid = s_instance.mWXAppid;
                }
                String param = String.format("%s %s %s %s", ret.open_id, "null", sessionid,
                        loginret.getAccessToken());
                if (!s_instance.mIdTransform)
                {
                    OnLogin(1, param);
                    NdLogd(LOG_TAG, "OnWakeupNotify OnLOgin 1 ");
                }
                else
                {
                    HttpReq(3, appid, ret.open_id, loginret.getAccessToken(), sessionid);
                    NdLogd(LOG_TAG, "HttpReq 3 ");
                }
			}else if(WGPublicDefine.eFlag_NeedLogin == ret.flag){
				NdLogd(LOG_TAG, "need login");
				doLogOut();
			}else if(WGPublicDefine.eFlag_NeedSelectAccount == ret.flag) {
				NdLogd(LOG_TAG, "diff account");
				showDiffLogin();
			
			}else if(WGPublicDefine.eFlag_UrlLogin != ret.flag){
				NdLogd(LOG_TAG, "logout");
				doLogOut();
			}
			
			
		}

		/**
		 * Share results are only logged; nothing is reported to native code.
		 */
		public void OnShareNotify(ShareRet ret) {
			NdLogd(LOG_TAG, String.format("OnShareNotify platform:%d flag:%d desc:%s", 
			                    ret.platform, ret.flag, ret.desc));
		}
	}
	
	/**
	 * Lets the user choose between the local account and the account that woke the app;
	 * WGSwitchUser(false) keeps the local one and true switches to the incoming one.
	 */
	private static void showDiffLogin() {

		AlertDialog.Builder builder = new AlertDialog.Builder(s_parentActivity);
		builder.setTitle("异账号提示");
		builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
		builder.setPositiveButton("本地账号", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				Toast.makeText(s_parentActivity, "选择使用本地账号", Toast.LENGTH_LONG).show();
				// A failed switch logs out, so native code still receives OnLoginOut.
				if(!WGPlatform.WGSwitchUser(false))
				{
					doLogOut();
				}
			}
		});
		builder.setNeutralButton("拉起账号", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				Toast.makeText(s_parentActivity, "选择使用拉起账号", Toast.LENGTH_LONG).show();
				if(!WGPlatform.WGSwitchUser(true))
				{
					doLogOut();
				}
			}
		});
		builder.show();
	}
	
	/**
	 * Records the requested platform and auto-login choice, then posts MSG_LOGIN so doLogin runs
	 * on the handler's thread.
	 */
	public static void Login(int platform_type, boolean auto) {
	    NdLogd(LOG_TAG, String.format("NdlhAPI.Login %d", platform_type));
	    
	    // 2 selects QQ and 1 WeChat; any other value keeps the previous mPlatform.
	    if (platform_type == ePlatform_QQ)
	    {
	        s_instance.mPlatform = EPlatform.ePlatform_QQ;
	    }
	    else if  (platform_type == ePlatform_Weixin)
	    {
	        s_instance.mPlatform = EPlatform.ePlatform_Weixin;
	    }
	    s_autoLogin = auto;
		s_handler.sendEmptyMessage(MSG_LOGIN);
	}
	
	public static void doLogin() {
	    NdLogd(LOG_TAG, "doLogin");
		if(!WGPlatform.WGIsPlatformInstalled(s_instance.mPlatform))
		{
		    NdLogd(LOG_TAG, "doLogin WGIsPlatformInstalled fasle");
			if(EPlatform.ePlatform_QQ == s_instance.mPlatform)
			{
				Toast.makeText(s_parentActivity, "系统没有安装QQ，请先安装QQ", Toast.LENGTH_LONG).show();
			}
			else if(EPlatform.ePlatform_Weixin == s_instance.mPlatform)
			{
				Toast.makeText(s_parentActivity, "系统没有安装微信，请先安装微信", Toast.LENGTH_LONG).show();
				return;
			}
		}
		NdLogd(LOG_TAG, "doLogin WGIsPlatformInstalled true");
		LoginRet ret = new LoginRet();
		// The platform of the stored login record is compared with the requested one; auto login
		// is only kept when they match.
		int platform = WGPlatform.WGGetLoginRecord(ret);
		// 选择和上次登录不一样, 去除自动登录
		if (s_instance.mPlatform != EPlatform.getEnum(platform))
		{
		    NdLogd(LOG_TAG, "doLogin 选择和上次登录不一样，取消自动登录");
		    s_autoLogin = false;
		}
		// WGLoginWithLocalInfo reuses the stored record; if MSDK answers Local_Invalid,
		// OnLoginNotify clears s_autoLogin and calls doLogin again, which then takes the
		// interactive branch.
		if(s_autoLogin)
		{
		    NdLogd(LOG_TAG, "doLogin autoLogin");
			WGPlatform.WGLoginWithLocalInfo();
		}
		else
		{
		    // With no platform chosen, no login starts and no callback reaches native code.
		    if (s_instance.mPlatform == null)
		    {
		        NdLogd(LOG_TAG, "doLogin mPlatform == null");
		    }
		    else if (s_instance.mPlatform.equals(EPlatform.ePlatform_QQ))
		    {
		        WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
	            NdLogd(LOG_TAG, "doLogin ePlatform_QQ");
		    }
		    else if (s_instance.mPlatform.equals(EPlatform.ePlatform_Weixin))
            {
                WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
                NdLogd(LOG_TAG, "doLogin ePlatform_Weixin");
            }
		    
			
		}
		
	}
	
	public static void Logout() {
		s_handler.sendEmptyMessage(MSG_LOGOUT);
	}
	
	/**
	 * Runs from the handler, from OnWakeupNotify and from the account dialog; OnLoginOut(1, "")
	 * follows WGLogout on every call.
	 */
	public static void doLogOut() {
		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);
		
		WGPlatform.WGLogout();
		
		LoginRet ret2 = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret2);
		// callback
		OnLoginOut(1, "");
	}
	
	public static void Exit() {
	    NdLogd(LOG_TAG, "NdlhAPI.Exit");
		NdlhAPIbase.Exit();
	}
	
	/**
	 * Fills PayParam from the current login and asks the server through HttpReq(1, ...); the
	 * actual Unipay purchase happens later in doCharge.
	 */
	public static void Charge(boolean test, int zoneid) {

	    NdLogd(LOG_TAG, "NdlhAPI.Charge ");

		// Without sPay, or before onStart has created sUnipayAPI, it returns with no callback to
		// native code.
		if (sPay)
		{
			if (sUnipayAPI == null)
			{
			    NdLogd(LOG_TAG, "NdlhAPI.Charge sUnipayAPI null");
			}
			else
			{
			    if (test)
	            {
	                sUnipayAPI.setEnv("test");
	            }
	            else
	            {
	                sUnipayAPI.setEnv("release");
	            }
	            sUnipayAPI.setOfferId(s_instance.mQQAppId);
	            sUnipayAPI.setLogEnable(true);

	            s_instance.mPayParam.userid = s_instance.mOpenId;
	            // QQ uses the pay token (type 2) as userkey, WeChat the login access token;
	            // another platform leaves the previous session fields in place.
	            if (s_instance.mPlatform.equals(EPlatform.ePlatform_QQ))
	            {
	                s_instance.mPayParam.sessionid = "openid";
	                s_instance.mPayParam.sessiontype = "kp_actoken";
	                s_instance.mPayParam.userkey = s_instance.mQQPayToken;
	            }
	            else if (s_instance.mPlatform.equals(EPlatform.ePlatform_Weixin))
	            {
	                s_instance.mPayParam.sessionid = "hy_gameid";
	                s_instance.mPayParam.sessiontype = "wc_actoken";
	                s_instance.mPayParam.userkey = s_instance.mAccessToken;
	            }
	            
                // doCharge later overwrites savevalue with the real price.
                s_instance.mPayParam.zoneid = String.valueOf(zoneid);
                s_instance.mPayParam.pf = s_instance.mpf;
                s_instance.mPayParam.pfkey = s_instance.mpfkey;
                s_instance.mPayParam.accttype = "common";
                s_instance.mPayParam.savevalue = "1";
                s_instance.mPayParam.ischange = false;
                
                String ser_session_type = s_instance.mPayParam.sessiontype;
                String ser_openid = s_instance.mOpenId;
                String ser_openkey = s_instance.mAccessToken; 
                // WeChat sends the literal "null" instead of a pay token to the server.
                String ser_paytoken = s_instance.mPayParam.userkey;
                // 微信不需要支付token
                if (s_instance.mPlatform.equals(EPlatform.ePlatform_Weixin))
                {
                    ser_paytoken = "null";
                }
                String ser_appid ;
                // The WeChat app id is sent only for WeChat users with mIdTransform on; every
                // other case sends the QQ app id.
                if (s_instance.mIdTransform)
                {
                    if (s_instance.mPlatform.equals(EPlatform.ePlatform_Weixin))
                    {
                        ser_appid = s_instance.mWXAppid;
                    }
                    else
                    {
                        ser_appid = s_instance.mQQAppId;
                    }
                }
                else
                {
                    ser_appid = s_instance.mQQAppId;
                }
                String ser_pf = s_instance.mpf;
                String ser_pfkey = s_instance.mpfkey;
                String ser_sessionid = s_instance.mPayParam.sessionid;
                NdLogd(LOG_TAG, String.format("Charge to Server session_type:%s openid:%s appid:%s pf:%s pfkey:%s session_id:%s",
                        ser_session_type, ser_openid, 
                        ser_appid, ser_pf, ser_pfkey, ser_sessionid ));
                // Example: a WeChat user with mIdTransform on and app id "wx1" gets a fifth
                // argument of "null wx1 <pf> <pfkey> hy_gameid".
                HttpReq(1, ser_session_type, ser_openid, ser_openkey, String.format("%s %s %s %s %s",
                        ser_paytoken, 
                        ser_appid, ser_pf, ser_pfkey, ser_sessionid));
                NdLogd(LOG_TAG, "NdlhAPI.Charge send");
			}
		}
	}
	
	/**
	 * Reuses the PayParam filled by Charge, so Charge must run first for the same login.
	 */
	public static void doCharge(String price) {
	    NdLogd(LOG_TAG, "NdlhAPI.doCharge");

		if (sPay)
		{
			s_instance.mPayParam.savevalue = price;
			// get png data
			Bitmap bmp = BitmapFactory.decodeResource(s_parentActivity.getResources(), 
			                                          s_instance.mPayParam.resid);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// When decoding yields no bitmap, an empty byte array is passed to Unipay.
			if (bmp != null)
			{
			    bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
			}
			// A RemoteException is only printed; no OnCharge callback follows.
			try {
				sUnipayAPI.SaveGameCoinsWithNum(s_instance.mPayParam.userid, s_instance.mPayParam.userkey
						,s_instance.mPayParam.sessionid, s_instance.mPayParam.sessiontype
						,s_instance.mPayParam.zoneid, s_instance.mPayParam.pf, s_instance.mPayParam.pfkey
						,s_instance.mPayParam.accttype, s_instance.mPayParam.savevalue, s_instance.mPayParam.ischange
						,baos.toByteArray());
			} catch (RemoteException e) {
				e.printStackTrace();
			}

            NdLogd(LOG_TAG, "NdlhAPI.doCharge done");
			
		}
	}
	
	/**
	 * Only logs; no activity result is forwarded to MSDK or Unipay here.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	    NdLogd(LOG_TAG, "onActivityResult");

	}
	
	public static void onResume(Context context)
    {
	    Log.d("NdlhAPI", "onResume");
	    // Skips WGPlatform until doInit has configured it.
	    if (s_init)
	    {
    	    WGPlatform.onResume();
	    }
    }
	
	public static void onPause(Context context)
    {
	    Log.d("NdlhAPI", "onPause");
	    if (s_init)
	    {
    	    WGPlatform.onPause();
	    }
    }

	public static void onRestart()
	{
	    NdLogd("NdlhAPI", "onRestart");
	    
	    WGPlatform.onRestart();
	}
	
	/**
	 * Creates the pay API and attaches the callback once, then binds the service on each start;
	 * onStop unbinds it.
	 */
	public static void onStart()
    {
	    Log.d("NdlhAPI", "onStart");
	    
		if (!sPay)
		{
		    NdLogd("NdlhAPI", "onStart !sPay ");
		}
		else
		{
			if (sUnipayAPI == null)
			{
				sUnipayAPI = new UnipayPlugAPI(s_parentActivity);
				sUnipayAPI.setCallBack(s_instance.mUnipayStubCallBack);
				NdLogd("NdlhAPI", "onStart new sUnipayAPI");
			}
			sUnipayAPI.bindUnipayService();
		}
    }
	
	public static void onStop()
    {
		// Unbinds only after init and when paying is enabled.
		if (s_init && sPay)
		{
		    if (sUnipayAPI == null)
	        {
	            NdLogd("NdlhAPI", "sUnipayAPI==null");
	        }
	        else
	        {
	            sUnipayAPI.unbindUnipayService();
	        }
		}

    }
	
	/**
	 * Handles intents delivered to the running activity the same way doInit handles the launching
	 * intent; results arrive through MsdkCallback.
	 */
	public static void onNewIntent(Intent intent)
    {
	    NdLogd("NdlhAPI", "onNewIntent");
	    
	    try {
			if (WGPlatform.wakeUpFromHall(intent)){
				NdLogd(LOG_TAG, "LoginPlatform is Hall");
				WGPlatform.handleCallback(intent);
			} else {
				NdLogd(LOG_TAG, "LoginPlatform is not Hall");
				WGPlatform.handleCallback(intent);
			}
		} catch (Exception e) {
			NdLogd(LOG_TAG, "onNewIntent exception");
			e.printStackTrace();
		}
	    
    }
	
	//////////////////////////////////////////////////////////////////////////
	// 腾讯msdk
	//////////////////////////////////////////////////////////////////////////
	private Tencent mTencent = null;
    private UserInfo mInfo;
    private static QQAuth sQQAuth;
    
    // param
    private String mQQAppId = "";
    private String mQQAppKey = "";

    private String mWXAppid = "";
    private String mWXAppKey = "";

    private String mOpenId = "";
    private String mpf = "";
    private String mpfkey = "";   
    private String mAccessToken = ""; 

    /**
     * Null until Login or a successful MSDK callback sets it; doLogin and Charge branch on it.
     */
    private EPlatform mPlatform = null;
    
    /**
     * Filled from the login token list by type number in MsdkCallback.
     */
    private String mQQAccessToken = "";
    private String mQQPayToken = "";
    private String mWXAccess = "";
    private String mWXRefresh = "";
    
    // unipay
    class PayParam
    {
        /**
         * Filled by Charge (savevalue replaced by doCharge, resid by OnCreateParam) and passed
         * field by field to SaveGameCoinsWithNum.
         */
        public String			userid;
        public String			userkey;
        public String			sessionid;
        public String			sessiontype;
        public String			zoneid;
        public String			pf;
        public String			pfkey;
        public String			accttype;
        public String			savevalue;
        public boolean			ischange;
        public int              resid;
    };
    /**
     * Created by the constructor, so each instance has its own PayParam.
     */
    private PayParam			mPayParam = null;
    private static UnipayPlugAPI sUnipayAPI = null;
    /**
     * Gates every Unipay step in Charge, doCharge, onStart and onStop.
     */
    private static boolean sPay = true;

	/**
	 * Set by Login, cleared by doLogin when the stored record's platform differs and by the
	 * Local_Invalid retry.
	 */
	private static boolean s_autoLogin = false;
	
	// request type
	private static final int REQ_LOGIN_UID = 1;
	
	// charge type
	private static final int CHARGE_TYPE_QPLUS = 1;
	
	// login 平台定义
	private static final int ePlatform_Weixin = 1;
	/**
	 * Integer platform codes accepted by Login; they are mapped to EPlatform values there.
	 */
	private static final int ePlatform_QQ = 2;
	
	/**
	 * mPayParam is always null at this point, so every instance gets its own PayParam.
	 */
	public NdlhAPI() {
	    // pay
        if (mPayParam == null)
        {
            mPayParam = new PayParam();
        }
	}

	/**
	 * Unipay 回调
	 */
	
	private IUnipayServiceCallBack.Stub mUnipayStubCallBack = new IUnipayServiceCallBack.Stub()
	{
		// Posts MSG_LOGIN so doLogin runs on the handler's thread with the current mPlatform and
		// s_autoLogin.
		@Override
		public void UnipayNeedLogin() throws RemoteException
		{
		    NdLogd(LOG_TAG, "UnipayNeedLogin");
		    s_handler.sendEmptyMessage(MSG_LOGIN);
		}
		
		@Override
		public void UnipayCallBack(int resultCode, int payChannel, int payState,
				int providerState, int saveNum, String resultMsg,
				String extendInfo) throws RemoteException
		{
		    NdLogd(LOG_TAG, "UnipayCallBack resultCode = " + resultCode + " payChannel = " + payChannel + 
		            " payState = " + payState + " providerState = " + providerState);

			
			// 0 is success, 2 cancel; -2 also rebinds the service, and -1, 3 and any other code
			// report failure 0.
			switch (resultCode) {
			case 0:
			    // On success native code gets HttpReq(2, ...) with empty parameters and no
			    // OnCharge from here.
			    HttpReq(2, "", "", "", "");
				break;
			case -2:
				// rebind the pay service, then report the failure
				s_handler.sendEmptyMessage(MSG_PAY_BIND);
			case -1:
			case 3:
			    NdLogd(LOG_TAG, "resultCode: " + resultCode);
				OnCharge(0, "");
				break;
			case 2:
			    NdLogd(LOG_TAG, "UnipayCallBack CANCELED");
			    OnCharge(2, "");
			    break;
			default:
                OnCharge(0, "");
                break;
			}
			
		}
	};
	
	/**
	 * Implemented in native code; the On* calls report a state where this class uses 1 for
	 * success, 0 for failure and 2 for cancel.
	 */
	public static native void Initqqmsdk();
	public static native void OnInit(int state, String message);
	public static native void OnRegist(int state, String message);
	public static native void OnLogin(int state, String message);
	public static native void OnLoginOut(int state, String message);
	public static native void OnCharge(int state, String message);
	public static native void OnBuy(String orderid, int state, int productID);
	public static native void OnSpecialOperate(int nOperateType, int nProductID, String scoreID, String usrID, String zoneID, String other);
	/**
	 * Request types used here: 1 from Charge, 2 after a Unipay success, 3 for a login when
	 * mIdTransform is on.
	 */
	public static native void HttpReq(int nReqType, String param1, String param2, String param3, String param4);
	/**
	 * Driven by the 500 ms timer set up in InitAPI through MSG_NDK_PROCESS.
	 */
	public static native void NDKProcess();
}
