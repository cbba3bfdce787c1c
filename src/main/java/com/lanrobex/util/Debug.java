/*
 * Holds a debuggable flag, defaulting to true, and debugging helpers.
 */
package com.lanrobex.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;

public class Debug
{
	public static boolean AppDebuggable = true;

	public static void init(Context context)
	{
	}

	public static void dumpStream(InputStream inputStream, String path)
	{
	}

	public static void dumpBitmap(Bitmap bitmap, String path)
	{
	}

	public static void printStackTrace()
	{
		try
		{
			// Creates an exception but never throws it, only to print the current call stack to
			// standard error.
			Exception ex = new Exception();
			ex.printStackTrace();
		}
		catch (Exception ex)
		{

		}

	}
}
