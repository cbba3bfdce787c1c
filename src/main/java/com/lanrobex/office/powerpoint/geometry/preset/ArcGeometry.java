/*
 * Builds a drawing as four Path2 objects whose coordinates all come from fields that onSizeChanged
 * computes, so onSizeChanged must run after each change of width or height and before
 * buildCommands. The first three paths repeat one closed outline of arcs and lines, plus a closed
 * arc subpath that starts at (width/2, yCurve4). They differ in fill and stroke: the default fill
 * with stroke off, Darken with stroke off, and no fill with stroke left untouched. Only the first
 * of them also begins with a rectangle over the whole bounds, and the fourth path is that
 * rectangle again with no fill.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;

/**
 * Icon shape centred in the bounds, built from a filled outline,
 * shaded faces and an outline-only path.
 */
public class ArcGeometry extends PathBase {
	/**
	 * Guide coordinates and radii are written only by onSizeChanged and read by buildCommands;
	 * they stay 0.0 until that method has run.
	 */
	private double xCurve1;
	private double yCurve1;
	private double  xSpan;
	private double  xUnit1;
	private double  xUnit2;
	private double xUnit3;
	private double xUnit4;
	private double xCurve2;
	private double yCurve2;
	private double xCurve3;
	private double yCurve3;
	private double yCurve4;


    @Override
    public final Rect2 createShape() {
		// The int casts drop fractional parts, so a width of 99.7 yields a rectangle 99 wide.
		return new Rect2(0, 0, (int)width, (int)height);
    }

	@Override
	public final List buildCommands() {
		List cmds = new ArrayList();		
		
		// The whole bounds rectangle is the first subpath of this filled, unstroked path, placed
		// ahead of the shape outline.
		Path2 path = new Path2();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(width, 0));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		
		
		// Each ArcTo passes two radii and two angle values; the same sequence is repeated in the
		// next two paths, so any change here must be copied to both.
		path.addCommand(new MoveTo(xCurve1, yCurve1));
		path.addCommand(new ArcTo( xSpan, xSpan,1.08E7,1.08E7 ));
		path.addCommand(new ArcTo(xUnit1  , xUnit2 , 0  , 5400000));
		path.addCommand(new ArcTo( xUnit3, xUnit4,1.62E7, -5400000));
		path.addCommand(new LineTo(xCurve2, yCurve2));
		path.addCommand(new LineTo(xCurve3,yCurve2));
		path.addCommand(new LineTo(xCurve3, yCurve3));
		path.addCommand(new ArcTo(xUnit1  , xUnit2, 1.08E7,5400000));
		path.addCommand(new ArcTo( xUnit3, xUnit4,5400000,-5400000));
		path.addCommand(new ArcTo( xUnit1, xUnit1, 0, -1.08E7));
		path.addCommand(new ClosePath());
		// The second closed subpath starts at the horizontal centre; its ArcTo passes 21600000,
		// four times the 5400000 used above.
		path.addCommand(new MoveTo(width/2, yCurve4));
		path.addCommand(new ArcTo( xUnit4, xUnit4, 1.62E7, 21600000));
		path.addCommand(new ClosePath());
		cmds.add(path);

		// Same outline as the first path without the bounds rectangle, shaded with Darken.
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.Darken);
		path.setStroke(false);

		path.addCommand(new MoveTo(xCurve1, yCurve1));
		path.addCommand(new ArcTo(xSpan, xSpan, 1.08E7, 1.08E7));
		path.addCommand(new ArcTo(xUnit1, xUnit2, 0, 5400000));
		path.addCommand(new ArcTo(xUnit3, xUnit4, 16200000,-5400000));
		path.addCommand(new LineTo(xCurve2, yCurve2));
		path.addCommand(new LineTo(xCurve3, yCurve2));
		path.addCommand(new LineTo(xCurve3, yCurve3));
		path.addCommand(new ArcTo(xUnit1, xUnit2, 1.08E7, 5400000));
		path.addCommand(new ArcTo(xUnit3,xUnit4, 5400000, -5400000));
		path.addCommand(new ArcTo(xUnit1,xUnit1, 0, -1.08E7));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(width/2, yCurve4));
		path.addCommand(new ArcTo( xUnit4, xUnit4,1.62E7,21600000));
		path.addCommand(new ClosePath());
		cmds.add(path);
				
		
		// Unlike the two paths before it, stroke is not switched off here, and fill is None.
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.None);

		path.addCommand(new MoveTo(xCurve1, yCurve1));
		path.addCommand(new ArcTo( xSpan,xSpan, 1.08E7,1.08E7));
		path.addCommand(new ArcTo(xUnit1,xUnit2, 0, 5400000));
		path.addCommand(new ArcTo( xUnit3, xUnit4,1.62E7, -5400000));
		path.addCommand(new LineTo(xCurve2, yCurve2));
		path.addCommand(new LineTo(xCurve3,yCurve2));
		path.addCommand(new LineTo(xCurve3, yCurve3));
		path.addCommand(new ArcTo(xUnit1, xUnit2,1.08E7,  5400000));
		path.addCommand(new ArcTo( xUnit3,xUnit4, 5400000, -5400000));
		path.addCommand(new ArcTo( xUnit1,xUnit1,0, -1.08E7 ));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(width/2, yCurve4));
		path.addCommand(new ArcTo( xUnit4,xUnit4, 1.62E7,21600000 ));
		path.addCommand(new ClosePath());
		cmds.add(path);
		
		// Bounds rectangle again, unfilled, with extrusion and stroke left as Path2 sets them.
		path = new Path2();
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(width, 0));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		cmds.add(path);		
        return cmds;
	}

	/** Guides are scaled from the smaller side and centred in the bounds. */
	@Override
	public final void onSizeChanged() {
		// For width = height = 280, d = 105, so y1 = x1 = 35; k below is 2d = 210, so the guides
		// span 35..245, centred in the box.
		double d = 0+Math.min(width, height) * (3.0/8.0);
		double y1 = height/2 + 0 - d;
		double x1 = width/2 + 0 - d;

		double k = 0+Math.min(width, height) * (3.0/4.0);
		// With k = 210: xUnit1 = 30, xUnit2 = 45, xSpan = 60, g = 90, h = 120, i = 127.5, j =
		// 157.5, l = 165.
		xUnit1 = k * 1.0 / 7.0;
		xUnit2 = k * 3.0 / 14.0;
		xSpan = k * 2.0 / 7.0;
		double g = k * 3.0 / 7.0;
		double h = k * 4.0 / 7.0;
		double i = k * 17.0 / 28.0;
		double j = k * 21.0 / 28.0;
		double l = k * 11.0 / 14.0;

		// Offsets from (35, 35) give yCurve1 = 95, yCurve3 = 162.5, yCurve2 = 192.5 and yCurve4 =
		// 200, so yCurve2 lies below yCurve3.
		yCurve1 = y1 + xSpan;
		yCurve3 =  y1 + i;
		yCurve2 =  y1 + j;
		yCurve4 =  y1 + l;

		// For the same example, xCurve1 = 80, xCurve3 = 125 and xCurve2 = 155.
		xCurve1 =  x1 + xUnit2;
		xCurve3 =  x1 + g;
		xCurve2 =  x1 + h;

		// These are the smaller radii, 15 and 22.5 when k = 210.
		xUnit3 =  k * 1.0 / 14.0;
		xUnit4 =  k * 3.0 / 28.0;
	}
}
