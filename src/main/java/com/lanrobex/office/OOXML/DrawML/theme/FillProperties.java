/*
 * Data holder for one fill: its type, fore and back colors, gradient stops and angle, rotation
 * flag, and fill-to edges.
 */
package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.awt.Color;

import java.util.Vector;

public class FillProperties {
	
    /**
     * As an int this constant equals -1.
     */
    public static final int NO_FILL = 0xffffffff;
        
	public int   fillType;
	public Color foreColor;
	public Color backColor;
	public boolean rotateWithShape;
	public Vector<Color> gradientColors = new Vector<Color>();
	public Vector<Integer> gradientPositions = new Vector<Integer>();
	public int gradientAngle;
	public int fillToTop;
	public int fillToLeft;
	public int fillToBottom;
	public int fillToRight;
	
	public FillProperties() {}
	
	/**
	 * The copy shares the gradient color and position vectors and the Color objects, so adding a
	 * stop to either object changes both.
	 */
	public FillProperties copy() {
		FillProperties fp = new FillProperties();
		fp.fillType = fillType;
		fp.foreColor = foreColor;
		fp.backColor = backColor;
		fp.rotateWithShape = rotateWithShape;
		fp.gradientColors = gradientColors;
		fp.gradientPositions = gradientPositions;
		fp.gradientAngle = gradientAngle;
		fp.fillToTop = fillToTop;
		fp.fillToLeft = fillToLeft;
		fp.fillToBottom = fillToBottom;
		fp.fillToRight = fillToRight;
		return fp;
	}
}
