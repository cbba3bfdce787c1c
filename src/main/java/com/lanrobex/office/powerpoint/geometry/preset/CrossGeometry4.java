/*
 * Draws a rectangle with its top-right corner cut on a diagonal, plus a small triangle in that
 * corner, as five Path2 objects built from six guide fields. onSizeChanged must set those fields
 * before buildCommands runs. The unstroked filled path starts with the whole bounds rectangle and
 * then the five-vertex outline. The DarkenLess path covers the body with the corner square
 * removed, and the Darken path is the triangle between the cut and that square. The unfilled path
 * retraces the outline and adds the triangle's two straight sides, and the last path is the bounds
 * rectangle with no fill.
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
public class CrossGeometry4 extends PathBase {
    /**
     * Guide coordinates; they stay 0.0 until onSizeChanged runs.
     */
    private double topY;
    private double innerRightX;
    private double leftX;
    private double rightX;
    private double innerTopY;
    private double bottomY;
    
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
		
		path.addCommand(new MoveTo(leftX, topY));
		path.addCommand(new LineTo(innerRightX, topY));
		path.addCommand(new LineTo(rightX, innerTopY));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new ClosePath());		
		cmds.add(path);

		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.DarkenLess);
		path.setStroke(false);

		path.addCommand(new MoveTo(leftX, topY));
		path.addCommand(new LineTo(innerRightX, topY));
		// Steps in to (innerRightX, innerTopY) instead of cutting diagonally, so this region and
		// the Darken triangle below together make up exactly the outline.
		path.addCommand(new LineTo(innerRightX, innerTopY));
		path.addCommand(new LineTo(rightX, innerTopY));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new ClosePath());
		cmds.add(path);

		path = new Path2();
		path.setExtrusionOk(false);		
		path.setFill(FillMode.Darken);
		path.setStroke(false);

		path.addCommand(new MoveTo(innerRightX, topY));
		path.addCommand(new LineTo(innerRightX, innerTopY));
		path.addCommand(new LineTo(rightX, innerTopY));
		path.addCommand(new ClosePath());
		cmds.add(path);	
		
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.None);

		path.addCommand(new MoveTo(leftX, topY));
		path.addCommand(new LineTo(innerRightX, topY));
		path.addCommand(new LineTo(rightX, innerTopY));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new ClosePath());

		
		// With no ClosePath after it, this polyline stays open, drawing only the triangle's
		// vertical and horizontal sides.
		path.addCommand(new MoveTo(rightX, innerTopY));
		path.addCommand(new LineTo(innerRightX, innerTopY));
		path.addCommand(new LineTo(innerRightX, topY));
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
				// For width 320 and height 256, d = 256: topY = 32, bottomY = 224, leftX = 88,
				// rightX = 232, innerRightX = 184 and innerTopY = 80, so the body is 9/16 of d
				// wide and 3/4 of d tall.
				double d= Math.min(width, height);
				topY = height/2.0 + 0 - d * (3.0/8.0);
				bottomY = height/2.0 + d * (3.0/8.0) - 0;
				leftX = width/2.0 + 0 - d * (9.0/32.0);
				rightX = width/2.0 + d * (9.0/32.0) - 0;
				innerRightX = rightX +0 - d * (3.0/16.0);
			    innerTopY = topY + d * (3.0/16.0) - 0;
	}
}
