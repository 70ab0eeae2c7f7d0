/*
 * Answers whether the device is online: each getInstance call builds a new checker that looks up
 * the ConnectivityManager once.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device's active network is connected.
 */
public class ConnectionChecker {

	private final ConnectivityManager connectivity;

	private ConnectionChecker(Context context) {
		connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static ConnectionChecker getInstance(Context context) {
		return new ConnectionChecker(context);
	}

	public boolean isOnline() {
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// A missing active network (null) counts as offline, as does one that exists but is not
		// connected.
		return network != null && network.isConnected();
	}
}
