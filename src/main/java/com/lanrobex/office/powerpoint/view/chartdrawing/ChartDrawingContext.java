/*
 * Holds the graphics context, theme, colour scheme and chart style passed to its constructor, and
 * returns each through the IChartContext getters. Nothing is derived or checked, so a null
 * argument comes back as null.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.chartspace.IChartStyle;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

/**
 * The chart context as the chart view builds it: the values given, held unchanged.
 */
public class ChartDrawingContext implements IChartContext {

	private GraphicsContext graphicsContext;
	private Theme theme;
	private ColorScheme colorScheme;
	private IChartStyle chartStyle;

	public ChartDrawingContext(GraphicsContext graphicsContext, Theme theme, ColorScheme colorScheme,
			IChartStyle chartStyle) {
		// The fields are set only here and never reassigned, so each getter returns the same
		// reference for the object's life.
		this.graphicsContext = graphicsContext;
		this.theme = theme;
		this.colorScheme = colorScheme;
		this.chartStyle = chartStyle;
	}

	@Override
	public GraphicsContext getGraphicsContext() {
		return graphicsContext;
	}

	@Override
	public Theme getTheme() {
		return theme;
	}

	@Override
	public ColorScheme getColorScheme() {
		return colorScheme;
	}

	@Override
	public IChartStyle getChartStyle() {
		return chartStyle;
	}
}
