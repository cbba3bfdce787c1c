/*
 * Base for records that set the world transform from a matrix read off the stream.
 */
package com.lanrobex.mfconverter.emf.records.base;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;

import java.io.IOException;

public abstract class BaseWorldTransform extends EMFRecord {

	protected Matrix matrix;

	public BaseWorldTransform(int iType) {
		super(iType);
	}

	@Override
	public void read(InputStreamWrapper in, int iSize) throws IOException {
		matrix = in.readMatrix();
	}

	protected void setWorldTransform(PlaybackDevice playback) {
		// While a path is being built, the matrix goes to the path instead of the canvas.
		// Otherwise the canvas matrix is reset and the record's matrix is pre-concatenated onto a
		// copy, which is then written back.
		if (playback.getPath() != null) {
			playback.setPathMatrix(matrix);
		} else {
			playback.resetMatrix();
			Canvas canvas = playback.getCanvas();
			Matrix matrix = canvas.getMatrix();
			matrix.preConcat(this.matrix);
			canvas.setMatrix(matrix);
		}
	}

}
