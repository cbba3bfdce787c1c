/*
 * A playback device built with null arguments that only stores a clip rectangle and a matrix,
 * returning the same objects it was given.
 */
package com.lanrobex.mfconverter.base;

import android.graphics.Matrix;
import android.graphics.Rect;

public class PlaybackDeviceMem extends BasePlaybackDevice {

	public PlaybackDeviceMem() {
		super(null, null);
	}
	
	private Rect tempClip;
	public Rect getTempClip() {
		return tempClip;
	}

	private Matrix tempMatrix;
	public Matrix getTempMatrix() {
		return tempMatrix;
	}
	
	public void setTempClip(Rect clip) {
		tempClip = clip;
	}
	
	public void setTempMatrix(Matrix matrix) {
		tempMatrix = matrix;
	}

}
