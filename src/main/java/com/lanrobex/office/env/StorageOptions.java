package com.lanrobex.office.env;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.lanrobex.build.DebugConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.StringTokenizer;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is thread-safe.
 */
public final class StorageOptions {

	/**
	 * The default directory name of user's document.
	 */
	private static final String STANDARD_DIRECTORY_DOCUMENTS = "Documents";

	/**
	 * The sub-directory name of user specific data.
	 */
	public static final String STANDARD_DIRECTORY_DATA = "OliveOffice";

	private StorageOptions() {
	}

	/**
	 * Check if external storage is mounted and availabe.
	 * 
	 * @return true if it's mounted and availabe; otherwise false.
	 */
	public static boolean isExternalStorageAvailable() {
		// Only MEDIA_MOUNTED counts, so a read-only mount reports unavailable.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Obtain the root path of external storage.
	 * 
	 * @return The external storage, or null if it is not availabe.
	 */
	@Nullable
	public static File getExternalStoragePath() {
		if (isExternalStorageAvailable())
			return Environment.getExternalStorageDirectory();
		else
			return null;
	}

	/**
	 * A list of all storage devices, include internal and external devices.
	 * <p>
	 * The returned list may not be accurate enough. So first element of the list may not be the internal storage strictly.
	 * </p>
	 * 
	 * @return devices information.
	 */
	public static List<File> getStorageDevices() {
		return getStorageDevices_proc_mounts();
	}

	/**
	 * The primary external storage comes first, when mounted. Each ready vold mount point follows,
	 * skipping repeats. If /proc/mounts cannot be opened, only the primary entry is returned.
	 */
	private static List<File> getStorageDevices_proc_mounts() {
		ArrayList<File> devices = new ArrayList<File>();

		addInternalStorageDevice(devices);

		Scanner scanner = null;
		try {
			scanner = new Scanner(new File("/proc/mounts"));
			while (scanner.hasNext()) {
				String line = scanner.nextLine();

				StringTokenizer tokens = new StringTokenizer(line, " ");
				// columns in /proc/mounts: [0] mount source, [1] mount point [2] systen type
				final int COLUMN_PER_LINE = 6;
				// Lines with any other number of space-separated fields are skipped.
				if (tokens.countTokens() == COLUMN_PER_LINE) {
					String mount_source = tokens.nextToken();
					String mount_point = tokens.nextToken();
					// Drops the filesystem type and the remaining fields.
					tokens.nextToken();
					tokens.nextToken();
					tokens.nextToken();
					tokens.nextToken();
					
					// Only vold-managed block devices are storage devices
					if(!mount_source.startsWith("/dev/block/vold/"))
					{
						continue;
					}
					
					File device = new File(mount_point);
					// Repeats are found with File.equals, which compares path strings.
					if (isDeviceReady(device) && !devices.contains(device))
						devices.add(device);
				}
			}
		} catch (FileNotFoundException e) {
			if (DebugConfig.LOG_WARN) {
				DebugConfig.w(e);
			}
		} finally {
			if (scanner != null)
				scanner.close();
		}

		devices.trimToSize();
		return devices;
	}

	/**
	 * Reads dev_mount lines, whose third token is the mount point. Anything from the first colon
	 * on is dropped, so "/mnt/x:y" gives "/mnt/x".
	 */
	private static List<File> getStorageDevices_vold_fstab() {
		ArrayList<File> devices = new ArrayList<File>();

		addInternalStorageDevice(devices);

		Scanner scanner = null;
		try {
			scanner = new Scanner(new File("/system/etc/vold.fstab"));
			while (scanner.hasNext()) {
				String line = scanner.nextLine();
				if (line.startsWith("dev_mount")) {
					StringTokenizer tokens = new StringTokenizer(line, " ");
					// More than two tokens are needed for the third token to exist.
					if (tokens.countTokens() > 2) {
						// dev_mount, label and mount point
						tokens.nextToken();
						tokens.nextToken();
						String mount_point = tokens.nextToken();

						int colonIndex = mount_point.indexOf(':');
						if (colonIndex != -1)
							mount_point = mount_point.substring(0, colonIndex);

						File device = new File(mount_point);
						if (isDeviceReady(device) && !devices.contains(device))
							devices.add(device);
					}
				}
			}
		} catch (FileNotFoundException e) {
			if (DebugConfig.LOG_WARN) {
				DebugConfig.w(e);
			}
		} finally {
			if (scanner != null)
				scanner.close();
		}

		devices.trimToSize();
		return devices;
	}

	/** Check if device is mounted and usable. */
	private static boolean isDeviceReady(File device) {
		// A device counts only as an existing directory that is both readable and writable.
		return device.exists() && device.isDirectory() && device.canRead() && device.canWrite();
	}

	/**
	 * Adds the primary external storage root, if mounted, so it is the first entry.
	 */
	private static void addInternalStorageDevice(List<File> list) {
		File defaultExternalStorage = getExternalStoragePath();
		if (defaultExternalStorage != null)
			list.add(defaultExternalStorage);
	}

	@SuppressLint("NewApi")
	@Nonnull
	public static String getDocumentsDirectory() {
		// Environment.DIRECTORY_DOCUMENTS exists from API 19; earlier levels use the literal name.
		if (SystemEnvironment.requireSDK(19))
			return Environment.DIRECTORY_DOCUMENTS;
		else
			return STANDARD_DIRECTORY_DOCUMENTS;
	}

	/**
	 * Get external storage data directory. If it is not available, return null.
	 * 
	 * @return external storage directory, or null if it's not available.
	 */
	@Nullable
	public static File getExternalDataDirectory() {

		// Gives <external>/<documents dir>/OliveOffice. The directory is not created here.
		File externalStorage = getExternalStoragePath();
		if (externalStorage != null) {
			File documentsDirectory = new File(externalStorage, getDocumentsDirectory());
			return new File(documentsDirectory, STANDARD_DIRECTORY_DATA);
		}
		return null;
	}

	/**
	 * Get cache directory of one application.
	 * 
	 * @return cache directory of a specified context.
	 */
	@SuppressLint("NewApi")
	@Nonnull
	public static File getCacheDirDirectory(Context context) {

		// Fallback order: the app's external cache on API 8 and up, if it exists. Then
		// <external>/Android/data/<package>/cache, created if needed. Then the internal cache dir.
		if (SystemEnvironment.requireSDK(Build.VERSION_CODES.FROYO)) {
			File cacheDirectory = context.getExternalCacheDir();
			if (cacheDirectory != null && cacheDirectory.exists())
				return cacheDirectory;
		}

		File storage = getExternalStoragePath();
		if (storage != null) {
			String androidDataPath = "Android/data/" + context.getPackageName() + "/cache";
			File directory = new File(storage, androidDataPath);
			// mkdirs returns false when the directory already exists, hence the isDirectory check.
			if (directory.mkdirs() || directory.isDirectory())
				return directory;
		}

		// if external storage is not availabe, return internal storage.
		return Preconditions.checkNotNull(context.getCacheDir());
	}
}
