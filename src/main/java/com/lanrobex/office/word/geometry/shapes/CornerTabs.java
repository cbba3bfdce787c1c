/*
 * Builds four unconnected right triangles, one per corner, whose legs are tabSize = 1/20 of the
 * diagonal of w by h. update() computes tabSize and the far-edge coordinates lowerY and rightX.
 * The paths, connection sites and text rectangle all read those fields, so update() must run
 * first. The shape offers no adjust handles.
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

import java.util.ArrayList;
import java.util.List;

public class CornerTabs extends Geometry {

	private double tabSize;
	private double lowerY;
	private double rightX;

	public CornerTabs() {
		super();
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Twelve sites face outward: four on the left edge and four on the right edge at 0,
		// tabSize, lowerY and h, plus two each on the top and bottom edges at tabSize and rightX.
		sites.add(new ConnectionSite((double) (180 * 60000), 0, 0));
		sites.add(new ConnectionSite((double) (180 * 60000), 0, this.tabSize));
		sites.add(new ConnectionSite((double) (180 * 60000), 0, this.lowerY));
		sites.add(new ConnectionSite((double) (180 * 60000), 0, this.h));
		sites.add(new ConnectionSite((double) (270 * 60000), this.tabSize, 0));
		sites.add(new ConnectionSite((double) (270 * 60000), this.rightX, 0));
		sites.add(new ConnectionSite((double) (90 * 60000), this.tabSize, this.h));
		sites.add(new ConnectionSite((double) (90 * 60000), this.rightX, this.h));
		sites.add(new ConnectionSite(0, this.w, 0));
		sites.add(new ConnectionSite(0, this.w, this.tabSize));
		sites.add(new ConnectionSite(0, this.w, this.lowerY));
		sites.add(new ConnectionSite(0, this.w, this.h));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text fills the box left between the tabs, inset by tabSize on every side.
		return new Rectangle((int) this.tabSize, (int) this.tabSize, (int) this.rightX, (int) this.lowerY);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		// Each triangle has its right angle at a corner, with its two legs running along the sides
		// that meet there.
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(this.tabSize, 0));
		path.addCommand(new LineToCommand(0, this.tabSize));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, this.lowerY));
		path.addCommand(new LineToCommand(this.tabSize, this.h));
		path.addCommand(new LineToCommand(0, this.h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(this.rightX, 0));
		path.addCommand(new LineToCommand(this.w, 0));
		path.addCommand(new LineToCommand(this.w, this.tabSize));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(this.w, this.lowerY));
		path.addCommand(new LineToCommand(this.w, this.h));
		path.addCommand(new LineToCommand(this.rightX, this.h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// With w = 300 and h = 400 the diagonal is 500, so tabSize = 25, lowerY = 375 and rightX =
		// 275. The triangles overlap once tabSize exceeds half of w or of h.
		double diagonal = Math.sqrt(this.w * this.w + this.h * this.h + 0 * 0);
		this.tabSize = 1 * diagonal / 20;
		this.lowerY = 0 + this.h - this.tabSize;
		this.rightX = 0 + this.w - this.tabSize;
	}
}
