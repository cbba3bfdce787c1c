/*
 * Draws a framed panel: an inner rectangle inset by x1 on every side, four trapezoid faces between
 * it and the outer edge, and a final unfilled pass that outlines everything. The single adjust
 * value scales against the shorter side min(w,h) and is clamped to 0..50000, so one inset works
 * for all four sides. update() caches x1, x2 and y2 from the inherited w and h; getPaths(),
 * getConnectionSites(), getTextRectangle() and getAdjustHandles() read those fields, so update()
 * must run before them and after any change to the size or adj.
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

public class Bevel extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 12500;
	
	private double adj   = ADJ;
	
	private double x1;
	private double x2, y2;
	
	public Bevel(double adj) {
		this();
		this.adj = adj;
	}
	public Bevel() {
		// no-op
	}
	/**
	 * A missing key keeps the 12500 default; the map itself must not be null.
	 */
	public Bevel(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null)
			this.adj = value;
	}
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> results = new ArrayList<AdjustHandle>();
		
		XYAdjustHandle adj = new XYAdjustHandle(x1, x1);
		adj.setRefX(this.adj);
		// These limits match the clamp in update().
		adj.setMinX(0);
		adj.setMaxX(50000);
		results.add(adj);
		
		return results;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> results = new ArrayList<ConnectionSite>();
		
		// Sites come in pairs, each outer edge midpoint followed by the matching inner-rectangle
		// edge midpoint: right, bottom, left, then top. The top inner site uses x1 as its y
		// because the inset is the same on every side.
		results.add(new ConnectionSite(0, w, h / 2));
		results.add(new ConnectionSite(0, x2, h / 2));
		results.add(new ConnectionSite(5.4E06, w / 2, h));
		results.add(new ConnectionSite(5.4E06, w / 2, y2));
		results.add(new ConnectionSite(1.08E07, 0, h / 2));
		results.add(new ConnectionSite(1.08E07, x1, h / 2));
		results.add(new ConnectionSite(1.62E07, w / 2, 0));
		results.add(new ConnectionSite(1.62E07, w / 2, x1));
		
		return results;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area is the inner face, with corners at (x1,x1) and (x2,y2).
		return new Rectangle((int)x1, (int)x1, (int)x2, (int)y2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> results = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		path.setExtrusionOk(false);
		// Each filled face turns stroking off, so the lines come only from the last path.
		path.setStroke(false);
		
		path.addCommand(new MoveToCommand(x1, x1));
		path.addCommand(new LineToCommand(x2, x1));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new CloseCommand());
		results.add(path);
		
		// The faces get different shading: the top uses LightenLess, the bottom DarkenLess, the
		// left Lighten and the right Darken, while the inner face keeps the default fill.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.LightenLess);
		path.setStroke(false);
		
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(x2, x1));
		path.addCommand(new LineToCommand(x1, x1));
		path.addCommand(new CloseCommand());
		results.add(path);
		
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new CloseCommand());
		results.add(path);
		
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.Lighten);
		path.setStroke(false);
		
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x1, x1));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		results.add(path);
		
		
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.Darken);
		path.setStroke(false);
		
		path.addCommand(new MoveToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x2, x1));
		path.addCommand(new CloseCommand());
		results.add(path);
		
		
		// This stroke-only path draws the outer rectangle and the inner rectangle, then four
		// corner diagonals. Each diagonal starts with its own MoveTo, so the diagonals stay
		// separate segments and are not joined to one another.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		
		path.addCommand(new MoveToCommand(x1, x1));
		path.addCommand(new LineToCommand(x2, x1));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new CloseCommand());
		
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x1, x1));
		
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(x1, y2));
		
		path.addCommand(new MoveToCommand(w, 0));
		path.addCommand(new LineToCommand(x2, x1));
		
		path.addCommand(new MoveToCommand(w, h));
		path.addCommand(new LineToCommand(x2, y2));
		
		results.add(path);
		
		return results;
	}
	
	@Override
	public void update() {
		// The clamped value is a local that shadows the field, so the field keeps whatever value
		// was given.
		double adj = (this.adj < 0) ? 0 : ((this.adj > 50000) ? 50000 : this.adj); 
		// Example: w=200, h=100, adj=12500 gives x1=12.5, x2=187.5 and y2=87.5. At adj=50000,
		// x1=50 and y2=50, so the inner face flattens to a line from x=50 to x=150.
		x1 = Math.min(w, h) * adj / 100000;
		x2 = 0 + w - x1;
		y2 = 0 + h - x1;
	}
	
}
