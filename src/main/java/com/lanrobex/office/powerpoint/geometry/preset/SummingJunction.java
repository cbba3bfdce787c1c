/*
 * Draws an ellipse filling the box, with an X whose four ends lie on the ellipse at 45°.
 * onSizeChanged computes those ends into left, top, right and bottom, which createShape and
 * buildCommands read, so it must run first. buildCommands returns three paths: an unstroked
 * ellipse fill with extrusion off, the unfilled X, and an unfilled ellipse outline added last.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;

public class SummingJunction extends PathBase {
    private double left;
    private double top;
    private double bottom;
    private double right;

    @Override
    public final Rect2 createShape() {
        // The rectangle is bounded by the X's four ends, so it sits inside the ellipse; its
        // coordinates are truncated to int.
        return new Rect2((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public final List buildCommands() {
        List list = new ArrayList();
        Path2 path1;
        (path1 = new Path2()).setExtrusionOk(false);
        path1.setStroke(false);
        // Starting at (0, height/2), four ArcTo steps use width/2 and height/2 with start angles
        // 180°, 270°, 0° and 90° (1.08E7, 1.62E7, 0 and 5400000 in 60000ths of a degree). Each
        // sweeps 90°, so together they make one full 360° turn.
        path1.addCommand(new MoveTo(0.0D, (double) this.height / (double) 2.0F));
        path1.addCommand(new ArcTo((double) this.width / (double) 2.0F, (double) this.height / (double) 2.0F, (double) 1.08E7F, (double) 5400000.0F));
        path1.addCommand(new ArcTo((double) this.width / (double) 2.0F, (double) this.height / (double) 2.0F, (double) 1.62E7F, (double) 5400000.0F));
        path1.addCommand(new ArcTo((double) this.width / (double) 2.0F, (double) this.height / (double) 2.0F, (double) 0.0F, (double) 5400000.0F));
        path1.addCommand(new ArcTo((double) this.width / (double) 2.0F, (double) this.height / (double) 2.0F, (double) 5400000.0F, (double) 5400000.0F));
        path1.addCommand(new ClosePath());
        list.add(path1);
        Path2 path2;
        (path2 = new Path2()).setExtrusionOk(false);
        path2.setFill(FillMode.None);
        path2.addCommand(new MoveTo(this.left, this.top));
        path2.addCommand(new LineTo(this.right, this.bottom));
        // The second MoveTo starts a new subpath, so the two diagonals are separate strokes rather
        // than one connected line.
        path2.addCommand(new MoveTo(this.right, this.top));
        path2.addCommand(new LineTo(this.left, this.bottom));
        list.add(path2);
        Path2 path3;
        (path3 = new Path2()).setFill(FillMode.None);
        path3.addCommand(new MoveTo(0.0D, (double) this.height / (double) 2.0F));
        path3.addCommand(new ArcTo((double) this.width / (double) 2.0F, (double) this.height / (double) 2.0F, (double) 1.08E7F, (double) 5400000.0F));
        path3.addCommand(new ArcTo((double) this.width / (double) 2.0F, (double) this.height / (double) 2.0F, (double) 1.62E7F, (double) 5400000.0F));
        path3.addCommand(new ArcTo((double) this.width / (double) 2.0F, (double) this.height / (double) 2.0F, (double) 0.0F, (double) 5400000.0F));
        path3.addCommand(new ArcTo((double) this.width / (double) 2.0F, (double) this.height / (double) 2.0F, (double) 5400000.0F, (double) 5400000.0F));
        path3.addCommand(new ClosePath());
        list.add(path3);
        return list;
    }

    @Override
    public final void onSizeChanged() {
        // For a 100×100 box, offsetX and offsetY are each 50·0.7071 ≈ 35.36. That gives left and
        // top 14.64, and right and bottom 85.36.
        double offsetX = (double) this.width / (double) 2.0F * (double) Math.cos(Math.toRadians((double) 45.0F));
        double offsetY = (double) this.height / (double) 2.0F * (double) Math.sin(Math.toRadians((double) 45.0F));
        this.left = (double) this.width / (double) 2.0F + (double) 0.0F - offsetX;
        this.right = (double) this.width / (double) 2.0F + offsetX - (double) 0.0F;
        this.top = (double) this.height / (double) 2.0F + (double) 0.0F - offsetY;
        this.bottom = (double) this.height / (double) 2.0F + offsetY - (double) 0.0F;
    }
}
