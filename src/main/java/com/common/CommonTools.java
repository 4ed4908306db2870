/*
 * Computes screen and ad sizes once at startup and holds them in static fields, along with store
 * and page links and two shared AdView instances, then builds those ads and sends their first load
 * requests. initCommonTools must run first: it fills the sizes that every layout param here reads
 * and creates both AdViews, so a later load or add call before it would dereference a null AdView.
 * The ad listeners set the static loaded flags when an ad arrives, and callers read those flags to
 * decide whether to request again.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class CommonTools {
	/**
	 * Raw display size in pixels from the default display, filled by initCommonTools; the banner
	 * layouts here and the activity's main layout are sized from them.
	 */
	public static int SCREEN_WIDTH, SCREEN_HEIGHT;
	public static int RECT_ADMOB_WIDTH;
	public static int RECT_ADMOB_HEIGHT;
	public static int ADBANNER_HEIGHT;
	public static boolean isBannerViewLoaded;
	public static AdView adView;
	/**
	 * Screen density in dots per inch; the sizes below scale dp values by DENSITY /
	 * DENSITY_DEFAULT (160) with integer division.
	 */
	private static int DENSITY;
	/**
	 * Int flag written by the activity: 1 while the rectangle popup is shown, 0 after hideAd.
	 */
	public static int isAdMobShowing;
	public static boolean isRectViewLoaded;

	public static String RATE_US_LINK;
	public static String GOOGLE_PLUS_LINK;
	public static String FACEBOOK_LIKE_LINK;
	public static String GAME_LINK_NUTS;
	public static String GAME_LINK_PLAYGROUP1;
	public static String GAME_LINK_PLAYGROUP2;
	public static String GAME_LINK_POKEMON_COLOR;
	public static String MORE_GAME_LINK;

	public static boolean isBannerRevmobLoaded;
	public static AdView BANNER_ADMOB;
	private static final String AD_MIDDLE_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	private static final String AD_FOOTER_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	/**
	 * Needs an Activity, because the cast below throws ClassCastException for any other Context.
	 */
	public static void initCommonTools(Context mContext) {

		SCREEN_WIDTH = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
		SCREEN_HEIGHT = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
		DENSITY = mContext.getResources().getDisplayMetrics().densityDpi;
		 
		// Worked example: at densityDpi 480 the rectangle is 480*300/160 = 900 by 750 pixels and
		// the banner height is 150; at 120 the banner is 6000/160 = 37, since the division
		// truncates.
		RECT_ADMOB_WIDTH = DENSITY * 300 / DisplayMetrics.DENSITY_DEFAULT;
		RECT_ADMOB_HEIGHT = DENSITY * 250 / DisplayMetrics.DENSITY_DEFAULT;
		ADBANNER_HEIGHT = DENSITY * 50 / DisplayMetrics.DENSITY_DEFAULT;

		// Reset before the ads are created so that a load from an earlier run in the same process
		// does not mark the new views as loaded.
		isRectViewLoaded = false;
		isAdMobShowing = 0;
		isBannerViewLoaded = false;
		isBannerRevmobLoaded = false;
		
		RATE_US_LINK = "market://details?id=com.evdalor.playgrouplearning";
		GOOGLE_PLUS_LINK = "https://plus.google.com/u/0/100000000000000000000?hl=en";
		FACEBOOK_LIKE_LINK = "https://web.facebook.com/ExampleStudio-000000000000000/";
		GAME_LINK_NUTS = "https://play.google.com/store/apps/details?id=com.evdaLor.greedy.squirrel.and.nuts&hl=en";
		GAME_LINK_PLAYGROUP1 = "market://details?id=com.evdalor.playgrouplearning";
		GAME_LINK_PLAYGROUP2 = "market://details?id=com.evdalor.playgrouplearning";
		GAME_LINK_POKEMON_COLOR = "market://details?id=com.evdaLor.pokymon.best.coloring.art.book";
		MORE_GAME_LINK = "https://play.google.com/store/apps/dev?id=0000000000000000000";
		
		System.out.println("inside tools");
		// Order matters: each AdView must exist before its load call, since loadRectAd and
		// loadBannerAdmob use the static fields directly.
		CommonTools.initialiseBannerRevmob(mContext);
		CommonTools.initializeRectAdmob(mContext);
		CommonTools.loadRectAd();
		
		CommonTools.initialiseBannnerAdMob(mContext);
		CommonTools.loadBannerAdmob();

	}

	private static void initialiseBannerRevmob(Context mContext) {
		
	}

	// Banner-Admob
	private static void initialiseBannnerAdMob(Context mContext) {
		
		// The params below make a full-width strip whose top edge sits ADBANNER_HEIGHT above the
		// bottom, e.g. 1920 - 150 = 1770 on a 1920-pixel-high screen at density 480.
		BANNER_ADMOB = new AdView(mContext);
		BANNER_ADMOB.setAdSize(AdSize.SMART_BANNER);
		BANNER_ADMOB.setAdUnitId(AD_FOOTER_BANNER_UNIT_ID);
		
		RelativeLayout.LayoutParams rlAdmobpParams = new RelativeLayout.LayoutParams(SCREEN_WIDTH, ADBANNER_HEIGHT);
		rlAdmobpParams.topMargin = SCREEN_HEIGHT - ADBANNER_HEIGHT;
		BANNER_ADMOB.setLayoutParams(rlAdmobpParams);
		
		BANNER_ADMOB.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			// Only a successful load sets the flag; a failed load leaves it false, so showAdBanner
			// requests again on its next call.
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				System.out.println("adbanner loaded");
				CommonTools.isBannerViewLoaded = true;
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
					System.out.println("calling onAdloaded");
			}
		});
	}

	// Banner-Admob
	public static void loadBannerAdmob() {
		System.out.println("adbanner request sent");
		// Each call sends a fresh request to the same view; this method does not check
		// isBannerViewLoaded itself.
		AdRequest adRequest = new AdRequest.Builder().build();
		BANNER_ADMOB.loadAd(adRequest);
	}

	public static void initializeRectAdmob(Context mContext) {
		// Each call replaces adView with a new view; no layout params are set here, so placement
		// is decided by whatever view it is added to.
		adView = new AdView(mContext);
		adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		adView.setAdUnitId(AD_MIDDLE_BANNER_UNIT_ID);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				System.out.println("calling onAdloaded");
				// Nothing in this class clears this flag, so it stays true after the first
				// success.
				CommonTools.isRectViewLoaded = true;

			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
					System.out.println("calling onAdloaded");
			}
		});
	}

	public static void loadRectAd() {
		System.out.println("inside loadRectAd admob");
		AdRequest adRequest = new AdRequest.Builder().build();
		// Every call reloads, so each showRectAd in the activity fetches a new ad into the same
		// view.
		adView.loadAd(adRequest);
		adView.setBackgroundColor(Color.BLACK);
		adView.setBackgroundColor(Color.TRANSPARENT);
	}

	public static void addBannerAdMob(ViewGroup v, Context mContext) {
		// Wraps the banner in a translucent black bar of screen width and banner height pinned to
		// the bottom, with the banner centered inside it.
		RelativeLayout rlAdMob = new RelativeLayout(mContext);
		RelativeLayout.LayoutParams rlAdmobpParams = new RelativeLayout.LayoutParams(SCREEN_WIDTH, ADBANNER_HEIGHT);
		rlAdmobpParams.topMargin = SCREEN_HEIGHT - ADBANNER_HEIGHT;
		rlAdMob.setLayoutParams(rlAdmobpParams);
		rlAdMob.setBackgroundColor(Color.parseColor("#88000000"));
		v.addView(rlAdMob);
		rlAdMob.setGravity(Gravity.CENTER);
		// A View can have only one parent and addView throws otherwise, so the banner is detached
		// from any current holder first.
		if (BANNER_ADMOB.getParent() != null) {
			((ViewGroup) BANNER_ADMOB.getParent()).removeView(BANNER_ADMOB);
		}
		rlAdMob.addView(BANNER_ADMOB);
	}
}
