/*
 * Sets up the game activity: native libraries load when the class loads, then onCreate builds a
 * resource directory and hands it to the engine. The directory is external storage if it reports
 * free space, otherwise the app's private files directory, plus the package name and "/djh/". Only
 * when ExtractRes returns false does it register with djhHelper, call EnterGame and initialise
 * NdlhAPI. CheckSDCard can be called later to test storage, ending the process through a dialog
 * when the test fails.
 */
package com.jallalor.zjh.fl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Message;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.TQFramework.TQFrameworkActivity;
import com.lh.cn.NdlhAPI;
import com.tencent.tmgp.zjh.R;
import com.privora.djhHelper;

import java.io.File;

public class djhActivity extends TQFrameworkActivity {
	
	private static String sLibName = "djh";
    private String sAssetsRes = "djh";
    private String sDestResPath = "";
    public static boolean s_bCheckSDcard = false;
    private static boolean bShowUpdate = true;
    static {
    	System.loadLibrary("OpenAL");//动态库父节点
        System.loadLibrary(sLibName);
    }
    private HandlerThread mSDKSetupThread;
    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
		sDestResPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		
		// A result of 0 covers both unmounted storage and a mounted card with no available blocks,
		// and either falls back to internal storage.
		if(readSDCardSize() <= 0){
    		sDestResPath = getFilesDir().getAbsolutePath();
		}
		
		String pkName = getPackageName();
		if(pkName != null){
			// For example "/storage/emulated/0" becomes
			// "/storage/emulated/0/com.example.app/djh/".
			sDestResPath += "/" + pkName;
		}
		
		sDestResPath = sDestResPath + "/djh/";
        // 解压资源文件，并进入引擎入口。
        if (!ExtractRes(sAssetsRes, sDestResPath)) {
            djhHelper.getInstance().setMainActivity(this);
            // EnterGame receives the same path that ExtractRes was given.
            EnterGame(sDestResPath);
            
     		Message msg = new Message();
     		Bundle bundle = new Bundle();
     		bundle.putInt("QQMSDK_RECHARGE_RESID", R.drawable.common_yb6);//把图片的资源ID传过去。
     		msg.setData(bundle);
     		NdlhAPI.OnCreateParam(msg);
     		NdlhAPI.InitAPI(this);
        }
    }
    
	private long readSDCardSize()
	{

		long nSDCardSize = 0;
		String sDCString = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(sDCString))
		{
			File pathFile = Environment.getExternalStorageDirectory();

			android.os.StatFs statfs = new android.os.StatFs(pathFile.getPath());

			long nTotalBlocks = statfs.getBlockCount();
			long nBlocSize = statfs.getBlockSize();
			long nAvailaBlock = statfs.getAvailableBlocks();
			// Free space is in KiB, so 1000 available blocks of 4096 bytes give 4096000 / 1024 =
			// 4000.
			nSDCardSize = nAvailaBlock * nBlocSize/ 1024;
			

			// (availableBlocks * blockSize)/1024 KIB 单位
			// (availableBlocks * blockSize)/1024 /1024 MIB单位
			
			
		}
		
		return nSDCardSize;
	}
	
	// 检测SD卡
	public void CheckSDCard(long lMinFreeSize) 
	{
		// The flag is static, so the check runs at most once per process, even if another instance
		// of this activity is created.
		if (!s_bCheckSDcard) 
		{
			s_bCheckSDcard = true;
            if (!ExistSDCard()) 
            {
            	showExitDialog("SD\u9357\ufffd", "SD\u9357\u2032\u7b09\u701b\u6a3a\u6e6a!");
            }
            
            // The limit arrives in bytes while getSDFreeSize returns KiB; a limit of 2097152 bytes
            // becomes 2048 KiB.
            if (getSDFreeSize() < lMinFreeSize / 1024) 
            {	
            	String sInfo = String.format("\u7ecc\u6d2a\u68ff\u6d93\u5d88\u51bb:%dK", lMinFreeSize / 1024);
            	showExitDialog("SD\u9357\ufffd", sInfo);
            }
		}
	}
	
	private boolean ExistSDCard() 
	{
		return Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}
	
	public long getSDFreeSize()
	{
		// 取得sdcard文件路径
		File pathFile = android.os.Environment.getExternalStorageDirectory();

		android.os.StatFs statfs = new android.os.StatFs(pathFile.getPath());

		// 获取SDCard上每个block的SIZE
		long nBlocSize = statfs.getBlockSize();

		// 获取可供程序使用的Block的数量
		long nAvailaBlock = statfs.getAvailableBlocks();

		// 计算 SDCard 剩余大小 B
		long nSDFreeSize = nAvailaBlock * nBlocSize;

		// 计算 SDCard 剩余大小 KB
		nSDFreeSize = nSDFreeSize / 1024;

		return nSDFreeSize;
	}

	private void showExitDialog(String title, String mess) 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(mess);
		builder.setPositiveButton("OK",	new DialogInterface.OnClickListener() 
		{

			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				 finish();
				 // The process is killed after finish, so nothing keeps running once the dialog is
				 // confirmed.
				 android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// A repeat count of 0 means only the first back event of a press ends the app, not
				// the repeats from holding the key.
				if(keyCode==KeyEvent.KEYCODE_BACK&& event.getRepeatCount()==0) {
					finish();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
				// Returning false leaves the key event unconsumed, so the dialog still gets its
				// normal back handling.
				return false;
			}
		});
		builder.create().show();
	}
	
	private void showDialog(String title, String mess) 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(mess);
		// A null listener means OK only closes the dialog, unlike showExitDialog.
		builder.setPositiveButton("OK",	null);
		builder.show();
	}
}
