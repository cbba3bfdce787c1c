/*
 * Lifecycle callbacks for a 3D chart element: create with GL, draw to GL or a Canvas, and destroy.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import android.graphics.Canvas;

import javax.microedition.khronos.opengles.GL10;

public interface IChart3DDrawing {

	public void onCreate(GL10 gl);

	public void onDraw(GL10 gl);

	public void onDraw(Canvas canvas);

	public void onDestroy();
}
