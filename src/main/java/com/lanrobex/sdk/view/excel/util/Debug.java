/*
 * Android debug helpers: a flag set from the app's debuggable manifest flag, a PNG dump of a
 * bitmap into a temp file, and printing of the current call stack.
 */
package com.lanrobex.sdk.view.excel.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Debug
{
	public static boolean AppDebuggable = false;

	public static void dumpBitmap(final Bitmap bitmap, final String fileName)
	{
		try
		{
			// The given name becomes the temp-file prefix, and any error, including a prefix that
			// is too short, is printed and swallowed.
			final File file = File.createTempFile(fileName, "png");
			final FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

			out.close();
		}
		catch (final Throwable e)
		{
			e.printStackTrace();
		}
	}

	public static void dumpStream(final InputStream documentInputStream, final String fileName)
	{
	}

	public static void init(final Context context)
	{
		try
		{
			final ApplicationInfo appInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo;
			// AppDebuggable stays false unless the package is built debuggable, and failures
			// during the lookup are swallowed.
			if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0)
			{
				return;
			}
			AppDebuggable = true;
			if (AppDebuggable)
			{
				int zero = 0;
			}
			boolean flag = false;
			try
			{
				assert flag;
			}
			catch (final Throwable e)
			{
			}
		}
		catch (final Exception e)
		{
		}
	}

	public static void printStackTrace()
	{
		try
		{
			throw new Exception();
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}
}
