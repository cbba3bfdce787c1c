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

/**<b>Up Arrow</b>
<br><br>Defines a shape that is a straight arrow pointing upwards 
where the height of the head is independent of the stroke width.

 <li>Adjustment Value 1 is the width of the shaft.<br>
Lower Limit: 0. Upper Limit: 100000 (full width). Default Value: 50000</li>

<li>Adjustment Value 2 is the height of the arrowhead, relative to the smaller side.<br>
Lower Limit: 0. Upper Limit: 100000 * Height / min(Width, Height). Default Value: 50000</li>
*/
public class UpArrow extends Geometry {

    /**
     * Adjust values are in 100000ths. They are stored as given and are clamped only in update().
     */
    public final static String NAME_ADJ1 = "adj1";
    public final static String NAME_ADJ2 = "adj2";
    public final static double ADJ1 = 50000.0;
    public final static double ADJ2 = 50000.0;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;

    public UpArrow(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public UpArrow() {
        super();
    }
    
    /**
     * adjs must not be null. Keys that are absent or map to null keep the defaults.
     */
    public UpArrow(Map<String, Double> adjs) {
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
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

        // Handles take the raw adj values, not the clamped ones. x1 and maxAdj2 are as of the last
        // update(), so call update() after w or h changes.
        XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
        xyah.setRefX(adj1);
        xyah.setMinX(0.0);
        xyah.setMaxX(100000.0);
        handles.add(xyah);

        xyah = new XYAdjustHandle(0.0, 0.0);
        xyah.setRefY(adj2);
        xyah.setMinY(0.0);
        xyah.setMaxY(maxAdj2);
        handles.add(xyah);

        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

        // angles are in 60000ths of a degree
        sites.add(new ConnectionSite(1.62E07, w / 2, 0.0));
        // 1.08E07 is 180 degrees and 5.4E06 is 90. The side sites sit at y2, the base of the head,
        // where the shape is widest.
        sites.add(new ConnectionSite(1.08E07, 0.0, y2));
        sites.add(new ConnectionSite(5.4E06, w / 2, h));
        sites.add(new ConnectionSite(0.0, w, y2));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // y1 keeps the text box below the sloped head edges. The int casts drop fractions.
        return new Rectangle((int) x1, (int) y1, (int) x2, (int) h);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        path = new CommonPath();

        // The outline runs from the left head corner in to the shaft, down, across the base, back
        // up, out to the right corner, and then up to the tip.
        path.addCommand(new MoveToCommand(0.0, y2));
        path.addCommand(new LineToCommand(x1, y2));
        path.addCommand(new LineToCommand(x1, h));
        path.addCommand(new LineToCommand(x2, h));
        path.addCommand(new LineToCommand(x2, y2));
        path.addCommand(new LineToCommand(w, y2));
        path.addCommand(new LineToCommand(w / 2, 0.0));
        path.addCommand(new CloseCommand());

        paths.add(path);

        return paths;
    }

    private double maxAdj2;
    private double x1;
    private double x2;
    private double y1;
    private double y2;

    @Override
    public void update() {
        // min(w, h) is a divisor, so w and h must be positive. With w=100 and h=200 the limit is
        // 200000, which lets the head reach the full height.
        maxAdj2 = (100000.00 * h / Math.min(w, h));

        // clamp the adjust values to their allowed ranges
        double a1 = adj1 < 0.0 ? 0.0 : adj1 > 100000.00 ? 100000.00 : adj1;
        double a2 = adj2 < 0.0 ? 0.0 : adj2 > maxAdj2 ? maxAdj2 : adj2;

        double dy2 = (Math.min(w, h) * a2 / 100000.00);
        y2 = (1.0 * 0.0) + dy2 - (0.0);

        double dx1 = (w * a1 / 200000.00);
        x1 = (w / 2.0) + 0.0 - dx1;
        x2 = (w / 2.0) + dx1 - 0.0;

        // y1 is where the left head edge, running from (0, y2) to (w/2, 0), crosses x = x1. With
        // w=100 and the defaults: dy2=50, x1=25, dy1=25, so y1=25.
        double dy1 = (x1 * dy2 / (w / 2.0));
        y1 = y2 - dy1 - (0.0);

    }
}
