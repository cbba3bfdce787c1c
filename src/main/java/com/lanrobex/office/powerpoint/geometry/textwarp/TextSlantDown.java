/*
 * Produces two straight guides that both slope from upper left to lower right. The top one runs
 * from the top-left corner to (w, y2), and the bottom one runs from (0, y1) to the bottom-right
 * corner. update() clamps adj, turns it into a height-scaled offset dy and sets y1 = dy and y2 = h
 * - dy. getPaths() only reads these, so update() must run before it.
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

public class TextSlantDown extends Geometry {

    public static final String NAME_ADJ = "adj";

    public static final double ADJ = 44445.0;

    /**
     * Scaled against the height in units of 1/100000. Clamped to 28569..100000 only in update().
     */
    private double adj = ADJ;

    private double y1, y2;

    public TextSlantDown(double adj) {
        this();
        this.adj = adj;
    }

    public TextSlantDown() {
        super();
    }

    /**
     * A map without an "adj" key keeps the default. A null map throws NullPointerException.
     */
    public TextSlantDown(Map<String, Double> adjs) {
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
        // The handle at the origin drags adj vertically within 28569..100000, the same range the
        // clamp uses.
        xyah.setRefY(adj);
        xyah.setMinY(28569.0);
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
        path.addCommand(new LineToCommand(w, y2));
        result.add(path);
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, y1));
        path.addCommand(new LineToCommand(w, h));
        result.add(path);
        return result;
    }

    @Override
    public void update() {
        double a, dy;
        // At 50000 both inner ends meet at h/2. At 100000 y1 = h and y2 = 0, so both lines lie
        // flat on the bottom and top edges.
        a = adj < 28569.0 ? 28569.0 : adj > 100000.0 ? 100000.0 : adj;
        // Example: h = 900 and the default 44445 give dy = 400.005. The top line then falls to
        // 499.995 and the bottom line starts at 400.005.
        dy = a * h / 100000.0;
        this.y1 = 0 + dy - 0;
        this.y2 = h + 0 - dy;
    }

}
