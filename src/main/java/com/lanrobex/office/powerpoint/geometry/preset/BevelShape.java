/*
 * Builds a rectangle filling the bounds with a left-pointing triangle at its centre, drawn as four
 * paths. The paths are an unstroked fill of rectangle plus triangle, a Darken fill of the
 * triangle, an unfilled stroke of the triangle and an unfilled stroke of the rectangle.
 * onSizeChanged sizes the triangle from the shorter side, and the paths read those fields, so it
 * must run once width and height are set. Only the last path leaves extrusion unchanged.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;

public class BevelShape extends PathBase
{
	private double innerLeftX;
	private double innerRightX;
	private double innerTopY;
	private double innerBottomY;

	public BevelShape()
	{

	}

	@Override
	public final Rect2 createShape()
	{
		// The text area is the full bounds and does not depend on the triangle.
		return new Rect2(0, 0, (int)width, (int)height);
	}

	@Override
	public final List buildCommands()
	{
		final List<Path2> results = new ArrayList<Path2>();
		//Base
		final Path2 path = new Path2();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(width, 0));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		// Second subpath of the base: the triangle, with its tip at (innerLeftX, height / 2) and
		// its base along x = innerRightX.
		path.addCommand(new MoveTo(innerLeftX, height/2));
		path.addCommand(new LineTo(innerRightX, innerTopY));
		path.addCommand(new LineTo(innerRightX, innerBottomY));
		path.addCommand(new ClosePath());
		
		
		results.add(path);

		// Darkened triangle
		final Path2 path2 = new Path2();
		path2.setExtrusionOk(false);
		path2.setFill(FillMode.Darken);
		path2.setStroke(false);
		path2.addCommand(new MoveTo(innerLeftX, height/2));
		path2.addCommand(new LineTo(innerRightX, innerTopY));
		path2.addCommand(new LineTo(innerRightX, innerBottomY));
		path2.addCommand(new ClosePath());
		results.add(path2);

		// Triangle outline with no fill. It keeps the stroke that the two fill layers switch off.
		final Path2 path3 = new Path2();
		path3.setExtrusionOk(false);
		path3.setFill(FillMode.None);
		path3.addCommand(new MoveTo(innerLeftX, height/2));
		path3.addCommand(new LineTo(innerRightX, innerTopY));
		path3.addCommand(new LineTo(innerRightX, innerBottomY));
		path3.addCommand(new ClosePath());
		results.add(path3);

		// Rectangle outline with no fill; unlike the other three paths, it does not disable
		// extrusion.
		final Path2 path4 = new Path2();
		path4.setFill(FillMode.None);
		path4.addCommand(new MoveTo(0, 0));
		path4.addCommand(new LineTo(width, 0));
		path4.addCommand(new LineTo(width, height));
		path4.addCommand(new LineTo(0, height));
		path4.addCommand(new ClosePath());
		results.add(path4);
		
		return results;
	}

	@Override
	public final void onSizeChanged()
	{
		// dlt = min(w, h) * 3 / 8
		double dlt = Math.min(width, height) * 3 / 8;

		// dlt is three eighths of the shorter side, so the triangle spans three quarters of it
		// around the centre. Example at width 200, height 100: dlt is 37.5, innerTopY 12.5 and
		// innerBottomY 87.5.
		innerTopY = 0.0f + height / 2 - (dlt );
		innerBottomY = 0.0f + height / 2 + (dlt ) - 0;
		
		// The same offset applied horizontally gives innerLeftX 62.5 and innerRightX 137.5 in the
		// example, so the tip sits at (62.5, 50).
		innerLeftX = 0.0f + width / 2 - (dlt );
		innerRightX = 0.0f + width / 2 + (dlt ) - 0;
	}
	
}
