/*
 * Builds a thought-bubble callout: a cloud outline, three circles that step from the cloud toward
 * a movable tail point, and open arcs for the cloud's inner folds. adj1 and adj2 place the tail in
 * 100000ths of w and h. update() turns them into the tail point and every centre, radius and box
 * that the getters read. It must run after w and h are set and before getPaths, getAdjustHandles,
 * getConnectionSites or getTextRectangle; until then those fields are all 0.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CloudCallout extends Geometry {
    public static final String NAME_ADJ1 = "adj1";
    public static final String NAME_ADJ2 = "adj2";
    /**
     * Default tail offset: adj1 = -20833 gives dxPos = -0.20833 w and adj2 = 62500 gives dyPos =
     * 0.625 h, so the tail sits near x = 0.29 w, y = 1.125 h, below the box.
     */
    public static final double ADJ1 = -20833d;
    public static final double ADJ2 = 62500d;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;

    public CloudCallout(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public CloudCallout() {
            super();
    }

    /**
     * Keys missing from adjs keep the defaults.
     */
    public CloudCallout(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ1);
        if (value != null) {
            this.adj1 = value;
        }
        value = adjs.get(NAME_ADJ2);
        if (value != null) {
            this.adj2 = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah;
        // The one handle sits on the tail point, and its limits of plus and minus
        // Integer.MAX_VALUE leave adj1 and adj2 effectively unbounded, so the tail may be dragged
        // outside the box.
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
        // Site angles use the 60000ths of a degree that update() gives angle: 1.08E7 is 180, 5.4E6
        // is 90 and 1.62E7 is 270 degrees.
        sites.add(new ConnectionSite(1.08E7, siteLeftX, h / 2));
        sites.add(new ConnectionSite(5.4E6, w / 2, siteBottomY));
        sites.add(new ConnectionSite(0, siteRightX, h / 2));
        sites.add(new ConnectionSite(1.62E7, w / 2, siteTopY));
        // The fifth site is the tail itself, facing along the direction from the centre to the
        // tail.
        sites.add(new ConnectionSite(angle, xPos, yPos));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle((int) textLeft, (int) textTop, (int) textRight,
                (int) textBottom);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;
        path = new CommonPath();
        // The outline uses fixed numbers in a 43200 by 43200 space set on the path, while the
        // circle paths set no size and use values from update().
        path.setWidth(43200);
        path.setHeight(43200);
        path.addCommand(new MoveToCommand(3900, 14370));
        path.addCommand(new ArcToCommand(6753, 9190, -11429249d, 7426832d));
        path.addCommand(new ArcToCommand(5333, 7267, -8646143d, 5396714d));
        path.addCommand(new ArcToCommand(4365, 5945, -8748475d, 5983381d));
        path.addCommand(new ArcToCommand(4857, 6595, -7859164d, 7034504d));
        path.addCommand(new ArcToCommand(5333, 7273, -4722533d, 6541615d));
        path.addCommand(new ArcToCommand(6775, 9220, -2776035d, 7816140d));
        path.addCommand(new ArcToCommand(5785, 7867, 37501d, 6842000d));
        path.addCommand(new ArcToCommand(6752, 9215, 1347096d, 6910353d));
        path.addCommand(new ArcToCommand(7720, 10543, 3974558d, 4542661d));
        path.addCommand(new ArcToCommand(4360, 5918, -16496525d, 8804134d));
        path.addCommand(new ArcToCommand(4345, 5945, -14809710d, 9151131d));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        // Each circle path starts one radius right of its centre and sweeps 21600000, which is 360
        // degrees in the same units; the smallest circle is centred on the tail.
        path.addCommand(new MoveToCommand(circle1X, yPos));
        path.addCommand(new ArcToCommand(circle1Radius, circle1Radius, 0d, 21600000d));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        path.addCommand(new MoveToCommand(circle2X, circle2Y));
        path.addCommand(new ArcToCommand(circle2Radius, circle2Radius, 0d, 21600000d));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        path.addCommand(new MoveToCommand(circle3X, circle3Y));
        path.addCommand(new ArcToCommand(circle3Radius, circle3Radius, 0d, 21600000d));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        // No fill and no CloseCommand: each MoveTo starts a separate open arc, so this path adds
        // only the fold strokes.
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);
        path.setWidth(43200);
        path.setHeight(43200);
        path.addCommand(new MoveToCommand(4693, 26177));
        path.addCommand(new ArcToCommand(4345, 5945, 5204520d, 1585770d));
        path.addCommand(new MoveToCommand(6928, 34899));
        path.addCommand(new ArcToCommand(4360, 5918, 4416628d, 686848d));
        path.addCommand(new MoveToCommand(16478, 39090));
        path.addCommand(new ArcToCommand(6752, 9215, 8257449d, 844866d));
        path.addCommand(new MoveToCommand(28827, 34751));
        path.addCommand(new ArcToCommand(6752, 9215, 387196d, 959901d));
        path.addCommand(new MoveToCommand(34129, 22954));
        path.addCommand(new ArcToCommand(5785, 7867, -4217541d, 4255042d));
        path.addCommand(new MoveToCommand(41798, 15354));
        path.addCommand(new ArcToCommand(5333, 7273, 1819082d, 1665090d));
        path.addCommand(new MoveToCommand(38324, 5426));
        path.addCommand(new ArcToCommand(4857, 6595, -824660d, 891534d));
        path.addCommand(new MoveToCommand(29078, 3952));
        path.addCommand(new ArcToCommand(4857, 6595, -8950887d, 1091722d));
        path.addCommand(new MoveToCommand(22141, 4720));
        path.addCommand(new ArcToCommand(4365, 5945, -9809656d, 1061181d));
        path.addCommand(new MoveToCommand(14000, 5192));
        path.addCommand(new ArcToCommand(6753, 9190, -4002417d, 739161d));
        path.addCommand(new MoveToCommand(4127, 15789));
        path.addCommand(new ArcToCommand(6753, 9190, 9459261d, 711490d));
        paths.add(path);
        return paths;
    }

    private double xPos, yPos;
    private double siteLeftX, siteBottomY, siteRightX, siteTopY;
    private double angle;
    private double textLeft, textTop, textRight, textBottom;
    private double circle1X, circle1Radius;
    private double circle2X, circle2Y, circle2Radius;
    private double circle3X, circle3Y, circle3Radius;

    @Override
    public void update() {
        double dxPos = w * adj1 / 100000d;
        double dyPos = h * adj2 / 100000d;
        xPos = w / 2d + dxPos - 0;
        yPos = h / 2d + dyPos - 0;
        // Finds where the ray from the centre toward the tail meets the ellipse inscribed in the
        // box: with theta the ray's angle, t = atan2(w/2 sin theta, h/2 cos theta) makes (w/2 cos
        // t, h/2 sin t) lie on that ray. For adj1 = adj2 = 0, theta is 0 and the point is (w,
        // h/2).
        double halfHeightCos = h / 2d * Math.cos(Math.atan2(dyPos, dxPos));
        double halfWidthSin = w / 2d * Math.sin(Math.atan2(dyPos, dxPos));
        double cosX = w / 2d * Math.cos(Math.atan2(halfWidthSin, halfHeightCos));
        double sinY = h / 2d * Math.sin(Math.atan2(halfWidthSin, halfHeightCos));
        double pointX = w / 2d + cosX - 0;
        double pointY = h / 2d + sinY - 0;
        double dxPoint = pointX + 0 - xPos;
        double dyPoint = pointY + 0 - yPos;
        // If the tail lies exactly on that ellipse point, dist is 0 and the divisions below give
        // NaN.
        double dist = Math.sqrt(dxPoint * dxPoint + dyPoint * dyPoint + 0);
        double baseRadius = Math.min(w, h) * 6600d / 21600d;
        // dist beyond 6600/21600 of min(w, h) is split into thirds and measured from the tail
        // toward the ellipse point: with min(w, h) = 21600 and dist = 9600, step is 1000, circle 2
        // sits 1000 + 1800 = 2800 along and circle 3 sits 4800 + 2000 = 6800 along.
        double excess = dist + 0 - baseRadius;
        double step = excess * (1) / 3d;
        circle3Radius = Math.min(w, h) * 1800d / 21600d;
        double offset = step + circle3Radius - 0;
        double ox = offset * dxPoint / dist;
        double oy = offset * dyPoint / dist;
        double circle2BaseX = ox + xPos - 0;
        double circle2BaseY = oy + yPos - 0;
        double baseRadius2 = Math.min(w, h) * 4800d / 21600d;
        double step2 = step * (2) / 1d;
        double offset2 = baseRadius2 + step2 - 0;
        double ox2 = offset2 * dxPoint / dist;
        double oy2 = offset2 * dyPoint / dist;
        double circle3BaseX = ox2 + xPos - 0;
        double circle3BaseY = oy2 + yPos - 0;
        // For min(w, h) = 21600 the radii are 600, 1200 and 1800, so the circles grow from the
        // tail toward the cloud.
        circle2Radius = Math.min(w, h) * 1200d / 21600d;
        circle1Radius = Math.min(w, h) * 600d / 21600d;
        circle1X = xPos + circle1Radius - 0;
        circle2X = circle2BaseX + circle2Radius - 0;
        circle2Y = circle2BaseY;
        circle3X = circle3BaseX + circle3Radius - 0;
        circle3Y = circle3BaseY;
        // Text box and edge sites are fixed fractions of w and h, independent of the adjust
        // values.
        textLeft = w * 2977d / 21600d;
        textTop = h * 3262d / 21600d;
        textRight = w * 17087d / 21600d;
        textBottom = h * 17337d / 21600d;
        siteLeftX = w * 67d / 21600d;
        siteBottomY = h * 21577d / 21600d;
        siteRightX = w * 21582d / 21600d;
        siteTopY = h * 1235d / 21600d;
        // Converts the radian direction to the tail into 60000ths of a degree; a tail straight
        // below the centre gives 90 * 60000 = 5.4E6.
        angle = 60000 * Math.toDegrees(Math.atan2(dyPos, dxPos));
    }
}
