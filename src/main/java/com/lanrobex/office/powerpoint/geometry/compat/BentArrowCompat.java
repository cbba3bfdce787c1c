/*
 * Draws a bent arrow as one closed outline in a 21600 by 21600 space. A vertical shaft rises from
 * the bottom-left, curves right through two quarter-ellipses, and ends in a head pointing right
 * with its tip at (21600, 6079). adj1 sets the x of the head's back edge and adj2 the y of the
 * shaft's upper edge. update() derives the other points from them and must run before getPaths or
 * getTextRectangle.
 */
package com.lanrobex.office.powerpoint.geometry.compat;

import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.GeometryCompat;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BentArrowCompat extends GeometryCompat {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ1 = 15126.0;
    public static final double ADJ2 = 2912.0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	
	private double shaftX, shaftY;
	private double lowerY;
	private double bottomX;
    private double textWidth;
	
	public BentArrowCompat() {
		// do nothing.
	}

	public BentArrowCompat(double adj1, double adj2) {
        this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public BentArrowCompat(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ1);
        if (value != null)
        	this.adj1 = value;
        value = adjs.get(NAME_ADJ2);
        if (value != null)
        	this.adj2 = value;
    }

	@Override
	public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        // bent arrow
        path = new CommonPath();
        path.setWidth(21600.0);
        path.setHeight(21600.0);
        path.addCommand(new MoveToCommand(21600.0, 6079.0));
        path.addCommand(new LineToCommand(shaftX, 0));
        path.addCommand(new LineToCommand(shaftX, shaftY));
        path.addCommand(new LineToCommand(12427.0, shaftY));
        // For the outer curve with the default adj2 of 2912, wR is 12427 and hR is 9246, starting
        // at 270 degrees and sweeping -90.
        path.addCommand(computeEllipicalQaudrant2ArcTo(true, 12427.0, shaftY, 0.0, 12158.0));
        path.addCommand(new LineToCommand(0.0, 21600.0));
        path.addCommand(new LineToCommand(bottomX, 21600.0));
        path.addCommand(new LineToCommand(bottomX, 12158.0));
        // The inner curve with the defaults runs from (about 6474.08, 12158) to (12427, 9246), so
        // stAng is 180 degrees and swAng is +90.
        path.addCommand(computeEllipicalQaudrant2ArcTo(false, bottomX, 12158.0, 12427.0, lowerY));
        path.addCommand(new LineToCommand(shaftX, lowerY));
        path.addCommand(new LineToCommand(shaftX, 12158.0));
        path.addCommand(new CloseCommand());
        paths.add(path);

        return paths;
	}
	
	@Override
	public Rectangle getTextRectangle() {
        // Each value is scaled from 21600 units to w or h and truncated; with w = h = 21600 and
        // the default adjust values, the last three are 2912, 18227 and 9246.
        return new Rectangle((int) (0.575324074074074 * w),
                (int) ((shaftY) / 21600.0 * h),
                (int) ((textWidth) / 21600.0 * w),
                (int) ((lowerY) / 21600.0 * h));
	}

	@Override
	protected void update() {
		this.shaftX = adj1;
		this.shaftY = adj2;
		// With the default: 12158 - 2912 = 9246.
		this.lowerY = 12158 - adj2;
		double lowerTailY = 12158 - adj2 + 0 - adj2;
		// With the default: (12158 - 5824) * 32768 / 32059 is about 6474.08.
		this.bottomX = (12158 - adj2 + 0 - adj2) * 32768.0 / 32059.0;
		double halfBottomY = (12158 - adj2 + 0 - adj2) * 32768.0 / 32059.0 * 1.0 / 2.0;
		double rightX = (21600 - adj1);
		double rightScale = (21600 - adj1) * adj2 / 6079.0;
		// With the defaults: 6474 * 2912 / 6079 + 15126 is about 18227.2.
		this.textWidth = (21600 - adj1) * adj2 / 6079.0 + adj1 - 0;
	}
}
