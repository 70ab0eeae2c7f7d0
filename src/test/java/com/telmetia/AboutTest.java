/*
 * Robolectric tests of the About screen. Online, tapping privacy reveals the policy web view and
 * loads its address, next opens Activate, and back hides the policy before it finishes the screen.
 * Offline, the privacy view is not clickable, and touches on it leave the policy hidden.
 */
package com.telmetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void privacyShowsPolicyBackHidesItNextOpensActivate() {
		Host.network(true);
		About activity = Robolectric.buildActivity(About.class).setup().get();
		WebView policy = activity.findViewById(R.id.policy_webView);
		assertEquals(View.INVISIBLE, policy.getVisibility());

		activity.findViewById(R.id.privacy).performClick();
		assertEquals(View.VISIBLE, policy.getVisibility());
		assertEquals("https://policy.example/privacy", shadowOf(policy).getLastLoadedUrl());

		activity.findViewById(R.id.next).performClick();
		Host.started(activity, Activate.class);

		// The first back press only hides the policy, so the activity must stay alive until a
		// second back press.
		activity.onBackPressed();
		assertEquals(View.INVISIBLE, policy.getVisibility());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void offlinePrivacyTapOpensNothing() {
		Host.network(false);
		About activity = Robolectric.buildActivity(About.class).setup().get();
		View privacy = activity.findViewById(R.id.privacy);
		assertFalse(privacy.isClickable());

		// performClick would call any listener even on a view that is not clickable, so real down
		// and up events are sent to test what a user's tap does.
		long now = SystemClock.uptimeMillis();
		privacy.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		privacy.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		// Runs posted work, such as the click a view queues after ACTION_UP, before the check.
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.policy_webView).getVisibility());
	}
}
