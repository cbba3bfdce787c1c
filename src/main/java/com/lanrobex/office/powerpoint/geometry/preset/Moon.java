/*
 * Builds two closed subpaths from the box size alone, with no adjustment values. The first
 * combines an arc of the ellipse with half-axes width/2 and height/4 centred at (width/2,
 * height/4), a line, and an arc of a quarter-size ellipse near the bottom; the second traces a
 * full inner ellipse. Angles are in 60000ths of a degree, so 1.08E7 is 180° and 2.16E7 is 360°.
 * onSizeChanged computes every point and angle into fields that buildCommands reads, so it must
 * run after each resize and before drawing.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;

public class Moon extends PathBase {
    private double startX;
    private double startY;
    private double angle1;
    private double angle2;
    private double ctrlX;
    private double ctrlY;
    private double arcRadiusX;
    private double arcRadiusY;
    private double arcSweep;
    private double ratio;
    private double endX;
    private double innerX;
    private double innerY;

    @Override
    public final Rect2 createShape() {
        return new Rect2(0, 0, (int) this.width, (int) this.height);
    }

    @Override
    public final List buildCommands() {
        List list = new ArrayList();
        Path2 path1;
        (path1 = new Path2()).addCommand(new MoveTo(this.startX, this.startY));
        path1.addCommand(new ArcTo((double) this.width / (double) 2.0F, (double) this.height / (double) 4.0F, this.angle1, this.angle2));
        path1.addCommand(new LineTo(this.ctrlX, this.ctrlY));
        path1.addCommand(new ArcTo(this.arcRadiusX, this.arcRadiusY, this.arcSweep, this.ratio));
        path1.addCommand(new ClosePath());
        path1.addCommand(new MoveTo(this.endX, (double) this.height / (double) 4.0F));
        // The second subpath starts at (inset, height/4), the left end of the inner ellipse with
        // half-axes innerX and innerY. It is given 180° and a sweep of −360°, one full turn.
        path1.addCommand(new ArcTo(this.innerX, this.innerY, (double) 1.08E7F, (double) -2.16E7F));
        path1.addCommand(new ClosePath());
        list.add(path1);
        return list;
    }

    @Override
    public final void onSizeChanged() {
        // inset is a twentieth of the shorter side. For a 100×100 box it is 5, making innerX 45,
        // innerY 20 and endX 5.
        double inset = Math.min(this.width, this.height) * (double) 1.0F / (double) 20.0F;
        this.innerX = (double) this.width / (double) 2.0F + (double) 0.0F - inset;
        this.innerY = (double) this.height / (double) 4.0F + (double) 0.0F - inset;
        // arcSweep is the polar angle of the point at parametric angle 8° on the big ellipse. For
        // 100×100 that is atan2(25·sin8°, 50·cos8°) ≈ 4.02°, about 241000 units.
        double baseX = (double) this.width / (double) 2.0F * (double) Math.cos(Math.toRadians((double) 8.0F));
        // angles are in 60000ths of a degree
        this.arcSweep = (double) 60000.0F * Math.toDegrees((double) Math.atan2((double) this.height / (double) 4.0F * (double) Math.sin(Math.toRadians((double) 8.0F)), baseX));
        double doubleSweep = this.arcSweep * (double) 2.0F / (double) 1.0F;
        // angle1 = 180° − arcSweep, angle2 = 180° + 2·arcSweep and ratio = 180° − 2·arcSweep, all
        // kept in 60000ths of a degree.
        this.angle1 = (double) 1.08E7F - this.arcSweep;
        this.angle2 = (double) 1.08E7F + doubleSweep - (double) 0.0F;
        this.ratio = (double) 1.08E7F - doubleSweep;
        this.arcRadiusX = (double) this.width / (double) 2.0F * (double) 1.0F / (double) 4.0F;
        this.arcRadiusY = (double) this.height / (double) 4.0F * (double) 1.0F / (double) 4.0F;
        // The distance from an ellipse's centre at polar angle θ is a·b/√((b·cosθ)²+(a·sinθ)²).
        // Here a = width/2 and b = height/4, which places (startX,startY) on the big ellipse at
        // angle1.
        double dx = (double) this.height / (double) 4.0F * (double) Math.cos(Math.toRadians(this.angle1 / (double) 60000.0F));
        double dy = (double) this.width / (double) 2.0F * (double) Math.sin(Math.toRadians(this.angle1 / (double) 60000.0F));
        double radius = Math.sqrt(dx * dx + dy * dy + (double) 0.0F);
        double axes = (double) this.width / (double) 2.0F * ((double) this.height / (double) 4.0F);
        radius = axes / radius;
        dx = radius * (double) Math.cos(Math.toRadians(this.angle1 / (double) 60000.0F));
        dy = radius * (double) Math.sin(Math.toRadians(this.angle1 / (double) 60000.0F));
        this.startX = (double) this.width / (double) 2.0F + dx - (double) 0.0F;
        this.startY = (double) this.height / (double) 4.0F + dy - (double) 0.0F;
        // The same polar-radius step is repeated on the small ellipse with half-axes width/8 and
        // height/16, centred at (width/2, height − height/16), at angle arcSweep.
        dx = this.arcRadiusY * (double) Math.cos(Math.toRadians(this.arcSweep / (double) 60000.0F));
        dy = this.arcRadiusX * (double) Math.sin(Math.toRadians(this.arcSweep / (double) 60000.0F));
        radius = Math.sqrt(dx * dx + dy * dy + (double) 0.0F);
        axes = this.arcRadiusX * this.arcRadiusY;
        radius = axes / radius;
        dx = radius * (double) Math.cos(Math.toRadians(this.arcSweep / (double) 60000.0F));
        dy = radius * (double) Math.sin(Math.toRadians(this.arcSweep / (double) 60000.0F));
        this.ctrlX = (double) this.width / (double) 2.0F + dx - (double) 0.0F;
        this.ctrlY = (double) this.height + (double) 0.0F - this.arcRadiusY + dy - (double) 0.0F;
        this.endX = (double) this.width / (double) 2.0F + (double) 0.0F - this.innerX;
    }
}
