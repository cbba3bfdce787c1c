/*
 * Builds a closed outline with an arrowhead at top centre and another at bottom centre, joined by
 * a vertical shaft and sized by two adjustments in 100000ths. onSizeChanged clamps the adjustments
 * and stores coordinates in fields, working from the inherited width and height. buildCommands and
 * createShape read those fields, so onSizeChanged must run after the size is set and before either
 * of them; until then every coordinate is 0. Width and height must be positive for the divisions
 * by min(width, height) to stay finite.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Adjust2Shape extends PathBase
{
	private double leftX;
	private double innerLeftX;
	private double rightX;
	private double innerRightX;
	private double baseY;
	private double headHeight;
	private double adjust2Max;

	/**
	 * Adjustments are in 100000ths. onSizeChanged clamps local copies and never writes back, so
	 * the raw values survive every resize.
	 */
	private double adjustment1 = 50000;
	private double adjustment2 = 50000;

	public Adjust2Shape(double adjust1, double adjust2)
	{
		this();
		this.adjustment1 = adjust1;
		this.adjustment2 = adjust2;
	}

	public Adjust2Shape()
	{

	}

	/**
	 * Reads the optional "adj1" and "adj2" entries. A missing key keeps the 50000 default, and a
	 * value that is not a Double throws ClassCastException at the cast.
	 */
	public Adjust2Shape(Map editAttrs)
	{
		this();
		Double d;
		if ((d = (Double) editAttrs.get("adj1")) != null)
			adjustment1 = d;
		if ((d = (Double) editAttrs.get("adj2")) != null)
			adjustment2 = d;
		
	}
	@Override
	public final Rect2 createShape()
	{
		// Passes leftX and rightX together with the vertical values innerLeftX and innerRightX,
		// each truncated to int. For width 100, height 200 and the defaults that gives 25, 25, 75,
		// 175.
		return new Rect2((int) leftX, (int) innerLeftX, (int) rightX, (int) innerRightX);
	}

	@Override
	public final List buildCommands()
	{
		final List<Path2> results = new ArrayList<Path2>();
		final Path2 path = new Path2();
		
		// Traces from the left base of the top head to the apex and the right head corner, then
		// down the shaft's right edge, around the bottom head and back up the left edge.
		path.addCommand(new MoveTo(0, headHeight));
		path.addCommand(new LineTo(width/2, 0));
		path.addCommand(new LineTo(width, headHeight));
		path.addCommand(new LineTo(rightX, headHeight));
		path.addCommand(new LineTo(rightX, baseY));
		path.addCommand(new LineTo(width, baseY));
		path.addCommand(new LineTo(width/2, height));
		path.addCommand(new LineTo(0, baseY));
		path.addCommand(new LineTo(leftX, baseY));
		path.addCommand(new LineTo(leftX, headHeight));
		path.addCommand(new ClosePath());
		results.add(path);

		return results;
	}

	@Override
	public final void onSizeChanged()
	{
		// adjust2Max = 50000 * h / Min(w, h)
		adjust2Max = (50000d * height) / Math.min(width, height);
		// a1 = min(max(adjustment1, 0), 100000)
		double a1 = adjustment1 < 0 ? 0 : (adjustment1 > 100000 ? 100000 : adjustment1);
		// a2 = min(max(adjustment2, 0), adj2max)
		double a2 = adjustment2 < 0 ? 0 : (adjustment2 > adjust2Max ? adjust2Max : adjustment2);
		
		//read adjusted values.
		// dx2 = w * a1 / 200000
		double dx2 = width * a1 / 200000;
		//calculate coordinates
		
		// headHeight = min(w, h) * a2 / 100000
		headHeight = 0.0f + Math.min(width, height) * a2 / 100000;
		// Example at width 100, height 200 with the defaults: adjust2Max is 100000, so a2 stays
		// 50000. That gives headHeight 50, baseY 150, dx2 25, leftX 25 and rightX 75.
		baseY = 0.0f + height - headHeight;
		leftX = 0.0f + width / 2 - dx2;
		rightX = 0.0f + width / 2 + dx2;
		
		
		// inset of the text box where the arrow heads meet the shaft
		double dy3 = leftX * headHeight / (width / 2);
		// In that example dy3 is 25 * 50 / 50 = 25, so innerLeftX is 25 and innerRightX is 175.
		innerLeftX = 0.0f + headHeight - dy3;
		innerRightX = 0.0f + baseY + dy3;
	}
}
