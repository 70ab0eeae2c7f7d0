// Stand-in for the ad service's listener of a full-screen ad: just the "loaded" call.
package unnamed;

public interface FullScreenAdListener {
	void onAdLoaded();
}
