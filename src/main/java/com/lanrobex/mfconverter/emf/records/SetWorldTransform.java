/*
 * Replaces the world transform. read loads the matrix through the base class and also passes it to
 * the stream with setMatrix, and draw applies it through the base class's path-or-canvas logic.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Matrix;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.records.base.BaseWorldTransform;

import java.io.IOException;

public class SetWorldTransform extends BaseWorldTransform {

	public SetWorldTransform() {
		super(RecordIdEnum.EMR_SETWORLDTRANSFORM.getVal());
	}

	/**
	 * Builds a record from a ready matrix, so read is not needed.
	 */
	public SetWorldTransform(Matrix m) {
		this();
		this.matrix = m;
	}

	@Override
	public void draw(PlaybackDevice playback) {
		setWorldTransform(playback);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		super.read(in, len);
		in.setMatrix(matrix);
	}

	@Override
	public String toString() {
		return super.toString() + "|" + matrix.toShortString();
	}

}
