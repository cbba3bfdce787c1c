package com.lanrobex.mfconverter.common;

import android.graphics.Bitmap;

/**
 * Settings the caller hands to the converter for one conversion.
 */
public interface MetafileConverterUserDataInterface
{
	public float getDeviceDPI();

	public Bitmap.Config getRGBConfig();

	/**
	 * Checked every few records; true stops reading.
	 */
	public boolean isCanceled();
}
