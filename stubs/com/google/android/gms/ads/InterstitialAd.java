// Stand-in for the ad SDK's interstitial, which no registry here serves: loadAd marks it loaded,
// show() uses it up and tells its listener at once that it closed; nothing goes over the network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (listener != null)
			listener.onAdClosed();
	}
}
