package com.lanrobex.build;

import com.lanrobex.office.analytics.Analytics;
import com.lanrobex.office.analytics.NoneAnalytics;

public final class BuildConfig {

	/**
	 * The Google Analytics ID.
	 */
	private static final String GOOGLE_ANALYTICS_ID = "YOUR_ANALYTICS_ID";

	/**
	 * The build for the Android SDK.
	 */
	public static final int BUILD_FOR_SDK = 1;

	/**
	 * The build for the community.
	 */
	public static final int BUILD_FOR_COMMUNITY = 2;

	/**
	 * The build type.
	 */
	public static final int BUILD = BUILD_FOR_SDK;

	/**
	 * The development build type.
	 */
	public static final boolean BUILD_DEVELOPMENT = false;

	public static final Analytics INIT_ANALYTICS = new NoneAnalytics();

	private BuildConfig() {
	}
}
