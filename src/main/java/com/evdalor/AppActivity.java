/*
 * Hosts the Cocos2d-x game view with a full-screen RelativeLayout over it, and exposes static
 * methods that show and hide ads, send analytics hits and open links. onCreate stores the instance
 * in appActivity, runs CommonTools setup, and creates the analytics tracker and an interstitial;
 * the static methods reach all state through that field, so they need onCreate to have run first.
 * View changes are posted with runOnUiThread so the static methods can be called from another
 * thread, and views are detached before being re-added so none ever gets two parents.
 */
package com.evdalor;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.evdaLor.playgrouplearning.R;
import com.common.AdMobPopUp;
import com.common.CommonTools;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
	
	/**
	 * Set in onCreate and never cleared; the static methods below dereference it, so a call before
	 * onCreate throws NullPointerException.
	 */
	public static AppActivity appActivity = null;

	/**
	 * Overlay above the game view; the rectangle popup and the banner are added to it.
	 */
	private RelativeLayout mainLayout;

	/**
	 * Current rectangle popup, or null once hideAd has run.
	 */
	private AdMobPopUp adMobPopUpObject;
	Tracker easyTracker;
	
	private static String[] SKU_ITEM_ARRAY = { "ec01", "ec02", "ec03", "ec04" };
	
    //Ad Mob Declaration
    private InterstitialAd interstitialAd1;
    private static final String INTERSTIAL_AD_UNIT_HOME_ID = "ca-app-pub-0000000000000000/1111111111";
	
	// implemented on the native side
	public static native void saveScore(int score, String level, String isStuckInBackGround);
	public static native void saveAchievement(int coinsCollected, String isStuckInBackGround);
	public static native void saveAchievementStatus(int pointsEarned, String isStuckInBackGround);
	public static native void savePowersAndGoldEgg(int limit, String isStuckInBackGround, int isTimeElapsed);
	public static native void onRewardVideoCompleted();

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5/6/5 bits for red, green and blue, no alpha, a 16-bit depth buffer and an
		// 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		appActivity = this;
		// Must run before the layout params below, which read SCREEN_WIDTH and SCREEN_HEIGHT from
		// CommonTools.
		CommonTools.initCommonTools(appActivity);
		easyTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        interstitialAd1 = new InterstitialAd(this);
        // No load request is sent here, so the first showInterstitialAd call finds the ad unloaded
        // and starts the load.
        interstitialAd1.setAdUnitId(INTERSTIAL_AD_UNIT_HOME_ID);
		
		mainLayout = new RelativeLayout(appActivity);
		
		//to keep screen on when app is running
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// main layout params
		RelativeLayout.LayoutParams rlMainLayoutParam = new RelativeLayout.LayoutParams(CommonTools.SCREEN_WIDTH,
				CommonTools.SCREEN_HEIGHT);
		System.out.println("Burst The Bubble.java");
		System.out.println("Width : " + CommonTools.SCREEN_WIDTH);
		System.out.println("Height : " + CommonTools.SCREEN_HEIGHT);
		mainLayout.setLayoutParams(rlMainLayoutParam);
		// addContentView places mainLayout on top of the existing content instead of replacing it.
		addContentView(mainLayout, rlMainLayoutParam);
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void queryPurchasedItems() {
	}

	public static void startInAppPurchaseWithSku(int paramInt) {
	}

	public static void sendConsumptionRequestBeforePurchase() {
	}

	static void consumeItem(int id, String itemsParam) {
	}

	/*
	 * This method shows the rectangle ad popup in the main layout
	 */
	public static void showRectAd(final float heightPercent,final float verPos) {
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// Below Honeycomb (API 11) the call does nothing: no popup, no flag change and no
				// load.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					System.out.println("calling showingad");

					// The vertical position is passed as its complement, so a verPos of 0.2
					// reaches AdMobPopUp as 0.8. A popup still shown is removed before it is replaced.
					if (appActivity.adMobPopUpObject != null) {
						appActivity.mainLayout.removeView(appActivity.adMobPopUpObject);
					}
					appActivity.adMobPopUpObject = new AdMobPopUp(appActivity, heightPercent, 1 - verPos);
					appActivity.mainLayout.addView(appActivity.adMobPopUpObject);

					// Each show marks the popup as showing and requests a fresh rectangle ad.
					CommonTools.isAdMobShowing = 1;
					CommonTools.loadRectAd();

				}
			}
		});
	}

	/*
	 * This method is responsible for hiding Ad added in main layout
	 */
	public static void hideRectAd() {
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// Unlike hideAd, this keeps adMobPopUpObject and isAdMobShowing unchanged, so the
				// next showRectAd still finds the old object and removes it before replacing it.
				if (appActivity.adMobPopUpObject != null && appActivity.adMobPopUpObject.getParent() != null) {
					appActivity.mainLayout.removeView(appActivity.adMobPopUpObject);
				}
			}
		});
	}
	
	public static void showInterstitialAd(final int n) {
		System.out.println("Show Interstitial Ad Method Loaded..");
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Both branches do the same thing for any n: show the interstitial if it has
				// loaded, otherwise request one; a call that requests shows nothing, and only a
				// later call can show that ad.
				if(n == 1) {
			        if (appActivity.interstitialAd1.isLoaded()) {
			        	System.out.println("Show Interstitial Ad Method Loaded");
			            appActivity.interstitialAd1.show();
			        }
			        else {
			        	System.out.println("Show Interstitial Ad Method Not Loaded");
			        	
			        	AdRequest interstitialAdRequest = new AdRequest.Builder().build();
			        	appActivity.interstitialAd1.loadAd(interstitialAdRequest);
			        }
				} else {
					if (appActivity.interstitialAd1.isLoaded()) {
			        	System.out.println("Show Interstitial Ad Method Loaded");
			            appActivity.interstitialAd1.show();
			        }
			        else {
			        	System.out.println("Show Interstitial Ad Method Not Loaded");
			        	
			        	AdRequest interstitialAdRequest = new AdRequest.Builder().build();
			        	appActivity.interstitialAd1.loadAd(interstitialAdRequest);
			        }
				}
			}
		});
	}
	
	public static void showRewardedVideo() {
		System.out.println("Show rewarded Video called");
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
			}
		});
	}
	private static int isRewardVideoAvailable() {
		return 0;
	}

	public static void setEvent(String category, String action, String label) {
		// Sends one event hit with the given category, action and label through the tracker
		// created in onCreate.
		appActivity.easyTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
	}

	public static void changeScreenName(String name) {
		System.out.println("screen name is " + name);
		// The name is set on the tracker before the screen-view hit is built, so that hit and
		// later hits carry it.
		appActivity.easyTracker.setScreenName(name);
		appActivity.easyTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	private void sendNotification() {
	}

	public static void showAdBanner() {
		System.out.println("Show banner call");
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A banner that has not loaded yet gets a new request but is still added right
				// away.
				if (!CommonTools.isBannerViewLoaded) { 
					CommonTools.loadBannerAdmob( );
				}
				System.out.println("adbanner show method called");
				if (CommonTools.BANNER_ADMOB.getParent() != null) {
					((ViewGroup)CommonTools.BANNER_ADMOB.getParent()).removeView(CommonTools.BANNER_ADMOB);
					
				}
				// Uses the bottom-strip params from initialiseBannnerAdMob, so the banner lands at
				// the bottom of mainLayout without the translucent bar that addBannerAdMob adds.
				appActivity.mainLayout.addView(CommonTools.BANNER_ADMOB);
			}
		});
	}

	public static void hideAdBanner() {
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only detaches the banner; isBannerViewLoaded stays set, so the next showAdBanner
				// re-adds it without a new request.
				if (CommonTools.BANNER_ADMOB.getParent() != null) {
					((ViewGroup)CommonTools.BANNER_ADMOB.getParent()).removeView(CommonTools.BANNER_ADMOB);
					
				}
			}
		});
	}

	public static void openRateUsLink() {
		// ACTION_VIEW hands the URI to whichever app handles it; startActivity throws
		// ActivityNotFoundException if none does, for example a market: link on a device with no
		// store app.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonTools.RATE_US_LINK));
		appActivity.startActivity(browserIntent);
	}

	public static void openGooglePlusLink() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonTools.GOOGLE_PLUS_LINK));
		appActivity.startActivity(browserIntent);
	}

	public static void openMoreGameLink() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonTools.MORE_GAME_LINK));
		appActivity.startActivity(browserIntent);
	}

	public static void openFacebookLikePage() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonTools.FACEBOOK_LIKE_LINK));
		appActivity.startActivity(browserIntent);
	}

	public static void hideAd() {
		appActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Removes the popup through its actual parent and clears both the reference and
				// isAdMobShowing, so a later hideRectAd has nothing to remove.
				if (appActivity.adMobPopUpObject != null && appActivity.adMobPopUpObject.getParent() != null) {
					((ViewGroup) (appActivity.adMobPopUpObject.getParent())).removeView(appActivity.adMobPopUpObject);
				}
				appActivity.adMobPopUpObject = null;
				CommonTools.isAdMobShowing = 0;
			}
		});
	}

	public static int getDaysSpentSinceLastEgg(int restartTimer) {
		return 0;
	}

	public static void openAdGameLink(int adUnit) {

	}

	public static void openGameLink(String adUrl) {
		// Works like the fixed-link openers but takes the URL from the caller.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl));
		appActivity.startActivity(browserIntent);
	}

	static void loginFacebook() {
		
	}

	static void fetchProfilePicture(String userId) {

	}

	public static void getScore(String usersFbId) {
		
	}

	static void postScore(String fbId, String score, String achievement, String achievementStatus, String powers, int goldBal) {
		
	}

}
