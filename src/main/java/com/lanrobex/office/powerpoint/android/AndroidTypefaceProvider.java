/*
 * Supplies Android Typeface objects and prefers fonts bundled as internal resources. A bundled
 * font is copied into the storage provider's internal folder, loaded with Typeface.createFromFile
 * and cached under its lower-cased name. Names not in the cache fall back to Typeface.create. On
 * construction, a stored version code below the current one (1) deletes each copied font file and
 * records the new code, so the fonts are copied again the next time they are loaded.
 */
package com.lanrobex.office.powerpoint.android;

import android.annotation.SuppressLint;
import android.graphics.Typeface;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.FileStorageProvider;
import com.lanrobex.office.InternalTypefaceProvider;
import com.lanrobex.office.resource.InternalResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AndroidTypefaceProvider implements InternalTypefaceProvider {
	private FileStorageProvider storage;
	/**
	 * Keys are lower-cased typeface names and are added only by loadTypeface, so until a font is
	 * loaded its lookups fall back to Typeface.create.
	 */
	private Map<String, Typeface> typefaces;

	public AndroidTypefaceProvider(FileStorageProvider storage) {
		this.storage = storage;
		this.typefaces = new HashMap<String, Typeface>(5);
		
		init();
	}
	
	
	private void init() {
		int lastVersionCode = storage.getInternalFileVersionCode();	
		int curVersionCode = 1;
		// Example: a fresh install reads version 0 because there is no version file; 1 > 0, so the
		// files are deleted and 1 is saved, and later starts read 1 and skip the cleanup.
		if (curVersionCode > lastVersionCode) {
			DebugConfig.i("Clean font file.");
			for (InternalTypeface typeface : InternalTypeface.values()) {
				File ttf = new File(storage.getInternalFileDir(), typeface.getResourceName());
				ttf.delete();
			}			
			try {
				storage.setInternalFileVersionCode(curVersionCode);
			} catch (Exception e) {
				 //Not critical. Skip.
				DebugConfig.w(e);
			}
		}
	}
	

	@Override
	public Typeface getTypeface(String typeface) {
		Typeface result = null;
		// Lower-casing matches how loadTypeface stores its keys, and a null name throws here.
		result = typefaces.get(typeface.toLowerCase());
		
		if (result == null) {
			result = Typeface.create(typeface, Typeface.NORMAL);
		}
		
		return result;
	}

	@Override
	public Typeface getInternalTypeface(InternalTypeface typeface) {
		return getTypeface(typeface.getTypefaceName());
	}
	
	@Override
	public void loadAllBuildInTypeface() {
		for (InternalTypeface typeface : InternalTypeface.values()) {
			loadBuildInTypeface(typeface);
		}
	}

	/**
	 * Use this method to copy font file from resources to local storage, and create typeface in memory.
	 */
	@Override
	public void loadBuildInTypeface(InternalTypeface typeface) {
		File ttf = new File(storage.getInternalFileDir(), typeface.getResourceName());

		// An existing readable copy is reused as it is; an unreadable one is deleted and written
		// again.
		if (!ttf.exists()) {
			writeTypeface(typeface, ttf);
		} else if (!ttf.canRead()) {
			ttf.delete();
			writeTypeface(typeface, ttf);
		}

		// Runs even if the copy failed; any exception from createFromFile is then logged and no
		// cache entry is added.
		loadTypeface(typeface, ttf);
	}

	private void writeTypeface(InternalTypeface typeface, File ttf) {
		InputStream is = InternalResource.loadInternalResource(typeface.getResourceName());
		// A resource that cannot be found gives null, and then nothing is written.
		if (is != null) {
			OutputStream os = null;
			try {
				os = new FileOutputStream(ttf);
				int readCount = -1;
				byte[] buffer = new byte[1024];
				while ((readCount = is.read(buffer)) != -1) {
					os.write(buffer, 0, readCount);
				}
				os.flush();
				os.close();
			} catch (Exception e) {
				DebugConfig.e("Unable to write ttf.", e);
				if (os != null) {
					try {
						os.close();
					} catch (IOException e3) {
						// ignore
					}
				}
				// Removes the partly written file so the next load finds it missing and copies it
				// again.
				ttf.delete();
			} finally {
				try {
					is.close();
				} catch (IOException e2) {
					// ignore
				}
			}
		}
	}

	@SuppressLint("NewApi")
	private void loadTypeface(InternalTypeface typeface, File ttf) {
		try {
			Typeface result = null;
			result = Typeface.createFromFile(ttf);
			typefaces.put(typeface.getTypefaceName().toLowerCase(Locale.getDefault()), result);
		} catch (Exception e) {
			DebugConfig.e("Unable to load ttf.", e);
		}
	}
}
