/*
 * Helpers for file paths and URIs: comparing them, finding the external storage root, checking
 * names, moving files and locating an app-private directory.
 */
package com.lanrobex.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils
{
	private static final String TAG = "Utils" ;
	/**
	 * Two file-scheme URIs compare by path, so the String overload's SD-card case rule applies;
	 * any other URIs fall back to Uri.equals.
	 */
	public static boolean equals(Uri uri, Uri uri2)
	{
		// Filter to detect the content of uri and uri2 are equal or not
		if (uri == uri2)
			return true;
		if (uri == null || uri2 == null)
			return false;
		if (FileUtils.isFile(uri) && FileUtils.isFile(uri2))
			return equals(uri.getPath(), uri2.getPath());
		return uri.equals(uri2);
	}

	public static boolean equals(String file, String file2)
	{
		if (file == file2)
			return true;
		if (file == null || file2 == null)
			return false;

		// Paths that are both on the SD card are compared ignoring case
		boolean isStaged = file.startsWith(getSDCardRoot()) && file2.startsWith(getSDCardRoot());
		if(!isStaged)
			return file.equals(file2);
		else
			return file.equalsIgnoreCase(file2);
	}

	/**
	 * Always ends with a slash, so startsWith checks against it match only paths inside the
	 * directory.
	 */
	public static String getSDCardRoot()
	{
		String result = Environment.getExternalStorageDirectory().getPath();
		if (result.charAt(result.length() - 1) != '/')
			result += "/";
		return result;
	}

	/**
	 * Counterpart with one trailing slash removed.
	 */
	public static String getSDCardRootWithoutSlash() {
        String result = Environment.getExternalStorageDirectory().getPath();
        if(result.endsWith("/"))
            result = result.substring(0, result.length() - 1);
        return result;
    }

	public static boolean isFile(Uri uri)
	{
		// A null URI, or any scheme other than file in any letter case, gives false.
		return uri!=null?"file".equalsIgnoreCase(uri.getScheme()):false;
	}

	/**
	 * Determine whether the file is write protected
	 */
	public static boolean isReadOnly(Uri uri)
	{
		File file = new File(uri.getPath());
		return !file.canWrite();
	}

	/**
	 * A missing source is first created empty, along with its parent directories. If renameTo
	 * fails, as it can across file systems, the bytes are streamed in 8196-byte chunks and the
	 * output is closed before the input.
	 */
	public static void move(File src, File dest) throws IOException {
		if(!src.exists())
		{
			src.getParentFile().mkdirs();
			src.createNewFile();
		}
		if(!src.renameTo(dest))
		{
			FileInputStream fis = new FileInputStream(src);
			try {
			FileOutputStream fos = new FileOutputStream(dest);
			try {
			
			byte[] buffer = new byte[8196];
			int count;
			count = -1;

			while ((count = fis.read(buffer)) >= 0) {
				fos.write(buffer, 0, count);
			}
			} finally {
				fos.close();
			}
			} finally {
				fis.close();
			}
		}
	}
	
	private static final String savePath = Environment.getExternalStorageDirectory() + "/Document/";
	public static boolean checkFileName(String name)
	{
		Log.v(TAG, "name--->" + name);
		// A null or empty name, or one containing any of these characters, is invalid.
		String[] chars = { "/" ,"\\", "*", "?", ":", "\"", "|", "<", ">"};

		if(name==null || "".equals(name))
			return false;
		for (int i = 0; i < chars.length; i++) {
			if (name.contains(chars[i]))
				return false;
		}
		return true;
	}
	
	public static void saveFileToLocal(String fileName, InputStream inputStream)
	{
		File f = new File(savePath + "fileName");
		f.exists();
	}

	public static String getInternalTempRoot(Context context)
	{
		// Mode 0 is Context.MODE_PRIVATE; the trailing slash is stripped so the result matches
		// getSDCardRootWithoutSlash.
		File root = context.getDir("custom", 0);
		if (!root.exists())
			root.mkdirs();
		String result = root.getAbsolutePath();
		if (result.endsWith("/"))
			result = result.substring(0, result.lastIndexOf("/"));
		return result;
	}
}
