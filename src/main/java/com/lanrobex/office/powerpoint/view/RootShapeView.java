/*
 * Top-level group view for a sheet: it gives children a group scale of 1 on both axes, does not
 * build its children during construction, and hit-tests only against its children rather than
 * against its own bounds.
 */
package com.lanrobex.office.powerpoint.view;

import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.GroupShape;
import com.lanrobex.office.powerpoint.util.PointF;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class RootShapeView extends GroupShapeView  {

	public RootShapeView(GraphicsContext gc, Sheet sheet, GroupShape shape) {
		super(gc, sheet, shape, createScaleProvider());
	}
	
	@Override
	protected boolean buildChildInInit() {
		return false;
	}
	
	/**
	 * A root has no frame of its own to hit, so only the children count.
	 */
	@Override
	public boolean inBound(PointF point){
		return super.inChildBound(point);
	}
	
	private static IGroupScaleProvider createScaleProvider(){
		return new IGroupScaleProvider() {
			
			@Override
			public double getGroupYScale() {
				return 1;
			}
			
			@Override
			public double getGroupXScale() {
				return 1;
			}
		};
	}

}
