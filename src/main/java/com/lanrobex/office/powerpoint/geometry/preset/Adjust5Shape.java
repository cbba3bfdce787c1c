/*
 * Builds one closed outline that rises as a shaft up the left edge, bends over the top through
 * rounded corners and comes down the right side into a downward arrowhead. Five adjustments in
 * 100000ths set its proportions. onSizeChanged clamps them in a chain where each limit depends on
 * earlier results, then fills the coordinate fields that buildCommands traces. It must run after
 * width and height are set and before buildCommands. createShape returns the full bounds
 * regardless of the adjustments.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Adjust5Shape extends PathBase
{
	private double innerLeftX;
	private double innerRightX;
	private double rightInnerX;
	private double innerRightY;
	private double topRightX;
	private double rightBodyX;
	private double lipOverlap;
	private double topEdgeY;
	private double lowerBaseY;
	private double bottomY;
	private double lipHeight;
	private double midY;
	private double halfLip;
	private double adjust1Max;
	private double adjust2Max;
	private double adjust3Max;
	private double adjust2Scaled;

	/**
	 * Raw adjustments in 100000ths; onSizeChanged never overwrites them.
	 */
	private double adjustment1 = 25000;
	private double adjustment2 = 25000;
	private double adjustment3 = 25000;
	private double adjustment4 = 43750;
	private double adjustment5 = 75000;

	public Adjust5Shape(double adjust1, double adjust2, double adjust3, double adjust4, double adjust5)
	{
		this();
		this.adjustment1 = adjust1;
		this.adjustment2 = adjust2;
		this.adjustment3 = adjust3;
		this.adjustment4 = adjust4;
		this.adjustment5 = adjust5;
	}

	public Adjust5Shape()
	{

	}

	/**
	 * A missing "adj1" to "adj5" key keeps its default, and a value that is not a Double throws
	 * ClassCastException.
	 */
	public Adjust5Shape(Map editAttrs)
	{
		this();
		Double d;
		if ((d = (Double) editAttrs.get("adj1")) != null)
			adjustment1 = d;
		if ((d = (Double) editAttrs.get("adj2")) != null)
			adjustment2 = d;
		if ((d = (Double) editAttrs.get("adj3")) != null)
			adjustment3 = d;
		if ((d = (Double) editAttrs.get("adj4")) != null)
			adjustment4 = d;
		if ((d = (Double) editAttrs.get("adj5")) != null)
			adjustment5 = d;
		
	}
	@Override
	public final Rect2 createShape()
	{
		return new Rect2(0, 0, (int)width, (int)height);
	}

	@Override
	public final List buildCommands()
	{
		final List<Path2> results = new ArrayList<Path2>();
		final Path2 path = new Path2();
		
		// The outer edge climbs from the bottom-left and passes over both outer corners. It then
		// runs into the head: right shoulder at (width, lowerBaseY), tip at (innerRightX,
		// bottomY), left shoulder at (innerLeftX, lowerBaseY). The inner edge returns from
		// rightInnerX around the two inner corners down to (lipHeight, height).
		path.addCommand(new MoveTo(0, height));
		path.addCommand(new LineTo(0, topEdgeY));
		path.addCommand(new ArcTo(topEdgeY, topEdgeY, 10800000, 5400000));
		path.addCommand(new LineTo(topRightX, 0));
		path.addCommand(new ArcTo(topEdgeY, topEdgeY, 16200000, 5400000));
		path.addCommand(new LineTo(rightBodyX, lowerBaseY));
		path.addCommand(new LineTo(width, lowerBaseY));
		path.addCommand(new LineTo(innerRightX, bottomY));
		path.addCommand(new LineTo(innerLeftX, lowerBaseY));
		path.addCommand(new LineTo(rightInnerX, lowerBaseY));
		path.addCommand(new LineTo(rightInnerX, innerRightY));
		path.addCommand(new ArcTo(lipOverlap, lipOverlap, 0, -5400000));
		path.addCommand(new LineTo(innerRightY, lipHeight));
		path.addCommand(new ArcTo(lipOverlap, lipOverlap, 16200000, -5400000));
		path.addCommand(new LineTo(lipHeight, height));
		path.addCommand(new ClosePath());
		results.add(path);


		return results;
	}

	@Override
	public final void onSizeChanged()
	{
		// a2 = min(max(adjustment2, 0), 25000)
		double a2 = adjustment2 < 0 ? 0 : (adjustment2 > 25000 ? 25000 : adjustment2);
		// Capping a1 at 2 * a2 keeps the shaft width lipHeight at most twice headHalfWidth, so dxw
		// is never negative. adjust2Max simplifies to 100000 * h / min(w, h) - a1, so bottomOffset
		// + lipHeight is at most height.
		adjust1Max = a2 * 2 / 1;
		// a1 = min(max(adjustment1, 0), adj1Max)
		double a1 = adjustment1 < 0 ? 0 : (adjustment1 > adjust1Max ? adjust1Max : adjustment1);

		// adjust2Max = (100000 - a1 * min(w, h) / h) * h / min(w, h)
		adjust2Max = (100000.0 - (a1 * Math.min(width,height)) / height) * height / Math.min(width, height);
		// a3 = min(max(adjustment3, 0), adjust2Max)
		double a3 = adjustment3 < 0 ? 0 : (adjustment3 > adjust2Max ? adjust2Max : adjustment3);
		// adjust2Scaled = (a1 + a3) * Min(w, h)/h
		adjust2Scaled = (a1 + a3 - 0) * Math.min(width, height) / height;
		// a5 = min(max(adjustment5, adjust2Scaled), 100000)
		double a5 = adjustment5 < adjust2Scaled? adjust2Scaled: (adjustment5 > 100000? 100000: adjustment5);

		// shaft thickness
		lipHeight = 0.0f + Math.min(width, height) * a1/100000;
		// half width of the arrow head
		double headHalfWidth = Math.min(width, height) * a2 / 100000;
		// Example at width = height = 100 with the defaults: a1 25000, a2 25000, a3 25000 (under
		// adjust2Max 75000), adjust2Scaled 50000, a5 75000. That gives lipHeight 25, headHalfWidth
		// 25, halfLip 12.5 and dxw 12.5.
		halfLip = lipHeight * 1 / 2;
		double dxw = headHalfWidth + 0.0f - halfLip;
		// tip of the arrow head
		bottomY = height * a5 / 100000;
		double bottomOffset = Math.min(width, height) * a3 / 100000;
		// a5 is floored at (a1 + a3) * min(w, h) / h, so bottomY is at least lipHeight +
		// bottomOffset and lowerBaseY never drops below lipHeight. That floor is itself at most
		// 100000. In the example bottomY is 75, bottomOffset 25 and lowerBaseY 50.
		lowerBaseY = bottomY + 0.0f - bottomOffset;
		// Outer edge of the descending shaft, 87.5 in the example. It feeds the cap on the outer
		// bend radius below.
		rightBodyX = width + 0.0f - dxw;

		// adjust3Max = min(rightBodyX / 2, lowerBaseY) * 100000 / min(w, h)
		adjust3Max = Math.min(rightBodyX * 1 / 2, lowerBaseY) * 100000 / Math.min(width, height);
		// a4 = min(max(adjustment4, 0), adjust3Max)
		double a4 = adjustment4 < 0 ? 0 : (adjustment4 > adjust3Max ? adjust3Max : adjustment4);

		// outer bend radius
		topEdgeY = Math.min(width, height) * a4 / 100000;
		// inner bend radius
		lipOverlap = Math.max(topEdgeY + 0.0f - lipHeight, 0);
		// a4 was capped so topEdgeY is at most min(rightBodyX / 2, lowerBaseY); in the example
		// that is 43.75, matching the 43750 default. lipOverlap drops to zero whenever the shaft
		// is at least as thick as that radius. Here lipOverlap is 18.75 and innerRightY is 43.75.
		innerRightY = lipHeight + lipOverlap - 0.0f;
		innerRightX = width + 0.0f - headHalfWidth;
		innerLeftX = innerRightX + 0.0f - headHalfWidth;
		// rightInnerX works out to rightBodyX - lipHeight, the inner edge of the descending shaft.
		// In the example it is 62.5, with innerRightX 75 and innerLeftX 50.
		rightInnerX = innerLeftX + dxw - 0.0f;
		// In the example topRightX equals topEdgeY at 43.75, so the top line between the two outer
		// corners has zero length.
		topRightX = rightBodyX + 0.0f - topEdgeY;
		//midpoint
		midY = (lipHeight + rightInnerX) / 2;
	}
}
