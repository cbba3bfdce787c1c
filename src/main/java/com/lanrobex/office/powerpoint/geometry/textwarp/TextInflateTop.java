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

/**
 * Produces a top guide that arches up between two points at height ty and a straight bottom guide
 * along the bottom edge. update() clamps adj and turns it into ty as a fraction of the inherited
 * height h. getPaths() only reads ty, so update() must run before it. Until then ty is zero and
 * the arch lies flat on the top edge.
 */
public class TextInflateTop extends Geometry {

    public static final String NAME_ADJ = "adj";

    public static final double ADJ = 40000.0;

    /**
     * Scaled against the height in units of 1/100000. It is clamped to 0..50000 only by update().
     */
    private double adj = ADJ;

    private double ty;

    public TextInflateTop(double adj) {
        this();
        this.adj = adj;
    }

    public TextInflateTop() {
        super();
    }

    /**
     * A map without an "adj" key keeps the default. A null map throws NullPointerException.
     */
    public TextInflateTop(Map<String, Double> adjs) {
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
        // The handle drags adj vertically over 0..50000, the same range update() clamps to.
        xyah.setRefY(adj);
        xyah.setMinY(0);
        xyah.setMaxY(50000.0);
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
        path.addCommand(new MoveToCommand(0, ty));
        // The control point sits at the top centre, so the curve peaks above its ends. At the
        // middle it reaches ty / 2.
        path.addCommand(new QuadBezToCommand(w / 2.0, 0, w, ty));
        result.add(path);
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, h));
        path.addCommand(new LineToCommand(w, h));
        result.add(path);
        return result;
    }

    @Override
    public void update() {
        double a, dy;
        // The cap of 50000 keeps the curve ends in the upper half of the box. An adj of zero or
        // less collapses the curve onto the top edge.
        a = adj < 0 ? 0 : adj > 50000.0 ? 50000.0 : adj;
        // Example: h = 500 and the default 40000 give ty = 200, and the curve's middle reaches
        // 100.
        dy = a * h / 100000.0;
        this.ty = 0 + dy - 0;
    }

}
