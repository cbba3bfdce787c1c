/*
 * Builds a four-pointed star. update() derives the inner vertices and the handle position from w,
 * h and adj, and getPaths, getTextRectangle and getAdjustHandles read those fields, so they
 * reflect the last update() call. Outer points are the midpoints of the box edges; inner points
 * sit at 45 degrees on an ellipse scaled by adj/50000.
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

public class Star4 extends Geometry
{
    public static final String NAME_ADJ = "adj";
    /**
     * Default ratio 12500/50000, so the inner ellipse is a quarter the size of the outer one.
     */
    public static final double ADJ = 12500;

    private double adj = ADJ;

    public Star4(double adj)
    {
        this();
        this.adj = adj;
    }

    public Star4()
    {
        super();
    }

    /**
     * A missing key keeps the default, and a null map throws NullPointerException at get.
     */
    public Star4(Map<String, Double> params)
    {
        this();
        Double tmp = null;
        tmp = params.get(NAME_ADJ);
        if (tmp != null)
            adj = tmp.doubleValue();
    }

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
        // The square spanned by the inner vertices, truncated to ints. With w=200 and adj=12500,
        // iwd2 is 25 and sdx about 17.68, so left is 82 and right 117.
        return new Rectangle((int) sx1, (int) sy1, (int) sx2, (int) sy2);
    }

    @Override
    public List<CommonPath> getPaths()
    {
        List<CommonPath> pl = new ArrayList<CommonPath>();
        CommonPath path = null;

        // Eight vertices alternate edge midpoints and inner diagonal points, going from the left
        // edge to the top, right and bottom.
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, h / 2));
        path.addCommand(new LineToCommand(sx1, sy1));
        path.addCommand(new LineToCommand(w / 2, 0));
        path.addCommand(new LineToCommand(sx2, sy1));
        path.addCommand(new LineToCommand(w, h / 2));
        path.addCommand(new LineToCommand(sx2, sy2));
        path.addCommand(new LineToCommand(w / 2, h));
        path.addCommand(new LineToCommand(sx1, sy2));
        path.addCommand(new CloseCommand());
        pl.add(path);

        return pl;
    }

    private double sx1;
    private double sy1;
    private double sx2;
    private double sy2;

    private double yAdj;

    @Override
    public void update()
    {
        // Clamps into 0..50000. At 0 all four inner points meet at the center; at 50000 they lie
        // on the outer ellipse.
        double a = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;

        double iwd2 = w / 2 * a / 50000.0;
        double ihd2 = h / 2 * a / 50000.0;
        double sdx = iwd2 * Math.cos(Math.toRadians(45.0));
        double sdy = ihd2 * Math.sin(Math.toRadians(45.0));
        sx1 = w / 2 + 0 - sdx;
        sx2 = w / 2 + sdx - 0;

        sy1 = h / 2 + 0 - sdy;
        sy2 = h / 2 + sdy - 0;

        // Puts the handle at the top of the inner ellipse.
        yAdj = h / 2 + 0 - ihd2;
    }

}
