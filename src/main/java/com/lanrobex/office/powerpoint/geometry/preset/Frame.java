/*
 * Draws a rectangular border as one path: the full box outline plus an inner rectangle inset by
 * the same distance on every side. onSizeChanged derives the inset and the inner corner from adj1
 * and the size, and must run before buildCommands or createShape read them.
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

public class Frame extends PathBase {
    private double adj1 = (double) 12500.0F;
    private double inset;
    private double innerRight;
    private double innerBottom;

    public Frame(double adj1) {
        this();
        this.adj1 = adj1;
    }

    public Frame() {
    }

    /**
     * A missing "adj1" key keeps the default, and a value that is not a Double fails the cast.
     */
    public Frame(Map map) {
        this();
        Double value;
        if ((value = (Double) map.get("adj1")) != null) {
            this.adj1 = (double) value;
        }

    }

    @Override
    public final Rect2 createShape() {
        // The rectangle spans the inner opening from (inset,inset) to (innerRight,innerBottom),
        // truncated to int.
        return new Rect2((int) this.inset, (int) this.inset, (int) this.innerRight, (int) this.innerBottom);
    }

    @Override
    public final List buildCommands() {
        List list = new ArrayList();
        Path2 path1;
        (path1 = new Path2()).addCommand(new MoveTo(0.0D, 0.0D));
        path1.addCommand(new LineTo(this.width, 0.0D));
        path1.addCommand(new LineTo(this.width, this.height));
        path1.addCommand(new LineTo(0.0D, this.height));
        path1.addCommand(new ClosePath());
        // The inner rectangle is traced in the opposite turning direction to the outer one. It
        // therefore leaves a hole in the fill under either the nonzero or the even-odd rule.
        path1.addCommand(new MoveTo(this.inset, this.inset));
        path1.addCommand(new LineTo(this.inset, this.innerBottom));
        path1.addCommand(new LineTo(this.innerRight, this.innerBottom));
        path1.addCommand(new LineTo(this.innerRight, this.inset));
        path1.addCommand(new ClosePath());
        list.add(path1);
        return list;
    }

    @Override
    public final void onSizeChanged() {
        double adjValue;
        // Clamping to [0, 50000] keeps the inset within half the shorter side, so at 50000 the
        // opening closes along that side. For 200×100 with the default 12500, inset is 12.5,
        // innerRight 187.5 and innerBottom 87.5.
        if ((adjValue = this.adj1) < (double) 0.0F) {
            adjValue = (double) 0.0F;
        } else if (adjValue > (double) 50000.0F) {
            adjValue = (double) 50000.0F;
        }

        this.inset = Math.min(this.width, this.height) * adjValue / (double) 100000.0F;
        this.innerRight = this.width + (double) 0.0F - this.inset;
        this.innerBottom = this.height + (double) 0.0F - this.inset;
    }
}
