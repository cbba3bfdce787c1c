/*
 * Builds a right square bracket with rounded corners: arcs at the top and bottom meet a straight
 * vertical run at the right edge. The single adj value comes from the constructor, a name-keyed
 * map or the default, and sets the arc height. update() clamps it and fills the fields that the
 * getters read, so it must run once w and h are set. getPaths gives a filled closed shape without
 * stroke, then the unclosed outline without fill.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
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

public class RightBracket extends Geometry {

	public static final double ADJ = 8333.00d;
	public static final String NAME_ADJ = "adj";
	private double adj = ADJ;
	private double y1;
	private double maxAdj;
	private double textTop;
	private double textRight;
	private double textBottom;
	private double y2;

	public RightBracket(double adj) {
		this();
		this.adj = adj;
	}
	
	public RightBracket() {
	}

	/**
	 * A missing key keeps the default; a null map throws NullPointerException.
	 */
	public RightBracket(Map<String, Double> adjs) {
		this();
		Double temp = null;
		temp = adjs.get(NAME_ADJ);
		if (temp != null) {
			adj = temp;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		// The handle rides the right edge at height y1 and moves adj between 0 and maxAdj.
		xyah = new XYAdjustHandle(w, y1);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> list = new ArrayList<ConnectionSite>();
		// The sites are at both open ends and at the middle of the spine.
		list.add(new ConnectionSite(5400000, 0, 0));
		list.add(new ConnectionSite(16200000, 0, h));
		list.add(new ConnectionSite(10800000, w, h / 2));
		return list;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, (int)textTop, (int)textRight, (int)textBottom);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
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
		
		return paths;
	}

	@Override
	public void update() {
		// maxAdj keeps y1 at most h/2, so y2 is never above y1 and the two arcs do not overlap. If
		// min(w, h) is 0, the division yields Infinity or NaN.
		maxAdj = 50000 * h / Math.min(w, h);
		
		double a = adj < 0 ? 0 : adj > maxAdj ? maxAdj : adj;
		
		// Example with w 100, h 300 and adj 8333: maxAdj is 150000, y1 is 8.333 and y2 is 291.667.
		y1 = Math.min(w, h) * a / 100000;
		
		y2 = 0 + h - y1;
		
		double rd45 = 45;
		// Text stays inside the 45-degree points of the arcs. For w 100, dx1 is about 70.71 and
		// dy1 about 5.89, so textTop is about 2.44 and textBottom about 297.56.
		double dx1 = w * Math.cos(Math.toRadians(rd45));
		double dy1 = y1 * Math.sin(Math.toRadians(rd45));
		
		textRight = 0 + dx1 - 0;
		textTop = 0 + y1 - dy1;
		textBottom = h + dy1 - y1;
	}

}
