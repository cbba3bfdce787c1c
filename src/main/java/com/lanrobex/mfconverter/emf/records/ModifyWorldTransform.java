package com.lanrobex.mfconverter.emf.records;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.records.base.BaseWorldTransform;

import java.io.IOException;

/**
 * EMF ModifyWorldTransform record: 1 resets the world transform, 2 applies the matrix before it
 * (left multiply), 3 after it (right multiply), 4 sets it.
 */
public class ModifyWorldTransform extends BaseWorldTransform {
	private int mode;

	public ModifyWorldTransform() {
		super(RecordIdEnum.EMR_MODIFYWORLDTRANSFORM.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		if (playback.getPath() != null) {
			// while a path is built, the transform goes to the path, as in SetWorldTransform
			setWorldTransform(playback);
			return;
		}
		Canvas canvas = playback.getCanvas();
		Matrix current = canvas.getMatrix();
		switch (mode) {
		case 1:
			playback.resetMatrix();
			break;
		case 2:
			current.preConcat(matrix);
			canvas.setMatrix(current);
			break;
		case 3: {
			// canvas = base * world; the new world is matrix applied after world
			playback.resetMatrix();
			Matrix base = canvas.getMatrix();
			Matrix world = new Matrix();
			if (base.invert(world)) {
				world.preConcat(current);
				Matrix m = new Matrix(base);
				m.preConcat(matrix);
				m.preConcat(world);
				canvas.setMatrix(m);
			}
			break;
		}
		case 4:
			setWorldTransform(playback);
			break;
		default:
			break;
		}
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		super.read(in, len);
		mode = in.readDWord();
	}
}
