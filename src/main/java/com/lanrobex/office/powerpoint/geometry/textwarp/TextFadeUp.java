/*
 * Builds a two-line text-warp outline whose top guide is pulled in equally from both sides while
 * the bottom guide spans the full width at the bottom edge. update() clamps the adjust value and
 * derives the top endpoints x1 and x2 from the inherited width w. getPaths() and
 * getAdjustHandles() only read those fields. update() must therefore run after any size or adjust
 * change and before either of them, or they see the Java default of zero.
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

public class TextFadeUp extends Geometry {

    public static final String NAME_ADJ = "adj";

    public static final double ADJ = 33333.0;

    /**
     * Scaled against the width in units of 1/100000, so 100000 would mean the full width. The
     * value is clamped only inside update(), so an out-of-range value is stored as given.
     */
    private double adj = ADJ;

    /**
     * Left end of the top line, set by update().
     */
    private double x1;

    /**
     * Right end of the top line, the mirror of x1 about the centre.
     */
    private double x2;

    public TextFadeUp(double adj) {
        this();
        this.adj = adj;
    }

    public TextFadeUp() {
        super();
    }

    /**
     * A map without an "adj" key keeps the default. A null map throws NullPointerException at the
     * get call.
     */
    public TextFadeUp(Map<String, Double> adjs) {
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
        // The handle sits at the left end of the top line and drags adj horizontally over the same
        // 0..49999 range that update() clamps to.
        xyah = new XYAdjustHandle(x1, 0);
        xyah.setRefX(adj);
        xyah.setMinX(0);
        xyah.setMaxX(49999.0);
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
        path.addCommand(new MoveToCommand(x1, 0));
        path.addCommand(new LineToCommand(x2, 0));
        result.add(path);
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, h));
        path.addCommand(new LineToCommand(w, h));
        result.add(path);
        return result;
    }

    @Override
    public void update() {
        double a, dx;
        // Capping at 49999 keeps dx below half the width, so x1 stays left of x2 and the top line
        // never reverses.
        a = adj < 0 ? 0 : adj > 49999.0 ? 49999.0 : adj;
        // Example: w = 900 and the default 33333 give dx = 299.997, so the top line runs from
        // 299.997 to 600.003.
        dx = a * w / 100000.0;
        x1 = 0 + dx - 0;
        x2 = w + 0 - dx;
    }

}
