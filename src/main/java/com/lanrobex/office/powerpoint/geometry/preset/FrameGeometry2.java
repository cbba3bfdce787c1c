/*
 * Draws a right-pointing triangle, from (rightX, height/2) back to leftX at topY and bottomY, as
 * four Path2 objects whose corners onSizeChanged computes and which buildCommands reads. The
 * filled, unstroked path leads with the bounds rectangle, and the Darken path repeats the
 * triangle. The unfilled path traces the triangle in the opposite order, and the last path is the
 * bounds rectangle with no fill.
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
public class FrameGeometry2 extends PathBase {
    /**
     * Triangle guides; they stay 0.0 until onSizeChanged runs.
     */
    private double topY;
    private double leftX;
    private double bottomY;
    private double rightX;
    
    @Override
    public final Rect2 createShape() {
		// The int casts drop fractional parts of width and height.
		return new Rect2(0,0,(int)width,(int)height);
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
		
		
		path.addCommand(new MoveTo(rightX, height/2.0));
		path.addCommand(new LineTo(leftX, topY));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new ClosePath());
		cmds.add(path);
				
		
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.Darken);
		path.setStroke(false);

		path.addCommand(new MoveTo(rightX, height/2.0));
		path.addCommand(new LineTo(leftX, topY));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new ClosePath());
		cmds.add(path);
		
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.None);
						
		// Vertices are visited in reverse order relative to the two filled paths.
		path.addCommand(new MoveTo(rightX, height/2.0));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new LineTo(leftX, topY));
		path.addCommand(new ClosePath());
		cmds.add(path);		
		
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
		// For width 400 and height 200, d = 200: topY = 25, bottomY = 175, leftX = 125 and rightX
		// = 275, so the triangle fits a 150-unit square centred in the box.
		double d= Math.min(width, height);
		topY = height/2.0 + 0 - d * (3.0/8.0);
		bottomY = height/2.0 + d * (3.0/8.0) - 0;
		leftX = width/2.0 + 0 - d * (3.0/8.0);
		rightX = width/2.0 + d * (3.0/8.0) - 0;
		
	}
}
