/*
 * getInstance builds a new object on every call and ignores the context; the getters return
 * constant strings.
 */
package com.lanrobex.office.powerpoint;

import android.content.Context;

/**
 * Application环境
 */
public class ApplicationEnviroment {
	public static final boolean PPT_BUILD_SDK = true;

	public static ApplicationEnviroment getInstance(Context context) {
		return new ApplicationEnviroment(context);
	}

	private ApplicationEnviroment(Context context) {
	}

	public String getGoogleAnalyticsUid() {
		return "YOUR_GOOGLE_ANALYTICS_UID";
	}

	public String getCompanyName() {
		return "SDK";
	}

}
