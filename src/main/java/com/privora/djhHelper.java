/*
 * Process-wide singleton that acts on the activity most recently passed to setMainActivity. Its
 * actions are restarting or killing the process, changing orientation, and forwarding payment,
 * reward and item events unchanged to a statistics library's static methods. setMainActivity must
 * run before the restart, exit and orientation methods, since each of them dereferences
 * mainActivity. It also registers a ScreenObserver listener that relays screen on and off to the
 * native NoticeScreenOn and NoticeScreenOff.
 */
package com.privora;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.feiliu.gameplatform.statistics.FLItem;
import com.feiliu.gameplatform.statistics.FLVirtualCurrency;
import com.jallalor.zjh.fl.djhActivity;

public class djhHelper extends Activity{
	
	private Activity mainActivity = null;
	/**
	 * getInstance creates this on its first call and returns the same object afterwards.
	 */
	private static djhHelper uniqueInstance = null;
	private ScreenObserver mScreenObserver = null;
	
	private djhHelper()
	{
	}
	
	public static djhHelper getInstance()
	{
		if( uniqueInstance == null )
			uniqueInstance = new djhHelper();
		return uniqueInstance;
	}
	
	public void setMainActivity( Activity content )
	{
		mainActivity = content;
		// The observer is built only once, with the first activity given. Later calls register a
		// fresh listener on that same observer.
		if( mScreenObserver == null )
		{
			mScreenObserver = new ScreenObserver(mainActivity);
		}
		mScreenObserver.requestScreenStateUpdate(new ScreenObserver.ScreenStateListener(){
			@Override
			public void onScreenOn() {
				NoticeScreenOn();
			}
			
			@Override
			public void onScreenOff() {
				NoticeScreenOff();
			}
			
		});
	}
	
	public void ReStartApp()
	{
		// The restart steps run on the main activity's UI thread.
		mainActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() 
			{
		        // Next start the new activity
		        Intent mStartActivity = new Intent( mainActivity, djhActivity.class);
		        int mPendingIntentId = 0;
		        // FLAG_UPDATE_CURRENT with request code 0 updates a matching existing
		        // PendingIntent rather than creating another.
		        PendingIntent mPendingIntent = PendingIntent.getActivity(mainActivity, mPendingIntentId, mStartActivity, PendingIntent.FLAG_UPDATE_CURRENT);
		        AlarmManager mgr = (AlarmManager)mainActivity.getSystemService(Context.ALARM_SERVICE);
		        // The alarm is set one second ahead on wall-clock time. Killing this process right
		        // after leaves the alarm to relaunch djhActivity.
		        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);
		        // Currently killing old application
		        mainActivity.finish();
		        android.os.Process.killProcess(android.os.Process.myPid());
			}			
		});
	}
	
	public void ExitApp()
	{
        mainActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	
	public void SetScreenOrientation( int type )
	{
		// 0 selects landscape, and every other value selects portrait.
		if( type == 0 )
			mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	public void FLPayReuest( String orderid, String iapid, String type, String payChannel, String cAmount, String vcAmount, String vcType )
	{
		FLVirtualCurrency.payRequest( orderid, iapid, type, payChannel, cAmount, vcAmount, vcType );
	}
	
	public void FLPaySuccess( String orderid )
	{
		FLVirtualCurrency.paySuccess( orderid );
	}
	
	public void FLVCReward( String vcAmount, String reason, String type )
	{
		FLVirtualCurrency.reward( vcAmount, reason, type );
	}
	
	public void FLItemPurchase( String item, String number, String priceInVC, String VCType )
	{
		FLItem.purchase( item, number, priceInVC, VCType );
	}
	
	public void TestinAgentLog( String strName )
	{
	}
	
	public static native void NoticeScreenOn();
	public static native void NoticeScreenOff();

};
