/*
 * Builds a right arrow with two stripes behind its tail in a w by h box, controlled by adj1 and
 * adj2 from the constructor or a map. update() clamps both values and stores the shaft's top and
 * bottom (y1, y2), the shaft start x4, the head base x5, the text box edge x6 and the limit
 * maxAdj2. getPaths, getAdjustHandles, getConnectionSites and getTextRectangle only read those
 * fields, so update() has to follow any change to w, h or the adjust values.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A right arrow with two stripes at its left end. adj1 sets the thickness of
 * the shaft and adj2 the length of the arrow head. The stripes have a fixed
 * size relative to min( wd, ht ).
 */
public class StripedRightArrow extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 50000.0;
	public static final double ADJ2 = 50000.0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	private double y1;
	private double x5;
	private double maxAdj2;
	private double x4;
	private double x6;
	private double y2;

	public StripedRightArrow(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public StripedRightArrow() {
	}

	public StripedRightArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		// adj1 (Adjust Value 1)
		value = adjs.get("adj1");
		if (value != null) {
			this.adj1 = value;
		}
		// adj2 (Adjust Value 2)
		value = adjs.get("adj2");
		if (value != null) {
			this.adj2 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(0d, 0d);
		xyah.setRefY(adj1);
		xyah.setMinY(0d);
		xyah.setMaxY(100000d);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x5, x5);
		xyah.setRefX(adj2);
		xyah.setMinX(0d);
		// The upper limit is maxAdj2 from the last update(); it grows with w / min(w, h), so a
		// wider box allows a longer head.
		xyah.setMaxX(maxAdj2);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000d, x5, 0d));
		sites.add(new ConnectionSite(10800000d, 0d, h / 2d));
		sites.add(new ConnectionSite(5400000d, x5, h));
		sites.add(new ConnectionSite(0d, w, h / 2d));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) x4, (int) y1, (int) x6, (int) y2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		// One path holds three closed subpaths: the stripe from 0 to min(w, h)/32, the stripe from
		// min(w, h)/16 to min(w, h)/8, and the arrow body from x4 with its head tip at (w, h/2).
		// Each spans y1 to y2, so the stripes share the shaft's thickness.
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0d, y1));
		path.addCommand(new LineToCommand(Math.min(w, h) / 32d, y1));
		path.addCommand(new LineToCommand(Math.min(w, h) / 32d, y2));
		path.addCommand(new LineToCommand(0d, y2));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(Math.min(w, h) / 16d, y1));
		path.addCommand(new LineToCommand(Math.min(w, h) / 8d, y1));
		path.addCommand(new LineToCommand(Math.min(w, h) / 8d, y2));
		path.addCommand(new LineToCommand(Math.min(w, h) / 16d, y2));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(x4, y1));
		path.addCommand(new LineToCommand(x5, y1));
		path.addCommand(new LineToCommand(x5, 0d));
		path.addCommand(new LineToCommand(w, h / 2d));
		path.addCommand(new LineToCommand(x5, h));
		path.addCommand(new LineToCommand(x5, y2));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	/**
	 * Take w = 400, h = 200 and both defaults at 50000. Then maxAdj2 = 168750 and x4 = 31.25. dx5
	 * = 100, so x5 = 300. dy1 = 50, so y1 = 50 and y2 = 150. Finally dx6 = 50, so x6 = 350.
	 */
	@Override
	public void update() {
		// gdMaxAdj2 (84375* wd/min( wd, ht ))
		maxAdj2 = 84375.0 * w / Math.min(w, h);

		// a1 = min( max( adj1, 0 ), 100000 )
		double a1 = (adj1 < 0.0 ? 0.0 : (adj1 > 100000.0 ? 100000.0 : adj1));
		// a2 = min( max( adj2, 0 ), maxAdj2 )
		double a2 = (adj2 < 0.0 ? 0.0 : (adj2 > maxAdj2 ? maxAdj2 : adj2));
		// x4 = min( wd, ht )*5/32
		x4 = Math.min(w, h) * 5.0 / 32.0;
		// x5 = wd - min( wd, ht ) * a2/100000
		double dx5 = Math.min(w, h) * a2 / 100000.0;
		x5 = w + 0.0 - dx5;
		// y1 = ht /2 - ht*a1/200000
		double dy1 = h * a1 / 200000.0;
		y1 = h / 2d + 0.0 - dy1;
		// y2 = ht/2 +ht *a1/200000
		y2 = h / 2d + dy1 - 0.0;
		// x6 = wd - dy1*dx5/(ht/2)
		double dx6 = dy1 * dx5 / (h / 2d);
		// x6 is where the head's upper slanted edge, from (x5, 0) to (w, h/2), crosses y1, so the
		// text box's right side meets that edge.
		x6 = w + 0.0 - dx6;
	}
}
