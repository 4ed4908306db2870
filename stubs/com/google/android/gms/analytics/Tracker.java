/*
 * Stand-in for Google Analytics' tracker, a Google service that no registry here serves. There
 * is no server: send() prints the hit as one line.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	// The tracking id and the screen name held at this moment are put into the hit.
	public void send(Map<String, String> params) {
		Map<String, String> hit = new LinkedHashMap<String, String>(params);
		hit.put("trackingId", trackingId);
		hit.put("screenName", screenName);
		System.out.println("analytics hit " + hit);
	}
}
