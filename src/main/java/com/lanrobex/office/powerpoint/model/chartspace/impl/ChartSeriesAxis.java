/*
 * Describes a series axis that adds two optional skip intervals, one for tick labels and one for
 * tick marks, set through the Builder as property objects. Each getter unwraps its property and
 * returns 1 when the property was never set. getTick hands the series container to the axis
 * scaling's category tick calculation.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling;
import com.lanrobex.office.powerpoint.properties.IntProperty;

public class ChartSeriesAxis extends ChartAxis {

	/**图形标签的分组标记距**/
	private IntProperty tickLabelSkip;
	/**刻度标记的分组刻度标记间距**/
	private IntProperty tickMarkSkip;

	public static class Builder extends ChartAxis.Builder<ChartSeriesAxis>{

		public Builder(int axisID,int crossingAxisID, IChartAxis.AxisPosition position) {
			super(axisID, crossingAxisID, position);
		}

		public Builder setTickLabelSkip(IntProperty val){
			// Stores the property object itself. A null argument makes getTickLabelSkip fall back
			// to 1.
			chartAxis.tickLabelSkip = val;
			return this;
		}

		public Builder setTickMarkSkip(IntProperty val){
			chartAxis.tickMarkSkip = val;
			return this;
		}

		@Override
		protected ChartSeriesAxis createChartAxis(int axisID,
				int crossingAxisID, IChartAxis.AxisPosition position) {
			// Supplies the concrete ChartSeriesAxis type to the generic ChartAxis.Builder, which
			// is why the setters can reach the skip fields.
			return new ChartSeriesAxis(axisID, crossingAxisID, position);
		}

	}

	protected ChartSeriesAxis(int axisID,int crossingAxisID, IChartAxis.AxisPosition position) {
		super(axisID,crossingAxisID, position);
	}

	/**
	 * Returns 1 when no label-skip property was given.
	 */
	public int getTickLabelSkip(){
		if (tickLabelSkip != null){
			return tickLabelSkip.getValue();
		}
		return 1;
	}

	/**
	 * Returns 1 when no mark-skip property was given.
	 */
	public int getTickMarkSkip(){
		if (tickMarkSkip != null){
			return tickMarkSkip.getValue();
		}
		return 1;
	}

	@Override
	public IChartAxisScaling.IScalingTick getTick(ChartSeriesContainer series){
		// Requires the inherited scaling to be a ChartAxisScaling; any other type throws
		// ClassCastException.
		ChartAxisScaling axisScaling = (ChartAxisScaling) super.getAxisScaling();
		return axisScaling.getCategoryTick(series);
	}


}
