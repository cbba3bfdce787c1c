/*
 * Draws a band from straight edges and half-turn arcs sized width/2 by ribbonHeight. onSizeChanged
 * clamps one adjust value, turns it into ribbonHeight, and derives xEdge and yBottom from that.
 * buildCommands emits three paths: an unstroked filled outline, an unstroked region with a
 * lightened fill between two top arcs, and an unfilled stroke outline. All three read fields that
 * stay 0.0 until onSizeChanged has run.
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
import java.util.Map;

public class RibbonGeometry extends PathBase {
	private double adjust = 25000;

	public RibbonGeometry(double adjust) {
		this();
		this.adjust = adjust;
	}

	public RibbonGeometry() {
	}

	public RibbonGeometry(Map guides) {
		this();

		// Only the key "adj" is read. A missing key keeps 25000, and a value that is not a Double
		// throws ClassCastException at the cast.
		Double guide = (Double) guides.get("adj");
		if (guide != null)
			adjust = guide;

	}

	private double ribbonHeight;

	private double yBottom;
	private double xEdge;

	private double maxAdjust;

	@Override
	public final Rect2 createShape() {
		// xEdge equals 2 × ribbonHeight and is passed in the second position, with yBottom in the
		// fourth. The int casts truncate, so 12.5 becomes 12.
		return new Rect2(0, (int) xEdge, (int) width, (int) yBottom);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();

		{
			Path2 pathMain = new Path2();
			pathMain.setExtrusionOk(false);
			pathMain.setStroke(false);

			pathMain.addCommand(new MoveTo(0, ribbonHeight));
			// Angles are written as degrees × 60000, so 180 * 60000.0 is a half turn. The negative
			// sweep makes this arc turn the opposite way from the later arcs.
			pathMain.addCommand(new ArcTo(width / 2.0, ribbonHeight,
					180 * 60000.0, -180 * 60000.0));
			pathMain.addCommand(new LineTo(width, yBottom));
			pathMain.addCommand(new ArcTo(width / 2.0, ribbonHeight, 0,
					180 * 60000.0));
			pathMain.addCommand(new ClosePath());
			commands.add(pathMain);
		}

		{
			Path2 pathLighten = new Path2();
			pathLighten.setExtrusionOk(false);
			pathLighten.setFill(FillMode.Lighten);
			pathLighten.setStroke(false);

			pathLighten.addCommand(new MoveTo(0, ribbonHeight));

			pathLighten.addCommand(new ArcTo(width / 2.0, ribbonHeight,
					180 * 60000.0, 180 * 60000.0));

			pathLighten.addCommand(new ArcTo(width / 2.0, ribbonHeight, 0,
					180 * 60000.0));
			pathLighten.addCommand(new ClosePath());
			commands.add(pathLighten);

		}

		{
			Path2 pathStroke = new Path2();
			pathStroke.setExtrusionOk(false);
			pathStroke.setFill(FillMode.None);

			pathStroke.addCommand(new MoveTo(width, ribbonHeight));

			pathStroke.addCommand(new ArcTo(width / 2.0, ribbonHeight, 0,
					180 * 60000.0));

			pathStroke.addCommand(new ArcTo(width / 2.0, ribbonHeight,
					180 * 60000.0, 180 * 60000.0));

			pathStroke.addCommand(new LineTo(width, yBottom));

			pathStroke.addCommand(new ArcTo(width / 2.0, ribbonHeight, 0,
					180 * 60000.0));
			pathStroke.addCommand(new LineTo(0, ribbonHeight));
			commands.add(pathStroke);
		}

		return commands;
	}

	@Override
	public final void onSizeChanged() {
		// maxAdjust is 50000 when height is the shorter side and 50000 × height / width otherwise.
		// Either way ribbonHeight can never exceed height / 4, which keeps yBottom at or below
		// three quarters of the height.
		maxAdjust = 50000 * height / Math.min(width, height);
		double gdAdj = adjust;
		double gdVal = gdAdj < 0.0 ? 0.0 : gdAdj > maxAdjust ? maxAdjust : gdAdj;
		// Example for a 400 by 100 box: the shorter side is 100, maxAdjust is 50000, and 25000
		// stays unclamped. That gives ribbonHeight = 100 × 25000 / 200000 = 12.5, xEdge = 25 and
		// yBottom = 87.5. A zero side makes the division yield Infinity or NaN rather than throw,
		// yet ribbonHeight still comes out 0 because it is multiplied by that zero side.
		ribbonHeight = Math.min(width, height) * gdVal / 200000.0;

		xEdge = ribbonHeight + ribbonHeight - 0;
		yBottom = height + 0 - ribbonHeight;

	}
}
