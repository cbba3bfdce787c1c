/*
 * Records Word editor usage events through the shared Analytics tracker once initFromContext has
 * stored an application context; before that, every record call returns without doing anything.
 * User operations, other operations and file-size buckets become a single-entry map whose "TAG"
 * key holds the operation id, filed under the Word category. When DEBUG is on, events are only
 * written to the debug log. The four lifecycle methods pass the activity straight through to
 * Analytics.
 */
package com.lanrobex.office.word.util;

import android.app.Activity;
import android.content.Context;

import com.lanrobex.office.analytics.Analytics;
import com.lanrobex.office.wio.convert.Recognizer;

import java.util.HashMap;

public class AnalyticsUtil {

	/**
	 * Set only by initFromContext; decides in sendEvent whether events are logged or tracked.
	 */
	private static boolean DEBUG = false;

	/**
	 * Null until initFromContext runs, which is why every record method checks it first.
	 */
	private static Context sContext;

	public static final String OPERATION_OTHER_SETTING = "other-settings";

	/**
	 * DEBUG is true only when the package name is exactly "com.lanrobex.office.word". The
	 * application context is kept rather than the caller's context.
	 */
	public static void initFromContext(Context context) {
		String pkgName = context.getPackageName();
		DEBUG = pkgName.equals("com.lanrobex.office.word");
		sContext = context.getApplicationContext();
	}

	public static void recordUserOperation(String operationId) {
		if (sContext == null) {
			return;
		}
		sendEvent(sContext, Analytics.Event.WordUser, operationId);
	}

	public static final String OPERATION_TOOLBAR_FIND_REPLACE_FIND = "toolbar-find/replace-find";
	public static final String OPERATION_TOOLBAR_FIND_REPLACE_REPLACE = "toolbar-find/replace-replace";
	public static final String OPERATION_TOOLBAR_FIND_REPLACE_CANCEL = "toolbar-find/replace-cancel";

	public static void recordOther(String operationID) {
		if (sContext == null) {
			return;
		}
		sendEvent(sContext, Analytics.Event.WordOther, operationID);
	}

	public static void recordFileSize(Recognizer.Format format,int fileSize) {
		// Null and UNKNOWN formats produce no event; any other format that is neither DOCX nor DOC
		// is reported under the "mem-txt-" prefix.
		if (sContext == null || format==null || format == Recognizer.Format.UNKNOWN) {
			return;
		}
		String operationID ;
		if(format == Recognizer.Format.DOCX) {
			operationID = "mem-docx-" + getFileSizeName(fileSize);
		} else if(format == Recognizer.Format.DOC) {
			operationID = "mem-doc-" + getFileSizeName(fileSize);
		} else {
			operationID = "mem-txt-" + getFileSizeName(fileSize);
		}
		recordOther(operationID);
	}

	/**
	 * 根据文件的大小返回区间的SIZE
	 * 共分为8个区间 0-50 51-100 101-200  201-500 501-1M M1-5M M5-10M M10+
	 *
	 */
	private static String getFileSizeName(int fileSize) {
		int KBitSize = 1024;
		int MBitSize = 1024*1024;
		int sizeKeyNum = 8;
		int [] sizeName = new int[sizeKeyNum];
		sizeName[0] = 0; sizeName[1] = 50*KBitSize; sizeName[2] = 100*KBitSize;
		sizeName[3] = 200*KBitSize; sizeName[4] = 500*KBitSize; sizeName[5] = MBitSize;
		sizeName[6] = 5*MBitSize; sizeName[7] = 10*MBitSize;

		String [] sizeNameStr = new String[sizeKeyNum];
		sizeNameStr[0] = "0(50k-)";sizeNameStr[1] = "1(50-100k)";sizeNameStr[2] = "2(100-200k)";sizeNameStr[3] = "3(200-500k)";sizeNameStr[4] = "4(500k-1m)";
		sizeNameStr[5] = "5(1-5m)";sizeNameStr[6] = "6(5-10m)";sizeNameStr[7] = "7(10m+)";

		// Keeps the last threshold that fileSize is strictly greater than, so a boundary value
		// falls in the lower bucket: 51200 (50*1024) gives "0(50k-)", 51201 gives "1(50-100k)".
		// Zero or negative sizes stay at level 0.
		int level = 0;
		for(int index=0; index < sizeName.length; index++) {
			if(fileSize > sizeName[index])
				level = index;
		}
		return sizeNameStr[level];
	}

	private static void sendEvent(Context sContext, Analytics.Event ev, String operation) {
		// In debug mode the event goes only to DUtils.e, which itself prints nothing when
		// DUtils.DEBUG is false.
		if (DEBUG) {
			DUtils.e(ev + " " + operation);
			return;
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("TAG", operation);
		Analytics.trackEvent(sContext, Analytics.Category.Word, ev, map);
	}

	public static void onStart(Activity act) {
		Analytics.onStart(act);
	}

	public static void onResume(Activity act) {
		Analytics.onResume(act);
	}

	public static void onStop(Activity act) {
		Analytics.onStop(act);
	}

	public static void onPause(Activity act) {
		Analytics.onPause(act);
	}
}
