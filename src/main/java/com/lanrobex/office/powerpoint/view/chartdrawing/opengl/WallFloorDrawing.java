/*
 * Draws the floor grid in the plane y = 0. X-axis ticks are spread over the model width as lines
 * running from z 0 to -depth. Z-axis ticks are spread toward negative z as lines running from x 0
 * to the model width.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartGraphicsModel;

import javax.annotation.Nonnull;

public class WallFloorDrawing extends WallDrawingBase {
	private IChartGraphicsModel model;

	public WallFloorDrawing(@Nonnull IChart3DContext drawingContex,
			@Nonnull IChartAxisWrapper chartAxises,
			@Nonnull ChartSeriesContainer seriesContainer) {
		super(drawingContex, chartAxises, seriesContainer);
		// The model is kept because the vertex makers and distances read its sizes each time
		// onCreate loads a set.
		model = drawingContex.getGraphicsModel();
	}

	@Override
	protected IChartAxis getMainAxis() {
		return this.chartAxises.getXAxis();
	}

	@Override
	protected LineVertextMaker getMainGridlineVertextMaker() {
		return new XZVerticalLineVertextMaker(0, -model.getModelDepth(), 0);
	}

	@Override
	protected float getMainGridlineMaxDistance() {
		return model.getModelWidth();
	}

	@Override
	protected IChartAxis getSubAxis() {
		return chartAxises.getZAxis();
	}

	@Override
	protected LineVertextMaker getSubGridlineVertextMaker() {
		return new XZHorizontalLineVertextMaker(0, model.getModelWidth(), 0);
	}

	@Override
	protected float getSubGridlineMaxDistance() {
		// Negative so that tick positions run from z 0 to -depth, the same span the X-axis lines
		// cover.
		return -model.getModelDepth();
	}

}
