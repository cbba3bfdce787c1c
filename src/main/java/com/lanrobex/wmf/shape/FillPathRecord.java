/*
 * Fills the path the target holds as its clip path, using the current poly fill mode, and then
 * clears it so the same path is not filled twice.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class FillPathRecord extends RecordParser {
	public FillPathRecord() {
		super(62);
	}

	@Override
	public final void draw(RenderTarget target) {
		Path path = target.getClipPath();
		if (path != null) {
			path.setFillType(target.getFillType());
			target.fillPath(path, true);
			target.setClipPath(null);
		}
	}

	@Override
	public final void parseRecord(StreamReader in, int recordSize) {
		// The bounds rectangle is read only to move the stream past it.
		in.readRectInt();
	}
}
