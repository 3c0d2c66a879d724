/*
 * Tests the video player activity. It plays the path given in its intent and tells the engine when
 * the movie starts, ends or stops. It can also show a skip button, swallows Back, and ends on its
 * own when the video is not ready within the limit. play() builds the activity from an intent with
 * the path, a position of 1500, an offline flag, a 3000 limit and the skip-button choice. The
 * video view's listeners are taken from the shadow and fired by hand.
 */
package com.privora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import com.jallalor.zjh.fl.AppTestBase;
import com.tencent.tmgp.zjh.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class VideoPlayerActivityTest extends AppTestBase {

	private ActivityController<VideoPlayerActivity> player;
	private String path;

	private VideoPlayerActivity play(boolean skipButton) throws Exception {
		// An empty temp file gives a path that exists. Playback events are fired by hand below.
		path = File.createTempFile("intro", ".mp4").getPath();
		Intent intent = new Intent(context, VideoPlayerActivity.class).putExtra("VIDEO_PATH", path)
				.putExtra("PROGRESS", 1500).putExtra("BONLINE", false).putExtra("LIMIT_TIME", 3000)
				.putExtra("BSHOWSKIPBTN", skipButton);
		player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
		return player.get();
	}

	private ShadowVideoView video() {
		return shadowOf((VideoView) player.get().findViewById(R.id.videoview));
	}

	@Test
	public void playsOnceReadyAndTellsTheEngine() throws Exception {
		play(false);
		assertEquals(path, video().getVideoPath());
		// Firing onPrepared starts the video and sends MovieStart.
		video().getOnPreparedListener().onPrepared(null);
		assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
		assertEquals("MovieStart()", last("MovieStart"));
		// Passing the 3000 ms limit after the video is ready must not end the movie, unlike in
		// notReadyInTimeEndsTheMovie.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertTrue(engine("MovieEnd").isEmpty());
	}

	@Test
	public void skipButtonShowsOnlyWhenAskedAndEndsTheMovie() throws Exception {
		// Without BSHOWSKIPBTN the button is invisible, not gone.
		assertEquals(View.INVISIBLE, play(false).findViewById(R.id.video_btn_back).getVisibility());
		// play runs a second time, and from here player refers to this second activity.
		View skip = play(true).findViewById(R.id.video_btn_back);
		assertEquals(View.VISIBLE, skip.getVisibility());
		skip.performClick();
		// The whole list is compared, so MovieEnd must have been sent exactly once.
		assertEquals("[MovieEnd()]", engine("MovieEnd").toString());
		assertTrue(player.get().isFinishing());
	}

	@Test
	public void completionEndsTheMovieOnce() throws Exception {
		play(false);
		video().getOnCompletionListener().onCompletion(null);
		assertEquals("[MovieEnd()]", engine("MovieEnd").toString());
	}

	@Test
	public void errorIsHandledAndEndsTheMovie() throws Exception {
		play(false);
		// onError returns true, which tells the media framework the error was handled.
		assertTrue(video().getOnErrorListener().onError(null, 1, 0));
		assertEquals("[MovieEnd()]", engine("MovieEnd").toString());
		assertTrue(player.get().isFinishing());
	}

	@Test
	public void notReadyInTimeEndsTheMovie() throws Exception {
		play(false);
		// Nothing was ever prepared, so the 3000 ms limit ends the movie.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertEquals("[MovieEnd()]", engine("MovieEnd").toString());
	}

	@Test
	public void backIsSwallowed() throws Exception {
		VideoPlayerActivity activity = play(false);
		// onKeyDown returns true for Back and the activity stays open, so Back cannot skip the
		// movie.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void destroyedAfterPauseTellsWherePlaybackStopped() throws Exception {
		play(false);
		player.pause().stop().destroy();
		// MovieStop reports 1500, the position given in the intent, since nothing played in
		// between.
		assertEquals("MovieStop(1500)", last("MovieStop"));
	}
}
