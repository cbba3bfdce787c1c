/*
 * Maps numeric region-operation codes to Android Region.Op values and clips the target's canvas to
 * a path using the stored operation.
 */
package com.lanrobex.wmf.shape.geometry;

import android.graphics.Path;
import android.graphics.Region;

import com.lanrobex.render.RenderTarget;
import com.lanrobex.metafile.emf.RecordParser;

public abstract class ClipRegion extends RecordParser {
	protected Region.Op mode;

	protected ClipRegion(final int functionId, final Region.Op mode) {
		super(functionId);
		this.mode = mode;
	}

	/**
	 * Codes 1 to 5 give intersect, union, xor, difference and replace. Any other code, including 0
	 * or a negative value, falls back to UNION, the same as code 2.
	 */
	public static Region.Op modeOf(final int code) {
		switch (code) {
		case 0x0001:
			return Region.Op.INTERSECT;
		case 0x0002:
			return Region.Op.UNION;
		case 0x0003:
			return Region.Op.XOR;
		case 0x0004:
			return Region.Op.DIFFERENCE;
		case 0x0005:
			return Region.Op.REPLACE;
		default:
			return Region.Op.UNION;
		}
	}
	
	/**
	 * A null path leaves the canvas clip unchanged.
	 */
	public final void clip(RenderTarget target, Path path) {
		if (path != null) {
			target.getCanvas().clipPath(path, mode);
		}
	}
	
	@Override
	public String toString() {
		return super.toString() + " mode: " + mode.name();
	}
}
