/*
 * Defines a view for 3D pie chart shapes that only passes its arguments to ChartShapeView; it
 * defines no layout, legend or slice drawing of its own, so all rendering comes from the
 * superclass.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.view.ChartShapeView;
import com.lanrobex.office.powerpoint.view.IGroupScaleProvider;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class PieChartShape3DView extends ChartShapeView {

	public PieChartShape3DView(GraphicsContext context, Sheet parent,
			ChartShape shape, IGroupScaleProvider groupScaleProvider) {
		super(context, parent, shape, groupScaleProvider);		
	}

}
