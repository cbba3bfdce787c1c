/*
 * Traces a right square bracket in a w by h box whose two ends turn through arcs of height y1,
 * taken as a share adj of min(w,h) on a 100000 scale. update() clamps adj and fills the fields
 * that the path, handle and text-box getters read, so it must run after any size change.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RightBracket extends Geometry {
	
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 8333.0;
	
	private double adj = ADJ;
	private double y1, y2;
	private double maxAdj;
	private double it, ir, ib;

	public RightBracket(double adj) {
		this();
		this.adj = adj;
	}

	public RightBracket() {
		
	}
	
	/**
	 * Only a non-null NAME_ADJ entry replaces the default; a null map throws NullPointerException.
	 */
	public RightBracket(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null)
			adj = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		{
			XYAdjustHandle xyah = new XYAdjustHandle(w, w);
			xyah.setRefY(adj);
			xyah.setMinY(0);
			// Uses maxAdj from the last update(); it is 0 before the first call.
			xyah.setMaxY(maxAdj);
			handles.add(xyah);
		}
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(5400000, 0, 0));
		sites.add(new ConnectionSite(16200000, 0, h));
		sites.add(new ConnectionSite(10800000, w, h / 2));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();

		{
			CommonPath path = null;

			// The first path is the closed fill area with stroke and extrusion off; the second
			// repeats the same commands as an open outline with fill off.
			path = new CommonPath();
			path.setExtrusionOk(false);
			path.setStroke(false);
			path.addCommand(new MoveToCommand(0, 0));
			path.addCommand(new ArcToCommand(w, y1, 16200000, 5400000));
			path.addCommand(new LineToCommand(w, y2));
			path.addCommand(new ArcToCommand(w, y1, 0, 5400000));
			path.addCommand(new CloseCommand());
			paths.add(path);

			path = new CommonPath();
			path.setFill(CommonPath.Fill.None);
			path.addCommand(new MoveToCommand(0, 0));
			path.addCommand(new ArcToCommand(w, y1, 16200000, 5400000));
			path.addCommand(new LineToCommand(w, y2));
			path.addCommand(new ArcToCommand(w, y1, 0, 5400000));
			paths.add(path);
		}

		return paths;
	}

	@Override
	public void update() {
		
		// This cap makes y1 at most h/2, so the two arcs can meet but not overlap. For example,
		// with w=50 and h=200, maxAdj=200000; the default a=8333 gives y1=4.17 and y2=195.83.
		maxAdj = 50000.0 * h / Math.min(w, h);
		double a = adj < 0 ? 0 : adj > maxAdj ? maxAdj : adj;
		y1 = Math.min(w, h) * a / 100000;
		y2 = h + 0 - y1;
		// For that example, the 45-degree point gives ir about 35.36, it about 1.22 and ib about
		// 198.78.
		double dx1 = w * Math.cos(Math.toRadians(45));
		double dy1 = y1 * Math.sin(Math.toRadians(45));
		ir = 0 + dx1 - 0;
		it = y1 + 0 - dy1;
		ib = h + dy1 - y1;
	}
	

}
