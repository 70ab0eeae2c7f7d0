package com.telmetia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.StrictMode;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the tests ask of the host: its network, the activities started and the logged ads. */
final class Host {

	/** Sets the host's active network connected or not. */
	static void network(boolean connected) {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Available either way; only the state differs, and isConnected is true just for
		// CONNECTED.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/**
	 * Refuses file URIs leaving the app, as the platform does for apps that target Android 7 and
	 * later, and empties FileProvider's roots, which it keeps for the process while each test has
	 * its own data folder.
	 */
	static void sharing() throws ReflectiveOperationException {
		StrictMode.enableDeathOnFileUriExposure();
		// sCache is FileProvider's private static field, hence get(null); a rename in androidx
		// makes this throw NoSuchFieldException.
		Field roots = FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true);
		((Map<?, ?>) roots.get(null)).clear();
	}

	/** The activity that the app asked for last, checked to be of the given class. */
	static Intent started(Activity from, Class<? extends Activity> expected) {
		// Removes the intent it returns, so each start is checked once; with none left it is null
		// and this throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Asserts that the store page of the app was asked for. */
	static void storePageAsked(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("market://details?id=com.telmetia", next.getDataString());
	}

	/** Runs the main looper, then tells whether the interstitial with that unit id was shown. */
	static boolean interstitialShown(String unitId) {
		// Runs the posted load reports, whose listeners do the showing.
		shadowOf(Looper.getMainLooper()).idle();
		// Prefix match: the id start-interstitial would also match start-interstitial2.
		return ShadowLog.getLogsForTag("FullScreenAd").stream()
				.anyMatch(log -> log.msg.startsWith("shown " + unitId));
	}
}
