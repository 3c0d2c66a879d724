/*
 * Keeps a list of scheduled notifications delivered in its start intent and posts each to the
 * status bar once its trap time has passed. Only the first onStart loads the "NotificationData"
 * parcelable array into m_vecNotification and starts a polling thread. Later calls return at once
 * until onDestroy clears m_bStart, even when the first call carried no data. The thread wakes
 * every ten seconds and walks the list from the end, then removes or reschedules each due entry
 * according to m_nRepeatFlag. It exits when onDestroy clears m_bThreadRun or the list becomes
 * empty. Bound clients reach the service through MyBinder and can read the same Vector through
 * GetNotificationData.
 */
package com.privora;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;

import com.jallalor.zjh.fl.djhActivity;
import com.tencent.tmgp.zjh.R;

import java.util.Vector;

public class zjhNotificationService extends Service {
	
	/**
	 * The polling thread and any bound client share this Vector, whose individual calls are
	 * synchronized.
	 */
	private Vector<notificationData> m_vecNotification = new Vector<notificationData>();
	/**
	 * volatile makes the polling thread see onDestroy's write, though the thread only checks it
	 * after each ten-second sleep.
	 */
	private volatile boolean m_bThreadRun = true;
	private boolean m_bStart = false;
	
	// 定义onBinder方法所返回的对象
    private MyBinder mBinder = new MyBinder();
    
    public Vector<notificationData> GetNotificationData()
    {
    	return m_vecNotification;
    }
    
    public class MyBinder extends Binder {
        public zjhNotificationService getService() {
            return zjhNotificationService.this;
        }
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("push_service", "push_service onCreate");
    }
	    
    @SuppressWarnings("deprecation")
	@Override
    public void onStart(Intent intent,int startId) {
    	
    	if( m_bStart == true )
    	{
    		return;
    	}
    	
    	m_bStart = true;
    	
    	if( intent == null )   	
    	{
    		return;    		
    	}
    	
    	super.onStart(intent, startId);
    	
    	Log.i("push_service", "push_service start");
    	
    	// 获取所有消息
    	notificationData[] arrayNotificationData = null;
    	// Each element is cast to notificationData. A missing array ends onStart with the list
    	// unchanged.
    	Parcelable[] parcelableArrayExtra = intent.getParcelableArrayExtra("NotificationData");
        if (parcelableArrayExtra != null) {
        	arrayNotificationData = new notificationData[parcelableArrayExtra.length];
            for (int i = 0; i < parcelableArrayExtra.length; i++) {
            	arrayNotificationData[i] = (notificationData) parcelableArrayExtra[i];
            }            
        }
        else
        {
        	return;
        }
    	
        // Clearing first makes the list match exactly the delivered array.
        m_vecNotification.removeAllElements();
    	// 将所有通知加入到队列中
        for( int i = 0; i < arrayNotificationData.length; i ++ )
        {
        	m_vecNotification.add( arrayNotificationData[i] );
        }
        
        // 启动线程遍历所有消息
        new Thread(new Runnable(){   		
            public void run() {   
                try {
                  while (true) {
                	  if( !m_bThreadRun )
                	  {
                		  return;
                	  }
                	// 每隔十秒遍历一次消息列表
                	Thread.sleep( 1000 * 10 );
                	Log.i("push_service", "push_service foreach");
                	// 遍历
                	if( m_vecNotification.isEmpty() )
            		{
            			return;
            		}
                	
                	// 得到系统时间
               		long lCurTime = System.currentTimeMillis();
               		int nSize = m_vecNotification.size();
               		// Walking from the end lets removeElementAt(i) drop an entry without shifting
               		// the entries still to be visited.
               		for( int i = nSize-1; i >= 0; i -- )
               		{
               			notificationData notiData = m_vecNotification.elementAt(i); 
               			// 判断是否到了通知时间
               			if( notiData.m_lTrapTime <= lCurTime )
               			{
               				//发送这个通知
               						
               				//发送推送消息
                			NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                			// Set the icon, scrolling text and timestamp
                			int icon = R.drawable.ic_launcher;
                			CharSequence tickerText = "最江湖"; // statusbar上的文本
                			long when = System.currentTimeMillis();
                			Notification notification = new Notification(icon, tickerText, when);
                			// 添加声音提示
                			notification.defaults = Notification.DEFAULT_ALL;
                			// 离开Notification自动消失   
                			notification.flags |= Notification.FLAG_AUTO_CANCEL;
                			Intent intent = new Intent(Intent.ACTION_MAIN);
                			intent.addCategory(Intent.CATEGORY_LAUNCHER);
                			intent.setClass(getApplicationContext(), djhActivity.class);
                			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                			PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
                			notification.setLatestEventInfo(getApplicationContext(), "最江湖", notiData.m_strNotification, pendingIntent);
                			// The entry key is the tag and 1 is the id, so a later post with the
                			// same key replaces the earlier one on screen. Flag 5 is never posted.
                			if( notification != null && notiData.m_nRepeatFlag != 5 )
                				mNotificationManager.notify(notiData.m_strKey, 1, notification);
               						
               				// 设置状态
               				switch( notiData.m_nRepeatFlag )
               				{
               				case 0:// 默认，发送一次
               					m_vecNotification.removeElementAt( i );
               					break;
               				case 1:// 每分钟发送一次
               					{	
               						// Rescheduling counts from the poll time, not the old trap
               						// time. For example, trap 60000 polled at 65000 gives a next
               						// trap of 125000, so delays accumulate across cycles.
               						notiData.m_lTrapTime = 1000 * 60 + lCurTime;
               						m_vecNotification.setElementAt( notiData, i );
               					}
               					break;
               				case 2:// 每小时发送一次
               					{
               						notiData.m_lTrapTime = 1000 * 60 * 60 + lCurTime;
                					m_vecNotification.setElementAt( notiData, i );
               					}
               					break;
               				case 3:// 每天发送一次
               					{
               						notiData.m_lTrapTime = 1000 * 60 * 60 * 24 + lCurTime;
                					m_vecNotification.setElementAt( notiData, i );
               					}
               					break;
               				case 4:// 每周发送一次
               					{
               						// 1000*60*60*24*7 is 604,800,000, which fits in an int before
               						// being added to the long poll time.
               						notiData.m_lTrapTime = 1000 * 60 * 60 * 24 * 7 + lCurTime;
                					m_vecNotification.setElementAt( notiData, i );
               					}
               					break;
               				// Case 5 drops the entry without sending it. Flag values outside
               				// 0-5 keep a past trap time and are sent on every poll.
               				case 5:// 取消
               					{
               						m_vecNotification.removeElementAt( i );
               					}
               					break;
               				};	
               			}
               		}
               		
               		if( m_vecNotification.isEmpty() )
            		{
            			return;
            		}
                  }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start(); // 启动线程
    }
	
	@Override
	public void onDestroy()
	{
		// Clearing m_bStart lets the next onStart reload the list and start a new thread.
		m_bThreadRun = false;
		m_bStart = false;
		super.onDestroy();
		Log.i("push_service", "push_service destroy");
	}
}
