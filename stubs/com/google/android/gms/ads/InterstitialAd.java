/*
 * Stand-in for Google Mobile Ads' interstitial, which no registry here serves and which is not
 * rebuilt. There is no network: a load completes on the main looper, and show() prints one line
 * in place of the full-screen ad and uses the ad up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			System.out.println("interstitial shown: " + adUnitId);
			loaded = false;
		}
	}
}
