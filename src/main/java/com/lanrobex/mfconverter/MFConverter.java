package com.lanrobex.mfconverter;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.lanrobex.mfconverter.common.MetafileConverterUserDataInterface;

/**
 * Turns an EMF or WMF picture into a bitmap.
 */
public interface MFConverter
{
	/**
	 * A width or height of 0 or less draws at the picture's own size.
	 */
	public Bitmap getBitmap(int width, int height, MetafileConverterUserDataInterface userData);

	public Rect getSize();
}
