package com.lanrobex.shape;

import android.graphics.Rect;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.MetaRecord;

/**
 * Rectangle shape
 */
public class RectShape extends MetaRecord {

	protected Rect bounds;

	/**
	 * Instantiates a new rect shape.
	 *
	 * @param baseId the base id
	 */
	protected RectShape(int baseId) {
		super(baseId);
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.wmf.records.MetaRecord#read(com.lanrobex.io.reader.DataReader, int)
	 */
	@Override
	public void read(DataReader reader, int size) {
		// bounds stays null until read runs, so toString must not be called before it.
		bounds = reader.readExtent();
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.wmf.records.MetaRecord#toString()
	 */
	@Override
	public String toString() {
		// The width and height are ints, which matches the %d formats.
		return super.toString() + String.format(" w: %1$d h: %2$d", bounds.width(), bounds.height());
	}
}
