/*
 * Builds a rounded-rectangle speech bubble with one triangular tail whose tip sits at the centre
 * plus adj1 and adj2, given in 100000ths of w and h. Each corner is a quarter arc whose radius is
 * adj3 in 100000ths of the smaller of w and h. update() must run after w, h or an adjust value
 * changes and before any getter, since every getter reads fields that update() sets and those
 * fields are zero until then. The tail goes on the one edge that faces the tip, and the text
 * rectangle is inset from every side by one amount derived from the corner radius.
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

public class WedgeRoundRectCallout extends Geometry {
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

    /**
     * 调整量3
     */
    public static final String NAME_ADJ3 = "adj3";

    /**
     * 形状调整值3
     */
    public static final double ADJ3 = 16667;

    // 调整值
    private double adj1 = ADJ1;
    private double adj2 = ADJ2;
    private double adj3 = ADJ3;

    // 变量
    private double xPos;
    private double yPos;
    private double insetLeft;
    private double insetRight;
    private double insetBottom;
    private double cornerRadius;
    private double notchStartX;
    private double topVertexX;
    private double topVertexY;
    private double notchEndX;
    private double cornerRightX;
    private double notchStartY;
    private double rightVertexX;
    private double rightVertexY;
    private double notchEndY;
    private double cornerBottomY;
    private double bottomVertexX;
    private double bottomVertexY;
    private double leftVertexX;
    private double leftVertexY;

    /**
     * 构造函数
     */
    public WedgeRoundRectCallout(double adj1, double adj2, double adj3) {
        this();

        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
    }

    /**
     * 构造函数
     */
    public WedgeRoundRectCallout() {
    }

    /**
     * 构造函数
     */
    public WedgeRoundRectCallout(Map<String, Double> adjs) {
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
        // adj3 is read like the other two keys: an absent or null entry leaves the default 16667.
        value = adjs.get(NAME_ADJ3);
        if (value != null) {
            adj3 = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

        XYAdjustHandle xyah = null;

        // Only the tail tip has a handle, so adj3 can be changed only through the constructors.
        xyah = new XYAdjustHandle(xPos, yPos);
        xyah.setRefX(adj1);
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
        // The last site sits on the tail tip.
        sites.add(new ConnectionSite(9 * 6000000d / 10,
                xPos, yPos));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The top uses insetLeft as well, because update() insets the top by the same amount as
        // the left; insetRight and insetBottom are measured back from w and h.
        return new Rectangle((int) insetLeft, (int) insetLeft, (int) insetRight,
                (int) insetBottom);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();

        CommonPath path = null;

        path = new CommonPath();
        // The outline starts just below the top-left arc. Each ArcTo sweeps 90 degrees (5400000)
        // at radius cornerRadius, starting at 180, 270, 0 and 90 degrees for the top-left,
        // top-right, bottom-right and bottom-left corners in turn. The straight runs between the
        // arcs carry the notches.
        path.addCommand(new MoveToCommand(0, cornerRadius));
        path.addCommand(new ArcToCommand(cornerRadius, cornerRadius,
                18 * 6000000d / 10, 9 * 6000000d / 10));
        path.addCommand(new LineToCommand(notchStartX, 0));
        path.addCommand(new LineToCommand(topVertexX, topVertexY));
        path.addCommand(new LineToCommand(notchEndX, 0));
        path.addCommand(new LineToCommand(cornerRightX, 0));
        path.addCommand(new ArcToCommand(cornerRadius, cornerRadius,
                27 * 6000000d / 10, 9 * 6000000d / 10));
        path.addCommand(new LineToCommand(w, notchStartY));
        path.addCommand(new LineToCommand(rightVertexX, rightVertexY));
        path.addCommand(new LineToCommand(w, notchEndY));
        path.addCommand(new LineToCommand(w, cornerBottomY));
        path.addCommand(new ArcToCommand(cornerRadius, cornerRadius,
                0 * 6000000d / 10, 9 * 6000000d / 10));
        // Along the bottom the path runs from right to left, so it meets notchEndX before
        // notchStartX; the left edge likewise meets notchEndY first.
        path.addCommand(new LineToCommand(notchEndX, h));
        path.addCommand(new LineToCommand(bottomVertexX, bottomVertexY));
        path.addCommand(new LineToCommand(notchStartX, h));
        path.addCommand(new LineToCommand(cornerRadius, h));
        path.addCommand(new ArcToCommand(cornerRadius, cornerRadius,
                9 * 6000000d / 10, 9 * 6000000d / 10));
        path.addCommand(new LineToCommand(0, notchEndY));
        path.addCommand(new LineToCommand(leftVertexX, leftVertexY));
        path.addCommand(new LineToCommand(0, notchStartY));
        path.addCommand(new CloseCommand());
        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        double dxPos, dyPos, dq, ady, adq, dz, xg1, xg2, yg1, yg2, t1, t2, t3, t4, t5, t6, t7, t8;

        dxPos = w * adj1 / 100000.0d;
        dyPos = h * adj2 / 100000.0d;
        xPos = w / 2.0d + dxPos - 0;
        yPos = h / 2.0d + dyPos - 0;
        // dz > 0 when the tip's offset is larger relative to h than relative to w, which puts the
        // tail on the top or bottom edge; ties and smaller values put it on the left or right.
        // Example: w = 200 and h = 100 with defaults gives dxPos of about -41.67, dyPos = 62.5, dq
        // of about -20.83 and dz of about 41.67, so the tail goes to the bottom edge with its tip
        // at (58.33, 112.5).
        dq = dxPos * h / w;
        ady = Math.abs(dyPos);
        adq = Math.abs(dq);
        dz = ady + 0 - adq;
        // The notch spans 7/12 to 10/12 of the edge for a positive offset and 2/12 to 5/12
        // otherwise. In the example notchStartX is about 33.33 and notchEndX about 83.33.
        xg1 = dxPos > 0 ? 7 : 2;
        xg2 = dxPos > 0 ? 10 : 5;
        notchStartX = w * xg1 / 12.0d;
        notchEndX = w * xg2 / 12.0d;
        yg1 = dyPos > 0 ? 7 : 2;
        yg2 = dyPos > 0 ? 10 : 5;
        notchStartY = h * yg1 / 12.0d;
        notchEndY = h * yg2 / 12.0d;
        // Only the chosen edge's vertex becomes (xPos, yPos). Every other vertex is its edge's
        // notch-start point, so the path there stays on the edge.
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
        // With the default adj3 of 16667 and a 200 by 100 box, cornerRadius is about 16.67, so the
        // top-right arc starts at x ≈ 183.33 and the bottom-right arc at y ≈ 83.33.
        cornerRadius =
                Math.min(w, h) * adj3 / 100000.0d;
        cornerRightX = w + 0 - cornerRadius;
        cornerBottomY = h + 0 - cornerRadius;
        // insetLeft scales the radius by 0.29289, so a cornerRadius of about 16.67 gives about
        // 4.88, and the same amount is taken off the right and bottom.
        insetLeft = cornerRadius * 29289.0d / 100000.0d;
        insetRight = w + 0 - insetLeft;
        insetBottom = h + 0 - insetLeft;
    }
}
