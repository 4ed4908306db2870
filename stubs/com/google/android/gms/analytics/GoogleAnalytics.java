/*
 * Stand-in for Google Analytics, a Google service that no registry here serves: it makes
 * trackers from a tracker configuration resource.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class GoogleAnalytics {
	private final Context context;

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics(context);
	}

	// Reads the string named ga_trackingId from an XML resource such as res/xml/global_tracker.xml.
	public Tracker newTracker(int configResId) {
		XmlResourceParser parser = context.getResources().getXml(configResId);
		try {
			String name = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					name = parser.getAttributeValue(null, "name");
				} else if (event == XmlPullParser.TEXT && "ga_trackingId".equals(name)) {
					return new Tracker(parser.getText().trim());
				}
			}
			return new Tracker(null);
		} catch (XmlPullParserException | IOException e) {
			throw new IllegalStateException("unreadable tracker configuration", e);
		} finally {
			parser.close();
		}
	}
}
