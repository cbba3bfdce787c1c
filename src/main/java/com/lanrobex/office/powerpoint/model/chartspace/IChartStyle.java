/*
 * Supplies the themed line and fill styles used to draw each chart element, mostly as a line
 * getter paired with a fill getter per element. Getters for data points and markers take a series
 * index and a point index, while the rest take no arguments. The axis interface passes an
 * IChartStyle into its gridline getters to resolve its own nullable styles into themed ones.
 */
package com.lanrobex.office.powerpoint.model.chartspace;

import com.lanrobex.office.powerpoint.model.style.ThemedFillProperty;
import com.lanrobex.office.powerpoint.model.style.ThemedLineProperties;

import javax.annotation.Nonnull;

/**
 * Used to get chart drawing items style
 *
 */
public interface IChartStyle {

	@Nonnull
	ThemedLineProperties getChartAreaLineStyle();
	
	@Nonnull
	ThemedFillProperty getChartAreaFillStyle();
	
	@Nonnull
	ThemedLineProperties getChartTitleLineStyle();
	
	@Nonnull
	ThemedFillProperty getChartTitleFillStyle();
	
	@Nonnull
	ThemedLineProperties getLegendLineStyle();
	
	@Nonnull
	ThemedFillProperty getLegendFillStyle();
	
	@Nonnull
	ThemedLineProperties get2DPlotAreaLineStyle();
	
	@Nonnull
	ThemedFillProperty get2DPlotAreaFillStyle();
	
	@Nonnull
	ThemedLineProperties get3DPlotAreaLineStyle();
	
	@Nonnull
	ThemedFillProperty get3DPlotAreaFillStyle();
	
	@Nonnull
	ThemedLineProperties getAxisLineStyle();
	
	@Nonnull
	ThemedFillProperty getAxisFillStyle();
	
	@Nonnull
	ThemedLineProperties getAxisTitleLineStyle();
	
	@Nonnull
	ThemedFillProperty getAxisTitleFillStyle();
	
	@Nonnull
	ThemedLineProperties getFloorLineStyle();

	@Nonnull
	ThemedFillProperty getFloorFillStyle();
	
	@Nonnull
	ThemedLineProperties getWallsLineStyle();

	@Nonnull
	ThemedFillProperty gettWallsFillStyle();
	
	/**
	 * These chart-wide gridline styles are non-null, unlike the axis-level gridline getters, which
	 * may return null.
	 */
	@Nonnull
	ThemedLineProperties getMajorGridlinesStyle();
	
	@Nonnull
	ThemedLineProperties getMinorGridlinesStyle();
	
	/**
	 * Per-point styles take a series index and a point index, so each data point can be styled
	 * separately.
	 */
	@Nonnull
	ThemedLineProperties get2DFillDataPointLineStyle(int seriesIndex,int pointIndex);
	@Nonnull
	ThemedFillProperty get2DFillDataPointFillStyle(int seriesIndex,int pointIndex);
	
	@Nonnull
	ThemedLineProperties get3DFillDataPointLineStyle(int seriesIndex,int pointIndex);
	@Nonnull
	ThemedFillProperty get3DFillDataPointFillStyle(int seriesIndex,int pointIndex);
	
	ThemedLineProperties getLineDataPointLineStyle(int seriesIndex,int pointIndex);
	
	
	/**
	 * Markers are styled per point, using the same series and point indexes as the data-point
	 * getters above.
	 */
	@Nonnull
	ThemedLineProperties getMakersLineStyle(int seriesIndex,int pointIndex);
	@Nonnull
	ThemedFillProperty getMakersFillStyle(int seriesIndex,int pointIndex);
	
	/**
	 * Get data label style
	 */
	@Nonnull
	ThemedLineProperties getDataLabelsLineStyle();
	@Nonnull
	ThemedFillProperty getDataLabelsFillStyle();
	
	@Nonnull
	ThemedLineProperties getDataTableLineStyle();
	@Nonnull
	ThemedFillProperty getDataTableFillStyle();
	
	
	@Nonnull
	ThemedLineProperties getDownBarsLineStyle();
	@Nonnull
	ThemedFillProperty getDownBarsFillStyle();
	
	@Nonnull
	ThemedLineProperties getUpBarsLineStyle();
	@Nonnull
	ThemedFillProperty getUpBarsFillStyle();
	
	@Nonnull
	ThemedLineProperties getTrendlineLabelsLineStyle();
	@Nonnull
	ThemedFillProperty getTrendlineLabelsFillStyle();
	@Nonnull
	ThemedLineProperties getTrendlinesStyle();
	
	@Nonnull
	ThemedLineProperties getDropLinesStyle();
	@Nonnull
	ThemedLineProperties getHighLowLinesStyle();
	@Nonnull
	ThemedLineProperties getErrorBarLinesStyle();
	@Nonnull
	ThemedLineProperties getLeaderLinesStyle();
	@Nonnull
	ThemedLineProperties getSeriesLinesStyle();

}
