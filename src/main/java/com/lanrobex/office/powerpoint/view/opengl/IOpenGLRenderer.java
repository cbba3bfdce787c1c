/*
 * Callbacks a renderer supplies: surface creation, resize and frame drawing on GL10, plus a hook
 * for drawing onto an Android Canvas.
 */
package com.lanrobex.office.powerpoint.view.opengl;

import android.graphics.Canvas;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public interface IOpenGLRenderer {
	void onSurfaceCreated(GL10 gl, EGLConfig config);
	void onSurfaceChanged(GL10 gl, int width, int height);
	void onDrawFrame(GL10 gl);
	void onExternal2DDrawing(Canvas canvas);
}
