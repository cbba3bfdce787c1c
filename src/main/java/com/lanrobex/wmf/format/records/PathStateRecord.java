/*
 * Reads a path state code and a length-checked data block, then on draw drives the render target's
 * path recording and clipping. BEGIN_PATH starts recording into an empty clip path. END_PATH stops
 * recording and adds the current path. CLIP_TO_PATH applies the clip path to the canvas and drops
 * it unless recording is still on. Other states do nothing.
 */
package com.lanrobex.wmf.format.records;

import android.graphics.Path;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.wmf.format.types.PathState;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

/**
 * Record for Path Handling
 * 
 */
public final class PathStateRecord extends RecordParser {
	private PathState state;
	private int length;
	private byte data[];

	public PathStateRecord() {
		super(0x0626);
	}

	@Override
	public final void draw(final RenderTarget mc) {
		switch (state) {
		case BEGIN_PATH:
			mc.setPathRecording(true);
			mc.setClipPath(new Path());
			break;
		case CLIP_TO_PATH:
			mc.resetClip();
			if (mc.getClipPath() != null) {
				if (mc.getCurrentPath() != null) {
					mc.addPath(mc.getCurrentPath());
				}
				mc.getCanvas().clipPath(mc.getClipPath());
				// Keeping the clip path while recording lets later path records still add to it.
				if (!mc.isPathRecording()) {
					mc.setClipPath((Path)null);
				}
			}
			break;
		case END_PATH:
			mc.setPathRecording(false);
			if (mc.getClipPath() != null) {
				if (mc.getCurrentPath() != null) {
					mc.addPath(mc.getCurrentPath());
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void parseRecord(final StreamReader in, int size) {
		state = PathState.fromCode(in.readCount());
		length = in.readCount();
		// length must lie in 0..size, so a negative or oversized value throws before any array is
		// allocated.
		if (length < 0 || length > size) {
			throw new IllegalArgumentException("invalid data length: " + length);
		}
		data = in.readByteArrayBytewise(length);
	}

	@Override
	public final String toString() {
		return super.toString() + " " + state.name();
	}
}
