/*
 * Builds one closed seven-point outline around the horizontal centre, spread by two scale values
 * stored as adj1 and adj2. They are never clamped. onSizeChanged scales half the width and half
 * the height by them, places the vertices with fixed factors, and stores the bl_ fields that
 * buildCommands and createShape read, so it has to run first.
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

public class FlipCircleGeometry extends PathBase {
    private double adj1 = 102572;
    private double adj2 = 105210;
    private double bl_x5;
    private double bl_y1;
    private double bl_x6;
    private double bl_y2;
    private double bl_x4;
    private double bl_y3;
    private double bl_x3;
    private double bl_x1;
    private double bl_x2;
    private double bl_yB;
    
    public FlipCircleGeometry(final double adj1, final double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }
    
    public FlipCircleGeometry() {
    }
    
    /**
     * Reads the keys hf and vf, not adj1 and adj2; absent keys keep the defaults, and a non-Double
     * value throws ClassCastException.
     */
    public FlipCircleGeometry(final Map adjvList) {
        this();
        final Double adj1 = (Double) adjvList.get("hf");
        if (adj1 != null) {
            this.adj1 = adj1;
        }
        final Double adj2 = (Double) adjvList.get("vf");
        if (adj2 != null) {
            this.adj2 = adj2;
        }
    }
    
    @Override
    public final Rect2 createShape() {
        return new Rect2((int)this.bl_x2, (int)this.bl_y1, (int)this.bl_x5, (int)this.bl_yB);
    }
    
    @Override
    public final List buildCommands() {
        final List commands = new ArrayList();
        final Path2 path = new Path2();
        path.addCommand(new MoveTo(this.bl_x1, this.bl_y2));
        path.addCommand(new LineTo(this.bl_x2, this.bl_y1));
        // Top vertex, fixed at the middle of the top edge whatever adj1 and adj2 are.
        path.addCommand(new LineTo(this.width / 2.0, 0.0));
        path.addCommand(new LineTo(this.bl_x5, this.bl_y1));
        path.addCommand(new LineTo(this.bl_x6, this.bl_y2));
        path.addCommand(new LineTo(this.bl_x4, this.bl_y3));
        path.addCommand(new LineTo(this.bl_x3, this.bl_y3));
        path.addCommand(new ClosePath());
        commands.add(path);
        return commands;
    }
    
    @Override
    public final void onSizeChanged() {
        // With width and height 100 and both values 100000, radiusX and radiusY are 50; centerY
        // uses the same formula as radiusY, so it is also 50 and moves with adj2.
        final double radiusX = this.width / 2.0 * this.adj1 / 100000.0;
        final double radiusY = this.height / 2.0 * this.adj2 / 100000.0;
        final double centerY = this.height / 2.0 * this.adj2 / 100000.0;
        // In that example dx1, dx2 and dx3 are about 48.75, 39.09 and 21.69, and dy1, dy2 and dy3
        // are about 31.17, 11.13 and 45.05.
        final double dx1 = radiusX * 97493.0 / 100000.0;
        final double dx2 = radiusX * 78183.0 / 100000.0;
        final double dx3 = radiusX * 43388.0 / 100000.0;
        final double dy1 = radiusY * 62349.0 / 100000.0;
        final double dy2 = radiusY * 22252.0 / 100000.0;
        final double dy3 = radiusY * 90097.0 / 100000.0;
        this.bl_x1 = this.width / 2.0 + 0.0 - dx1;
        this.bl_x2 = this.width / 2.0 + 0.0 - dx2;
        this.bl_x3 = this.width / 2.0 + 0.0 - dx3;
        this.bl_x4 = this.width / 2.0 + dx3 - 0.0;
        this.bl_x5 = this.width / 2.0 + dx2 - 0.0;
        this.bl_x6 = this.width / 2.0 + dx1 - 0.0;
        this.bl_y1 = centerY + 0.0 - dy1;
        this.bl_y2 = centerY + dy2 - 0.0;
        this.bl_y3 = centerY + dy3 - 0.0;
        // bl_yB mirrors bl_y1 about the vertical middle, about 81.17 in the example, for
        // createShape.
        this.bl_yB = this.height + 0.0 - this.bl_y1;
    }
}
