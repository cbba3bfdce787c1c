/*
 * Builds a chord of the ellipse around the centre (w/2, h/2) from two angles, adj1 and adj2, in
 * 60000ths of a degree. update clamps both angles, then derives the end points, the sweep, the
 * midpoint site and an inset text box. The other methods only read those fields, so update must
 * run first.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.PolarAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Chord extends Geometry {
	public final static String NAME_ADJ1 = "adj1";	// adj1
	public final static String NAME_ADJ2 = "adj2";	// adj2
	public final static double ADJ1 = 2.7E6;
	public final static double ADJ2 = 1.62E7;
	
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	private double x1, y1, x2, y2, x3, y3, il, it, ir, ib, stAng, enAng, swAng, midAng;

	public Chord(double adj1Value, double adj2Value){
		this();
		adj1 = adj1Value;
		adj2 = adj2Value;
	}

	public Chord(){
	}

	public Chord(Map<String, Double> adjustValues){
		this();
		Double adjValue = null;
		adjValue = adjustValues.get(NAME_ADJ1);
		if(adjValue != null){
			adj1 = adjValue;
		}
		adjValue = adjustValues.get(NAME_ADJ2);
		if(adjValue != null){
			adj2 = adjValue;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> __result = new ArrayList<AdjustHandle>();
		
		PolarAdjustHandle path = null;
		path = new PolarAdjustHandle(x1, y1);
		path.setRefAngle(adj1);
		path.setMinAngle(0.0);
		// This limit matches the clamp in update, just below 2.16E7, which is a full turn.
		path.setMaxAngle(2.1599999E7);
		__result.add(path);

		path = new PolarAdjustHandle(x2, y2);
		path.setRefAngle(adj2);
		path.setMinAngle(0.0);
		path.setMaxAngle(2.1599999E7);
		__result.add(path);

		return __result;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> __result = new ArrayList<ConnectionSite>();
		
		__result.add(new ConnectionSite(stAng, x1, y1));
		__result.add(new ConnectionSite(enAng, x2, y2));
		__result.add(new ConnectionSite(midAng, x3, y3));
		
		return __result;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> __result = new ArrayList<CommonPath>();
		CommonPath __path = null;
		
		// Path Path
		__path = new CommonPath();
		__path.addCommand(new MoveToCommand(x1, y1));
		__path.addCommand(new ArcToCommand(w / 2, h / 2,
				stAng, swAng));
		// The arc leaves (x1, y1) and sweeps swAng around the ellipse, and the close draws the
		// straight chord back to the start.
		__path.addCommand(new CloseCommand());
		__result.add(__path);

		return __result;
	}

	@Override
	public void update() {
		// Guide Value Update
        double _stAng = adj1;
        if(_stAng < 0){
        	_stAng = 0;
        }
        if(_stAng > 2.1599999E7){
        	_stAng = 2.1599999E7;
        }
        stAng = _stAng;
        double _enAng = adj2;
        if(_enAng < 0){
        	_enAng = 0;
        }
        if(_enAng > 2.1599999E7){
        	_enAng = 2.1599999E7;
        }
        enAng = _enAng;
        double a1 = 0 + enAng - stAng;

        // A difference of zero or less wraps by a full turn (1.62E7 / 0.75 = 2.16E7). For example,
        // adj1 1.62E7 and adj2 2.7E6 give a1 -1.35E7 and swAng 8.1E6, and equal angles give a full
        // 2.16E7.
        if(a1 > 0){
        	swAng = a1;
        } else {
        	swAng = a1 + (1.62E7 / 0.75 - 0);
        }
        // These steps find the ellipse point lying in the given direction from the centre. With w
        // and h both 100 and stAng 2.7E6 (45 degrees), dx1 and dy1 are each about 35.36, so x1 and
        // y1 are about 85.36.
        double wt1 = (w / 2 * Math.sin(Math.toRadians(stAng / 60000)));
        double ht1 = (h / 2 * Math.cos(Math.toRadians(stAng / 60000)));
        double dx1 = (w / 2 * Math.cos(Math.atan2(wt1, ht1)));
        double dy1 = (h / 2 * Math.sin(Math.atan2(wt1, ht1)));
        double wt2 = (w / 2 * Math.sin(Math.toRadians(enAng / 60000)));
        double ht2 = (h / 2 * Math.cos(Math.toRadians(enAng / 60000)));
        double dx2 = (w / 2 * Math.cos(Math.atan2(wt2, ht2)));
        double dy2 = (h / 2 * Math.sin(Math.atan2(wt2, ht2)));

        x1 = w / 2 + dx1 - 0;
        y1 = h / 2 + dy1 - 0;
        x2 = w / 2 + dx2 - 0;
        y2 = h / 2 + dy2 - 0;
    	x3 = (x1 + x2) / 2;
        y3 = (y1 + y2) / 2;
        
        double midAng0 = (swAng * 1 / 2);
        // The site angle is half the sweep past the start, turned back by 1.08E7; with the
        // defaults it is 2.7E6 + 6.75E6 - 1.08E7 = -1.35E6.
        midAng = (stAng + midAng0 - 1.08E7);
        
        // The text box corners are the ellipse points at 45 degrees. For w and h of 100, il and it
        // come to about 14.64, and ir and ib to about 85.36.
        double idx = (w / 2 * Math.cos(Math.toRadians(45)));
        double idy = (h / 2 * Math.sin(Math.toRadians(45)));
        il = w / 2 + 0 - idx;
        ir = w / 2 + idx - 0;
        it = h / 2 + 0 - idy;
        ib = h / 2 + idy - 0;
	}
}
