/*
 * Builds a shape of straight edges and circular arcs whose curled pieces are all sized by a single
 * depth derived from one adjustment. onSizeChanged clamps the adjustment and stores depth, its
 * half and quarter, and the edge offsets built from them. buildCommands emits three paths from
 * those fields: a base fill without stroke, a DarkenLess fill over two curled pieces, and an
 * outline with no fill. createShape reads the same fields, so onSizeChanged must run after the
 * size is set and before both.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CubeShape2 extends PathBase
{
	private double depth;
	private double halfDepth;
	private double quarterDepth;
	
	private double rightX, sideDepthX;
	private double bottomY;
	private double innerRightX;
	private double sideX;
	private double frontBottomY;

	/**
	 * Raw adjustment in 100000ths; it is clamped to 0..25000 only locally.
	 */
	private double adjustment = 12500;

	public CubeShape2(double adjust)
	{
		this();
		this.adjustment = adjust;
	}

	public CubeShape2()
	{

	}

	public CubeShape2(Map editAttrs)
	{
		this();
		Double d;
		// Reads the single "adj" key. A missing key keeps 12500, and a value that is not a Double
		// throws ClassCastException.
		if ((d = (Double) editAttrs.get("adj")) != null)
			adjustment = d;
		
	}
	@Override
	public final Rect2 createShape()
	{
		// The text area starts depth in from the left and top and ends at rightX and bottomY. At
		// width 100, height 200 with the default, truncation gives (12, 12, 87, 193).
		return new Rect2((int)depth, (int)depth, (int)rightX, (int)bottomY);
	}

	@Override
	public final List buildCommands()
	{
		final List<Path2> results = new ArrayList<Path2>();
		
		//Base
		final Path2 path = new Path2();
		path.setExtrusionOk(false);
		path.setStroke(false);
		// The body outline starts at the bottom-left curl and closes back there. A second closed
		// subpath fills the curled piece that starts at (sideDepthX, halfDepth).
		path.addCommand(new MoveTo(halfDepth, height));
		path.addCommand(new ArcTo(halfDepth, halfDepth, 5400000, -5400000));
		path.addCommand(new LineTo(halfDepth, bottomY));
		path.addCommand(new ArcTo(quarterDepth, quarterDepth, 5400000, -10800000));
		path.addCommand(new LineTo(depth, frontBottomY));
		path.addCommand(new LineTo(depth, halfDepth));
		path.addCommand(new ArcTo(halfDepth, halfDepth, 10800000, 5400000));
		path.addCommand(new LineTo(innerRightX, 0));
		path.addCommand(new ArcTo(halfDepth, halfDepth, 16200000, 10800000));
		path.addCommand(new LineTo(rightX, depth));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new ArcTo(halfDepth, halfDepth, 0, 5400000));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(sideDepthX, halfDepth));
		path.addCommand(new ArcTo(halfDepth, halfDepth, 0, 5400000));
		path.addCommand(new ArcTo(quarterDepth, quarterDepth, 5400000, 10800000));
		path.addCommand(new ClosePath());
		results.add(path);

		// Shaded curls
		final Path2 path2 = new Path2();
		path2.setExtrusionOk(false);
		// Shades just the two curled pieces, the one from (sideDepthX, halfDepth) and the one from
		// (depth, bottomY), without stroking them.
		path2.setFill(FillMode.DarkenLess);
		path2.setStroke(false);
		path2.addCommand(new MoveTo(sideDepthX, halfDepth));
		path2.addCommand(new ArcTo(halfDepth, halfDepth, 0, 5400000));
		path2.addCommand(new ArcTo(quarterDepth, quarterDepth, 5400000, 10800000));
		path2.addCommand(new ClosePath());
		path2.addCommand(new MoveTo(depth, bottomY));
		path2.addCommand(new ArcTo(halfDepth, halfDepth, 0, 16200000));
		path2.addCommand(new ArcTo(quarterDepth, quarterDepth, 16200000, 10800000));
		path2.addCommand(new ClosePath());
		results.add(path2);

		// Outline
		final Path2 path3 = new Path2();
		path3.setExtrusionOk(false);
		path3.setFill(FillMode.None);
		// Repeats the body edge, then uses MoveTo to start open strokes. These are the top curl
		// edge ending at (sideDepthX, halfDepth), a line at y = depth from rightX back to sideX,
		// and the two inner edges of the bottom curl.
		path3.addCommand(new MoveTo(depth, frontBottomY));
		path3.addCommand(new LineTo(depth, halfDepth));
		path3.addCommand(new ArcTo(halfDepth, halfDepth, 10800000, 5400000));
		path3.addCommand(new LineTo(innerRightX, 0));
		path3.addCommand(new ArcTo(halfDepth, halfDepth, 16200000, 10800000));
		path3.addCommand(new LineTo(rightX, depth));
		path3.addCommand(new LineTo(rightX, bottomY));
		path3.addCommand(new ArcTo(halfDepth, halfDepth, 0, 5400000));
		path3.addCommand(new LineTo(halfDepth, height));
		path3.addCommand(new ArcTo(halfDepth, halfDepth, 5400000, 10800000));
		path3.addCommand(new ClosePath());
		path3.addCommand(new MoveTo(sideX, 0));
		path3.addCommand(new ArcTo(halfDepth, halfDepth, 16200000, 10800000));
		path3.addCommand(new ArcTo(quarterDepth, quarterDepth, 5400000, 10800000));
		path3.addCommand(new LineTo(sideDepthX, halfDepth));
		path3.addCommand(new MoveTo(rightX, depth));
		path3.addCommand(new LineTo(sideX, depth));
		path3.addCommand(new MoveTo(halfDepth, frontBottomY));
		path3.addCommand(new ArcTo(quarterDepth, quarterDepth, 16200000, 10800000));
		path3.addCommand(new LineTo(depth, bottomY));
		path3.addCommand(new MoveTo(halfDepth, height));
		path3.addCommand(new ArcTo(halfDepth, halfDepth, 5400000, -5400000));
		path3.addCommand(new LineTo(depth, frontBottomY));
		results.add(path3);
		
		return results;
	}

	@Override
	public final void onSizeChanged()
	{
		// adj = min(max(adjustment, 0), 25000)
		double adj = adjustment < 0 ? 0 : (adjustment > 25000 ? 25000 : adjustment);
		// depth = min(w, h) * adj / 100000
		depth = Math.min(width, height) * adj / 100000;
		// adj is capped at 25000, so depth is at most a quarter of the shorter side. Example at
		// width 100, height 200 with the default 12500: depth is 12.5, halfDepth 6.25 and
		// quarterDepth 3.125.
		halfDepth = 0.0f + (depth * 1)/2;
		quarterDepth = 0.0f + (depth * 1)/4;
		
		// sideX is 1.5 * depth, 18.75 in the example.
		sideX = 0.0f + depth + halfDepth - 0;
		// sideDepthX is 2 * depth, 25 in the example. The offsets below then come to rightX 87.5,
		// innerRightX 93.75, frontBottomY 187.5 and bottomY 193.75.
		sideDepthX = 0.0f + depth + depth - 0;
		// r - depth
		rightX =  0.0f + width - depth;
		// r - depth / 2
		innerRightX = 0.0f + width - (depth * 1/2);
		// b - depth
		frontBottomY = 0.0f + height - depth;
		// b - depth / 2
		bottomY = 0.0f + height - (depth * 1/2);
		
	}
}
