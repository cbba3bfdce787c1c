/*
 * Builds a 32-pointed star inside a w-by-h box. update() turns the size and the adj ratio into
 * vertex fields, and getPaths, getTextRectangle and getAdjustHandles then read those fields, so
 * their results reflect the last update() call made after w or h changed. Outer points lie on the
 * ellipse touching the box edges. Inner points lie on a smaller concentric ellipse whose half-axes
 * are scaled by adj/50000. The single closed path alternates inner and outer vertices, starting at
 * the left edge and running left, top, right, bottom.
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
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Star32 extends Geometry
{
    public static final String NAME_ADJ = "adj";
    /**
     * Default inner-to-outer ratio in units of 1/50000, so 37500 makes the inner ellipse three
     * quarters the size of the outer one.
     */
    public static final double ADJ = 37500;

    /**
     * Stored unclamped: update() limits it to 0..50000, but getAdjustHandles passes this raw value
     * as the handle reference.
     */
    private double adj = ADJ;

    public Star32(double adj)
    {
        this();
        this.adj = adj;
    }

    public Star32()
    {
        super();
    }

    /**
     * A missing key leaves the default in place, and a null map throws NullPointerException at the
     * get call.
     */
    public Star32(Map<String, Double> params)
    {
        this();
        Double tmp = null;
        tmp = params.get(NAME_ADJ);
        if (tmp != null)
            adj = tmp.doubleValue();
    }

    /**
     * One handle on the vertical center line at the top of the inner ellipse, bounded to the same
     * 0..50000 range that update() clamps adj to.
     */
    public List<AdjustHandle> getAdjustHandles()
    {
        List<AdjustHandle> ahl = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = null;

        xyah = new XYAdjustHandle(w / 2, yAdj);
        xyah.setRefY(adj);
        xyah.setMinY(0);
        xyah.setMaxY(50000);
        ahl.add(xyah);

        return ahl;
    }

    /**
     * Four sites at the ends of the axes. Their angles step by 5400000 per quarter turn: 0 at the
     * right edge, 5400000 at the bottom, 10800000 at the left and 16200000 at the top.
     */
    public List<ConnectionSite> getConnectionSites()
    {
        List<ConnectionSite> csl = new ArrayList<ConnectionSite>();
        csl.add(new ConnectionSite(16200000, w / 2, 0));
        csl.add(new ConnectionSite(10800000, 0, h / 2));
        csl.add(new ConnectionSite(5400000, w / 2, h));
        csl.add(new ConnectionSite(0, w, h / 2));
        return csl;
    }

    @Override
    public Rectangle getTextRectangle()
    {
        // The square inscribed in the inner ellipse at 45 degrees, truncated to ints. With w=200
        // and adj=37500 the inner half-width is 75 and idx is about 53.03, so left and right
        // become 46 and 153.
        return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
    }

    /**
     * In the upper-left quarter, outer x_k pairs with y_(8-k) and inner sx_k with sy_(9-k), so the
     * largest horizontal offset goes with the smallest vertical one and each vertex lands on its
     * ellipse. The other quarters mirror this pattern.
     */
    @Override
    public List<CommonPath> getPaths()
    {
        List<CommonPath> pl = new ArrayList<CommonPath>();
        CommonPath path = null;

        path = new CommonPath();
        // Left end of the horizontal axis; CloseCommand brings the path back here.
        path.addCommand(new MoveToCommand(0, h / 2));
        path.addCommand(new LineToCommand(sx1, sy8));
        path.addCommand(new LineToCommand(x1, y7));
        path.addCommand(new LineToCommand(sx2, sy7));
        path.addCommand(new LineToCommand(x2, y6));
        path.addCommand(new LineToCommand(sx3, sy6));
        path.addCommand(new LineToCommand(x3, y5));
        path.addCommand(new LineToCommand(sx4, sy5));
        path.addCommand(new LineToCommand(x4, y4));
        path.addCommand(new LineToCommand(sx5, sy4));
        path.addCommand(new LineToCommand(x5, y3));
        path.addCommand(new LineToCommand(sx6, sy3));
        path.addCommand(new LineToCommand(x6, y2));
        path.addCommand(new LineToCommand(sx7, sy2));
        path.addCommand(new LineToCommand(x7, y1));
        path.addCommand(new LineToCommand(sx8, sy1));
        // Top outer point; the next sixteen vertices mirror the upper-left quarter using the
        // right-hand x values.
        path.addCommand(new LineToCommand(w / 2, 0));
        path.addCommand(new LineToCommand(sx9, sy1));
        path.addCommand(new LineToCommand(x8, y1));
        path.addCommand(new LineToCommand(sx10, sy2));
        path.addCommand(new LineToCommand(x9, y2));
        path.addCommand(new LineToCommand(sx11, sy3));
        path.addCommand(new LineToCommand(x10, y3));
        path.addCommand(new LineToCommand(sx12, sy4));
        path.addCommand(new LineToCommand(x11, y4));
        path.addCommand(new LineToCommand(sx13, sy5));
        path.addCommand(new LineToCommand(x12, y5));
        path.addCommand(new LineToCommand(sx14, sy6));
        path.addCommand(new LineToCommand(x13, y6));
        path.addCommand(new LineToCommand(sx15, sy7));
        path.addCommand(new LineToCommand(x14, y7));
        path.addCommand(new LineToCommand(sx16, sy8));
        // Right outer point; from here the y values switch to the below-center sets y8..y14 and
        // sy9..sy16.
        path.addCommand(new LineToCommand(w, h / 2));
        path.addCommand(new LineToCommand(sx16, sy9));
        path.addCommand(new LineToCommand(x14, y8));
        path.addCommand(new LineToCommand(sx15, sy10));
        path.addCommand(new LineToCommand(x13, y9));
        path.addCommand(new LineToCommand(sx14, sy11));
        path.addCommand(new LineToCommand(x12, y10));
        path.addCommand(new LineToCommand(sx13, sy12));
        path.addCommand(new LineToCommand(x11, y11));
        path.addCommand(new LineToCommand(sx12, sy13));
        path.addCommand(new LineToCommand(x10, y12));
        path.addCommand(new LineToCommand(sx11, sy14));
        path.addCommand(new LineToCommand(x9, y13));
        path.addCommand(new LineToCommand(sx10, sy15));
        path.addCommand(new LineToCommand(x8, y14));
        path.addCommand(new LineToCommand(sx9, sy16));
        // Bottom outer point; the lower-left quarter reuses the left-hand x values.
        path.addCommand(new LineToCommand(w / 2, h));
        path.addCommand(new LineToCommand(sx8, sy16));
        path.addCommand(new LineToCommand(x7, y14));
        path.addCommand(new LineToCommand(sx7, sy15));
        path.addCommand(new LineToCommand(x6, y13));
        path.addCommand(new LineToCommand(sx6, sy14));
        path.addCommand(new LineToCommand(x5, y12));
        path.addCommand(new LineToCommand(sx5, sy13));
        path.addCommand(new LineToCommand(x4, y11));
        path.addCommand(new LineToCommand(sx4, sy12));
        path.addCommand(new LineToCommand(x3, y10));
        path.addCommand(new LineToCommand(sx3, sy11));
        path.addCommand(new LineToCommand(x2, y9));
        path.addCommand(new LineToCommand(sx2, sy10));
        path.addCommand(new LineToCommand(x1, y8));
        path.addCommand(new LineToCommand(sx1, sy9));
        // Closes from the last inner vertex back to (0, h/2), for 64 vertices in total: 32 outer
        // and 32 inner.
        path.addCommand(new CloseCommand());
        pl.add(path);

        return pl;
    }

    /**
     * Text rectangle edges, written only by update().
     */
    private double il;
    private double it;
    private double ir;
    private double ib;

    /**
     * Names starting with s are inner-ellipse coordinates and the rest are outer ones. x1..x7 and
     * sx1..sx8 lie left of center, and the higher x indexes lie to the right. y1..y7 and sy1..sy8
     * lie above center, and the higher y indexes lie below.
     */
    private double sx1;
    private double sy8;
    private double x1;
    private double y7;
    private double sx2;
    private double sy7;
    private double x2;
    private double y6;
    private double sx3;
    private double sy6;
    private double x3;
    private double y5;
    private double sx4;
    private double sy5;
    private double x4;
    private double y4;
    private double sx5;
    private double sy4;
    private double x5;
    private double y3;
    private double sx6;
    private double sy3;
    private double x6;
    private double y2;
    private double sx7;
    private double sy2;
    private double x7;
    private double y1;
    private double sx8;
    private double sy1;
    private double sx9;
    private double x8;
    private double sx10;
    private double x9;
    private double sx11;
    private double x10;
    private double sx12;
    private double x11;
    private double sx13;
    private double x12;
    private double sx14;
    private double x13;
    private double sx15;
    private double x14;
    private double sx16;
    private double sy9;
    private double y8;
    private double sy10;
    private double y9;
    private double sy11;
    private double y10;
    private double sy12;
    private double y11;
    private double sy13;
    private double y12;
    private double sy14;
    private double y13;
    private double sy15;
    private double y14;
    private double sy16;

    /**
     * Handle y position, the top of the inner ellipse.
     */
    private double yAdj;

    /**
     * Must run after w and h are set and before the path, text rectangle or handle are read; it
     * writes only this class's fields.
     */
    @Override
    public void update()
    {
        // Clamps adj into 0..50000. A negative value collapses the inner ellipse to the center,
        // and anything above 50000 makes the inner and outer ellipses equal.
        double a = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;
        // Seven factors scaled by 100000, with cos 45 degrees as the middle one. dx_k and dy_(8-k)
        // together sit on the unit circle: 0.98079 squared plus 0.19509 squared is about 1. That
        // places each outer vertex on the ellipse with half-axes w/2 and h/2.
        double dx1 = w / 2 * 98079 / 100000.0;
        double dx2 = w / 2 * 92388 / 100000.0;
        double dx3 = w / 2 * 83147 / 100000.0;
        double dx4 = w / 2 * Math.cos(Math.toRadians(45.0));
        double dx5 = w / 2 * 55557 / 100000.0;
        double dx6 = w / 2 * 38268 / 100000.0;
        double dx7 = w / 2 * 19509 / 100000.0;
        double dy1 = h / 2 * 98079 / 100000.0;
        double dy2 = h / 2 * 92388 / 100000.0;
        double dy3 = h / 2 * 83147 / 100000.0;
        double dy4 = h / 2 * Math.sin(Math.toRadians(45.0));
        double dy5 = h / 2 * 55557 / 100000.0;
        double dy6 = h / 2 * 38268 / 100000.0;
        double dy7 = h / 2 * 19509 / 100000.0;

        // x1 is nearest the left edge and x7 nearest the center line; x8..x14 mirror them to the
        // right.
        x1 = w / 2 + 0 - dx1;
        x2 = w / 2 + 0 - dx2;
        x3 = w / 2 + 0 - dx3;
        x4 = w / 2 + 0 - dx4;
        x5 = w / 2 + 0 - dx5;
        x6 = w / 2 + 0 - dx6;
        x7 = w / 2 + 0 - dx7;
        x8 = w / 2 + dx7 - 0;
        x9 = w / 2 + dx6 - 0;
        x10 = w / 2 + dx5 - 0;
        x11 = w / 2 + dx4 - 0;
        x12 = w / 2 + dx3 - 0;
        x13 = w / 2 + dx2 - 0;
        x14 = w / 2 + dx1 - 0;

        // Same scheme vertically: y1 is nearest the top and y14 nearest the bottom.
        y1 = h / 2 + 0 - dy1;
        y2 = h / 2 + 0 - dy2;
        y3 = h / 2 + 0 - dy3;
        y4 = h / 2 + 0 - dy4;
        y5 = h / 2 + 0 - dy5;
        y6 = h / 2 + 0 - dy6;
        y7 = h / 2 + 0 - dy7;
        y8 = h / 2 + dy7 - 0;
        y9 = h / 2 + dy6 - 0;
        y10 = h / 2 + dy5 - 0;
        y11 = h / 2 + dy4 - 0;
        y12 = h / 2 + dy3 - 0;
        y13 = h / 2 + dy2 - 0;
        y14 = h / 2 + dy1 - 0;

        // Inner half-axes. With w=200 and adj=37500, iwd2 is 100*37500/50000 = 75.
        double iwd2 = w / 2 * a / 50000.0;
        double ihd2 = h / 2 * a / 50000.0;

        // Eight factors for the inner vertices. Paired as sdx_k with sdy_(9-k), they also sit on
        // the unit circle (0.99518 squared plus 0.09802 squared is about 1), so each inner vertex
        // lies on the inner ellipse, angularly between two outer points.
        double sdx1 = iwd2 * 99518 / 100000.0;
        double sdx2 = iwd2 * 95694 / 100000.0;
        double sdx3 = iwd2 * 88192 / 100000.0;
        double sdx4 = iwd2 * 77301 / 100000.0;
        double sdx5 = iwd2 * 63439 / 100000.0;
        double sdx6 = iwd2 * 47140 / 100000.0;
        double sdx7 = iwd2 * 29028 / 100000.0;
        double sdx8 = iwd2 * 9802 / 100000.0;
        double sdy1 = ihd2 * 99518 / 100000.0;
        double sdy2 = ihd2 * 95694 / 100000.0;
        double sdy3 = ihd2 * 88192 / 100000.0;
        double sdy4 = ihd2 * 77301 / 100000.0;
        double sdy5 = ihd2 * 63439 / 100000.0;
        double sdy6 = ihd2 * 47140 / 100000.0;
        double sdy7 = ihd2 * 29028 / 100000.0;
        double sdy8 = ihd2 * 9802 / 100000.0;

        sx1 = w / 2 + 0 - sdx1;
        sx2 = w / 2 + 0 - sdx2;
        sx3 = w / 2 + 0 - sdx3;
        sx4 = w / 2 + 0 - sdx4;
        sx5 = w / 2 + 0 - sdx5;
        sx6 = w / 2 + 0 - sdx6;
        sx7 = w / 2 + 0 - sdx7;
        sx8 = w / 2 + 0 - sdx8;
        sx9 = w / 2 + sdx8 - 0;
        sx10 = w / 2 + sdx7 - 0;
        sx11 = w / 2 + sdx6 - 0;
        sx12 = w / 2 + sdx5 - 0;
        sx13 = w / 2 + sdx4 - 0;
        sx14 = w / 2 + sdx3 - 0;
        sx15 = w / 2 + sdx2 - 0;
        sx16 = w / 2 + sdx1 - 0;

        sy1 = h / 2 + 0 - sdy1;
        sy2 = h / 2 + 0 - sdy2;
        sy3 = h / 2 + 0 - sdy3;
        sy4 = h / 2 + 0 - sdy4;
        sy5 = h / 2 + 0 - sdy5;
        sy6 = h / 2 + 0 - sdy6;
        sy7 = h / 2 + 0 - sdy7;
        sy8 = h / 2 + 0 - sdy8;
        sy9 = h / 2 + sdy8 - 0;
        sy10 = h / 2 + sdy7 - 0;
        sy11 = h / 2 + sdy6 - 0;
        sy12 = h / 2 + sdy5 - 0;
        sy13 = h / 2 + sdy4 - 0;
        sy14 = h / 2 + sdy3 - 0;
        sy15 = h / 2 + sdy2 - 0;
        sy16 = h / 2 + sdy1 - 0;

        // The 45-degree offsets of the inner ellipse give the corners of its inscribed square,
        // used as the text area.
        double idx = iwd2 * Math.cos(Math.toRadians(45.0));
        double idy = ihd2 * Math.sin(Math.toRadians(45.0));
        il = w / 2 + 0 - idx;
        it = h / 2 + 0 - idy;
        ir = w / 2 + idx - 0;
        ib = h / 2 + idy - 0;

        // With h=200 and adj=37500, ihd2 is 75 and yAdj is 25.
        yAdj = h / 2 + 0 - ihd2;
    }

}
