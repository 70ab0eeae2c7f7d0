/*
 * Robolectric tests of the Result screen. It shows WeightMachine.weightText with a kg suffix,
 * shares a single JPEG through a content URI, asks for the store page on like, and opens Exit on
 * next or back. Offline, the app list is gone.
 */
package com.telmetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/** How often the JPEG start-of-image marker FF D8 FF stands in the data. */
	private static int jpegImages(byte[] data) {
		// Checks each index i where bytes i to i+2 are FF D8 FF; for example FF D8 FF E0 gives 1,
		// and data shorter than three bytes gives 0.
		int count = 0;
		for (int i = 0; i + 2 < data.length; i++)
			if ((data[i] & 0xff) == 0xff && (data[i + 1] & 0xff) == 0xd8 && (data[i + 2] & 0xff) == 0xff)
				count++;
		return count;
	}

	@Test
	public void showsWeightSharesOneJpegLikesAndGoesOnToExit() throws Exception {
		Host.network(true);
		// Must come before sharing: handing out a file URI then fails the test, and FileProvider
		// roots cached by an earlier test are dropped.
		Host.sharing();
		WeightMachine.weightText = "72";
		Result activity = Robolectric.buildActivity(Result.class).setup().get();
		assertEquals("72kg", ((TextView) activity.findViewById(R.id.text)).getText().toString());
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.recyclerView_layout)).getChildCount());

		activity.findViewById(R.id.share).performClick();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		byte[] shared = activity.getContentResolver().openInputStream(stream).readAllBytes();
		// Exactly one start marker, so a shared file with no image or with two images fails.
		assertEquals(1, jpegImages(shared));

		activity.findViewById(R.id.like).performClick();
		Host.storePageAsked(activity);

		activity.findViewById(R.id.next).performClick();
		Host.started(activity, Exit.class);
	}

	@Test
	public void offlineHidesListAndBackOpensExit() {
		Host.network(false);
		Result activity = Robolectric.buildActivity(Result.class).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.recyclerView_layout).getVisibility());

		activity.onBackPressed();
		Host.started(activity, Exit.class);
	}
}
