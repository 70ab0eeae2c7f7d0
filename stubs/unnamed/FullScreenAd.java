// Stand-in for the ad service's full-screen (interstitial) ad: no real ad, no network.
// It reports "loaded" later from the main thread's queue, and showing it only logs.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

public class FullScreenAd {

	private final Handler mainThread;
	private String unitId;
	private FullScreenAdListener listener;

	public FullScreenAd(Context context) {
		mainThread = new Handler(context.getMainLooper());
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void setListener(FullScreenAdListener listener) {
		this.listener = listener;
	}

	public void load(AdRequestParams request) {
		mainThread.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public void show(Activity activity) {
		Log.i("FullScreenAd", "shown " + unitId + " over " + activity.getClass().getSimpleName());
	}
}
