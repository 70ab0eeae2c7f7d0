/*
 * Robolectric tests of the Exit screen and its rating dialog, with a new Exit built by visit for
 * each check. Several checks depend on state that lasts between visits in one test. Rating now
 * keeps the dialog from coming back, remind later lets it return, and an "onetime" preference of 1
 * opens StartMain once and is raised to 2. The tests also cover the back and exit buttons and the
 * online and offline layouts.
 */
package com.telmetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	/**
	 * Creates, starts and resumes a new Exit; a second call within a test shows what the later
	 * screen reads from the state the earlier one left.
	 */
	private static Exit visit() {
		return Robolectric.buildActivity(Exit.class).setup().get();
	}

	@Test
	public void rateNowEndsThePrompt() {
		Exit activity = visit();
		Dialog dialog = activity.dialog;
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.yes).performClick();
		Host.storePageAsked(activity);
		assertFalse(dialog.isShowing());
		// A later visit creates no dialog at all, so the choice to rate outlasts this activity.
		assertNull(visit().dialog);
	}

	@Test
	public void remindLaterBringsThePromptBack() {
		Exit activity = visit();
		activity.dialog.findViewById(R.id.no).performClick();
		assertFalse(activity.dialog.isShowing());
		assertTrue(visit().dialog.isShowing());
	}

	@Test
	public void backButtonsOpenStartMainExitButtonsFinish() {
		Host.network(true);
		Exit activity = visit();
		// Each Host.started call takes the next started intent off the queue, so no and no1 must
		// each open StartMain in turn.
		activity.findViewById(R.id.no).performClick();
		Host.started(activity, StartMain.class);
		activity.findViewById(R.id.no1).performClick();
		Host.started(activity, StartMain.class);

		activity.onBackPressed();
		// Back does not finish this screen, unlike the exit buttons below.
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.exit).performClick();
		assertTrue(activity.isFinishing());
		Exit other = visit();
		other.findViewById(R.id.exit1).performClick();
		assertTrue(other.isFinishing());
	}

	@Test
	public void onetimeOfOneOpensStartMainOnce() {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("MyPref", 0).edit().putInt("onetime", 1).commit();
		Host.started(visit(), StartMain.class);
		assertEquals(2, app.getSharedPreferences("MyPref", 0).getInt("onetime", 0));
		// With the value now 2, a second visit starts nothing.
		assertNull(shadowOf(visit()).getNextStartedActivity());
	}

	@Test
	public void onlineShowsListOfflineHidesIt() {
		Host.network(true);
		Exit online = visit();
		assertEquals(View.VISIBLE, online.findViewById(R.id.with_internet).getVisibility());
		assertEquals(View.INVISIBLE, online.findViewById(R.id.without_internet).getVisibility());
		assertEquals(1, online.recyclerLayout.getChildCount());

		Host.network(false);
		Exit offline = visit();
		assertEquals(View.INVISIBLE, offline.findViewById(R.id.with_internet).getVisibility());
		assertEquals(View.VISIBLE, offline.findViewById(R.id.without_internet).getVisibility());
		assertEquals(View.GONE, offline.findViewById(R.id.recyclerView_layout).getVisibility());
	}
}
