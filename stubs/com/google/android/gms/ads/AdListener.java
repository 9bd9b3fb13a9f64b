package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: the ad service is not served here and is not rebuilt.
 * Only the callback that Main overrides.
 */
public class AdListener {

	public void onAdLoaded() {
	}
}
