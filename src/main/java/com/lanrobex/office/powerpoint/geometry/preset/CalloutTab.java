/*
 * Builds an outline of a rectangular tab sitting on a downward-pointing triangle. The tab spans
 * leftX to rightX from the top down to baseY, wings run out to both side edges at baseY, and the
 * wings meet at (width/2, height). onSizeChanged turns the two adjust values into these
 * coordinates, and buildCommands and createShape only read them, so it must run after width and
 * height are set or every coordinate stays 0.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalloutTab extends PathBase {
	private double adjust1 = 50000;
	private double adjust2 = 50000;
	private double leftX;
	private double maxAdjust2;
	private double arrowTipY;
	private double rightX;
	private double baseY;

	public CalloutTab(double adjust1, double adjust2) {
		this();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
	}

	public CalloutTab() {
	}

	@SuppressWarnings("rawtypes")
	public CalloutTab(Map parameters) {
		this();
		Double temp;
		if ((temp = (Double) parameters.get("adj1")) != null) {
			adjust1 = temp;
		}
		if ((temp = (Double) parameters.get("adj2")) != null) {
			adjust2 = temp;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) leftX, 0, (int) rightX, (int) arrowTipY);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, baseY));
		path.addCommand(new LineTo(leftX, baseY));
		path.addCommand(new LineTo(leftX, 0));
		path.addCommand(new LineTo(rightX, 0));
		path.addCommand(new LineTo(rightX, baseY));
		path.addCommand(new LineTo(width, baseY));
		path.addCommand(new LineTo(width / 2.0, height));
		path.addCommand(new ClosePath());
		commands.add(path);
		return commands;
	}

	@Override
	public final void onSizeChanged() {
		// adjust2 is capped so the triangle depth d1 never exceeds height, and adjust1 at 100000
		// so the tab is at most full width. Example: width 200, height 100 and the defaults give
		// d1 = 50, baseY = 50, a = 50, leftX = 50, rightX = 150.
		maxAdjust2 = 100000 * (double) height / Math.min(width, height);
		double _adj1 = adjust1 < 0 ? 0 : (adjust1 > 100000 ? 100000 : adjust1);
		double _adj2 = adjust2 < 0 ? 0 : (adjust2 > maxAdjust2 ? maxAdjust2
				: adjust2);

		double d1 = Math.min(width, height) * _adj2 / (double) 100000;
		baseY = 0 + (double) height - d1;

		double a = (double) width * _adj1 / (double) 200000;
		leftX = 0 + (double) width / 2 - a;
		rightX = 0 + (double) width / 2 + a;
		// d2 is how far the wing edge from (0, baseY) to the tip has dropped at x = leftX, so the
		// createShape box reaches down onto the slope; in the example d2 = 25 and arrowTipY = 75.
		double d2 = leftX * d1 / (width / 2.0);
		arrowTipY = 0 + baseY + d2;
	}

}
