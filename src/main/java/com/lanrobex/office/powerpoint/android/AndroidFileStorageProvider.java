/*
 * Keeps the office code's private files on Android: a per-package folder inside an app-private
 * directory, plus a version number stored as text in a small file there and cached in memory. A
 * missing file, or a read or parse failure, counts as version 0. Writes overwrite the file and
 * then refresh the cache.
 */
package com.lanrobex.office.powerpoint.android;

import android.content.Context;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.FileStorageProvider;
import com.lanrobex.office.env.StorageOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class AndroidFileStorageProvider implements FileStorageProvider {
	private Context context;

	private static final String VERSION_FILE = "version.ini";
	
	/**
	 * Null means the version has not been read yet; it is filled on the first read or after a
	 * successful write.
	 */
	private Integer versionCache;

	public AndroidFileStorageProvider(Context context) {
		this.context = context;
		this.versionCache = null;
	}

	@Override
	public File getTempFileDir() {
		return StorageOptions.getCacheDirDirectory(context);
	}

	@Override
	public File getInternalFileDir() {
		File dir = context.getDir("OliveOffice", Context.MODE_PRIVATE);
		File packageDir = new File(dir, context.getApplicationInfo().packageName);
		// Creates the package folder on first use so callers can write files into it directly.
		if (!packageDir.exists()) {
			packageDir.mkdirs();
		}
		return packageDir;
	}

	@Override
	public int getInternalFileVersionCode() {
		if (versionCache == null) {
			File versionFile = new File(getInternalFileDir(), VERSION_FILE);
			if (versionFile.exists()) {
				try {
					BufferedReader reader = new BufferedReader(new FileReader(
							versionFile));
					try {
						// On an empty file readLine returns null and parseInt throws, so the catch
						// below reports version 0.
						versionCache = Integer.parseInt(reader.readLine());
					} finally {
						reader.close();
					}
				} catch (Exception e) {
					DebugConfig.w(e);
					versionCache = 0;
				}
			} else {
				versionCache = 0;
			}
		}
		return versionCache;
	}

	@Override
	public void setInternalFileVersionCode(int versionCode) {
		// Cleared first so that a failed write makes the next read go back to the file instead of
		// returning the old cached value.
		versionCache = null;
		File file = new File(getInternalFileDir(), VERSION_FILE);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// Writes the decimal digits, so 1 is stored as the text "1", which the reader turns
			// back into a number with parseInt.
			fos.write(String.valueOf(versionCode).getBytes());
			fos.flush();
			fos.close();
			
			versionCache = versionCode;
		} catch (IOException e) {
			throw new RuntimeException("IOException", e);
		}
	}

}
