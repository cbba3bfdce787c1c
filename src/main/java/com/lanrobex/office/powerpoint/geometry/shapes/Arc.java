/*
 * Computes an elliptical arc inscribed in the w by h box, running from a start angle to an end
 * angle, with angles in 60000ths of a degree. The two angles arrive through a constructor and are
 * clamped only inside update, which stores the endpoints, start and sweep, text bounds and
 * connection angles in fields. getAdjustHandles, getConnectionSites, getTextRectangle and getPaths
 * read those fields, so update must run first. getPaths returns a filled but unstroked pie wedge
 * followed by the unfilled arc line.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.PolarAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class implements office art geometry of type Arc.
 */
public class Arc extends Geometry
{
    /**
     * Map keys the Map constructor looks up to override the two angles.
     */
    public static final String NAME_ADJ1 = "adj1";
    public static final String NAME_ADJ2 = "adj2";

    /**
     * Default start angle, 270 degrees; with the default end of 0 the arc runs from the top middle
     * to the right middle.
     */
    public static final double ADJ1 = 16200000.000000;

    public static final double ADJ2 = 0.000000;

    /**
     * Stored unclamped; update clamps a copy to 0 to 21599999, while the adjust handles read this
     * raw value.
     */
    private double adj1 = ADJ1;

    private double adj2 = ADJ2;

    public Arc(double adj1, double adj2)
    {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public Arc()
    {
    }
    

    /**
     * A key that is missing or mapped to null keeps its default; a null map throws
     * NullPointerException on the first get.
     */
    public Arc(Map<String,Double> adjs)
    {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ1);
        if(value != null){
        adj1 = value;
        }
        value = adjs.get(NAME_ADJ2);
        if(value != null){
        adj2 = value;
        }
    }
    
    /**
     * Polar handles sit at the start and end points from the last update, each limited to 0 to
     * 21599999.
     */
    public List<AdjustHandle> getAdjustHandles()
    {
        List<AdjustHandle> adjustHandles = new ArrayList<AdjustHandle>();
        PolarAdjustHandle pah = new PolarAdjustHandle(x1, y1);
        pah.setRefAngle(adj1);
        pah.setMinAngle(0);
        pah.setMaxAngle(21599999);
        adjustHandles.add(pah);
        pah = new PolarAdjustHandle(x2, y2);
        pah.setRefAngle(adj2);
        pah.setMinAngle(0);
        pah.setMaxAngle(21599999);
        adjustHandles.add(pah);
        return adjustHandles;
    }

    /**
     * Sites are the start point, the centre and the end point; for the default angles cang1 is
     * 10800000, cang2 5400000 and cang3 8100000.
     */
    public List<ConnectionSite> getConnectionSites()
    {
        List<ConnectionSite> connectionSites = new ArrayList<ConnectionSite>();
        connectionSites.add(new ConnectionSite(cang1, x1, y1));
        connectionSites.add(new ConnectionSite(cang3, 0.5 * w, 0.5 * h));
        connectionSites.add(new ConnectionSite(cang2, x2, y2));
        return connectionSites;
    }

    @Override
    public Rectangle getTextRectangle()
    {
        // Passes left, top, right and bottom from update, truncated to int.
        return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
    }

    @Override
    public List<CommonPath> getPaths()
    {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        // path - 0,true, but ExtrusionOK=false, Stroke=false
        path = new CommonPath();
        // moveto
        path.setExtrusionOk(false);
        // The pie wedge is drawn along the arc with radii w/2 and h/2, then straight to the centre
        // and closed; it is filled but not stroked.
        path.setStroke(false);
        path.addCommand(new MoveToCommand(x1, y1));
        // arcTo
        path.addCommand(new ArcToCommand(0.5 * w, 0.5 * h, stAng, swAng));
        // lineto
        path.addCommand(new LineToCommand(0.5 * w, 0.5 * h));
        // close
        path.addCommand(new CloseCommand());
        paths.add(path);

        // path - 1,false
        path = new CommonPath();
        // moveto
        path.setFill(CommonPath.Fill.None);
        // The line layer is the same arc with no fill and no closing segment, so only the curve is
        // drawn.
        path.addCommand(new MoveToCommand(x1, y1));
        // arcTo
        path.addCommand(new ArcToCommand(0.5 * w, 0.5 * h, stAng, swAng));
        paths.add(path);

        return paths;
    }

    @Override
    public void update()
    {
        // Both angles are clamped to one turn minus one unit before use.
        stAng = (adj1 < 0x0) ? 0x0 : (adj1 > 21599999) ? 21599999 : adj1;
        double enAng = (adj2 < 0x0) ? 0x0 : (adj2 > 21599999) ? 21599999 : adj2;
        double wtAng = enAng + 0x0 - stAng;
        // A zero or negative difference wraps by a full turn: 0 minus 16200000 gives a sweep of
        // 5400000, and equal angles give a full circle of 21600000.
        swAng = (wtAng > 0x0) ? wtAng : wtAng + 21600000 - 0x0;
        // angles are in 1/60000 of a degree
        double wt1 = 0.5 * w * Math.sin(Math.toRadians(stAng / 60000.0));
        double ht1 = 0.5 * h * Math.cos(Math.toRadians(stAng / 60000.0));
        double dx1 = 0.5 * w * Math.cos(Math.atan2(wt1, ht1));
        double dy1 = 0.5 * h * Math.sin(Math.atan2(wt1, ht1));
        double wt2 = 0.5 * w * Math.sin(Math.toRadians(enAng / 60000.0));
        double ht2 = 0.5 * h * Math.cos(Math.toRadians(enAng / 60000.0));
        double dx2 = 0.5 * w * Math.cos(Math.atan2(wt2, ht2));
        double dy2 = 0.5 * h * Math.sin(Math.atan2(wt2, ht2));
        x1 = 0.5 * w + dx1 - 0x0;
        y1 = 0.5 * h + dy1 - 0x0;
        x2 = 0.5 * w + dx2 - 0x0;
        y2 = 0.5 * h + dy2 - 0x0;
        // Each bound extends to the box edge only when the sweep goes past the angle of that edge,
        // which is 0, 90, 180 or 270 degrees; otherwise the nearer endpoint sets it. For the
        // defaults da1 is 0, so ir = max(x1, x2) = w, and the text box is (w/2, 0, w, h/2).
        double sw0 = 21600000 - stAng;
        double da1 = swAng + 0x0 - sw0;
        double maxX = Math.max(x1, x2);
        ir = (da1 > 0x0) ? w : maxX;
        double sw1 = 5400000 - stAng;
        double sw2 = 27000000 - stAng;
        // When the edge angle is not ahead of the start, one turn is added so the distance stays
        // positive; with a start of 16200000 this gives 10800000.
        double sw3 = (sw1 > 0x0) ? sw1 : sw2;
        double da2 = swAng + 0x0 - sw3;
        double maxY = Math.max(y1, y2);
        ib = (da2 > 0x0) ? h : maxY;
        double sw4 = 10800000 - stAng;
        double sw5 = 32400000 - stAng;
        double sw6 = (sw4 > 0x0) ? sw4 : sw5;
        double da3 = swAng + 0x0 - sw6;
        double minX = Math.min(x1, x2);
        il = (da3 > 0x0) ? 0x0 : minX;
        double sw7 = 16200000 - stAng;
        double sw8 = 37800000 - stAng;
        double sw9 = (sw7 > 0x0) ? sw7 : sw8;
        double da4 = swAng + 0x0 - sw9;
        double minY = Math.min(y1, y2);
        it = (da4 > 0x0) ? 0x0 : minY;
        // Connection angles are the start angle minus a quarter turn and the end angle plus a
        // quarter turn, and cang3 is their average.
        cang1 = stAng + 0x0 - 5400000;
        cang2 = enAng + 5400000 - 0x0;
        cang3 = (cang1 + cang2) / 2;
    }

    private double x1;

    private double y1;

    private double x2;

    private double y2;

    private double stAng;

    private double swAng;

    private double ir;

    private double ib;

    private double il;

    private double it;

    private double cang1;

    private double cang2;

    private double cang3;
}
