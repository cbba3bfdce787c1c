/*
 * User data whose cancellation state is the mCancel flag of the BitmapFactory.Options it was
 * given.
 */
package com.lanrobex.mfconverter;

import android.graphics.BitmapFactory;

public class WMFDataImpl extends SimpleUserDataImpl {
	private BitmapFactory.Options _bitmapOptions;

	public WMFDataImpl(BitmapFactory.Options bitmapOptions, float ydpi) {
		super(ydpi);
		this._bitmapOptions = bitmapOptions;
	}

	@Override
	public boolean isCanceled() {
		return _bitmapOptions.mCancel;
	}
}
