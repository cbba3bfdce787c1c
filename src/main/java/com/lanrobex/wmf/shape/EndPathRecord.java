/*
 * Closes a path bracket: recording is switched off, and while the target holds a clip path, its
 * current path is appended with addPath and then cleared.
 */
package com.lanrobex.wmf.shape;

import android.util.Log;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class EndPathRecord extends RecordParser {
	public EndPathRecord() {
		super(60);
	}

	@Override
	public final void draw(RenderTarget target) {
		target.setPathRecording(false);
		if (target.getClipPath() != null) {

			if (target.getClipPath() != null
					&& target.getCurrentPath() != null) {
				target.addPath(target.getCurrentPath());
				target.setCurrentPath(null);
			}
		} else
			Log.e("MFWARN", "path is null");
	}

	@Override
	public final void parseRecord(StreamReader in, int recordSize) {
	}
}
