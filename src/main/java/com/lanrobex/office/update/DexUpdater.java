package com.lanrobex.office.update;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.util.IOUtils;

/**
 * This class is for updating dex files.
 * It will extract library files(dex) from the package if the current one is not upto date.
 */
public class DexUpdater {

	/**
	 * 
	 * @param act The Activity to do the extraction.
	 * @param fileName The file to extract: must be in assets folder.
	 * @param key The key to get file's MD5 from manifest's meta-data.
	 * @throws PackageManager.NameNotFoundException
	 */
	public static void extractLibraryFiles(Activity act, String fileName, String key) throws PackageManager.NameNotFoundException {
		// The expected MD5 comes from the manifest meta-data entry named by key.
		ApplicationInfo ai = act.getPackageManager().getApplicationInfo(act.getPackageName(), PackageManager.GET_META_DATA);
		String latestMD5 = ai.metaData.getString(key);
		// This call stores latestMD5 as it checks, so the copy below runs only once for each new
		// MD5 value, unless the copy fails.
		if (isLibFileUpdated(act, fileName, latestMD5)) {
			FileOutputStream fos = null;
			BufferedInputStream inFile = null;
			try {
				File dir = act.getFilesDir();
				File jarFile = new File(dir, fileName);
				if (jarFile.exists()) jarFile.delete();
				// Mode 0 is private mode; the file lands in the same directory as getFilesDir(),
				// so it replaces the one deleted above.
				fos = act.openFileOutput(fileName, 0);
				inFile = new BufferedInputStream(act
						.getAssets().open(fileName));
				byte[] buf = new byte[8192];
				int count;
				// Copies the asset in 8 KB chunks until the end of the stream.
				while ((count = inFile.read(buf)) != -1) {
					fos.write(buf, 0, count);
				}
				inFile.close();
				fos.close();
			} catch (IOException ex) {
				// Copy errors are logged and the stored MD5 is cleared so a later call copies again;
				// the caller gets no signal.
				ex.printStackTrace();
				act.getSharedPreferences("com.lanrobex.sdk", 0).edit().remove(fileName).commit();
			} finally {
				IOUtils.closeQuietly(inFile);
				IOUtils.closeQuietly(fos);
			}
		}
	}

	/**
	 * save library file MD5 into shared Preferences for checking if lib file is upto date
	 * @param act The Activity to do the SharedPreference storage.
	 * @param fileName The file checking.
	 * @param latestMD5 The file's MD5 to be stored and checked.
	 * @return true if the stored MD5 differed and has been replaced by latestMD5
	 */
	public static boolean isLibFileUpdated(Activity act, String fileName, String latestMD5) {
		String file = fileName;			
		SharedPreferences settings = act.getSharedPreferences(
				"com.lanrobex.sdk", 0);
		// The preference key is the file name, so each file keeps its own MD5.
		String md5_stored = settings.getString(file, "");
		// Letter case is ignored, so hex digests in upper and lower case compare equal.
		if (latestMD5.equalsIgnoreCase(md5_stored)) {
			return false;
		} else {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(file, latestMD5);
			// commit() writes synchronously before true is returned.
			editor.commit();
			return true;
		}
	}
}
