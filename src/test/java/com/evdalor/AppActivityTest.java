/*
 * Drives the launched game activity through its static ad, analytics and link calls, then checks
 * the views, pixel sizes, flags and printed lines each call leaves. Every test begins with
 * launch(), which boots the app through LaunchApp.start. Ad loads finish only when the main looper
 * runs. Analytics hits and shown interstitials exist only as printed lines, which output()
 * captures.
 */
package com.evdalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.common.AdMobPopUp;
import com.common.CommonTools;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class AppActivityTest {
	private Activity activity;
	private ViewGroup content;
	private RelativeLayout mainLayout;

	@Before
	public void launch() throws Exception {
		activity = LaunchApp.start();
		content = activity.findViewById(android.R.id.content);
		// Child 0 is the engine's frame holding the game surface; ads go in the layout added after
		// it.
		mainLayout = (RelativeLayout) content.getChildAt(1);
	}

	@Test
	public void launchLayersMainLayoutOverGameSurfaceAndSizesAdsByDensity() {
		assertSame(activity, AppActivity.appActivity);
		assertTrue(((FrameLayout) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(CommonTools.SCREEN_HEIGHT, mainLayout.getHeight());
		// At xxhdpi's density of 3, the 300 by 250 dp rectangle becomes 900 by 750 pixels and the
		// 50 dp banner height becomes 150.
		assertEquals(900, CommonTools.RECT_ADMOB_WIDTH);
		assertEquals(750, CommonTools.RECT_ADMOB_HEIGHT);
		assertEquals(150, CommonTools.ADBANNER_HEIGHT);
		assertTrue(CommonTools.isBannerViewLoaded);
		assertTrue(CommonTools.isRectViewLoaded);
	}

	@Test
	public void bannerShowsOnceAtBottomMovesIntoStripAndHides() {
		// Showing the banner twice still leaves a single child, so a banner already in place is
		// not added again.
		AppActivity.showAdBanner();
		AppActivity.showAdBanner();
		assertSame(mainLayout, CommonTools.BANNER_ADMOB.getParent());
		assertEquals(1, mainLayout.getChildCount());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) CommonTools.BANNER_ADMOB.getLayoutParams();
		assertEquals(CommonTools.SCREEN_HEIGHT - CommonTools.ADBANNER_HEIGHT, params.topMargin);

		// Wrapping the banner in a strip moves it out of the layout, so the layout's one child is
		// now the strip.
		CommonTools.addBannerAdMob(mainLayout, activity);
		ViewGroup strip = (ViewGroup) CommonTools.BANNER_ADMOB.getParent();
		assertSame(mainLayout, strip.getParent());
		assertEquals(1, mainLayout.getChildCount());

		AppActivity.hideAdBanner();
		assertNull(CommonTools.BANNER_ADMOB.getParent());
	}

	@Test
	public void rectPopUpCentresAdAtComplementOfVerPosAndHides() {
		AppActivity.showRectAd(0.75f, 0.5f);
		AppActivity.showRectAd(0.5f, 0.25f);
		AdMobPopUp popUp = (AdMobPopUp) CommonTools.adView.getParent();
		assertSame(mainLayout, popUp.getParent());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popUp.getLayoutParams();
		assertEquals(CommonTools.SCREEN_WIDTH, params.width);
		// The strip is 0.5 of the screen height, and its centre sits at 1 - 0.25 = 0.75 of it.
		// With a 1410 pixel height, that gives (int)(0.5 * 1410) = 705 and (int)(0.75 * 1410) -
		// 705 / 2 = 1057 - 352.
		assertEquals(705, params.height);
		assertEquals(1057 - 352, params.topMargin);
		assertEquals(CommonTools.RECT_ADMOB_HEIGHT, CommonTools.adView.getLayoutParams().height);

		// hideRectAd removes the popup but leaves the showing count at 1, while hideAd below also
		// brings it to 0.
		AppActivity.hideRectAd();
		assertNull(popUp.getParent());
		assertEquals(1, CommonTools.isAdMobShowing);
		AppActivity.showRectAd(0.5f, 0.25f);
		AdMobPopUp shown = (AdMobPopUp) CommonTools.adView.getParent();
		AppActivity.hideAd();
		assertNull(shown.getParent());
		assertEquals(0, CommonTools.isAdMobShowing);
	}

	@Test
	public void interstitialIsRequestedThenShown() {
		// Before the looper runs, no interstitial is loaded, so the first call prints Not Loaded
		// and asks for one. Idling runs that load, and the second call shows it.
		String first = output(() -> AppActivity.showInterstitialAd(1));
		assertTrue(first.contains("Not Loaded"));
		assertFalse(first.contains("interstitial shown"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(output(() -> AppActivity.showInterstitialAd(2)).contains("interstitial shown: ca-app-pub-0000000000000000/1111111111"));
	}

	@Test
	public void eventAndScreenViewHitsCarryTrackerIdAndScreenName() {
		assertTrue(output(() -> AppActivity.setEvent("level", "start", "one"))
				.contains("{hitType=event, category=level, action=start, label=one, trackingId=UA-00000000-0, screenName=null}"));
		String hits = output(() -> {
			// The tracker keeps the name, so the screen view and every later event carry Menu.
			AppActivity.changeScreenName("Menu");
			AppActivity.setEvent("level", "end", "two");
		});
		assertTrue(hits.contains("{hitType=screenview, trackingId=UA-00000000-0, screenName=Menu}"));
		assertTrue(hits.contains("label=two, trackingId=UA-00000000-0, screenName=Menu}"));
	}

	@Test
	public void linksOpenAsViewIntents() {
		AppActivity.openRateUsLink();
		Intent rateUs = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rateUs.getAction());
		assertEquals(CommonTools.RATE_US_LINK, rateUs.getDataString());
		AppActivity.openGameLink("https://example.com/game");
		assertEquals("https://example.com/game", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	/**
	 * Restores System.out in finally, even if a call throws, and returns what was printed.
	 */
	private static String output(Runnable calls) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			calls.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}
}
