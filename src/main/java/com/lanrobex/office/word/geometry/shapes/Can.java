/*
 * Builds a three-path shape from lines and arc commands, driven by one adjustment. update clamps
 * that adjustment and turns it into three heights measured from the top, y1, y2 and y3. Those
 * heights feed the adjust handle, the first connection site, the text area and every path, so
 * update must run after w and h are set and before any getter. Fill and outline are kept apart:
 * one filled body, one lightened region, and one stroke-only outline.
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

public class Can extends Geometry {
	// 名前
	public static final String NAME_ADJ = "adj";
	// デフォルト値
	public static final double ADJ = 25000;
	// 調整値
	private double adj = ADJ;
	// 更新値
	private double maxAdj;
	private double y1;
	private double y2;
	private double y3;
	
	public Can(double adj) {
		this();
		this.adj = adj;
	}
	
	public Can() {
	}
	
	
	/**
	 * Only the key "adj" is read; if it is absent or null, the default 25000 stays.
	 */
	public Can(Map<String,Double> adjs) {
		this();
		
		Double value = null;
		
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}
	
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;

		// The handle's y limits of 0 and maxAdj match the clamp in update. It reports the raw adj,
		// not the clamped value.
		xyah = new XYAdjustHandle(this.w / 2, this.y2);
		
		xyah.setRefY(this.adj);
		xyah.setMinY(0);
		xyah.setMaxY(this.maxAdj);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		// The first site faces up and sits at y2, the lower edge of the top ellipse.
		sites.add(new ConnectionSite((2700000 * 6), this.w / 2, y2));
		sites.add(new ConnectionSite((2700000 * 4), 0, this.h / 2));
		sites.add(new ConnectionSite((2700000 * 2), this.w / 2, this.h));
		sites.add(new ConnectionSite(0, this.w, this.h / 2));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area spans the band between y2 and y3, so it shrinks as the adjustment grows.
		return new Rectangle(0, (int)this.y2, (int)this.w, (int)this.y3);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		// path 1
		path = new CommonPath();
		
		// Every arc here takes w / 2 and y1 as its first two arguments. Path 1 is filled with
		// stroke off, path 2 uses Fill.Lighten with stroke off, and path 3 has Fill.None for the
		// outline.
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, this.y1));
		path.addCommand(new ArcToCommand(this.w / 2, this.y1, 2700000 * 4, 2700000 * -4));
		path.addCommand(new LineToCommand(this.w, this.y3));
		path.addCommand(new ArcToCommand(this.w / 2, this.y1, 0, 2700000 * 4));
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		// path 2
		path = new CommonPath();
		
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.Lighten);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, this.y1));
		path.addCommand(new ArcToCommand(this.w / 2, this.y1, 2700000 * 4, 2700000 * 4));
		path.addCommand(new ArcToCommand(this.w / 2, this.y1, 0, 2700000 * 4));
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		// path 3
		path = new CommonPath();
		
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(this.w, this.y1));
		path.addCommand(new ArcToCommand(this.w / 2, this.y1, 0, 2700000 * 4));
		path.addCommand(new ArcToCommand(this.w / 2, this.y1, 2700000 * 4, 2700000 * 4));
		path.addCommand(new LineToCommand(this.w, this.y3));
		path.addCommand(new ArcToCommand(this.w / 2, this.y1, 0, 2700000 * 4));
		path.addCommand(new LineToCommand(0, this.y1));
		
		paths.add(path);
		
		return paths;
	}

	/**
	 * maxAdj = 50000 * h / min(w, h) keeps y2 at or above h / 2 at most. For example, w = 100, h =
	 * 300 gives maxAdj = 150000. The default 25000 then yields y1 = 12.5, y2 = 25 and y3 = 287.5.
	 * An adj of 200000 is clamped to 150000, giving y1 = 75 = h / 4 and y2 = 150 = h / 2.
	 */
	@Override
	public void update() {
		// 計算
		this.maxAdj = 50000 * this.h / Math.min(this.w, this.h);
		double a = (this.adj < 0) ? 0 : ((this.adj > this.maxAdj) ? this.maxAdj : this.adj);
		this.y1 = (Math.min(this.w, this.h) * a) / 200000;
		this.y2 = this.y1 + this.y1 - 0;
		this.y3 = this.h + 0 - this.y1;
	}
}
