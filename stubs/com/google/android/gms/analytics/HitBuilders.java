/*
 * Stand-in for Google Analytics' hit builders, a Google service that no registry here serves:
 * each build() gives the hit as a map of its hit type and fields.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

	public static class EventBuilder {
		private final Map<String, String> hit = newHit("event");

		public EventBuilder setCategory(String category) {
			hit.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			hit.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			hit.put("label", label);
			return this;
		}

		public Map<String, String> build() {
			return new LinkedHashMap<String, String>(hit);
		}
	}

	public static class ScreenViewBuilder {

		public Map<String, String> build() {
			return newHit("screenview");
		}
	}

	private static Map<String, String> newHit(String hitType) {
		Map<String, String> hit = new LinkedHashMap<String, String>();
		hit.put("hitType", hitType);
		return hit;
	}
}
