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

/**<b>Up Arrow Callout</b>
<br><br>Defines a shape that is a text body enclosed in an upwards facing 
arrow.

<li>Adjustment Value 1 is the width of the arrow shaft.<br>
Lower Limit: 0. Upper Limit: 2 * adj2. Default Value: 25000</li>

<li>Adjustment Value 2 is the half width of the arrowhead.<br>
Lower Limit: 0. Upper Limit: 50000 * Width / min(Width, Height). Default Value: 25000</li>

<li>Adjustment Value 3 is the height of the arrowhead.<br>
Lower Limit: 0. Upper Limit: 100000 * Height / min(Width, Height). Default Value: 25000</li>

<li>Adjustment Value 4 is the height of the main body of the callout shape 
where the text body is placed.<br> Lower Limit: 0. Upper Limit: 100000 minus 
the arrow part. Default Value: 64977</li>
*/
public class UpArrowCallout extends Geometry {

    public final static String NAME_ADJ1 = "adj1";
    public final static String NAME_ADJ2 = "adj2";
    public final static String NAME_ADJ3 = "adj3";
    public final static String NAME_ADJ4 = "adj4";
    public final static double ADJ1 = 25000.0;
    public final static double ADJ2 = 25000.0;
    public final static double ADJ3 = 25000.0;
    public final static double ADJ4 = 64977.0;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;
    private double adj3 = ADJ3;
    private double adj4 = ADJ4;

    public UpArrowCallout(double adj1, double adj2, double adj3, double adj4) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
    }

    public UpArrowCallout() {
        super();
    }
    
    /**
     * adjs must not be null. Absent or null keys keep the defaults, and values are clamped only in
     * update().
     */
    public UpArrowCallout(Map<String, Double> adjs) {
    	this();
    	Double value = null;
    	
    	value = adjs.get(NAME_ADJ1);
    	if(value != null) {
    		adj1 = value;
    	}
    	
    	value = adjs.get(NAME_ADJ2);
    	if(value != null) {
    		adj2 = value;
    	}
    	
    	value = adjs.get(NAME_ADJ3);
    	if(value != null) {
    		adj3 = value;
    	}
    	
    	value = adjs.get(NAME_ADJ4);
    	if(value != null) {
    		adj4 = value;
    	}
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

        // Limits come from the last update(). The adj1 limit follows the clamped adj2, not the raw
        // one.
        XYAdjustHandle xyah = new XYAdjustHandle(x2, x2);
        xyah.setRefX(adj1);
        xyah.setMinX(0.0);
        xyah.setMaxX(maxAdj1);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x1, x1);
        xyah.setRefX(adj2);
        xyah.setMinX(0.000);
        xyah.setMaxX(maxAdj2);
        handles.add(xyah);

        xyah = new XYAdjustHandle(w, w);
        xyah.setRefY(adj3);
        xyah.setMinY(0.0);
        xyah.setMaxY(maxAdj3);
        handles.add(xyah);

        xyah = new XYAdjustHandle(0.0, 0.0);
        xyah.setRefY(adj4);
        xyah.setMinY(0.0);
        xyah.setMaxY(maxAdj4);
        handles.add(xyah);

        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

        // angles are in 60000ths of a degree
        sites.add(new ConnectionSite(1.62E07, w / 2, 0.0));
        // The side sites sit at y3, the middle of the text body.
        sites.add(new ConnectionSite(1.08E07, 0.0, y3));
        sites.add(new ConnectionSite(5.4E06, w / 2, h));
        sites.add(new ConnectionSite(0.0, w, y3));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text body is the block from y2 down to h, under the shaft. The int casts drop
        // fractions.
        return new Rectangle(0, (int) y2, (int) w, (int) h);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        path = new CommonPath();

        // The path starts at the body's top-left corner, climbs the left side of the shaft, goes
        // round the head, comes down the right side of the shaft, then closes round the body.
        path.addCommand(new MoveToCommand(0.0, y2));
        path.addCommand(new LineToCommand(x2, y2));
        path.addCommand(new LineToCommand(x2, y1));
        path.addCommand(new LineToCommand(x1, y1));
        path.addCommand(new LineToCommand(w / 2, 0.0));
        path.addCommand(new LineToCommand(x4, y1));
        path.addCommand(new LineToCommand(x3, y1));
        path.addCommand(new LineToCommand(x3, y2));
        path.addCommand(new LineToCommand(w, y2));
        path.addCommand(new LineToCommand(w, h));
        path.addCommand(new LineToCommand(0.0, h));
        path.addCommand(new CloseCommand());

        paths.add(path);

        return paths;
    }

    private double maxAdj1;
    private double maxAdj2;
    private double maxAdj3;
    private double maxAdj4;
    private double x1;
    private double x2;
    private double x3;
    private double x4;
    private double y1;
    private double y2;
    private double y3;

    @Override
    public void update() {
        // min(w, h) is a divisor, so w and h must be positive. With w=200 and h=100 this is
        // 100000.
        maxAdj2 = (50000.00 * w / Math.min(w, h));

        // clamp the adjust values to their allowed ranges
        double a2 = adj2 < 0.0 ? 0.0 : adj2 > maxAdj2 ? maxAdj2 : adj2;
        // a2 must be clamped before this line because it caps adj1. Since a1 <= 2 * a2, the shaft
        // width 2*dx2 never exceeds the head width 2*dx1.
        maxAdj1 = (a2 * 2.0 / 1.0);

        double a1 = adj1 < 0.0 ? 0.0 : adj1 > maxAdj1 ? maxAdj1 : adj1;

        maxAdj3 = (100000.00 * h / Math.min(w, h));
        double a3 = adj3 < 0.0 ? 0.0 : adj3 > maxAdj3 ? maxAdj3 : adj3;
        // q2 is the head height in 100000ths of h, so head plus body never exceed h. With w=200,
        // h=100 and a3=25000: q2=25000 and maxAdj4=75000.
        double q2 = (a3 * Math.min(w, h) / h);
        maxAdj4 = (100000.00 - q2);
        double a4 = adj4 < 0.0 ? 0.0 : adj4 > maxAdj4 ? maxAdj4 : adj4;

        // With w=200, h=100 and the defaults: dx1=25 and dx2=12.5, so x1..x4 are 75, 87.5, 112.5
        // and 125.
        double dx1 = (Math.min(w, h) * a2 / 100000.00);
        double dx2 = (Math.min(w, h) * a1 / 200000.00);

        x1 = (w / 2.0) + 0.0 - dx1;
        x2 = (w / 2.0) + 0.0 - dx2;
        x3 = (w / 2.0) + dx2 - 0.0;
        x4 = (w / 2.0) + dx1 - 0.0;

        y1 = (Math.min(w, h) * a3 / 100000.00);

        double dy2 = (h * a4 / 100000.00);
        // The body is measured up from the bottom. With h=100 and adj4=64977, y2 is about 35.02,
        // below the head base y1=25.
        y2 = (1.0 * 0.0) + h - dy2;
        y3 = (0.0 + y2 + 1.0 * h) / 2.0;
    }
}
