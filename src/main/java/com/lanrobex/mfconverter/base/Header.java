package com.lanrobex.mfconverter.base;

import android.graphics.Rect;

/**
 * The picture's frame and units, as read from a metafile header.
 */
public interface Header
{
	public Rect getBounds();

	/**
	 * Logical units per inch, or 0 when the header gives none.
	 */
	public int getInchSize();
}
