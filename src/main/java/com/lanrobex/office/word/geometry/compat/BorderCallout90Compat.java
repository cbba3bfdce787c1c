/*
 * Describes a callout as two paths in a 21600-unit square: an unfilled line from (adj1, adj2) to
 * (adj3, adj4), and a closed box whose right side is produced by computeRLineTo2LineTo. update
 * copies the adjustments into the endpoint fields that getPaths reads, so until update has run the
 * line goes from (0, 0) to (0, 0). The adjustments start at the defaults and can be replaced all
 * at once or, through the map constructor, key by key.
 */
package com.lanrobex.office.word.geometry.compat;

import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.GeometryCompat;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * border-callout-90
 *
 */
public class BorderCallout90Compat extends GeometryCompat {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	/**
	 * With these defaults the line runs from (-1800, 24300) to (-1800, 4050), a vertical segment
	 * to the left of the box's x = 0 edge.
	 */
	public static final double ADJ1 = -1800;
	public static final double ADJ2 = 24300;
	public static final double ADJ3 = -1800;
	public static final double ADJ4 = 4050;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;

	private double moveX;
	private double moveY;
	private double lineX;
	private double lineY;

	public BorderCallout90Compat() {
		super();
	}
	
	public BorderCallout90Compat(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	/**
	 * Only keys present with non-null values override a default, so a map holding just adj3 keeps
	 * the default adj1, adj2 and adj4.
	 */
	public BorderCallout90Compat(Map<String, Double> adjs) {
		this();
		Double d = null;
		
		if ((d = adjs.get(NAME_ADJ1)) != null) {
			this.adj1 = d;
		}
		if ((d = adjs.get(NAME_ADJ2)) != null) {
			this.adj2 = d;
		}
		if ((d = adjs.get(NAME_ADJ3)) != null) {
			this.adj3 = d;
		}
		if ((d = adjs.get(NAME_ADJ4)) != null) {
			this.adj4 = d;
		}
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<>();
		
		CommonPath path = null;
		
		path = new CommonPath();
		
		path.setWidth(21600D);
		path.setHeight(21600D);

		// callout line
		path.addCommand(new MoveToCommand(moveX, moveY));
		
		path.addCommand(new LineToCommand(lineX, lineY));
		
		// The line path is open, so it is set to draw without a fill.
		path.setFill(CommonPath.Fill.None);
		
		paths.add(path);
		
		// borders
		path = new CommonPath();
		
		path.setWidth(21600D);
		path.setHeight(21600D);
		
		path.addCommand(new MoveToCommand(0D, 0D));
		path.addCommand(new LineToCommand(21600D, 0D));
		
		path.addCommand(computeRLineTo2LineTo(21600D, 0, 0, 21600D));
		
		path.addCommand(new LineToCommand(0, 21600D));
		
		path.addCommand(new CloseCommand());
		
		paths.add(path);		
		
		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int)w, (int)h);
	}

	@Override
	protected void update() {
		moveX = this.adj1;
		moveY = this.adj2;
		lineX = this.adj3;
		lineY = this.adj4;
	}

}
