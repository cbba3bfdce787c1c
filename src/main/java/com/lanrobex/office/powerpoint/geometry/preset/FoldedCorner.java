/*
 * Builds a rectangle with its bottom-right corner cut off and a small triangular flap drawn inside
 * the cut, sized by one adjustment in hundred-thousandths of the shorter side. onSizeChanged turns
 * adj and the current size into x1, y1, x2 and y2, which buildCommands and createShape then read,
 * so it has to run first. buildCommands returns three paths, all with extrusion turned off: an
 * unstroked body fill, an unstroked flap filled in DarkenLess mode, and an unfilled path that
 * strokes the flap and the body outline together.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FoldedCorner extends PathBase {
    private double adj = (double) 16667.0F;
    private double x1;
    private double y1;
    private double x2;
    private double y2;

    public FoldedCorner(double adj) {
        this();
        this.adj = adj;
    }

    public FoldedCorner() {
    }

    /**
     * A missing "adj" key keeps the default, and a value that is not a Double fails the cast.
     */
    public FoldedCorner(Map map) {
        this();
        Double value;
        if ((value = (Double) map.get("adj")) != null) {
            this.adj = (double) value;
        }

    }

    @Override
    public final Rect2 createShape() {
        // The rectangle stops at y1, the top of the cut, rather than at the full height.
        return new Rect2(0, 0, (int) this.width, (int) this.y1);
    }

    @Override
    public final List buildCommands() {
        List list = new ArrayList();
        Path2 path1;
        (path1 = new Path2()).setExtrusionOk(false);
        path1.setStroke(false);
        path1.addCommand(new MoveTo(0.0D, 0.0D));
        path1.addCommand(new LineTo(this.width, 0.0D));
        path1.addCommand(new LineTo(this.width, this.y1));
        path1.addCommand(new LineTo(this.x1, this.height));
        path1.addCommand(new LineTo(0.0D, this.height));
        path1.addCommand(new ClosePath());
        list.add(path1);
        Path2 path2;
        (path2 = new Path2()).setExtrusionOk(false);
        path2.setFill(FillMode.DarkenLess);
        path2.setStroke(false);
        path2.addCommand(new MoveTo(this.x1, this.height));
        path2.addCommand(new LineTo(this.x2, this.y2));
        path2.addCommand(new LineTo(this.width, this.y1));
        path2.addCommand(new ClosePath());
        list.add(path2);
        Path2 path3;
        (path3 = new Path2()).setExtrusionOk(false);
        path3.setFill(FillMode.None);
        // After the flap's three edges, the stroke continues round the body from (x1,height) back
        // to (width,y1) without a ClosePath. This single open path therefore covers every edge of
        // both shapes, including the cut line.
        path3.addCommand(new MoveTo(this.x1, this.height));
        path3.addCommand(new LineTo(this.x2, this.y2));
        path3.addCommand(new LineTo(this.width, this.y1));
        path3.addCommand(new LineTo(this.x1, this.height));
        path3.addCommand(new LineTo(0.0D, this.height));
        path3.addCommand(new LineTo(0.0D, 0.0D));
        path3.addCommand(new LineTo(this.width, 0.0D));
        path3.addCommand(new LineTo(this.width, this.y1));
        list.add(path3);
        return list;
    }

    @Override
    public final void onSizeChanged() {
        double adjValue;
        // Clamping to [0, 50000] limits the cut to half the shorter side.
        if ((adjValue = this.adj) < (double) 0.0F) {
            adjValue = (double) 0.0F;
        } else if (adjValue > (double) 50000.0F) {
            adjValue = (double) 50000.0F;
        }

        double foldSize;
        // foldDepth is a fifth of foldSize. For 200×100 with adj 16667, foldSize is 16.67 and
        // foldDepth is 3.33, giving x1 183.33, x2 186.67, y1 83.33 and y2 86.67. The flap tip
        // (x2,y2) thus lies on the body's side of the cut line from (x1,height) to (width,y1).
        double foldDepth = (foldSize = Math.min(this.width, this.height) * adjValue / (double) 100000.0F) * (double) 1.0F / (double) 5.0F;
        this.x1 = this.width + (double) 0.0F - foldSize;
        this.x2 = this.x1 + foldDepth - (double) 0.0F;
        this.y1 = this.height + (double) 0.0F - foldSize;
        this.y2 = this.y1 + foldDepth - (double) 0.0F;
    }
}
