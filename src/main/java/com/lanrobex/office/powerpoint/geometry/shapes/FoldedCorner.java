/*
 * Builds a rectangle whose bottom-right corner is cut off by a square fold of side dy2. update()
 * clamps the adj value and derives the corner points x1, x2, y1, y2, which getPaths(),
 * getTextRectangle() and getAdjustHandles() all read. update() must therefore run after any change
 * to w, h or adj. The outline is split into a fill-only body, a darkened fold triangle and an
 * unfilled stroke path.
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

public class FoldedCorner extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 16667.0;
	
	/**
	 * Fold size in 100000ths of the shorter side; values outside 0 to 50000 are kept as given and
	 * only clamped in update().
	 */
	private double adj = ADJ;
	
	private double x1, y2, x2, y1;
	
	public FoldedCorner(double adj) {
		this();
		this.adj = adj;
	}

	public FoldedCorner() {
	}
	
	/**
	 * adjs must not be null; a missing key leaves the default of 16667.
	 */
	public FoldedCorner(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null)
			this.adj = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> list = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		// The handle sits on the bottom edge at the fold's left end, and its 0 to 50000 range
		// matches the clamp in update().
		xyah = new XYAdjustHandle(x1, h);
		xyah.setRefX(adj);
		xyah.setMinX(0.0);
		xyah.setMaxX(50000.0);
		list.add(xyah);
		return list;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> list = new ArrayList<ConnectionSite>();
		list.add(new ConnectionSite(4500.0 * 3600d, w / 2.0, 0.0));
		list.add(new ConnectionSite(3000.0 * 3600d, 0.0, h / 2.0));
		list.add(new ConnectionSite(1500.0 * 3600d, w / 2.0, h));
		list.add(new ConnectionSite(0 * 3600d, w, h / 2.0));
		return list;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area stops at y2, the top of the fold.
		return new Rectangle(0, 0, (int) w, (int) y2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> list = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// Body with the cut corner, filled but not stroked, so the diagonal between (w, y2) and
		// (x1, h) is drawn only by the third path.
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand( 0.0 , 0.0 ));
		path.addCommand(new LineToCommand( w , 0.0 ));
		path.addCommand(new LineToCommand( w , y2 ));
		path.addCommand(new LineToCommand( x1 , h ));
		path.addCommand(new LineToCommand( 0.0 , h ));
		path.addCommand(new CloseCommand());
		list.add(path);
		// Fold triangle, filled with the darker variant and not stroked.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand( x1 , h ));
		path.addCommand(new LineToCommand( x2 , y1 ));
		path.addCommand(new LineToCommand( w , y2 ));
		path.addCommand(new CloseCommand());
		list.add(path);
		// Stroke only: traces the fold's two inner edges, then the whole outer border, ending back
		// at (w, y2).
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand( x1 , h ));
		path.addCommand(new LineToCommand( x2 , y1 ));
		path.addCommand(new LineToCommand( w , y2 ));
		path.addCommand(new LineToCommand( x1 , h ));
		path.addCommand(new LineToCommand( 0.0 , h ));
		path.addCommand(new LineToCommand( 0.0 , 0.0 ));
		path.addCommand(new LineToCommand( w , 0.0 ));
		path.addCommand(new LineToCommand( w , y2 ));
		list.add(path);
		return list;
	}
	
	@Override
	public void update() {
		// Example with the default 16667 and w = 200, h = 100: dy2 = 100 * 16667 / 100000 =
		// 16.667, dy1 = 3.333, x1 = 183.333, x2 = 186.667, y2 = 83.333, y1 = 86.667.
		double a = (adj < 0.0) ? 0.0 : (adj > 50000.0) ? 50000.0 : adj;
		double dx2 = 0.0;
		double dy2 = Math.min(w , h) * a / 100000.0;
		double dy1 = dy2 * 1.0 / 5.0;
		// dx2 is zero, so the fold spans dy2 both horizontally and vertically.
		x1 = w + 0.0 - dx2 - dy2;
		x2 = x1 + dy1 - 0.0;
		y2 = h + 0.0 - 0.0 - dy2;
		y1 = y2 + dy1 - 0.0;
	}

}
