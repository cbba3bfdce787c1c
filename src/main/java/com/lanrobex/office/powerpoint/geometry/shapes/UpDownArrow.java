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

/**<b>Up Down Arrow</b>
<br><br>Defines a shape that is a straight arrow with arrowheads at both
ends for connecting upwards and downwards where the height of the
arrowheads are independent of the stroke width.

<li>Adjustment Value 1 is the width of the shaft.<br>
Lower Limit: 0. Upper Limit: 100000 (full width). Default Value: 50000</li>

<li>Adjustment Value 2 is the height of the arrowheads, relative to the 
smaller side.<br>
Lower Limit: 0. Upper Limit: 50000 * Height / min(Width, Height). Default Value: 50000</li>
*/
public class UpDownArrow extends Geometry {

    public final static String NAME_ADJ1 = "adj1";
    public final static String NAME_ADJ2 = "adj2";
    public final static double ADJ1 = 50000.0;
    public final static double ADJ2 = 50000.0;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;

    public UpDownArrow(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public UpDownArrow() {
        super();
    }
    
    /**
     * adjs must not be null. Absent or null keys keep the defaults, and values are clamped only in
     * update().
     */
    public UpDownArrow(Map<String, Double> adjs) {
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

        // Handles take the raw adj values. x1 and maxAdj2 are as of the last update().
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
        sites.add(new ConnectionSite(1.08E07, 0.0, y2));
        // 1.08E07 is 180 degrees and 0.0 faces right. Besides the head bases y2 and y3, the shaft
        // sides at h/2 get sites of their own.
        sites.add(new ConnectionSite(1.08E07, x1, h / 2));
        sites.add(new ConnectionSite(1.08E07, 0.0, y3));
        sites.add(new ConnectionSite(5.4E06, w / 2, h));
        sites.add(new ConnectionSite(0.0, w, y3));
        sites.add(new ConnectionSite(0.0, x2, h / 2));
        sites.add(new ConnectionSite(0.0, w, y2));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // y1 and y4 reach into the heads as far as the sloped edges cross the shaft lines, so the
        // text box is taller than the straight part of the shaft.
        return new Rectangle((int) x1, (int) y1, (int) x2, (int) y4);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        path = new CommonPath();

        // The path runs from the left corner of the top head over the tip, down the right side of
        // the shaft, round the bottom head, and back up the left side of the shaft.
        path.addCommand(new MoveToCommand(0.0, y2));
        path.addCommand(new LineToCommand(w / 2, 0.0));
        path.addCommand(new LineToCommand(w, y2));
        path.addCommand(new LineToCommand(x2, y2));
        path.addCommand(new LineToCommand(x2, y3));
        path.addCommand(new LineToCommand(w, y3));
        path.addCommand(new LineToCommand(w / 2, h));
        path.addCommand(new LineToCommand(0.0, y3));
        path.addCommand(new LineToCommand(x1, y3));
        path.addCommand(new LineToCommand(x1, y2));
        path.addCommand(new CloseCommand());

        paths.add(path);

        return paths;
    }

    private double maxAdj2;
    private double y3;
    private double x1;
    private double x2;
    private double y1;
    private double y2;
    private double y4;

    @Override
    public void update() {
        // The limit is half of UpArrow's because two heads share the height. With w=100 and h=300
        // the limit is 150000, which allows heads of up to 150 each.
        maxAdj2 = (50000.00 * h / Math.min(w, h));

        // clamp the adjust values to their allowed ranges
        double a1 = adj1 < 0.0 ? 0.0 : adj1 > 100000.00 ? 100000.00 : adj1;
        double a2 = adj2 < 0.0 ? 0.0 : adj2 > maxAdj2 ? maxAdj2 : adj2;

        y2 = (Math.min(w, h) * a2 / 100000.00);

        y3 = (1.0 * h) + (0.0) - y2;

        double dx1 = (w * a1 / 200000.00);

        x1 = (w / 2.0) + 0.0 - dx1;
        x2 = (w / 2.0) + dx1 - 0.0;

        // With w=100, h=300 and the defaults: y2=50, y3=250, x1=25, x2=75 and dy1=25, so y1=25 and
        // y4=275.
        double dy1 = (x1 * y2 / (w / 2.0));
        y1 = y2 + 0.0 - dy1;
        y4 = (y3 * 1.0) + dy1 - 0.0;
    }
}
