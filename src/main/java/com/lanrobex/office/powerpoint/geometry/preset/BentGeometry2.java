/*
 * Draws a shape with a point at the top centre, sides running out to leftX and rightX at
 * mid-height, a lower block down to bottomY and a notch near the upper right, as five Path2
 * objects. Every coordinate comes from guide fields that onSizeChanged sets, so it must run before
 * buildCommands after any size change. The first path, filled and unstroked, adds the bounds
 * rectangle and then the closed eleven-vertex outline. The second and third paths split the
 * outline's regions between DarkenLess and Darken fills. The fourth retraces the outline with no
 * fill and adds open inner edges, and the fifth is the bounds rectangle unfilled.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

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
public class BentGeometry2 extends PathBase {
	/**
	 * Guides lie on a grid of sixteenths of 3/4 of the smaller side, offset from topY or leftX;
	 * all stay 0.0 until onSizeChanged runs.
	 */
	private double  topY;
	private double leftX;
	private double xStep1;
	private double bottomY;
	private double xStep6;
	private double rightX;
	private double xStep5;
	private double yStep3;
	private double yStep1;
	private double xStep4;
	private double yStep2;

	private double xStep2;
	private double yStep4;
	private double xStep3;
	
    @Override
    public final Rect2 createShape() {
		// The int casts drop fractional parts of width and height.
		return new Rect2(0, 0, (int)width, (int)height);
    }

	@Override
	public final List buildCommands() {
		List cmds = new ArrayList();		
		
		Path2 path = new Path2();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(width, 0));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		
		
		// The outline runs from the top centre to leftX at mid-height, down between xStep1 and
		// xStep6 to bottomY, out to rightX, then up through the xStep4..xStep5 notch and closes
		// back at the start.
		path.addCommand(new MoveTo(width/2.0, topY));
		path.addCommand(new LineTo(leftX, height/2));
		path.addCommand(new LineTo(xStep1, height/2));

		path.addCommand(new LineTo(xStep1, bottomY));

		path.addCommand(new LineTo(xStep6, bottomY));
		path.addCommand(new LineTo(xStep6, height/2));

		path.addCommand(new LineTo(rightX, height/2));

		path.addCommand(new LineTo(xStep5, yStep3));

		path.addCommand(new LineTo(xStep5, yStep1));

		path.addCommand(new LineTo(xStep4, yStep1));
		path.addCommand(new LineTo(xStep4, yStep2));
		path.addCommand(new ClosePath());
		cmds.add(path);
		
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.DarkenLess);
		path.setStroke(false);

		// The first subpath repeats the notch's four vertices. The second covers the band from
		// height/2 to bottomY between xStep1 and xStep6, leaving out the rectangle from xStep2 to
		// xStep3 that rises to yStep4.
		path.addCommand(new MoveTo(xStep5, yStep3));
		path.addCommand(new LineTo(xStep5, yStep1));
		path.addCommand(new LineTo(xStep4, yStep1));
		path.addCommand(new LineTo(xStep4, yStep2));
		path.addCommand(new ClosePath());

		path.addCommand(new MoveTo(xStep1, height/2));
		path.addCommand(new LineTo(xStep1, bottomY));
		path.addCommand(new LineTo(xStep2, bottomY));
		path.addCommand(new LineTo(xStep2, yStep4));
		path.addCommand(new LineTo(xStep3, yStep4));
		path.addCommand(new LineTo(xStep3, bottomY));
		path.addCommand(new LineTo(xStep6, bottomY));
		path.addCommand(new LineTo(xStep6, height/2));
		path.addCommand(new ClosePath());
		cmds.add(path);

		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.Darken);
		path.setStroke(false);

		// The top triangle and the xStep2..xStep3 rectangle left out of the previous path get the
		// Darken fill.
		path.addCommand(new MoveTo(width/2.0, topY));
		path.addCommand(new LineTo(leftX, height/2));
		path.addCommand(new LineTo(rightX, height/2));
		path.addCommand(new ClosePath());
		
		path.addCommand(new MoveTo(xStep2, yStep4));

		path.addCommand(new LineTo(xStep3, yStep4));
		path.addCommand(new LineTo(xStep3, bottomY));
		path.addCommand(new LineTo(xStep2, bottomY));
		path.addCommand(new ClosePath());
		cmds.add(path);
				
		
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.None);
		
		// Same outline as the first path but walked in the opposite direction; the subpaths after
		// it have no ClosePath, so they stay open: the notch diagonal, the line across height/2
		// and the three sides of the cut-out.
		path.addCommand(new MoveTo(width/2.0, topY));
		path.addCommand(new LineTo(xStep4, yStep2));
		path.addCommand(new LineTo(xStep4, yStep1));
		path.addCommand(new LineTo(xStep5, yStep1));
		path.addCommand(new LineTo(xStep5, yStep3));
		path.addCommand(new LineTo(rightX, height/2));
		path.addCommand(new LineTo(xStep6, height/2));
		path.addCommand(new LineTo(xStep6, bottomY));
		path.addCommand(new LineTo(xStep1, bottomY));
		path.addCommand(new LineTo(xStep1, height/2));
		path.addCommand(new LineTo(leftX, height/2));
		path.addCommand(new ClosePath());
		
		path.addCommand(new MoveTo(xStep4, yStep2));
		path.addCommand(new LineTo(xStep5, yStep3));
		
		path.addCommand(new MoveTo(xStep6, height/2));
		path.addCommand(new LineTo(xStep1, height/2));
		
		path.addCommand(new MoveTo(xStep2, bottomY));
		path.addCommand(new LineTo(xStep2, yStep4));
		path.addCommand(new LineTo(xStep3, yStep4));
		path.addCommand(new LineTo(xStep3, bottomY));
		cmds.add(path);		
		
		// Bounds rectangle again, unfilled.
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
		// For width = height = 256, halfSize = 96, giving topY = leftX = 32 and bottomY = rightX =
		// 224.
		double halfSize = Math.min(width, height) * (3.0/8.0);
		topY = height/2.0 + 0 - halfSize;
		bottomY = height/2.0 + halfSize - 0;
		leftX = width/2.0 + 0 - halfSize;
		rightX = width/2.0 + halfSize - 0;

		// d is 2 * halfSize, so leftX + d equals rightX; for 256, a = 12, b = 24, c = 36, f = 60,
		// g = 84, h = 108, i = 132, j = 144, k = 156, l = 168.
		double d= Math.min(width, height) * (3.0/4.0);
				double a = d * (1.0/16.0);
				double b = d * (1.0/8.0);
				double c = d * (3.0/16.0);
				double f = d * (5.0/16.0);
				double g = d * (7.0/16.0);
				double h = d * (9.0/16.0);
				double i = d * (11.0/16.0);
				double j = d * (3.0/4.0);
				double k = d * (13.0/16.0);
				double l = d * (7.0/8.0);
				
			    // In the 256 example, yStep1..yStep4 are 44, 68, 92 and 176, all between topY 32
			    // and bottomY 224.
			    yStep1 = topY + a;
			    yStep2 = topY + c;
			    yStep3 = topY + f;
			    yStep4 = topY + j;

			    // xStep1..xStep6 are 56, 116, 140, 164, 188 and 200, rising left to right inside
			    // 32..224.
			    xStep1 = leftX + b;
			    xStep2 = leftX + g;
			    xStep3 = leftX + h;
			    xStep4 = leftX + i;
			    xStep5 = leftX + k;
			    xStep6 = leftX + l;
	}
}
