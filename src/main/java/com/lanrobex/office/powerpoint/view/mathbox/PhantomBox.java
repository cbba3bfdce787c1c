/*
 * Holds a Phantom model and produces a box with no content: it adds no children, and its draw
 * paints nothing, while the constructor still runs the inherited layout().
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.Phantom;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

/**
 * 占位符盒子。
 *
 */
public class PhantomBox extends MathElemBox {
	//对应的模型
	private Phantom phantom;
	
	public PhantomBox(Phantom phantom , GraphicsContext gc, ColorScheme cs, int depth, FontSizeScaleType fontSizeScle){
		super(gc, cs, depth, fontSizeScle);
		this.phantom = phantom;
		layout();
	}
	
	@Override
	public void generateChildrenBox() {
		
	}

	/**
	 * Left empty, so nothing of the phantom appears on the canvas.
	 */
	@Override
	public void draw(float offSet_X, float offSet_Y, Canvas canvas) {
		
	}

	public Phantom getPhantom() {
		return phantom;
	}

	public void setPhantom(Phantom phantom) {
		this.phantom = phantom;
	}
	
}
