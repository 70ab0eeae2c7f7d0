package unnamed;

import android.app.Activity;

/**
 * Shows StartMain's start interstitial once it reports that it is loaded.
 */
public class AdHelper$1 implements FullScreenAdListener {

	private final AdHelper helper;
	private final Activity activity;

	public AdHelper$1(AdHelper helper, Activity activity) {
		this.helper = helper;
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		helper.startInterstitial.show(activity);
	}
}
