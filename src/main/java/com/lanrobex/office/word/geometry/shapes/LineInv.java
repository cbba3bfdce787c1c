/*
 * Describes a straight segment from the corner (0, h) to the corner (w, 0), the vertical mirror of
 * Line. Every method reads w and h when it is called, so update has nothing to compute and can be
 * called in any order.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class LineInv extends Geometry {

    @Override
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahs = new ArrayList<AdjustHandle>();
        return ahs;
    }

    @Override
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> css = new ArrayList<ConnectionSite>();
        // Site order follows the path: the start point (0, h) comes first, then the end point (w,
        // 0).
        css.add(new ConnectionSite(5400000, 0, h));
        css.add(new ConnectionSite(16200000, w, 0));
        return css;
    }

    @Override
    public Rectangle getTextRectangle() {
        return null;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pths = new ArrayList<CommonPath>();
        CommonPath pth = null;

        pth = new CommonPath();
        // For example, with w = 100 and h = 50 the path moves to (0, 50) and draws to (100, 0).
        pth.addCommand(new MoveToCommand(0, h));
        pth.addCommand(new LineToCommand(w, 0));
        pths.add(pth);

        return pths;
    }

    @Override
    public void update() {
    }

}
