/*
 * Describes a straight segment from the corner (0, 0) to the opposite corner (w, h). Every method
 * reads w and h when it is called, so the class keeps no derived state and nothing depends on
 * calling update first.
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

public class Line extends Geometry {

    @Override
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahs = new ArrayList<AdjustHandle>();
        return ahs;
    }

    @Override
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> css = new ArrayList<ConnectionSite>();
        css.add(new ConnectionSite(5400000, 0, 0));
        // The two sites sit on the segment's two end points, the same points getPaths moves to and
        // draws to.
        css.add(new ConnectionSite(16200000, w, h));
        return css;
    }

    @Override
    public Rectangle getTextRectangle() {
        // A null result means this shape offers no text area.
        return null;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pths = new ArrayList<CommonPath>();
        CommonPath pth = null;

        pth = new CommonPath();
        pth.addCommand(new MoveToCommand(0, 0));
        pth.addCommand(new LineToCommand(w, h));
        pths.add(pth);

        return pths;
    }

    @Override
    public void update() {
    }

}
