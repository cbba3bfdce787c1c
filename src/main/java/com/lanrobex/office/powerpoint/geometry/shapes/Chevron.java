/*
 * Builds a chevron outline from one adjust value and w and h. update derives x1, x2, x3, maxAdj,
 * il and ir, and the handle, site, text and path methods only read those fields. update must
 * therefore run after construction and after any change to w, h or adj; until then those fields
 * are zero.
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

public class Chevron extends Geometry {
	public final static String NAME_ADJ = "adj";	// adj
	public final static double ADJ = 50000;
	
	private double adj = ADJ;

	private double x1;
	private double x2;
	private double x3;
	private double maxAdj;
	private double il;
	private double ir;

	public Chevron(double adjValue){
		this();
		adj = adjValue;
	}

	public Chevron(){
	}

	/**
	 * A missing "adj" key keeps the default, and other keys are ignored; no range check happens
	 * here, because update clamps a copy later.
	 */
	public Chevron(Map<String, Double> adjustValues){
		this();
		Double adjValue = null;
		adjValue = adjustValues.get(NAME_ADJ);
		if(adjValue != null){
			adj = adjValue;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> __result = new ArrayList<AdjustHandle>();
		
		XYAdjustHandle xyah=null;
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj);
		xyah.setMinX(0.0);
		xyah.setMaxX(maxAdj);
		__result.add(xyah);
		
		return __result;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> __result = new ArrayList<ConnectionSite>();
		
		
		// The four sites are the body's top and bottom midpoints at x3, the notch tip at x1, and
		// the point on the right edge.
		__result.add(new ConnectionSite(16200000f, x3, 0f));
		__result.add(new ConnectionSite(10800000f, x1, h / 2));
		__result.add(new ConnectionSite(5400000f, x3, h));
		__result.add(new ConnectionSite(0f, w, h / 2));
		
		return __result;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)il,0,(int)ir,(int)h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> __result = new ArrayList<CommonPath>();
		CommonPath __path = null;
		
		// Path Path
		__path = new CommonPath();
		__path.addCommand(new MoveToCommand(0, 0));
		__path.addCommand(new LineToCommand(x2, 0));
		__path.addCommand(new LineToCommand(w, h / 2));
		__path.addCommand(new LineToCommand(x2, h));
		__path.addCommand(new LineToCommand(0, h));
		__path.addCommand(new LineToCommand(x1, h / 2));
		__path.addCommand(new CloseCommand());
		__result.add(__path);
		
		return __result;
	}

	@Override
	public void update() {
		// Adjust Value Update
		maxAdj = 100000 * w / Math.min(w, h);
		double _adjVal = adj;
		if(_adjVal < 0){
			_adjVal = 0;
		} else if(_adjVal > maxAdj) {
			_adjVal = maxAdj;
		}
		double adjVal = _adjVal;

		// Guide Value Update
        x1 = 0 + Math.min(w, h) * adjVal / 100000;
        x2 = 0 + w - x1;
        x3 = x2 * 1 / 2;
        
        // When x2 is not greater than x1, the text area falls back to the range from 0 to w.
        if(0 + x2 - x1 > 0){
        	il = x1;
        } else {
        	il = 0;
        }
        if(0 + x2 - x1 > 0){
        	ir = x2;
        } else {
        	ir = w;
        }
	}
}
