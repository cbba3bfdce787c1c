/*
 * Builds an L-shaped outline: a vertical arm on the left edge, innerX wide, and a horizontal arm
 * on the bottom edge, h - innerY tall. Both widths are fractions of min(w, h), set by adj2 and
 * adj1 respectively. update() clamps the adjustments and caches the inner corner, the edge
 * midpoints and the text bounds. Every getter reads those fields, so update() must run before
 * them.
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

public class Corner extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	
	public static final double ADJ1 = 50000;
	public static final double ADJ2 = 50000;
	
	private double adj1 = ADJ1; //param 0
	private double adj2 = ADJ2; //param 1
	private double maxAdj1;
	private double maxAdj2;
	private double innerX;
	private double innerY;
	private double midX;
	private double midY;
	private double insetTop;
	private double insetRight;

	public Corner() {
		super();
	}
	
	public Corner(Map<String, Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
		
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value;
		}
	}
	
	public Corner(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		// The first handle drives adj1 on y within [0, maxAdj1], and the second drives adj2 on x
		// within [0, maxAdj2]. Both limits come from update(), and the handles report the
		// unclamped adj values.
		XYAdjustHandle xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(this.adj1);
		xyah.setMinY(0);
		xyah.setMaxY(this.maxAdj1);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(this.innerX, 0);
		xyah.setRefX(this.adj2);
		xyah.setMinX(0);
		xyah.setMaxX(this.maxAdj2);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Sites sit at the middle of the bottom arm's right end, the middle of the bottom and left
		// edges, and the middle of the left arm's top.
		sites.add(new ConnectionSite(0, this.w, this.midY));
		sites.add(new ConnectionSite((double) (90 * 60000), this.w / 2, this.h));
		sites.add(new ConnectionSite((double) (180 * 60000), 0, this.h / 2));
		sites.add(new ConnectionSite((double) (270 * 60000), this.midX, 0));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text goes into the longer arm: the bottom arm from innerY down when w > h, otherwise the
		// left arm out to innerX.
		return new Rectangle(0, (int) this.insetTop, (int) this.insetRight, (int) this.h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(this.innerX, 0));
		path.addCommand(new LineToCommand(this.innerX, this.innerY));
		path.addCommand(new LineToCommand(this.w, this.innerY));
		path.addCommand(new LineToCommand(this.w, this.h));
		path.addCommand(new LineToCommand(0, this.h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}
	
	@Override
	public void update() {
		// The limits let each arm reach the full opposite side. For example, w = 200 and h = 100
		// give maxAdj1 = 100000 and maxAdj2 = 200000, so adj2 may span all of w.
		this.maxAdj1 = 100000 * this.h / Math.min(this.w, this.h);
		this.maxAdj2 = 100000 * this.w / Math.min(this.w, this.h);
		double oldAdj1 = this.adj1 < 0 ? 0 : this.adj1 > this.maxAdj1 ? this.maxAdj1 : this.adj1;
		double oldAdj2 = this.adj2 < 0 ? 0 : this.adj2 > this.maxAdj2 ? this.maxAdj2 : this.adj2;
		
		// With w = 200, h = 100 and the defaults, innerX = 50 and innerY = 50. The outline then
		// runs (0,0), (50,0), (50,50), (200,50), (200,100), (0,100), and the text rectangle is (0,
		// 50, 200, 100).
		this.innerX = Math.min(this.w, this.h) * oldAdj2 / 100000;
		double offsetY = Math.min(this.w, this.h) * oldAdj1 / 100000;
		this.innerY = this.h + 0 - offsetY;
		this.midX = this.innerX * 1 / 2;
		this.midY = (this.innerY + this.h) / 2;
		
		double diff = this.w + 0 - this.h;
		// When w equals h, diff is 0 and the left arm gets the text.
		this.insetTop = diff > 0 ? this.innerY : 0;
		this.insetRight = diff > 0 ? this.w : this.innerX;
	}
}
