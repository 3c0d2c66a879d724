/*
 * Holds static hooks for an activity-based app host, where most entry points, from Login and
 * Charge to the lifecycle callbacks, only write their own name to the log. Logging goes through
 * NdLogd, which forwards to the native NDKLog, and InitAPI hands native code a log path found by
 * GetLogPath. State is shared in static fields: InitAPI must run before GetData or SaveData, which
 * read s_parentActivity, and s_handler must be assigned before PostMsg. Exit stops s_timer when
 * one has been set.
 */
package com.lh.cn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.Timer;

public class NdlhAPIbase
{
	
		/**
		 * Must be non-null before PostMsg is called, otherwise sendMessage throws a
		 * NullPointerException.
		 */
		public static Handler s_handler=null;	
		protected static Activity s_parentActivity=null;
		protected static boolean debug_ui=false;
		protected static boolean s_init_sdk=false;
		protected static String s_accountid="";
		protected static String s_accountname="";
		protected final static int MSG_NDK_PROCESS=1;
		
		protected final static int MSG_LOGIN=100;
		protected final static int MSG_CHARGE=101;
		protected final static int MSG_LOGOUT=102;
		protected final static int MSG_INIT=103;	
		protected final static int MSG_ACCOUNTMGR=104;	
		
		protected final static int MSG_ANALYTICS=105;	
		protected final static int MSG_REGIST=106;	
		
		public static String s_UID;
		// name of the log file looked up in the external storage root
		protected final static String FORCE_LOG="forcelog.log";
		
		public static 	Timer s_timer;

		public NdlhAPIbase()
		{
			NdLogd("NdlhAPIbase", "OnCreateParam");
		}

		public static void PostMsg(Message msg){
				s_handler.sendMessage(msg);
		}	
			
		/**
		 * Both title and msg are string resource ids; the button listener does nothing, so a
		 * click only closes the dialog.
		 */
		public static void MsgDlg(Context con,int title,int msg,String strOKBtn){
			  AlertDialog.Builder builder= new AlertDialog.Builder(con).setTitle( title );
		        builder.setMessage(msg ).setPositiveButton( strOKBtn,  new DialogInterface.OnClickListener() {
		      	public void onClick(DialogInterface dialog, int which)
		      	{
		      		
		      	}
		      	});
		        builder.create();
		        builder.show();			  
		}
		
		/**
		 * Returns an empty string when external storage is not mounted. Otherwise it scans only
		 * the storage root, not its subfolders, and returns the absolute path of the first regular
		 * file whose name equals FORCE_LOG ignoring case; with no match, or when listFiles returns
		 * null, it falls back to the root path plus a slash, so a root of /sdcard gives /sdcard/.
		 */
		public static String GetLogPath(){
			  String sdcard=Environment.getExternalStorageState();  
			  String str="";  
	          if(sdcard.equals(Environment.MEDIA_MOUNTED)){                
	              File sdFile=Environment.getExternalStorageDirectory();

	              File[] files = sdFile.listFiles();  
	              if(files!=null){
	              for(File file : files)  {
	                  if(!file.isDirectory()) {
	                	  try{
		                	  if(file.getName().compareToIgnoreCase(FORCE_LOG)==0){
		                		  str=file.getAbsolutePath();
		                		  NdLogd("NdlhAPIbase", "InitAPI for File "+str);
		                		  break;
		                	  }
	                	  }catch(Exception e){
	                		  NdLogd("NdlhAPIbase", "InitAPI for File Exception: "+e);
	                	  }
	                  }  
	              }  
	              }
	              if(str.length()==0){
	            	  str=sdFile.getAbsolutePath()+"/";        	  
	              }      
	              
	          } 
	          
	          return str;
		}
		public static void appAttachContext(Context base,Message msg)
		{
			NdLogd("NdlhAPIbase", "attachAppContext");
		}
			
		public static void appOnCreate(Context thisapp,Message msg)
		{
			NdLogd("NdlhAPIbase", "appOnCreate");
		}		
		
		public static void InitAPI(Object objActive){
			// The cast throws ClassCastException for a non-Activity argument; the stored activity
			// is what GetData and SaveData later use to open preferences.
			s_parentActivity=(Activity)objActive;			
			String strPath=GetLogPath();			 			  
			LogPath(strPath);
		}
		
		public static void InitCpp(String parma){
			NdLogd("NdlhAPIbase", "InitCpp");
		}
		
		public static void Regist(){
			NdLogd("NdlhAPIbase", "Regist");
		}
		
		public static void Login(){
			NdLogd("NdlhAPIbase", "Login");
		}
		
		public static void Logout(){
			NdLogd("NdlhAPIbase", "Logout");
		}
		
		public static void Exit(){
			NdLogd("NdlhAPIbase", "Exit");
			// purge drops cancelled tasks from the queue, then cancel stops the timer thread; the
			// field keeps its reference, and a repeated cancel on the same timer has no further
			// effect.
			if(s_timer!=null){
				s_timer.purge();
				s_timer.cancel();	
			}
		}
	
		public static void QuitDlg(){
			NdLogd("NdlhAPIbase", "QuitDlg");
		}

		public static void Charge(){
			NdLogd("NdlhAPIbase", "Charge");
		}
		public static void AccountManager(){
			NdLogd("NdlhAPIbase", "AccountManager");	
		}
		
	    public static void onActivityResult(int requestCode, int resultCode, Intent data)
	    {
	    	NdLogd("NdlhAPIbase", "onActivityResult");			     	
	    }
	    
	    public static void onStart()
	    {
	    }
		public static void onStop()
		{
		}
	    
		public static void onResume()
		{
			NdLogd("NdlhAPIbase", "onResume");	
		}
		
		public static void onPause()
		{
			NdLogd("NdlhAPIbase", "onPause");	
		}

		public static void onRestart()
		{
			NdLogd("NdlhAPIbase", "onRestart");	
		}
		
		/**
		 * Logs the same text as the no-argument overload, so the two calls look alike in the log.
		 */
		public static void onResume(Context context)
		{
			NdLogd("NdlhAPIbase", "onResume");			
		}
		
		public static void onPause(Context context)
		{
			NdLogd("NdlhAPIbase", "onPause");			
		}
		
		public static void onNewIntent(Intent intent){
			NdLogd("NdlhAPIbase", "onNewIntent");
		}
		
		public static void SpecialOperate(int nAct,String p1,String p2,String p3,String pex){
			NdLogd("NdlhAPIbase", "SpecialOperate");
		}

		/**
		 * Reads from the private preferences file ndlhapi; a missing key gives the empty default
		 * string.
		 */
		public static String GetData(String key){
	    	SharedPreferences settings=s_parentActivity.getSharedPreferences("ndlhapi", Context.MODE_PRIVATE);
	    	String defstr="";
	    	if(settings==null)
	    		return defstr;
	    	return settings.getString(key, defstr);    				
	    		
	    }
		public static void SaveData(String key,String value)
		{ 		
	  		SharedPreferences settings=s_parentActivity.getSharedPreferences("ndlhapi", Context.MODE_PRIVATE);
	  		if(settings==null)
	    		return;
	    	// commit writes synchronously on the calling thread before returning.
	    	settings.edit().putString(key, value).commit();
		}
		
		/**
		 * Joins title and info with one space and logs at Log.VERBOSE, so NdLogd("NdlhAPIbase",
		 * "Login") sends "NdlhAPIbase Login" to NDKLog.
		 */
		public static void NdLogd(String strtitle,String strinfo){
			NDKLog(Log.VERBOSE,strtitle+" "+strinfo);
		}		
		
    	/**
    	 * Always returns 0 in this class, after logging the call.
    	 */
    	public static int GetLoginStatus(){
    		NdLogd("NdlhAPIbase", "GetLoginStatus");
    		return 0;
    	}

		public static native void NDKLog(int level,String msg);
		public static native void LogPath(String strPath);		
			
}
