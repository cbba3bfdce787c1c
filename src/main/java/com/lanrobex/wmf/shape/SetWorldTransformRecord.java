/*
 * Reads a matrix through MatrixTransform and then a mode, and on draw combines that matrix with
 * the current transform as the mode says. Each mode chooses between the target's own transform and
 * the canvas matrix, depending on whether a path is being recorded or a clip path exists.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Matrix;
import android.util.Log;

import com.lanrobex.metafile.constant.MapMode2;
import com.lanrobex.wmf.shape.geometry.MatrixTransform;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class SetWorldTransformRecord extends MatrixTransform {

	private MapMode2 mode;
	public SetWorldTransformRecord() {
		super(36);
	}

	@Override
	public final void draw(RenderTarget target) {
		if (mode == MapMode2.MWT_IDENTITY) {
			if (target.getClipPath() == null) {
				target.applyViewport();
			} else {
				target.setTransform(new Matrix());
			}
		} else if (mode == MapMode2.MWT_LEFTMULTIPLY) {
			if (target.isPathRecording() && target.getTransform() != null) {
				target.getTransform().preConcat(matrix);
			} else {
				// Canvas.concat pre-multiplies the canvas matrix, which matches the left-multiply
				// rule.
				target.getCanvas().concat(matrix);
			}
		} else if (mode == MapMode2.MWT_RIGHTMULTIPLY) {
			if (target.getClipPath() != null) {
				target.getTransform().postConcat(matrix);
			} else {
				// getMatrix returns a copy, so the result must be written back with setMatrix for
				// the post-multiply to take effect.
				Matrix m = target.getCanvas().getMatrix();
				boolean post = m.postConcat(matrix);
				target.getCanvas().setMatrix(m);
				if (!post)
					Log.w("RENDER", "could not post concat on "
							+ getClass().getSimpleName());
			}
		} else if (mode == MapMode2.MWT_SET) {
			applyTransform(target);
		} else
			Log.w("ModifyWorldTransform", "unknown!!2");
	}

	@Override
	public final void parseRecord(StreamReader in, int recordSize) {
		super.parseRecord(in, recordSize);
		mode = MapMode2.forValue(in.readInt());
	}

	@Override
	public final String toString() {
		return super.toString() + "|" + matrix.toShortString() + " mode: "
				+ mode.name();
	}

}
