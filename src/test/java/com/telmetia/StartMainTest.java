/*
 * Robolectric tests of StartMain. It is the launcher activity. Online, it shows with_internet and
 * fills both the ad slot and the app list; offline, it hides the list and leaves the ad slot
 * empty. Rate and share are checked through the intents they send, and the shared picture is read
 * back through the content resolver. Start and start1 both open About, but only start1 leads to
 * the start interstitial, which Host finds in the log line written when an ad is shown.
 */
package com.telmetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartMainTest {

	/**
	 * Builds and resumes a fresh StartMain under whatever network state the test set beforehand.
	 */
	private StartMain start() {
		return Robolectric.buildActivity(StartMain.class).setup().get();
	}

	@Test
	public void startsFromLauncherOnline() throws Exception {
		Host.network(true);
		// Resolves the launch intent from the manifest and starts the class it names, so the test
		// fails if StartMain is not the launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.telmetia");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		assertTrue(activity instanceof StartMain);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.with_internet).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.without_internet).getVisibility());
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.aad)).getChildCount());
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.recyclerView_layout)).getChildCount());
	}

	@Test
	public void offlineShowsNoAdsNorList() {
		Host.network(false);
		StartMain activity = start();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.without_internet).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.with_internet).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.recyclerView_layout).getVisibility());
		// Offline, no banner is added to the ad slot.
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.aad)).getChildCount());
	}

	@Test
	public void rateAsksForStorePage() {
		StartMain activity = start();
		activity.findViewById(R.id.rate).performClick();
		Host.storePageAsked(activity);
	}

	@Test
	public void shareOffersIconWithNameAndLink() throws Exception {
		Host.sharing();
		StartMain activity = start();
		activity.findViewById(R.id.share).performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		assertEquals("Weight Scanner\nhttps://play.google.com/store/apps/details?id=com.telmetia",
				send.getStringExtra(Intent.EXTRA_TEXT));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		byte[] shared = activity.getContentResolver().openInputStream(stream).readAllBytes();
		// Byte 1 of a JPEG is D8, from its FF D8 start marker, a quick check that the shared file
		// is a JPEG.
		assertEquals(0xd8, shared[1] & 0xff);
	}

	@Test
	public void startOpensAboutAndStart1ShowsInterstitial() {
		Host.network(true);
		StartMain activity = start();
		activity.findViewById(R.id.start).performClick();
		Host.started(activity, About.class);
		// Start opens About without the start interstitial being logged as shown, even after the
		// looper runs.
		assertFalse(Host.interstitialShown(activity.helper.startAdId));

		activity.findViewById(R.id.start1).performClick();
		Host.started(activity, About.class);
		assertTrue(Host.interstitialShown(activity.helper.startAdId));
	}

	@Test
	public void backOpensExit() {
		StartMain activity = start();
		activity.onBackPressed();
		Host.started(activity, Exit.class);
	}
}
