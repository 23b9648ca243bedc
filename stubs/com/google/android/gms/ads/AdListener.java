// Stand-in for the ad SDK's ad listener, which no registry here serves.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
