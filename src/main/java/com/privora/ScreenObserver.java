package com.privora;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the screen turning on and off. The receiver is registered once, on the context given
 * first; each event goes to the latest listener.
 */
public class ScreenObserver {

	private ScreenStateListener mListener = null;

	public ScreenObserver(Context context)
	{
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (mListener == null)
					return;
				if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()))
					mListener.onScreenOn();
				else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
					mListener.onScreenOff();
			}
		}, filter);
	}

	public void requestScreenStateUpdate(ScreenStateListener listener)
	{
		mListener = listener;
	}

	public interface ScreenStateListener {
		void onScreenOn();
		void onScreenOff();
	}
}
