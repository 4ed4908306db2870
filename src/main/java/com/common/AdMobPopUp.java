package com.common;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A strip across the screen that holds the shared rectangle ad, CommonTools.adView, in its centre.
 */
public class AdMobPopUp extends RelativeLayout {

	// heightPercent is the strip's share of the screen height, and verPos the share of the screen
	// height from the top to the strip's centre.
	public AdMobPopUp(Context mContext, float heightPercent, float verPos) {
		super(mContext);
		int popUpHeight = (int) (heightPercent * CommonTools.SCREEN_HEIGHT);
		RelativeLayout.LayoutParams rlPopUpParams = new RelativeLayout.LayoutParams(CommonTools.SCREEN_WIDTH, popUpHeight);
		rlPopUpParams.topMargin = (int) (verPos * CommonTools.SCREEN_HEIGHT) - popUpHeight / 2;
		setLayoutParams(rlPopUpParams);
		setGravity(Gravity.CENTER);
		// Every showRectAd makes a new popup around the same adView, so it leaves the old one first.
		if (CommonTools.adView.getParent() != null) {
			((ViewGroup) CommonTools.adView.getParent()).removeView(CommonTools.adView);
		}
		addView(CommonTools.adView, new RelativeLayout.LayoutParams(CommonTools.RECT_ADMOB_WIDTH, CommonTools.RECT_ADMOB_HEIGHT));
	}
}
