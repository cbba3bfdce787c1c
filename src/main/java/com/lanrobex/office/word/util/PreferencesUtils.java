/*
 * Reads and writes the Word module's settings in the app's default SharedPreferences: a one-time
 * update alert flag, screen orientation, text file encoding and web search engine. Getters fall
 * back to defaults when no value is stored. Writes go through commit, which saves synchronously.
 */
package com.lanrobex.office.word.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;

import java.nio.charset.Charset;

public class PreferencesUtils {

	public static boolean isUpdateInformationAlerted(Context context) {
		SharedPreferences pref = getPreferences(context);

		return pref.getBoolean(PREF_KEY_UPDATE_ALERT, false);
	}

	public static void markUpdateInformationAlerted(Context context) {
		SharedPreferences pref = getPreferences(context);
		SharedPreferences.Editor editor = pref.edit();

		// Sets the alert flag only once; nothing in this class clears it.
		editor.putBoolean(PREF_KEY_UPDATE_ALERT, true);

		editor.commit();
	}

	public static String getScreenOrientation(Context context) {
		SharedPreferences pref = getPreferences(context);
		String value = pref.getString(PREF_KEY_SCREEN_ORIENTATION,
				ORIENTATION_SENSOR);
		return value;
	}

	public static void applyScreenOrientation(Activity activity) {
		String value = getScreenOrientation(activity);

		if (ORIENTATION_PORTRAIT.equals(value)) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (ORIENTATION_PORTRAIT.equals(value)) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			// Any value other than portrait leaves the orientation unspecified.
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

			// any other stored value is reset to the default
			if (!ORIENTATION_SENSOR.equals(value)) {
				SharedPreferences pref = getPreferences(activity);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString(PREF_KEY_SCREEN_ORIENTATION, ORIENTATION_SENSOR);
				editor.commit();
			}
		}
	}

	public static String getTextFileEncoding(Context context) {
		SharedPreferences pref = getPreferences(context);
		// When nothing is stored, the platform's default charset name is used.
		String defaultValue = Charset.defaultCharset().name();
		String encoding = pref.getString(PREF_KEY_TXT_ENCODING, defaultValue);
		return encoding;
	}

	public static String getWebSearchEngine(Context context) {
		SharedPreferences pref = getPreferences(context);
		return pref.getString(PREF_KEY_WEB_SEARCH_ENGINE, WEB_SEARCH_ENGINE_BAIDU);
	}

	/**
	 * The key itself is part of the alert state: using a different key makes the alert appear
	 * again.
	 */
	private static final String PREF_KEY_UPDATE_ALERT = "pref_key_word_update_alert_version_86";

	private static final String PREF_KEY_SCREEN_ORIENTATION = "pref_key_word_screen_orientation";
	private static final String ORIENTATION_PORTRAIT = "portrait";
	private static final String ORIENTATION_SENSOR = "sensor";

	private static final String PREF_KEY_TXT_ENCODING = "pref_key_word_text_file_encoding";

	private static final String PREF_KEY_WEB_SEARCH_ENGINE = "pref_key_websearch_engine";
	private static final String WEB_SEARCH_ENGINE_BAIDU = "baidu";

	private static SharedPreferences getPreferences(Context context) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		return pref;
	}

}
