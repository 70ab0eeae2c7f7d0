/*
 * Robolectric tests of the WeightMachine thumb scan. Holding the thumb runs a background progress
 * thread. The main looper is then advanced by weight × 100 ms, long enough for posted updates to
 * bring the shown value to the weight. That weight must lie between 38 and 79 and be stored in
 * weightText. Releasing early shows a toast and restarts the screen; next opens Result with the
 * next interstitial, check opens About, and back opens StartMain.
 */
package com.telmetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeightMachineTest {

	private WeightMachine activity;

	@Before
	public void setUp() {
		// The host's part: a decoder that knows the app's sounds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Host.network(true);
		activity = Robolectric.buildActivity(WeightMachine.class).setup().get();
	}

	/**
	 * Sends one touch event with the given action straight to the thumb view, at point (1, 1).
	 */
	private void thumb(int action) {
		long now = SystemClock.uptimeMillis();
		activity.findViewById(R.id.thumb).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
	}

	@Test
	public void holdingThumbCountsWeightThenNextOpensResult() throws InterruptedException {
		thumb(MotionEvent.ACTION_DOWN);
		// Waits for the progress thread to end so that weight is settled before the looper time is
		// taken from it; for example, weight 60 idles for 6000 ms.
		activity.progressThread.join();
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(activity.weight * 100L));

		String shown = ((TextView) activity.findViewById(R.id.value)).getText().toString();
		assertEquals(String.valueOf(activity.weight), shown);
		assertTrue(activity.weight >= 38 && activity.weight <= 79);
		assertEquals(shown, WeightMachine.weightText);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.middile_linear_layout).getVisibility());

		activity.findViewById(R.id.next).performClick();
		Host.started(activity, Result.class);
		assertTrue(Host.interstitialShown(activity.helper.nextAdId));

		activity.findViewById(R.id.check).performClick();
		Host.started(activity, About.class);
	}

	@Test
	public void releasingEarlyWarnsAndStartsAgain() throws InterruptedException {
		thumb(MotionEvent.ACTION_DOWN);
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1000));
		thumb(MotionEvent.ACTION_UP);

		assertEquals("place thumb correctly", ShadowToast.getTextOfLatestToast());
		Host.started(activity, WeightMachine.class);
		// Even after the restart, this activity's thread is joined and its updates run, yet the
		// result layout must stay hidden.
		activity.progressThread.join();
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(activity.weight * 100L));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.middile_linear_layout).getVisibility());
	}

	@Test
	public void backOpensStartMain() {
		activity.onBackPressed();
		Host.started(activity, StartMain.class);
	}
}
