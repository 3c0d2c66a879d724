package com.TQFramework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.util.Log;

import com.lh.cn.NdlhAPI;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Base of the game's activity: copies the game's resources out of the assets, enters the native
 * engine and forwards the activity lifecycle to NdlhAPI.
 */
public class TQFrameworkActivity extends Activity {

	private static final String TAG = "TQFramework";

	/**
	 * Copies the tree assets/<assetsDir> to destPath. Returns false when the files are in place,
	 * true when they could not be copied.
	 */
	public boolean ExtractRes(String assetsDir, String destPath)
	{
		try {
			copyAssets(getAssets(), assetsDir, new File(destPath));
			return false;
		} catch (IOException e) {
			Log.e(TAG, "ExtractRes " + assetsDir + " -> " + destPath, e);
			return true;
		}
	}

	private static void copyAssets(AssetManager assets, String dir, File dest) throws IOException
	{
		for (String name : assets.list(dir)) {
			String path = dir + "/" + name;
			File target = new File(dest, name);
			if (assets.list(path).length > 0) {
				copyAssets(assets, path, target);
			} else {
				target.getParentFile().mkdirs();
				try (InputStream in = assets.open(path)) {
					Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		NdlhAPI.onStart();
	}

	@Override
	protected void onStop() {
		NdlhAPI.onStop();
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		NdlhAPI.onResume(this);
	}

	@Override
	protected void onPause() {
		NdlhAPI.onPause(this);
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		NdlhAPI.onRestart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		NdlhAPI.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		NdlhAPI.onActivityResult(requestCode, resultCode, data);
	}

	/** Hands the resource path to the native engine, which runs the game from there. */
	public static native void EnterGame(String strResPath);
}
