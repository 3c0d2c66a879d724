/*
 * Plays one video full screen in landscape and reports playback to native code through MovieStart,
 * MovieEnd and MovieStop. Its settings come from the launching intent's extras: path, start
 * position, online flag, time limit and skip-button flag. Playback begins only in onPrepared,
 * which also sets mRealPlay. onStart schedules a check after mLimitTime milliseconds that closes
 * the screen if the video was not prepared by then. Completion, error, the skip button and that
 * timeout each stop playback, finish the activity and call MovieEnd. onPause saves the position
 * and onResume seeks back to it.
 */
package com.privora;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.tencent.tmgp.zjh.R;

public class VideoPlayerActivity extends Activity implements MediaPlayer.OnErrorListener,
MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
	public static final String TAG = "VideoPlayer";
	private Uri mUri;
	/**
	 * A value of -1 means no saved position. onResume seeks only when this is >= 0 and then resets
	 * it to -1. So onDestroy reports MovieStop only after a pause that was never followed by a
	 * resume.
	 */
	private int mPositionWhenPaused = -1;
	private MediaController mMediaController;
	private VideoView mVideoView;
	private ProgressBar videoProgressBar;
	private String m_StrvideoFile;
	private Button mBtnBack = null;
	private Bundle m_savedInstanceState;

	// 超时断网处理
	private boolean mRealPlay = false;
	/**
	 * This is the delay in milliseconds for the check posted in onStart. A missing extra reads as
	 * 0, so the check runs as soon as the main thread reaches it, and the video must already be
	 * prepared by then.
	 */
	public int mLimitTime = 0;

	// Constants
	protected static final int GUI_STOP_NOTIFIER = 0x108;
	protected static final int GUI_THREADING_NOTIFIER = 0x109;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 去掉信息栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 绑定布局
		setContentView(R.layout.videoplayerview);

		m_savedInstanceState = savedInstanceState;
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		// 接受游戏传递过来的参数
		// 1:视频路径
		// 2:进度条
		// 3:是否在线播放,true 在线 false 本地
		// 4:限制时间
		// 5:是否显示跳过按钮
		// 接受数据
		int nProgress = 0;
		boolean bOnLine = false;
		boolean bShowSkipBtn = false;
        Bundle extras = getIntent().getExtras(); 
        // Bundle getters return 0 or false for absent keys, so any missing extra falls back to
        // start position 0, local playback, no time limit and a hidden skip button.
        if(extras == null)  
        {
        	m_StrvideoFile = null;
        }
        else
        {
        	m_StrvideoFile = extras.getString("VIDEO_PATH");
        	nProgress = extras.getInt("PROGRESS");
        	bOnLine = extras.getBoolean("BONLINE");
        	mLimitTime = extras.getInt("LIMIT_TIME");
        	bShowSkipBtn = extras.getBoolean("BSHOWSKIPBTN");
        }

		// 找到VideoView
		mVideoView = findViewById(R.id.videoview);
		
		mBtnBack = findViewById( R.id.video_btn_back );
        if( mBtnBack != null )
        {
	        mBtnBack.setOnClickListener( new View.OnClickListener() {
	            @Override
	            public void onClick( View v )
	            {
	                mVideoView.seekTo( 0 );
	                mVideoView.stopPlayback();
	                finish();
	                MovieEnd();
	            }
	        });
        }
        // INVISIBLE keeps the button's layout space while hiding it.
        if( !bShowSkipBtn )
        {
        	mBtnBack.setVisibility( View.INVISIBLE );
        }

		// 绑定控制器
		mMediaController = new MediaController(this);
		// The controller stays attached but hidden, so no on-screen playback controls appear.
		mMediaController.setVisibility(View.INVISIBLE);
		mVideoView.setMediaController(mMediaController);

		// 设置监听
		mVideoView.setOnErrorListener(this);
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnPreparedListener(this);

		// 设置指定位置播放
		if (!bOnLine) {
			// Local playback treats the extra as a file path, while online playback parses it as a
			// URI.
			mVideoView.setVideoPath(m_StrvideoFile);
		} else {
			Uri mUri = Uri.parse(m_StrvideoFile);
			mVideoView.setVideoURI(mUri);
		}
		// VideoView keeps a seek requested before preparation and applies it once the video is
		// prepared. Playback therefore starts PROGRESS milliseconds in.
		mVideoView.seekTo(nProgress);

		// 找到进度条
		videoProgressBar = findViewById(R.id.videoProgressBar);
		videoProgressBar.setIndeterminate(false);
		videoProgressBar.setProgress(0);
		videoProgressBar.setVisibility(View.INVISIBLE);
	}

	// 定时器处理断网
	
	private Handler handler = new Handler(); 
	public int intCounter = 0;
	Runnable runnable = new Runnable() {  
		
		@Override
		public void run() {   
			try {
				IsClientTimeOut();
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("exception...");
			}
		}
	};
	/**
	 * The method first removes any pending copy of the runnable. It then closes the screen only if
	 * onPrepared has not set mRealPlay. For example, with LIMIT_TIME 5000 and preparation after 3
	 * seconds, the check at 5 seconds finds mRealPlay true and leaves playback running.
	 */
	public void IsClientTimeOut(){
		handler.removeCallbacks(runnable); 
        if( !mRealPlay ) {
        	mVideoView.stopPlayback();
            finish();
            MovieEnd();
        }
	}
	
	// 播放完毕事件
	@Override
	public void onCompletion(MediaPlayer mp) {
		mVideoView.stopPlayback();
        finish();
        MovieEnd();
	}

	// 生命周期
	@Override
	public void onStart() {
		super.onStart();
		// Each start resets the flag and re-arms the timer, so after a restart the video must be
		// prepared again within the limit.
		mRealPlay = false;
		handler.postDelayed(runnable, mLimitTime);
	}
	

	@Override
	public void onPause() {
		// The position is read before stopPlayback, because stopping releases the player.
		mPositionWhenPaused = mVideoView.getCurrentPosition();
		mVideoView.stopPlayback();
		Log.d(TAG, "OnStop: mPositionWhenPaused = " + mPositionWhenPaused);
		Log.d(TAG, "OnStop: getDuration  = " + mVideoView.getDuration());
		super.onPause();
	}

	@Override
	public void onResume() {
		if (mPositionWhenPaused >= 0) {
			mVideoView.seekTo(mPositionWhenPaused);
			mPositionWhenPaused = -1;
		}
		// resume reopens the video stopped in onPause. onPrepared then fires again, starting
		// playback and calling MovieStart a second time.
		mVideoView.resume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the pending check first keeps it from running against the cleared view.
		handler.removeCallbacks(runnable);
		if( mVideoView != null ){
			mVideoView.stopPlayback();
			mVideoView = null;
		}
		if( mPositionWhenPaused > 0 ){
			MovieStop( mPositionWhenPaused );
		}
	}

	// Implement MediaPlayer.OnPreparedListener
	public void onPrepared(MediaPlayer mp) {
		// indicate the video can real play
		mRealPlay = true;
		MovieStart();
		mVideoView.start();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		mVideoView.seekTo(0);
		mVideoView.stopPlayback();
        finish();
        MovieEnd();
		// Returning true marks the error as handled, so MediaPlayer does not go on to call
		// onCompletion.
		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed, so the screen closes only through the skip button, completion,
		// error or timeout.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * These are implemented in native code and called here on the main thread from the lifecycle
	 * and player callbacks.
	 */
	public static native void MovieStart();

	public static native void MovieEnd();

	public static native void MovieStop( int progress );
}
