package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;

import javax.annotation.Nullable;

/**
 * The three axes of a 3D chart; an axis the chart lacks is null.
 */
public interface IChartAxisWrapper {

	@Nullable
	IChartAxis getXAxis();

	@Nullable
	IChartAxis getYAxis();

	@Nullable
	IChartAxis getZAxis();

}
