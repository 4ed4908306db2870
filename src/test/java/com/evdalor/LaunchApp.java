/*
 * Boots the app under Robolectric the way the device launcher would and prints the resulting view
 * tree. AppActivityTest reuses start() to get a running activity.
 */
package com.evdalor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric plays the host, launching the app's MAIN/LAUNCHER activity as Android
 * would, and prints the view tree it shows. Run with mvn -q test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Activity activity = start();
		printTree(activity.getWindow().getDecorView(), "");
	}

	/**
	 * Looks up the launcher intent from the manifest, so the manifest must declare a MAIN/LAUNCHER
	 * activity. It drives that activity to visible, then idles the main looper so that ad loads
	 * posted during creation have completed before it returns.
	 */
	static Activity start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activityClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(activityClass, launcher).create().start().resume().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Walks the tree depth first, indenting two spaces per level; each line gives the view's size
	 * and its position within its parent.
	 */
	private static void printTree(View view, String indent) {
		System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight()
				+ " at " + view.getLeft() + "," + view.getTop());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTree(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
