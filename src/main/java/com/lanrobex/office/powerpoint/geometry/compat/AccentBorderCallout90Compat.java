/*
 * Draws a callout in a 21600 by 21600 coordinate space as two paths: an unfilled leader line from
 * (adj1, adj2) to (adj3, adj4), then a filled and stroked box covering the whole space. Adjust
 * values are fixed at construction and copied into the line end points by update(), which must run
 * before getPaths; until then both end points are (0, 0). The text area is the full shape size.
 */
package com.lanrobex.office.powerpoint.geometry.compat;

import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.GeometryCompat;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccentBorderCallout90Compat extends GeometryCompat {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	/**
	 * The defaults use the same 21600 units: the leader runs vertically at x -1800, left of the
	 * box, from y 24300 below its bottom edge up to y 4050.
	 */
	public static final double ADJ1 = -1800.0;
    public static final double ADJ2 = 24300.0;
    public static final double ADJ3 = -1800.0;
    public static final double ADJ4 = 4050.0;
                
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	
	private double moveX, moveY;
	private double lineX, lineY;
	
	public AccentBorderCallout90Compat() {
		// do nothing.
	}

	public AccentBorderCallout90Compat(double adj1, double adj2, double adj3, double adj4) {
        this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}
	
	/**
	 * Keys missing from the map keep their defaults, and the map itself must not be null.
	 */
	public AccentBorderCallout90Compat(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ1);
        if (value != null)
        	this.adj1 = value;
        value = adjs.get(NAME_ADJ2);
        if (value != null)
        	this.adj2 = value;
        value = adjs.get(NAME_ADJ3);
        if (value != null)
        	this.adj3 = value;
        value = adjs.get(NAME_ADJ4);
        if (value != null)
        	this.adj4 = value;
    }

	
	@Override
	public List<com.lanrobex.office.powerpoint.geometry.CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        // accent callout
        path = new CommonPath();
        path.setWidth(21600.0);
        path.setHeight(21600.0);
        path.addCommand(new MoveToCommand(moveX, moveY));
        path.addCommand(new LineToCommand(lineX, lineY));
        path.setFill(CommonPath.Fill.None);
        paths.add(path);
        
        // border callout90
        path = new CommonPath();
        path.setWidth(21600.0);
        path.setHeight(21600.0);
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(21600.0, 0));
        // (21600, 0) plus the relative (0, 21600) gives the bottom-right corner.
        path.addCommand(computeRLineTo2LineTo(21600, 0, 0, 21600));
        path.addCommand(new LineToCommand(0, 21600));
        path.addCommand(new CloseCommand());
        paths.add(path);

        return paths;
	}
	
	@Override
	public Rectangle getTextRectangle() {
        // w and h come from Geometry.update(width, height) and are truncated to int.
        return new Rectangle(0, 0, (int) (w), (int) (h));
	}

	@Override
	protected void update() {
		this.moveX = adj1;
		this.moveY = adj2;
		this.lineX = adj3;
		this.lineY = adj4;
	}

}
