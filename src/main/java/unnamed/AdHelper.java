package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * The app's helper for ads, rating and preferences.
 */
public class AdHelper {

	public FullScreenAd startInterstitial;
	public FullScreenAd nextInterstitial;
	public String startAdId = "start-interstitial";
	public String nextAdId = "next-interstitial";
	private BannerAd banner;

	/** Opens the app's store page: the market app where one handles it, else the web page. */
	public static void rateApp(Activity activity) {
		String id = activity.getPackageName();
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
		}
	}

	/** Stores an int in the "MyPref" preferences. */
	public static void putPreference(Context context, String key, int value) {
		// commit writes before it returns, so a read right after sees the value.
		context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	/** Takes the title bar away; called before setContentView. */
	public static void prepare(Activity activity) {
		// Android throws if the content view is already set, hence the order.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/** The banner that a screen adds to its ad slot. */
	public LinearLayout createBanner(Context context) {
		// Each call replaces the kept banner; loadAd loads only the latest one.
		banner = new BannerAd(context);
		return banner;
	}

	/** Loads the banner made by createBanner for the given screen. */
	public void loadAd(Context context) {
		// createBanner must run first, or banner is null and this throws NullPointerException.
		banner.load(new AdRequestParams.Builder().build());
	}

	/**
	 * Shows StartMain's start interstitial once it reports that it is loaded.
	 */
	public static class StartInterstitialListener implements FullScreenAdListener {

		private final AdHelper helper;
		private final Activity activity;

		public StartInterstitialListener(AdHelper helper, Activity activity) {
			this.helper = helper;
			this.activity = activity;
		}

		@Override
		public void onAdLoaded() {
			// startInterstitial must be set by then, or this throws; each loaded report shows it
			// once more.
			helper.startInterstitial.show(activity);
		}
	}

	/**
	 * Shows WeightMachine's next interstitial once it reports that it is loaded.
	 */
	public static class NextInterstitialListener implements FullScreenAdListener {

		private final AdHelper helper;
		private final Activity activity;

		public NextInterstitialListener(AdHelper helper, Activity activity) {
			this.helper = helper;
			this.activity = activity;
		}

		@Override
		public void onAdLoaded() {
			// Same rule for nextInterstitial.
			helper.nextInterstitial.show(activity);
		}
	}
}
