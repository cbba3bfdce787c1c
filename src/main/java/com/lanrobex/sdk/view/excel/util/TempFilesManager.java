/*
 * Creates TempFilesPackage directories, either at a given path or at a fresh hidden path next to a
 * file, falling back to the app's private storage.
 */
package com.lanrobex.sdk.view.excel.util;

import android.content.Context;

import java.io.File;

public class TempFilesManager
{
	public static TempFilesPackage createTempFilesPackage(final String dirPath)
	{
		final File dirFile = new File(dirPath);

		dirFile.mkdirs();

		if (dirFile.isDirectory() && dirFile.exists())
			return new TempFilesPackage(dirFile);
		else
			throw new java.lang.AssertionError();
	}

	public static TempFilesPackage createUniqueTempFilesPackage(final Context context, final String fileName)
	{
		File pathFile = new File(fileName);

		final String parent = pathFile.getParent();

		// For /sd/book.xls on thread 7, this tries /sd/.book.xls.7.tmp0, then tmp1 and so on until
		// a name is free.
		final String tmpName = '.' + pathFile.getName() + '.' + Thread.currentThread().getId() + ".tmp";

		int i = 0;
		do
		{
			pathFile = new File(parent, tmpName + i++);
		}
		while (pathFile.exists());

		boolean result = false;

		try
		{
			result = pathFile.mkdirs();

			// If the directory next to the file can't be made, the same numbering runs in a
			// private app directory named after the context's class, and a failure there throws.
			if (!result)
			{
				// Fall back to the application's private directory
				final File dir = context.getDir(context.getClass().getSimpleName(), Context.MODE_PRIVATE);
				final String dirPath = dir.getPath();

				i = 0;
				do
				{
					pathFile = new File(dirPath, tmpName + i++);
				}
				while (pathFile.exists());

				result = pathFile.mkdirs();

				if (!result)
					throw new RuntimeException("Unable to create temp package.");
			}

			return new TempFilesPackage(pathFile);
		}
		catch (final SecurityException e)
		{
			// A SecurityException returns null instead of a package.
			e.printStackTrace();
			return null;
		}
	}
}
