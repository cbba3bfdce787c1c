/*
 * Builds an elliptical speech-bubble outline whose wedge tail points at a tip offset from the
 * centre by adj1 and adj2, given in 100000ths of w and h. update() derives every cached field from
 * w, h and the adjust values, so it must run after those change and before getPaths,
 * getTextRectangle, getConnectionSites or getAdjustHandles read the fields, which stay zero until
 * then. The outline runs straight from the tip to a point on the ellipse, follows the ellipse
 * around to the other side of the wedge base, and closes back to the tip.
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
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WedgeEllipseCallout extends Geometry {
    /**
     * 调整量1
     */
    public static final String NAME_ADJ1 = "adj1";

    /**
     * 形状调整值1
     */
    public static final double ADJ1 = -20833;

    /**
     * 调整量2
     */
    public static final String NAME_ADJ2 = "adj2";

    /**
     * 形状调整值2
     */
    public static final double ADJ2 = 62500;

    // 调整值
    private double adj1 = ADJ1;
    private double adj2 = ADJ2;

    // 变量
    private double xPos;
    private double yPos;
    private double insetLeft;
    private double insetTop;
    private double insetBottom;
    private double insetRight;
    private double pang;
    /**
     * Point on the ellipse where the outline leaves the straight tail edge and starts its arc.
     */
    private double arcStartX;
    private double arcStartY;
    /**
     * Start angle and sweep of the arc, in 60000ths of a degree as computed by update().
     */
    private double stAng1;
    private double swAng;

    /**
     * 构造函数
     */
    public WedgeEllipseCallout(double adj1, double adj2) {
        this();

        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    /**
     * 构造函数
     */
    public WedgeEllipseCallout() {
    }

    /**
     * 构造函数
     */
    public WedgeEllipseCallout(Map<String, Double> adjs) {
        this();

        Double value = null;

        // Keys that are missing from the map, or mapped to null, keep their defaults; a null map
        // throws NullPointerException at this call.
        value = adjs.get(NAME_ADJ1);
        if (value != null) {
            adj1 = value;
        }
        value = adjs.get(NAME_ADJ2);
        if (value != null) {
            adj2 = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

        XYAdjustHandle xyah = null;

        xyah = new XYAdjustHandle(xPos, yPos);
        xyah.setRefX(adj1);
        // Limits of plus and minus Integer.MAX_VALUE leave the handle effectively unbounded, so
        // the tail tip may be dragged outside the shape.
        xyah.setMinX(-Integer.MAX_VALUE);
        xyah.setMaxX(Integer.MAX_VALUE);
        xyah.setRefY(adj2);
        xyah.setMinY(-Integer.MAX_VALUE);
        xyah.setMaxY(Integer.MAX_VALUE);
        handles.add(xyah);

        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

        // Angles are in 60000ths of a degree: 27 * 6000000 / 10 is 16200000, or 270 degrees, while
        // 18, 9 and 0 give 180, 90 and 0 degrees.
        sites.add(new ConnectionSite(27 * 6000000d / 10,
                w / 2d, 0));
        sites.add(new ConnectionSite(27 * 6000000d / 10,
                insetLeft, insetTop));
        sites.add(new ConnectionSite(18 * 6000000d / 10,
                0, h / 2d));
        sites.add(new ConnectionSite(9 * 6000000d / 10,
                insetLeft, insetBottom));
        sites.add(new ConnectionSite(9 * 6000000d / 10,
                w / 2d, h));
        sites.add(new ConnectionSite(9 * 6000000d / 10,
                insetRight, insetBottom));
        sites.add(new ConnectionSite(0 * 6000000d / 10,
                w, h / 2d));
        sites.add(new ConnectionSite(27 * 6000000d / 10,
                insetRight, insetTop));
        // The last site sits at the tail tip and faces along pang, the direction from the centre
        // to the tip.
        sites.add(new ConnectionSite(pang,
                xPos, yPos));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle((int) insetLeft, (int) insetTop, (int) insetRight,
                (int) insetBottom);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();

        CommonPath path = null;

        path = new CommonPath();
        path.addCommand(new MoveToCommand(xPos, yPos));
        path.addCommand(new LineToCommand(arcStartX, arcStartY));
        // The arc uses w/2 and h/2 as its radii and sweeps swAng from stAng1, which ends at the
        // second wedge base point, so the close returns along the other tail edge.
        path.addCommand(new ArcToCommand(w / 2d, h / 2d, stAng1, swAng));
        path.addCommand(new CloseCommand());
        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        double dxPos, dyPos, sdx, sdy, stAng, enAng, dx1, dy1, dx2, dy2, x2, y2, swAng1, swAng2, cd1, idx, idy;
        double enAng1;

        dxPos = w * adj1 / 100000.0d;
        dyPos = h * adj2 / 100000.0d;
        xPos = w / 2.0d + dxPos - 0;
        yPos = h / 2.0d + dyPos - 0;
        // Multiplying dxPos by h and dyPos by w gives the same angle as comparing the offsets as
        // fractions of w and h. Example: w = h = 100 with default adjusts gives dxPos = -20.833
        // and dyPos = 62.5, so pang is about 108.43 degrees.
        sdx = dxPos * h / 1.0;
        sdy = dyPos * w / 1.0;
        pang = 60000 * Math.toDegrees(Math.atan2(sdy, sdx));
        // The wedge base spans 11 degrees (660000) on each side of pang; in the example, stAng is
        // about 119.43 degrees and enAng about 97.43 degrees.
        stAng = pang + 110 * 60000 / 10.0d - 0;
        enAng = pang + 0 - 110 * 60000 / 10.0d;
        dx1 = w / 2.0d * Math.cos(Math.toRadians(stAng / 60000d));
        dy1 = h / 2.0d * Math.sin(Math.toRadians(stAng / 60000d));
        arcStartX = w / 2.0d + dx1 - 0;
        arcStartY = h / 2.0d + dy1 - 0;
        dx2 = w / 2.0d * Math.cos(Math.toRadians(enAng / 60000d));
        dy2 = h / 2.0d * Math.sin(Math.toRadians(enAng / 60000d));
        x2 = w / 2.0d + dx2 - 0;
        y2 = h / 2.0d + dy2 - 0;
        // atan2 on the ellipse point recovers its true angle, which differs from stAng when w and
        // h differ; the arc is drawn with these recovered angles.
        stAng1 = 60000 * Math.toDegrees(Math.atan2(dy1, dx1));
        enAng1 = 60000 * Math.toDegrees(Math.atan2(dy2, dx2));
        swAng1 = enAng1 + 0 - stAng1;
        // 21600000 is a full turn, and it is added when the sweep is not positive. Example: 97.43
        // - 119.43 = -22 degrees becomes 338, which leaves the 22-degree gap for the wedge.
        swAng2 = swAng1 + 21600000 - 0;
        swAng = swAng1 > 0 ? swAng1 : swAng2;
        // The text box corners are the ellipse points at 45 degrees: for w = 100, idx is about
        // 35.36, so insetLeft is about 14.64 and insetRight about 85.36.
        cd1 = 45 * 60000;
        idx = w / 2.0d * Math.cos(Math.toRadians(cd1 / 60000.0d));
        idy = h / 2.0d * Math.sin(Math.toRadians(cd1 / 60000.0d));
        insetLeft = w / 2.0d + 0 - idx;
        insetRight = w / 2.0d + idx - 0;
        insetTop = h / 2.0d + 0 - idy;
        insetBottom = h / 2.0d + idy - 0;
    }
}
