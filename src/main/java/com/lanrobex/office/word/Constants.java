/*
 * Gathers the keys and names the word module shares: activity request codes, broadcast and intent
 * extra names, preference keys and values, web search templates and fixed working file names. The
 * class is abstract and holds only static constants, so it is used through its fields and cannot
 * be instantiated directly.
 */
package com.lanrobex.office.word;

public abstract class Constants {

	/**
	 * Joining two literals gives a compile-time constant, so the value is inlined into callers
	 * like any other literal.
	 */
	public static final String APP_PKG = "com.lanrobex." + "edit";
	public static final String LIB_PKG = "com.lanrobex.office.word";

	/**
	 * Separate request codes let a result handler tell which started activity is replying, so a
	 * new code must not reuse 10, 20 or 30.
	 */
	public static final int REQUEST_CODE_CHOOSE_SAVE_PATH = 10;
	public static final int REQUEST_CODE_CHOOSE_IMAGE = 20;
	public static final int REQUEST_CODE_SETTINGS = 30;

	/**
	 * Intent Broadcast Action Name for Recent File records notifying.
	 */
	public static final String ACTION_NOTIFY_RECENT_FILE = "notify.recent.file";
	/**
	 * Extra Key Name for Recent File path notifying.
	 */
	public static final String EXTRA_KEY_NOTIFY_RECENT_FILE_PATH = "filePath";

	/**
	 * Extra Key Name for thumbnail generating.
	 */
	public static final String EXTRA_KEY_THUMBNAIL_GIVEN_PATH = "bitmapPath";
	/**
	 * These extra keys are matched as exact strings, so each value, spelling included, has to
	 * agree with the code on the other side of the intent.
	 */
	public static final String EXTRA_KEY_THUMBNAIL_GIVEN_WIDTH = "bitmapWidth";
	public static final String EXTRA_KEY_THUMBNAIL_GIVEN_HEIGHT = "bitmapHeigth";
	public static final String EXTRA_KEY_NOTIFY_THUMBNAIL_PATH = "thumbnailPath";
	public static final String EXTRA_KEY_NOTIFY_THUMBNAIL_CREATED = "isCreateBitmap";

	/**
	 * Prefixing with LIB_PKG keeps these extra names apart from plain names such as filePath used
	 * above.
	 */
	public static final String INTENT_EXTRA_KEY_ABOUT_TO_EXIT = LIB_PKG + ".AboutToExit";
	public static final String INTENT_EXTRA_KEY_SAVE_FILE_FORMAT = LIB_PKG + ".SaveFileFormat";
	public static final String INTENT_EXTRA_KEY_SAVE_PATH_RESULT = LIB_PKG + ".SavePathResult";

	//
	// Settings (Shared Preferences)
	//

	public static final String PREF_KEY_SCREEN_ORIENTATION = "pref_key_word_screen_orientation";

	public static final String PREF_VALUE_SCREEN_ORIENTATION_SENSOR = "sensor";
	public static final String PREF_VALUE_SCREEN_ORIENTATION_PORTRAIT = "portrait";
	public static final String PREF_VALUE_SCREEN_ORIENTATION_LANDSCAPE = "landscape";

	public static final String PREF_KEY_TEXT_FILE_ENCODING = "pref_key_word_text_file_encoding";

	public static final String KEY_WEBSEARCH_ENGINE = "pref_key_websearch_engine";

	public static final String PREF_VALUE_WEBSEARCH_ENGINE_BAIDU = "baidu";

	public static final String PREF_VALUE_WEBSEARCH_ENGINE_GOOGLE = "google";

	/**
	 * Each search template contains one %s placeholder for the query, in the form String.format
	 * fills.
	 */
	public static final String URL_SEARCH_BAIDU = "http://m.baidu.com/s?from=YOUR_PARTNER_ID&word=%s";

	public static final String URL_SEARCH_GOOGLE = "http://www.google.com/search?q=%s";

	private static final String PREF_KEY_UPDATE_ALERT_VERSION_86 = "pref_key_word_update_alert_version_86";

	/**
	 * Public alias of the private key: callers read the current update alert key through this
	 * name, so switching to another key changes only this line.
	 */
	public static final String PREF_KEY_CURRENT_UPDATE_ALERT_VERSION = PREF_KEY_UPDATE_ALERT_VERSION_86;

	//
	// File Name
	//

	public static final String LEGACY_AUTOSAVE_FILE_NAME = "autosave.dat";

	/**
	 * Bare file names with no directory; the directory is chosen where they are used.
	 */
	public static final String STREAM_FILE_NAME = "stream.dat";

	public static final String RECOVERY_COMMANDS_FILE_NAME = "rcmds.dat";
	public static final String WORKING_COMMANDS_FILE_NAME = "cmds.dat";

	public static final String USER_TEXT_FILE_NAME = "olive-user.txt";

	public static final String TEMP_SAVE_FILE_NAME = "save.tmp";
	public static final String TEMP_BACKUP_FILE_NAME = "backup.tmp";

	public static final String TEMP_DECRYPTED_WORKING_DOCX_FILE_NAME = "wk0c006f.tmp";
	public static final String TEMP_DECRYPTED_SAVING_DOCX_FILE_NAME = "sv080003.tmp";

}
