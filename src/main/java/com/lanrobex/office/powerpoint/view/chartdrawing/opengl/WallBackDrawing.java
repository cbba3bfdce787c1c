/*
 * Supplies the back wall's gridline settings to WallDrawingBase. The y axis drives main gridlines
 * from a horizontal line maker spanning the model width, bounded by the model height. The x axis
 * drives sub gridlines from a vertical line maker, bounded by the model width. Both makers receive
 * the negated model depth.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartGraphicsModel;

import javax.annotation.Nonnull;

public class WallBackDrawing extends WallDrawingBase {

	private IChartGraphicsModel model;
	
	public WallBackDrawing(
			@Nonnull IChart3DContext drawingContex, 
			@Nonnull IChartAxisWrapper chartAxises,
			@Nonnull ChartSeriesContainer seriesContainer) {
		super(drawingContex, chartAxises, seriesContainer);
		// The graphics model is read once here, and every later getter uses this reference instead
		// of asking the context again.
		model = drawingContex.getGraphicsModel();
	}

	@Override
	protected IChartAxis getMainAxis() {
		return chartAxises.getYAxis();
	}
	
	
	@Override
	protected LineVertextMaker getMainGridlineVertextMaker() {
		return new XYHorizontalLineVertextMaker(0, model.getModelWidth(), - model.getModelDepth());
	}

	@Override
	protected float getMainGridlineMaxDistance() {
		return model.getModelHeight();
	}

	@Override
	protected IChartAxis getSubAxis() {
		return chartAxises.getXAxis();
	}

	@Override
	protected LineVertextMaker getSubGridlineVertextMaker() {
		return new XYVerticalLineVertextMaker(model.getModelHeight(), 0,  - model.getModelDepth());
	}

	@Override
	protected float getSubGridlineMaxDistance() {
		return model.getModelWidth();
	}
}
