/*
 * Computes a six-vertex closed polygon inside a width-by-height box from two adjustment values,
 * each in hundred-thousandths of the shorter side. The constructors only set adj1 and adj2.
 * onSizeChanged turns them and the current size into corner coordinates held in the fields, and
 * buildCommands and createShape only read those fields. onSizeChanged must therefore run after
 * every size or adjustment change and before the other two, or they see zero defaults or stale
 * values.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Chevron2 extends PathBase {
    private double adj1 = 33333.0D;
    private double adj2 = 33333.0D;
    private double topY;
    private double maxAdj2;
    private double notchX;
    private double maxAdj1;
    private double centerX;
    private double halfNotch;
    private double halfNotchX;
    private double centerY;
    private double topRightX;
    private double bottomRightY;

    public Chevron2(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public Chevron2() {
    }

    /**
     * A missing key keeps the default, and a value that is not a Double fails the cast with a
     * ClassCastException.
     */
    public Chevron2(Map map) {
        this();
        Double value1;
        if ((value1 = (Double) map.get("adj1")) != null) {
            this.adj1 = (double) value1;
        }

        Double value2;
        if ((value2 = (Double) map.get("adj2")) != null) {
            this.adj2 = (double) value2;
        }

    }

    @Override
    public final Rect2 createShape() {
        return new Rect2(0, 0, (int) this.width, (int) this.height);
    }

    @Override
    public final List buildCommands() {
        // The vertices run (0,0), (width,0), (topRightX,topY), (notchX,topY),
        // (notchX,bottomRightY), (0,height). For a 200×100 box with the default adjustments that
        // is (0,0), (200,0), (133.3,33.3), (33.3,33.3), (33.3,83.3), (0,100).
        List list = new ArrayList();
        Path2 path1;
        (path1 = new Path2()).addCommand(new MoveTo(0.0D, 0.0D));
        path1.addCommand(new LineTo(this.width, 0.0D));
        path1.addCommand(new LineTo(this.topRightX, this.topY));
        path1.addCommand(new LineTo(this.notchX, this.topY));
        path1.addCommand(new LineTo(this.notchX, this.bottomRightY));
        path1.addCommand(new LineTo(0.0D, this.height));
        path1.addCommand(new ClosePath());
        list.add(path1);
        return list;
    }

    @Override
    public final void onSizeChanged() {
        // adj2 is clamped first, to [0, maxAdj1], because that bound depends only on the size,
        // while adj1's bound depends on notchX. For 200×100, maxAdj1 = 100000·200/100 = 200000.
        this.maxAdj1 = (double) 100000.0F * this.width / Math.min(this.width, this.height);
        double adj2Value;
        if ((adj2Value = this.adj2) < (double) 0.0F) {
            adj2Value = (double) 0.0F;
        } else if (adj2Value > this.maxAdj1) {
            adj2Value = this.maxAdj1;
        }

        this.notchX = Math.min(this.width, this.height) * adj2Value / (double) 100000.0F;
        // notchY scales notchX by height/width. maxAdj2 then keeps topY no larger than height
        // minus that rise: with 200×100 and adj2 33333, notchX is 33.33, notchY is 16.67 and
        // maxAdj2 is 83333.
        double notchY = this.height * this.notchX / this.width;
        this.maxAdj2 = (double) 100000.0F * (this.height + (double) 0.0F - notchY) / Math.min(this.width, this.height);
        double adj1Value;
        if ((adj1Value = this.adj1) < (double) 0.0F) {
            adj1Value = (double) 0.0F;
        } else if (adj1Value > this.maxAdj2) {
            adj1Value = this.maxAdj2;
        }

        this.topY = Math.min(this.width, this.height) * adj1Value / (double) 100000.0F;
        // topRightX and bottomRightY step back from the right and bottom edges along the box's
        // diagonal slope. For example, topY 33.33 in a 200×100 box moves x back by 66.67.
        double topOffset = this.topY * this.width / this.height;
        this.topRightX = this.width + (double) 0.0F - topOffset;
        double bottomOffset = this.notchX * this.height / this.width;
        this.bottomRightY = this.height + (double) 0.0F - bottomOffset;
        this.halfNotchX = this.notchX * (double) 1.0F / (double) 2.0F;
        this.centerY = (this.bottomRightY + this.height) / (double) 2.0F;
        this.centerX = (this.topRightX + this.width) / (double) 2.0F;
        this.halfNotch = this.topY * (double) 1.0F / (double) 2.0F;
    }
}
