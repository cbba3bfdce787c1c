/*
 * Builds a rectangular speech-bubble outline with one triangular tail whose tip sits at the centre
 * plus adj1 and adj2, given in 100000ths of w and h. update() must run after w, h or the adjust
 * values change and before getPaths, getConnectionSites or getAdjustHandles, since those methods
 * read fields that update() sets. It picks the edge that faces the tip and makes that edge's
 * vertex the tip. The other three vertices fall on their own edges, so the path traces a plain
 * straight edge there. The text rectangle ignores the tail and covers the full w by h box.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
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

public class WedgeRectCallout extends Geometry {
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
    private double notchStartX;
    private double topVertexX;
    private double topVertexY;
    private double notchEndX;
    private double notchStartY;
    private double rightVertexX;
    private double rightVertexY;
    private double notchEndY;
    private double bottomVertexX;
    private double bottomVertexY;
    private double leftVertexX;
    private double leftVertexY;

    /**
     * 构造函数
     */
    public WedgeRectCallout(double adj1, double adj2) {
        this();

        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    /**
     * 构造函数
     */
    public WedgeRectCallout() {
    }

    /**
     * 构造函数
     */
    public WedgeRectCallout(Map<String, Double> adjs) {
        this();

        Double value = null;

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
        // Limits of plus and minus Integer.MAX_VALUE leave the tip handle effectively unbounded,
        // so the tail can reach anywhere.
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

        sites.add(new ConnectionSite(27 * 6000000d / 10,
                w / 2d, 0));
        sites.add(new ConnectionSite(18 * 6000000d / 10,
                0, h / 2d));
        sites.add(new ConnectionSite(9 * 6000000d / 10,
                w / 2d, h));
        sites.add(new ConnectionSite(0 * 6000000d / 10,
                w, h / 2d));
        // The final site sits on the tail tip.
        sites.add(new ConnectionSite(9 * 6000000d / 10,
                xPos, yPos));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle(0, 0, (int) w, (int) h);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();

        CommonPath path = null;

        path = new CommonPath();
        // The path runs from (0, 0) across the top, down the right, back along the bottom and up
        // the left. Each edge detours through its notch and vertex, so the bottom and left notches
        // are met end first.
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(notchStartX, 0));
        path.addCommand(new LineToCommand(topVertexX, topVertexY));
        path.addCommand(new LineToCommand(notchEndX, 0));
        path.addCommand(new LineToCommand(w, 0));
        path.addCommand(new LineToCommand(w, notchStartY));
        path.addCommand(new LineToCommand(rightVertexX, rightVertexY));
        path.addCommand(new LineToCommand(w, notchEndY));
        path.addCommand(new LineToCommand(w, h));
        path.addCommand(new LineToCommand(notchEndX, h));
        path.addCommand(new LineToCommand(bottomVertexX, bottomVertexY));
        path.addCommand(new LineToCommand(notchStartX, h));
        path.addCommand(new LineToCommand(0, h));
        path.addCommand(new LineToCommand(0, notchEndY));
        path.addCommand(new LineToCommand(leftVertexX, leftVertexY));
        path.addCommand(new LineToCommand(0, notchStartY));
        path.addCommand(new CloseCommand());
        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        double dxPos, dyPos, dx, dy, dq, ady, adq, dz, xg1, xg2, yg1, yg2, t1, t2, t3, t4, t5, t6, t7, t8;

        // Example with w = h = 120 and default adjusts: dxPos = -25 and dyPos = 75, so the tip is
        // at (35, 135), outside the box below it.
        dxPos = w * adj1 / 100000.0d;
        dyPos = h * adj2 / 100000.0d;
        xPos = w / 2.0d + dxPos - 0;
        yPos = h / 2.0d + dyPos - 0;
        dx = xPos + 0 - w / 2.0d;
        dy = yPos + 0 - h / 2.0d;
        // dq rescales the x offset into h units, so dz compares the two offsets relative to their
        // sides. When dz > 0 the tail goes on the top or bottom edge; otherwise it goes on the
        // left or right, so a tie goes sideways. In the example dq = -25 and dz = 50.
        dq = dxPos * h / w;
        ady = Math.abs(dyPos);
        adq = Math.abs(dq);
        dz = ady + 0 - adq;
        // The notch spans 7/12 to 10/12 of the edge when the offset is positive and 2/12 to 5/12
        // otherwise, so a zero offset uses the lower range. In the example, notchStartX = 20 and
        // notchEndX = 50.
        xg1 = dxPos > 0 ? 7 : 2;
        xg2 = dxPos > 0 ? 10 : 5;
        notchStartX = w * xg1 / 12.0d;
        notchEndX = w * xg2 / 12.0d;
        yg1 = dyPos > 0 ? 7 : 2;
        yg2 = dyPos > 0 ? 10 : 5;
        notchStartY = h * yg1 / 12.0d;
        notchEndY = h * yg2 / 12.0d;
        // A vertex becomes the tip only for its chosen edge: top when dz > 0 and dyPos <= 0,
        // bottom when dz > 0 and dyPos > 0, left when dz <= 0 and dxPos <= 0, right when dz <= 0
        // and dxPos > 0. Otherwise the vertex is that edge's notch-start point, so that detour
        // encloses no area. In the example only the bottom vertex becomes (35, 135).
        t1 = dxPos > 0 ? 0 : xPos;
        leftVertexX = dz > 0 ? 0 : t1;
        t2 = dyPos > 0 ? notchStartX : xPos;
        topVertexX = dz > 0 ? t2 : notchStartX;
        t3 = dxPos > 0 ? xPos : w;
        rightVertexX = dz > 0 ? w : t3;
        t4 = dyPos > 0 ? xPos : notchStartX;
        bottomVertexX = dz > 0 ? t4 : notchStartX;
        t5 = dxPos > 0 ? notchStartY : yPos;
        leftVertexY = dz > 0 ? notchStartY : t5;
        t6 = dyPos > 0 ? 0 : yPos;
        topVertexY = dz > 0 ? t6 : 0;
        t7 = dxPos > 0 ? yPos : notchStartY;
        rightVertexY = dz > 0 ? notchStartY : t7;
        t8 = dyPos > 0 ? yPos : h;
        bottomVertexY = dz > 0 ? t8 : h;
    }
}
