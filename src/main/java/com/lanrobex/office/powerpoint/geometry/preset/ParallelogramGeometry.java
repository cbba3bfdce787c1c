/*
 * Outlines a parallelogram whose top edge is shifted right by offsetX from the bottom edge, and a
 * centred text rectangle that shrinks as the slant grows. onSizeChanged fills the fields that
 * buildCommands and createShape read, so it runs before them.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParallelogramGeometry extends PathBase {
    private double adj;
    private double offsetX, topRightX, midLeftX, innerX, halfTopX, halfOffset, bottomOffset;
    private double rectLeft, rectTop, rectRight, rectBottom, rectBottomY;
    private double maxAdj;

    public ParallelogramGeometry(double adj) {
        this();
        this.adj = adj;
    }

    public ParallelogramGeometry() {
        this.adj = 25000.0;
    }

    @SuppressWarnings("rawtypes")
	public ParallelogramGeometry(Map adjs) {
    	Double vl;
    	this.adj = 25000.0;
    	// A non-Double value makes this cast throw ClassCastException; a missing key keeps 25000.
    	vl = (Double) adjs.get("adj");
    	if (vl != null) {
    		adj = vl.doubleValue();
    	} 

    }

    @Override
	public final Rect2 createShape() {
        return new Rect2((int) rectLeft, (int) rectTop, (int) rectRight, (int) rectBottom);
    }

    @Override
	public final List buildCommands() {
        Path2 path2d;
        List list = new ArrayList();
        path2d = new Path2();

        path2d.addCommand(new MoveTo(0, height));
        path2d.addCommand(new LineTo(offsetX, 0));
        path2d.addCommand(new LineTo(width, 0));
        path2d.addCommand(new LineTo(topRightX, height));
        path2d.addCommand(new ClosePath());
        list.add(path2d);
        return list;
    }

    @Override
	public final void onSizeChanged() {
        // maxAdj is the adj at which offsetX equals the full width, where both horizontal edges
        // shrink to zero length; the clamp stops adj going past it.
        maxAdj = (100000.0 * width) / Math.min(width, height);

        double clampedAdj = adj < 0 ? 0 : adj > maxAdj ? maxAdj : adj;

        halfOffset = (Math.min(width, height) * clampedAdj) / 200000.0;
        offsetX = (Math.min(width, height) * clampedAdj) / 100000.0;
        innerX = 0.0 + width - (halfOffset);
        topRightX = 0.0 + width - offsetX;
        halfTopX = 1.0 * topRightX / 2;
        midLeftX = 0 + width - halfTopX;

        // Calculate text rect
        double x1 = width / 2.0;
        rectLeft = x1 * clampedAdj / maxAdj;
        // y1 runs from 1/12 at adj 0 to 6/12 at maxAdj and is applied as the same fractional inset
        // on every side.
        double y1 = (1 + 5 * clampedAdj / maxAdj) / 12.0;
        rectLeft = y1 * width / 1.0;
        // Example: 400 by 200 at adj 25000 gives maxAdj 200000, offsetX 50, topRightX 350, y1 =
        // 1.625/12 ≈ 0.1354, and a text rect of about (54.2, 27.1, 345.8, 172.9).
        rectTop = y1 * height / 1.0;
        rectRight = 0.0 + width - rectLeft;
        rectBottom = 0.0 + height - rectTop;

        double b = height * (width / 2.0) / offsetX;
        bottomOffset = b < 0 ? 0 : (b > height ? height : b);
        rectBottomY = 0 + height - bottomOffset;
    }
}
