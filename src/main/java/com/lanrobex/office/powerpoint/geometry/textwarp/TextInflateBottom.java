/*
 * Produces a straight top guide along the top edge and a bottom guide that curves down between two
 * points at height ty. update() clamps adj and converts it to ty as a fraction of the inherited
 * height h. getPaths() reads that value, so update() has to run first; before it does, ty is zero.
 * No connection sites or text rectangle are supplied.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.QuadBezToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextInflateBottom extends Geometry {

    public static final String NAME_ADJ = "adj";

    public static final double ADJ = 60000.0;

    /**
     * Scaled against the height in units of 1/100000. The clamp to 60000..100000 happens in
     * update(), not in the setters or constructors.
     */
    private double adj = ADJ;

    private double ty;

    public TextInflateBottom(double adj) {
        this();
        this.adj = adj;
    }

    public TextInflateBottom() {
        super();
    }

    /**
     * A map without an "adj" key keeps the default. A null map throws NullPointerException.
     */
    public TextInflateBottom(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ);
        if (value != null) {
            this.adj = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> result;
        XYAdjustHandle xyah;
        result = new ArrayList<AdjustHandle>();
        xyah = new XYAdjustHandle(0, 0);
        // The handle drags adj vertically within 60000..100000, matching the clamp in update().
        xyah.setRefY(adj);
        xyah.setMinY(60000.0);
        xyah.setMaxY(100000.0);
        result.add(xyah);
        return result;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> result;
        result = new ArrayList<ConnectionSite>();
        return result;
    }

    @Override
    public Rectangle getTextRectangle() {
        return null;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> result;
        CommonPath path = null;
        result = new ArrayList<CommonPath>();
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(w, 0));
        result.add(path);
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, ty));
        // The control point sits at the bottom centre, so for ty < h the curve dips below its
        // ends. At the middle it reaches (ty + h) / 2.
        path.addCommand(new QuadBezToCommand(w / 2.0, h, w, ty));
        result.add(path);
        return result;
    }

    @Override
    public void update() {
        double a, dy;
        // The lower bound keeps the curve ends at or below 60% of the height. At 100000 the ends
        // reach h and the curve flattens onto the bottom edge.
        a = adj < 60000.0 ? 60000.0 : adj > 100000.0 ? 100000.0 : adj;
        // Example: h = 500 and the default 60000 give ty = 300, and the curve's middle reaches
        // 400.
        dy = a * h / 100000.0;
        this.ty = 0 + dy - 0;
    }

}
