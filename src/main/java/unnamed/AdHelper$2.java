package unnamed;

import android.app.Activity;

/**
 * Shows WeightMachine's next interstitial once it reports that it is loaded.
 */
public class AdHelper$2 implements FullScreenAdListener {

	private final AdHelper helper;
	private final Activity activity;

	public AdHelper$2(AdHelper helper, Activity activity) {
		this.helper = helper;
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		helper.nextInterstitial.show(activity);
	}
}
