/*
 * Lays out and draws a base expression with a subscript to its right. size measures both children
 * and works out how far below the baseline the subscript's bottom sits, position turns that into
 * child offsets, and draw paints each child at its offset. The constructor builds the children
 * once, base first and subscript second, and then lays the box out.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.Subscript;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class SubscriptBox extends MathElemBox {
	private Subscript subscript;
	/**
	 * Distance from this box's baseline down to the subscript child's bottom edge; size computes
	 * it and position reads it.
	 */
	private float low_descent;
	public SubscriptBox(Subscript subscript,GraphicsContext gc,ColorScheme cs, int nDeep,FontSizeScaleType fontSizeScaleType){
		super(gc,cs,nDeep ,fontSizeScaleType);
		this.subscript = subscript;
		generateChildrenBox();
		layout();
	}
	@Override
	public void draw(float left, float top, Canvas canvas) {
		MathElemBox baseBox = getChild(0);
		MathElemBox subscriptBox = getChild(1);
	 		  
		baseBox.draw(left + baseBox.left,top + baseBox.top, canvas);
		subscriptBox.draw( left + subscriptBox.left,top + subscriptBox.top, canvas);
	}
	public void layout(){
		// Cleared before the inherited layout runs, so no value from an earlier layout carries
		// over.
		this.low_descent = 0;
		super.layout();
	}
	public void size(){
		if(subscript.getOptr() != null)
			if(null != subscript.getOptr().getSpanProp()){
				setFont(subscript.getOptr().getSpanProp(), this.colorScheme, this.depth ,this.fontSizeScaleType);
			}
		
		MathElemBox baseBox = getChild(0);
		MathElemBox subscriptBox = getChild(1);
		baseBox.layout();
		subscriptBox.layout();
		this.width = baseBox.getWidth() + subscriptBox.getWidth();
		// The x-height is estimated as 2.75 times the font's normal descent, and every shift
		// scales with it. With a descent of 4 it is 11: a subscript descent of 3 gives 3 + 3.85 =
		// 6.85, a base descent of 4 sets a floor of 5.1, and a subscript 15 high leaves 8.15 above
		// the baseline, under the 8.8 cap, so 6.85 stands.
		float xheight = font.getTextDescentNormal() * 2.75f;
		this.low_descent = subscriptBox.getDescent() + 0.35f * xheight;//SubShiftDown
		if(low_descent < baseBox.getDescent() + 0.1f * xheight)
			low_descent = baseBox.getDescent() + 0.1f * xheight;
		// Limits how far the subscript may rise above the baseline to 0.8 x-height by pushing it
		// lower.
		if(subscriptBox.getHeight() - low_descent > xheight * 0.8f){
			low_descent =  subscriptBox.getHeight() - xheight * 0.8f;
		}
		this.ascent = baseBox.getAscent();
		this.descent = (low_descent > baseBox.getDescent())? low_descent:baseBox.getDescent();
		this.height = this.ascent + this.descent;
	}
	public void position(){
		MathElemBox baseBox = getChild(0);
		MathElemBox subscriptBox = getChild(1);
		 
		baseBox.setLeft(left);
		baseBox.setTop(ascent - baseBox.getAscent());

		subscriptBox.setLeft(left + baseBox.getWidth());
		// The subscript's bottom lands low_descent below the baseline, and the baseline lies
		// ascent below this box's top.
		subscriptBox.setTop(ascent + low_descent - subscriptBox.getHeight());
	}
	public Subscript getSubscript() {
		return subscript;
	}
	public void setSubscript(Subscript subscript) {
		this.subscript = subscript;
	}
	
	public void generateChildrenBox(){
		if(subscript.getArg() != null)
			if( subscript.getArg().getEquationElem() != null)
				addChild(new EquationElemBox(subscript.getArg().getEquationElem(),this.graphicsContext,this.colorScheme,this.depth ,this.fontSizeScaleType));
		// The subscript child is built one depth deeper with the Sub scale type; the pre-increment
		// also raises this box's own depth.
		if(subscript.getSub() != null)
			if( subscript.getSub().getEquationElem() != null)
				addChild(new EquationElemBox(subscript.getSub().getEquationElem(),this.graphicsContext,this.colorScheme,++this.depth ,FontSizeScaleType.Sub));

	}

}
