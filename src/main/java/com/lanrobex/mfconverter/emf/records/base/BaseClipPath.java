/*
 * Shared base for records that clip the canvas to a path with a region operation; subclasses
 * supply the mode at construction and call clip with the path to apply.
 */
package com.lanrobex.mfconverter.emf.records.base;

import android.graphics.Path;
import android.graphics.Region;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.emf.EMFRecord;

public abstract class BaseClipPath extends EMFRecord {

	protected Region.Op mode;

	protected BaseClipPath(int iType, Region.Op mode) {
		super(iType);
		this.mode = mode;
	}

	public void clip(PlaybackDevice playback, Path p) {
		// A null path leaves the clip unchanged.
		if (p != null) {
			playback.getCanvas().clipPath(p, mode);
		}
	}

	public Region.Op findMode(int mode) {
		switch (mode) {
		case 1: // RGN_AND
			return Region.Op.INTERSECT;
		case 2: // RGN_OR
			return Region.Op.UNION;
		case 3: // RGN_XOR
			return Region.Op.XOR;
		case 4: // RGN_DIFF
			return Region.Op.DIFFERENCE;
		case 5: // RGN_COPY
			return Region.Op.REPLACE;
		// Codes outside 1 to 5 fall back to union, so an unknown code widens the clip rather than
		// narrowing it.
		default:
			return Region.Op.UNION;
		}
	}

	public Region.Op getMode() {
		return mode;
	}

	@Override
	public String toString() {
		return super.toString() + " mode: " + getMode().name();
	}

}
