/*
 * Draws the side-wall grid in the plane x = 0. Y-axis ticks are spread over the model height as
 * lines from z 0 to -depth. Z-axis ticks are spread toward negative z as lines from the model
 * height down to y 0.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartGraphicsModel;

import javax.annotation.Nonnull;

public class WallSideDrawing extends WallDrawingBase {
	private IChartGraphicsModel model;

	public WallSideDrawing(@Nonnull IChart3DContext drawingContex,
			@Nonnull IChartAxisWrapper chartAxises,
			@Nonnull ChartSeriesContainer seriesContainer) {
		super(drawingContex, chartAxises, seriesContainer);
		model = drawingContex.getGraphicsModel();
	}

	@Override
	protected IChartAxis getMainAxis() {
		return this.chartAxises.getYAxis();
	}

	@Override
	protected LineVertextMaker getMainGridlineVertextMaker() {
		return new YZHorizontalLineVertextMaker(0, -model.getModelDepth(), 0);
	}

	@Override
	protected float getMainGridlineMaxDistance() {
		return model.getModelHeight();
	}

	@Override
	protected IChartAxis getSubAxis() {
		return chartAxises.getZAxis();
	}

	@Override
	protected LineVertextMaker getSubGridlineVertextMaker() {
		// Starting at the top is harmless, since a GL_LINES segment looks the same either way
		// round.
		return new YZVerticalLineVertextMaker(model.getModelHeight(), 0, 0);
	}

	@Override
	protected float getSubGridlineMaxDistance() {
		// Negative for the same reason as on the floor: Z ticks map from z 0 to -depth.
		return -model.getModelDepth();
	}
}
