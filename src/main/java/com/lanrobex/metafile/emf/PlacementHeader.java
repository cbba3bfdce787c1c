package com.lanrobex.metafile.emf;

import android.graphics.Rect;

import com.lanrobex.render.Header;

/**
 * Contains the header of a metafile.
 */
public final class PlacementHeader implements Header {
	public PlacementHeader(MetafileReader reader) {
		final int size = reader.readInt();
		bounds = reader.readRectInt();

		// skip the rest of the header
		if (24 < size) {
			reader.readByteArray(size - 24);
		}
	}

	@Override
	public final Rect getBounds() {
		return bounds;
	}

	/**
	 * Always 0; the header read in the constructor carries no unit value.
	 */
	@Override
	public final int getUnits() {
		return 0;
	}

	private Rect bounds;

}
