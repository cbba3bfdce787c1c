/*
 * Snapshot that CanvasRenderer.saveState pushes: it reuses the renderer's paint, path, transform
 * and fill-type fields and adds a saved matrix and clip rect.
 */
package com.lanrobex.render;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class RenderState extends CanvasRenderer {

	private Rect savedClip;

	private Matrix savedMatrix;

	public final Rect getSavedClip() {
		return savedClip;
	}

	public final Matrix getSavedMatrix() {
		return savedMatrix;
	}

	public RenderState() {
		super(null, null);
	}

	public final void setSavedClip(Rect aClip) {
		savedClip = aClip;
	}

	public final void setSavedMatrix(Matrix aMatrix) {
		savedMatrix = aMatrix;
	}

}
