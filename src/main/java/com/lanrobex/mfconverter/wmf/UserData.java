/*
 * Supplies the converter with Android settings: display density from the application's resources,
 * a fixed bitmap config, and a cancel flag that is always false.
 */
package com.lanrobex.mfconverter.wmf;

import android.app.Application;
import android.graphics.Bitmap;

import com.lanrobex.mfconverter.common.MetafileConverterUserDataInterface;

public class UserData implements MetafileConverterUserDataInterface {
	private Application app;

	public UserData(Application application) {
		this.app = application;
	}

	@Override
	public float getDeviceDPI() {
		// Only the vertical density is used; the horizontal one is ignored.
		return app.getResources().getDisplayMetrics().ydpi;
	}

	@Override
	public Bitmap.Config getRGBConfig() {
		// ARGB_4444 stores 4 bits per channel, half the memory of ARGB_8888.
		return Bitmap.Config.ARGB_4444;
	}

	@Override
	public boolean isCanceled() {
		return false;
	}
}
