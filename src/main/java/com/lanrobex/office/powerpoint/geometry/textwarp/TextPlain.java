/*
 * Produces a horizontal top guide and bottom guide whose endpoints shift with a middle point
 * placed across the width by adj. update() clamps adj, places mid, and shortens one of the two
 * lines depending on which side of the centre mid falls. It writes all four endpoints and mid.
 * getPaths() and getAdjustHandles() read those fields, so they reflect the last update() call
 * only.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextPlain extends Geometry {

    public static final String NAME_ADJ = "adj";

    public static final double ADJ = 50000.0;

    /**
     * Scaled against the width in units of 1/100000. Clamped to 30000..70000 in update().
     */
    private double adj = ADJ;

    /**
     * Left and right x of the top line.
     */
    private double tlx, trx;

    /**
     * Left and right x of the bottom line.
     */
    private double blx, brx;

    /**
     * Middle point's x, written by update() and read by getAdjustHandles().
     */
    private double mid;

    public TextPlain(double adj) {
        this();
        this.adj = adj;
    }

    public TextPlain() {
        super();
    }

    /**
     * A map without an "adj" key keeps the default. A null map throws NullPointerException.
     */
    public TextPlain(Map<String, Double> adjs) {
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
        // The handle's x is mid, and it drags adj horizontally within 30000..70000, the same
        // bounds as the clamp.
        xyah = new XYAdjustHandle(mid, mid);
        xyah.setRefX(adj);
        xyah.setMinX(30000.0);
        xyah.setMaxX(70000.0);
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
        path.addCommand(new MoveToCommand(tlx, 0));
        path.addCommand(new LineToCommand(trx, 0));
        result.add(path);
        path = new CommonPath();
        path.addCommand(new MoveToCommand(blx, h));
        path.addCommand(new LineToCommand(brx, h));
        result.add(path);
        return result;
    }

    @Override
    public void update() {
        double a, midDir, dr, dl, dl2, dr2, dx, xl, xr;
        // The clamp keeps mid between 30% and 70% of the width, so dx = 2·(distance to the nearer
        // side) stays between 60% and 100% of w.
        a = adj < 30000.0 ? 30000.0 : adj > 70000.0 ? 70000.0 : adj;
        mid = a * w / 100000.0;
        midDir = mid + 0 - w / 2.0;
        dl = mid + 0 - 0;
        dr = w + 0 - mid;
        dl2 = dl * 2.0 / 1.0;
        dr2 = dr * 2.0 / 1.0;
        // the shorter side is stretched towards the side the middle point moved to
        dx = midDir > 0 ? dr2 : dl2;
        // xr and xl are measured from opposite edges, so whichever line is shortened keeps one end
        // on an edge and spans dx.
        xr = 0 + dx - 0;
        xl = w + 0 - dx;
        // At the default 50000, midDir is 0 and the else branch runs. Then dx = w, and both lines
        // span 0..w.
        this.tlx = midDir > 0 ? 0 : xl;
        this.trx = midDir > 0 ? xr : w;
        this.blx = midDir > 0 ? xl : 0;
        this.brx = midDir > 0 ? w : xr;
    }

}
