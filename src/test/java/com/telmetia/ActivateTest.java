/*
 * Robolectric tests of the Activate screen. Tapping activate hides that view and shows the loader
 * animation and its text. After four seconds of main-looper time the loader gives way to the tst
 * and next views. Next then opens WeightMachine, and back opens StartMain.
 */
package com.telmetia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivateTest {

	/**
	 * Asserts that each listed view id has the given visibility; the first mismatch fails the
	 * test.
	 */
	private static void assertVisibility(int visibility, Activate activity, int... ids) {
		for (int id : ids)
			assertEquals(visibility, activity.findViewById(id).getVisibility());
	}

	@Test
	public void activateShowsLoaderThenNextOpensWeightMachine() {
		Activate activity = Robolectric.buildActivity(Activate.class).setup().get();
		assertVisibility(View.INVISIBLE, activity, R.id.animatedGifImageView, R.id.txt, R.id.tst, R.id.next);

		activity.findViewById(R.id.activate).performClick();
		assertVisibility(View.INVISIBLE, activity, R.id.activate, R.id.tst, R.id.next);
		assertVisibility(View.VISIBLE, activity, R.id.animatedGifImageView, R.id.txt);

		// Advances the main looper's clock by 4000 ms so that delayed posts due by then run; the
		// switch from loader to next must happen within that time.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(4000));
		assertVisibility(View.INVISIBLE, activity, R.id.animatedGifImageView, R.id.txt, R.id.content, R.id.activate);
		assertVisibility(View.VISIBLE, activity, R.id.tst, R.id.next);

		activity.findViewById(R.id.next).performClick();
		Host.started(activity, WeightMachine.class);
	}

	@Test
	public void backOpensStartMain() {
		Activate activity = Robolectric.buildActivity(Activate.class).setup().get();
		activity.onBackPressed();
		Host.started(activity, StartMain.class);
	}
}
