/*
 * Lays out and draws a base expression with a superscript to its right. size measures both
 * children and works out how far above the baseline the superscript's top sits, position turns
 * that into child offsets, and draw paints each child at its offset. The constructor builds the
 * children once, base first and superscript second, and then lays the box out.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.Superscript;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class SuperscriptBox extends MathElemBox{
	private Superscript superscript;
	/**
	 * Distance from this box's baseline up to the superscript child's top edge; size computes it
	 * and position reads it.
	 */
	private float high_ascent;
	public SuperscriptBox(Superscript superscript,GraphicsContext gc,ColorScheme cs ,int nDeep,FontSizeScaleType fontSizeScaleType){
		super(gc,cs,nDeep ,fontSizeScaleType);
		this.superscript = superscript;
		generateChildrenBox();
		layout();
	}
	@Override
	public void draw(float left, float top, Canvas canvas) {
		MathElemBox baseBox = getChild(0);
		MathElemBox superscriptBox = getChild(1);
	 		  
		baseBox.draw(left + baseBox.left,top + baseBox.top, canvas);
		superscriptBox.draw( left + superscriptBox.left,top + superscriptBox.top, canvas);
	}
	public void layout(){
		// Cleared before the inherited layout runs, so no value from an earlier layout carries
		// over.
		this.high_ascent = 0;
		super.layout();
	}
	public void size(){
		if(superscript.getOptr() != null)
			if(null != superscript.getOptr().getSpanProp()){
				setFont(superscript.getOptr().getSpanProp(), this.colorScheme, this.depth ,this.fontSizeScaleType);
			}
		
		MathElemBox baseBox = getChild(0);
		MathElemBox superscriptBox = getChild(1);
		baseBox.layout();
		superscriptBox.layout();
		this.width = baseBox.getWidth() + superscriptBox.getWidth();
		// The x-height is estimated as 2.75 times the font's normal descent. With a descent of 4
		// it is 11: a superscript ascent of 8 gives 8 + 6.05 = 14.05, which is above the 12.85
		// threshold for a base ascent of 12. A superscript 10 high then leaves 4.05 of clearance,
		// at least the 2.75 minimum, so the box ascent is max(14.05, 12).
		float xheight = font.getTextDescentNormal() * 2.75f;
		high_ascent = superscriptBox.getAscent() + 0.55f * xheight;
		// When the raise falls below base ascent plus superscript ascent minus 0.65 x-height, it
		// is reset to base ascent plus superscript ascent minus 0.8 x-height.
		if(high_ascent < baseBox.getAscent()  + superscriptBox.getAscent() - 0.65f * xheight)
			high_ascent = baseBox.getAscent()  + superscriptBox.getAscent() - 0.8f * xheight;
		// Keeps the superscript's bottom at least 0.25 x-height above the baseline.
		if(high_ascent - superscriptBox.getHeight() < (xheight * 0.25f))
			high_ascent = superscriptBox.getHeight() + (xheight * 0.25f);

		this.ascent = (high_ascent > baseBox.getAscent())? high_ascent:baseBox.getAscent();
		this.descent =baseBox.getDescent();
		this.height = this.ascent + this.descent;
	}
	public void position(){
		MathElemBox baseBox = getChild(0);
		MathElemBox superscriptBox = getChild(1);
		 
		baseBox.setLeft(left);
		baseBox.setTop(ascent - baseBox.getAscent());
		
		superscriptBox.setLeft(left + baseBox.getWidth());
		// Places the superscript's top high_ascent above the baseline.
		superscriptBox.setTop(ascent - high_ascent);
	}
	public Superscript getSuperscript() {
		return superscript;
	}
	public void setSuperscript(Superscript superscript) {
		this.superscript = superscript;
	}
	public void generateChildrenBox(){
		if(superscript.getArg() != null)
			if( superscript.getArg().getEquationElem() != null)
				addChild(new EquationElemBox(superscript.getArg().getEquationElem(),this.graphicsContext,this.colorScheme,this.depth  ,this.fontSizeScaleType));
		// The superscript child is built one depth deeper with the Sup scale type; the
		// pre-increment also raises this box's own depth.
		if(superscript.getSup() != null)
			if( superscript.getSup().getEquationElem() != null)
				addChild(new EquationElemBox(superscript.getSup().getEquationElem(),this.graphicsContext,this.colorScheme,++this.depth ,FontSizeScaleType.Sup));

	}

}
