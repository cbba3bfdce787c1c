/*
 * Lays out and paints a radical: an argument under a root sign, with an optional degree box up and
 * to the left. The constructor builds the children, argument first and degree second, and then
 * calls layout(). size fills width, ascent and descent, and position stores each child's left and
 * top. draw paints each child at x and y plus those offsets, then strokes the sign and the bar
 * over the argument. radHide picks between the one-child and two-child arrangements in each of
 * these steps.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.lanrobex.office.powerpoint.math.objects.Radical;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class RadicalBox extends MathElemBox {

	private Radical radical;
	/**
	 * True means only child 0 is read; generateChildrenBox also sets it when no degree box is
	 * built, so getChild(1) is read only while it is false.
	 */
	private boolean radHide ;
	
	public RadicalBox(Radical radical, GraphicsContext gc, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
		super(gc, colorScheme, depth, fontSizeScaleType);
		this.radical = radical;
		this.radHide = radical.HideDegree().getBooleanValue();
		generateChildrenBox();
		layout();
	}

	@Override
	public void draw(float x, float y, Canvas canvas) {
		if ((radical.getOptr() != null) && (radical.getOptr().getSpanProp() != null)) {
			setFont(radical.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
			setPaint(radical.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
		}
		
		//argment box
		MathElemBox argBox = getChild(0);
		argBox.draw(x + argBox.left, y + argBox.top, canvas);
		
		if (!radHide) { //if the property radHide is not true
			//degree box
			MathElemBox radBox = getChild(1);
			radBox.draw(x + radBox.left, y + radBox.top, canvas);
		}
		
		//draw radical
		float xheight = font.getTextDescentNormal() * 2.75f;
		float radWidth = xheight;
		float gap = font.getTextDescentNormal() * 0.25f;
		float radLeft = x + argBox.left - radWidth;
		float radTop = y + argBox.top - gap;
		float radRight = radLeft + radWidth;
		float radBottom = radTop + argBox.getHeight() + gap;
		drawRad(radLeft,  radTop,  radRight,  radBottom, canvas);
		
		//draw the highest line
		canvas.drawLine(x+argBox.left, y+argBox.top-gap, x+argBox.left+argBox.width, y+argBox.top-gap, paint);
	}
	
	/**
	 * Strokes the sign as four joined segments through five points set as fractions of the box;
	 * for width 11 and height 36 they are (0,30), (2.4,27), (4.9,36), (9.8,0) and (11,0) from left
	 * and top, the last meeting the bar drawn in draw.
	 */
	private void drawRad(float left, float top, float right, float bottom, Canvas canvas) {
		float width = right - left;
		float height = bottom - top;
		
		PointF p1 = new PointF(left, top + height * 0.8333333f);
		PointF p2 = new PointF(left + width * 0.22222222f, p1.y - height * 0.083333336f);
		PointF p3 = new PointF(left + width * 0.44444445f, top + height);
		PointF p4 = new PointF(left + width * 0.88888889f, top);
		PointF p5 = new PointF(right, top);
		
		// Square caps carry each segment past its end point, so the joints show no gaps.
		paint.setStrokeCap(Paint.Cap.SQUARE);
		canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
		canvas.drawLine(p2.x, p2.y, p3.x, p3.y, paint);
		canvas.drawLine(p3.x, p3.y, p4.x, p4.y, paint);
		canvas.drawLine(p4.x, p4.y, p5.x, p5.y, paint);
	}
	
	//Size of Contents
	@Override
	public void size() {
		if ((radical.getOptr() != null) && (radical.getOptr().getSpanProp() != null)) {
			setFont(radical.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
		}
		
		float xheight = font.getTextDescentNormal() * 2.75f;
		float radWidth = xheight;

		if (radHide) { //if the degree hiding is true
			//only the argment box
			MathElemBox argBox = getChild(0);
			argBox.layout();
			width = radWidth + argBox.getWidth();
			// With descent 4 and an argument of ascent 20 and descent 6, the box is 34 high, with
			// descent 10 and ascent 24.
			height = argBox.getHeight() + 2 * font.getTextDescentNormal();
			descent = argBox.getDescent() + font.getTextDescentNormal();
			ascent = height - descent;
		} else {
			//size of the argment box and degree box
			MathElemBox argBox = getChild(0);
			MathElemBox radBox = getChild(1);
			argBox.layout();
			radBox.layout();
			
			// The argument starts 0.6 xheight after the degree, and position uses the same offset.
			width = radBox.getWidth() + xheight * 0.6f + argBox.getWidth();
			
			ascent = argBox.getAscent() + font.getTextDescentNormal();
			float t;
			t = radBox.getHeight() + font.getTextDescentNormal();
			// When the degree plus one descent and one xheight is taller than the argument's
			// ascent, the ascent becomes t + xheight. For example, with descent 4, t 30 and
			// ascent 20, the new ascent is 30 + 11 = 41.
			if (t + xheight > ascent) {
				ascent += t + 2.75f * font.getTextDescentNormal() - ascent;
			}
			
			descent = argBox.getDescent() + font.getTextDescentNormal();
			// A shallow argument still gets 0.6 xheight of descent: with descent 4 and an argument
			// descent of 2, 6 is raised to 6.6.
			if (descent < xheight * 0.6f) {
				descent = xheight * 0.6f;
			}
			
			height = ascent + descent;
		}
	}

	@Override
	public void position() {
		if ((radical.getOptr() != null) && (radical.getOptr().getSpanProp() != null)) {
			setFont(radical.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
		}
		
		float xheight = font.getTextDescentNormal() * 2.75f;
		float radWidth = xheight;
		
		if (radHide) {
			MathElemBox argBox = getChild(0);
			// The argument's baseline goes on this box's baseline at ascent, leaving the sign's
			// width free on its left.
			argBox.setLeft(left + radWidth);
			argBox.setTop(ascent - argBox.getAscent());
		} else {
			MathElemBox argBox = getChild(0);
			MathElemBox radBox = getChild(1);
			
			radBox.setLeft(left);
			// The degree's bottom edge sits one xheight above the shared baseline.
			radBox.setTop(ascent - radBox.getHeight() - xheight);
			
			argBox.setLeft(left + radBox.getWidth() + xheight * 0.6f);
			argBox.setTop(ascent - argBox.getAscent());
		}
	}

	public Radical getRadical() {
		return radical;
	}

	public void setRadical(Radical radical) {
		this.radical = radical;
	}

	@Override
	public void generateChildrenBox() {
		//Argument box
		if ((radical.getArg() != null) && (radical.getArg().getEquationElem() != null)) {
			addChild(new EquationElemBox(radical.getArg().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
		}
		//Degree box
		if (!radHide && radical.getDeg() != null && radical.getDeg().getEquationElem() != null) {
			// The degree is laid out one level deeper than this box.
			addChild(new EquationElemBox(radical.getDeg().getEquationElem(), graphicsContext, colorScheme, depth + 1, FontSizeScaleType.Rad));
		} else {
			radHide = true;
		}
	}
}
