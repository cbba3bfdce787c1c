package com.lanrobex.mfconverter;

import android.graphics.Bitmap;

import com.lanrobex.mfconverter.common.MetafileConverterUserDataInterface;

/**
 * User data with a fixed DPI, 32-bit pixels and no cancelling; subclasses add their own cancel flag.
 */
public class SimpleUserDataImpl implements MetafileConverterUserDataInterface
{
	private float ydpi;

	public SimpleUserDataImpl(float ydpi)
	{
		this.ydpi = ydpi;
	}

	@Override
	public float getDeviceDPI()
	{
		return ydpi;
	}

	@Override
	public Bitmap.Config getRGBConfig()
	{
		return Bitmap.Config.ARGB_8888;
	}

	@Override
	public boolean isCanceled()
	{
		return false;
	}
}
