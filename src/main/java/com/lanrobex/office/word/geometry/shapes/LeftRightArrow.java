/*
 * Builds a double-headed horizontal arrow: a shaft whose height is set by adj1 and two triangular
 * heads whose depth is set by adj2, filling the w-by-h box. update() clamps the adjusts and stores
 * corner coordinates in fields that getPaths, getAdjustHandles, getConnectionSites and
 * getTextRectangle read, so those reflect the last update() call.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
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

public class LeftRightArrow extends Geometry{

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 50000;
	public static final double ADJ2 = 50000;

	private double adj1 = 50000.0;
	private double adj2 = 50000.0;

	private double x3;
	private double y1;
	private double x2;
	private double maxAdj2;
	private double x1;
	private double x4;
	private double y2;

	public LeftRightArrow(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public LeftRightArrow() {
		super();
	}

	/**
	 * Keys missing from the map keep the 50000 defaults; a null map throws NullPointerException at
	 * the first get.
	 */
	public LeftRightArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
        if (value != null) {
            this.adj1 = value;
        }
        value = adjs.get(NAME_ADJ2);
        if (value != null) {
            this.adj2 = value;
        }

	}


	/**
	 * The first handle drags adj1 (shaft height) within [0, 100000]; the second drags adj2 (head
	 * depth) within [0, maxAdj2] from the last update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(this.x3, this.x3);
		xyah.setRefY(this.adj1);
		xyah.setMinY(0);
		xyah.setMaxY(100000);
		handles.add(xyah);
		xyah = new XYAdjustHandle(this.x2, this.x2);
		xyah.setRefX(this.adj2);
		xyah.setMinX(0);
		xyah.setMaxX(this.maxAdj2);
		handles.add(xyah);
		return handles;
	}

	/**
	 * Sites at both tips and at the top and bottom of each head base, each with its outward
	 * direction in 60000ths of a degree.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, this.w, this.h/2.0));
		sites.add(new ConnectionSite(5400000.0, this.x3, this.h));
		sites.add(new ConnectionSite(5400000.0, this.x2, this.h));
		sites.add(new ConnectionSite(10800000.0, 0, this.h/2.0));
		sites.add(new ConnectionSite(16200000.0, this.x2, 0));
		sites.add(new ConnectionSite(16200000.0, this.x3, 0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box spans x1..x4, where the head slopes meet the shaft edges, and y1..y2, the
		// shaft.
		return new Rectangle((int)this.x1, (int)this.y1, (int)this.x4, (int)this.y2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// From the left tip: up the left head, along the top of the shaft, round the right head
		// and back along the bottom.
		path.addCommand(new MoveToCommand(0, this.h/2.0));
		path.addCommand(new LineToCommand(this.x2, 0));
		path.addCommand(new LineToCommand(this.x2, this.y1));
		path.addCommand(new LineToCommand(this.x3, this.y1));
		path.addCommand(new LineToCommand(this.x3, 0));
		path.addCommand(new LineToCommand(this.w, this.h/2.0));
		path.addCommand(new LineToCommand(this.x3, this.h));
		path.addCommand(new LineToCommand(this.x3, this.y2));
		path.addCommand(new LineToCommand(this.x2, this.y2));
		path.addCommand(new LineToCommand(this.x2, this.h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}
	@Override
	public void update() {
		// maxAdj2 lets the two heads meet: with w = 200 and h = 100 it is 100000, and a2 = 100000
		// gives x2 = 100 = w/2. With the defaults, x2 = 50, x3 = 150 and dy = 25, so y1 = 25 and
		// y2 = 75.
		this.maxAdj2 = (50000.0*w/Math.min(w, h));
		double a1 = adj1<0.0?0.0:adj1>100000.0?100000.0:adj1;
		double a2 = adj2<0.0?0.0:adj2>this.maxAdj2?this.maxAdj2:adj2;
		this.x2 = (Math.min(w, h)*a2/100000.0);
		this.x3 = ((w+0.0)-this.x2);
		double dy = (h*a1/200000.0);
		this.y1 = (((h/2.0)+0.0)-dy);
		this.y2 = (((h/2.0)+dy)-0.0);
		// dx1 is how far in from x2 the head's slope crosses the shaft edge y1, by similar
		// triangles: 25*50/50 = 25, so x1 = 25 and x4 = 175.
		double dx1 = (this.y1*this.x2/(h/2.0));
		this.x1 = (((this.x2+0.0)-dx1));
		this.x4 = (((this.x3+dx1)-0.0));
	}

}
