/*
 * Debug helpers for the Word module: heap readings in megabytes, error-level logging tagged
 * "OfficeOffice", named wall-clock timers, and dumps of text, bytes or bitmaps to files that
 * FUtils resolves by name. Almost everything returns at once when the public DEBUG flag is false.
 * The timers are the exception: they run regardless of DEBUG and are synchronized because they
 * share one static map.
 */
package com.lanrobex.office.word.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

/**
 * debug util
 */
public class DUtils {

	private static final String TAG = "OfficeOffice";

	public static boolean DEBUG = true;

	// memory

	public static boolean lowMemory() {
		float[] mem = DUtils.readMemory();
		float used = mem[0];
		float max = mem[2];
		// Low memory means the used heap is above 80% of the maximum; with a 256M max the limit is
		// 204.8M.
		float valve = max * 0.8f;
		if (used > valve) {
			return true;
		}
		return false;
	}
	public static void dumpMemory() {
		float[] mem = DUtils.readMemory();
		DUtils.m(DUtils.class, "dm", "used: %.1fM/%.1fM, max: %.1fM",
				mem[0], mem[1], mem[2]);
	}

	/**
	 * @return [used total max]
	 */
	private static float[] readMemory() {
		Runtime runtime = Runtime.getRuntime();
		// All three readings are converted from bytes to megabytes so dumpMemory can print them
		// with %.1fM.
		float total = runtime.totalMemory() / 1024f / 1024f;
		float free = runtime.freeMemory() / 1024f / 1024f;
		float used = total - free;
		float max = runtime.maxMemory() / 1024f / 1024f;
		return new float[] { used, total, max };
	}

	// log

	public static void m(Object obj, String method) {
		m(obj, method, "");
	}

	public static void m(Object obj, String method, String format,
			Object... args) {
		if (!DEBUG) {
			return;
		}
		String desc = method;
		if (obj != null) {
			// A Class argument names itself, which lets static methods pass SomeClass.class
			// instead of an instance.
			Class<?> clz = (obj instanceof Class) ? (Class<?>) obj : obj.getClass();
			// anonymous inner classes return ""
			String clzName = clz.getSimpleName();
			if (clzName.length() == 0) {
				clzName = obj.getClass().getName();
			}
			desc = clzName + "." + method;
		}
		// With no arguments the format text is logged as-is, so a stray % in it cannot make
		// String.format throw.
		if (args == null || args.length == 0) {
			Log.e(TAG, desc + "()  " + format);
		} else {
			Log.e(TAG,
					desc + "()  "
							+ String.format(format, args));
		}
	}

	public static void e(Object msg) {
		if (!DEBUG) {
			return;
		}
		Log.e(TAG, msg + "");
	}

	public static void e(Object msg, Throwable t) {
		if (!DEBUG) {
			return;
		}
		Log.e(TAG, msg + "", t);
	}

	public static void e(String tag, String format, Object... args) {
		if (!DEBUG) {
			return;
		}
		Log.e(tag, String.format(format, args));
	}

	// performance

	private static final Map<String, ExecutionCost> sCosts = new HashMap<String, ExecutionCost>();

	private static class ExecutionCost {
		long mBeginTime;
		long mEndTime;

		int duration() {
			return (int) (mEndTime - mBeginTime);
		}
	}

	public static synchronized void begin(String name) {
		ExecutionCost cost = new ExecutionCost();
		cost.mBeginTime = System.currentTimeMillis();
		// Calling begin again with the same name replaces the running timer and discards its start
		// time.
		sCosts.put(name, cost);
		Log.d(TAG, "----------" + name + " start at " + cost.mBeginTime + "---------");
	}

	public static synchronized int end(String name) {
		// The entry is removed, so each begin pairs with exactly one end; a second end, or an end
		// without a begin, throws NullPointerException.
		ExecutionCost cost = sCosts.remove(name);
		if (cost == null) {
			throw new NullPointerException("not begun yet");
		}
		cost.mEndTime = System.currentTimeMillis();
		Log.d(TAG, "----------" + name + " end at " + cost.mEndTime + "---------");
		return cost.duration();
	}

	// dump util

	public static void dumpText(String text, String sdRootFileName)
			throws IOException {
		if (!DEBUG) {
			return;
		}
		PrintStream out = new PrintStream(FUtils.getSDRootFile(sdRootFileName));
		out.print(text);
		out.close();
	}

	public static void dumpBytes(byte[] text, String sdRootFileName)
			throws IOException {
		if (!DEBUG) {
			return;
		}
		FileOutputStream out = new FileOutputStream(
				FUtils.getSDRootFile(sdRootFileName));
		try {
			out.write(text);
		} finally {
			out.close();
		}
	}

	public static void dumpBitmap(Bitmap bitmap, String sdRootFileName)
			throws IOException {
		if (!DEBUG) {
			return;
		}
		File file = FUtils.getSDRootFile(sdRootFileName);
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	public static String bytesToHex(byte[] data) {
		if (!DEBUG) {
			return "";
		}
		StringBuilder buf = new StringBuilder();
		int i = 0;
		for (byte b : data) {
			// Prints every byte as two uppercase hex digits plus a space and starts a new line
			// after each 16 bytes.
			buf.append(String.format("%02X ", b));
			i++;
			if (i % 16 == 0) {
				buf.append("\n");
			}
		}
		return buf.toString();
	}

	public static <T> void mArray(Object obj, String method, String name,
			T[] array) {
		if (!DEBUG) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		int i = 0;
		sb.append("[");
		for (T t : array) {
			if (i++ > 0) {
				sb.append(",");
			}
			sb.append(t.toString());
		}
		sb.append("]");
		// The joined array text is passed as an argument rather than as the format, so any %
		// inside it is printed literally.
		m(obj, method, name + ":%s", sb.toString());
	}
}
