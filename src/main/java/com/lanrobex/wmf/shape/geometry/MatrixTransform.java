/*
 * Reads a Matrix from the record and applies it to a render target in one of two ways.
 */
package com.lanrobex.wmf.shape.geometry;

import android.graphics.Matrix;

import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;
import com.lanrobex.metafile.emf.RecordParser;

/**
 * Baseclass for matrix transformation.
 */
public abstract class MatrixTransform extends RecordParser {
	protected Matrix matrix;

	public MatrixTransform(int functionId) {
		super(functionId);
	}

	@Override
	public void parseRecord(StreamReader input, int recordSize) {
		matrix = input.readMatrix();
	}

	/**
	 * With no clip path, the viewport is applied first and the matrix is pre-concatenated, so it
	 * acts before the existing canvas transform. Otherwise the target's setTransform receives it.
	 * parseRecord must run first.
	 */
	protected final void applyTransform(RenderTarget target) {
		if (target.getClipPath() == null) {
			target.applyViewport();
			Matrix found = target.getCanvas().getMatrix();
			found.preConcat(matrix);
			target.getCanvas().setMatrix(found);
		} else {
			target.setTransform(matrix);
		}
	}
}
