/*
 * A chart series for pie charts that adds an explosion amount and an optional list of per-point
 * entries that are looked up by point index. Its Builder extends the series builder and sets both
 * fields after the base build.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeries;
import com.lanrobex.office.powerpoint.properties.IntProperty;

import java.util.List;

import javax.annotation.Nullable;

public class PieChartSeries extends ChartSeries {

	private IntProperty explosion;

	private List<DataPoint> dataPoints;

	public PieChartSeries(int index, int order) {
		super(index, order);
	}

	/**
	 * Returns 0 when no explosion property was set.
	 */
	public int getExplosion() {
		if (explosion != null)
			return explosion.getValue();
		return 0;
	}

	@Nullable
	public List<DataPoint> getDataPoints() {
		return dataPoints;
	}

	/**
	 * Scans the list in order and returns the first point whose index equals id, so duplicate
	 * indexes resolve to the earliest entry. Returns null when the list is unset or nothing
	 * matches.
	 */
	@Nullable
	public DataPoint getDataPointById(int id) {
		if (getDataPoints() != null) {
			for (DataPoint dataPoint : getDataPoints()) {
				if (dataPoint.getIndex() == id) {
					return dataPoint;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	public static class Builder extends ChartSeries.Builder<PieChartSeries> {

		private IntProperty explosion;

		private List<DataPoint> dataPoints;

		public Builder(int index, int order) {
			super(index, order);
		}

		public Builder setExplosion(IntProperty explosion) {
			this.explosion = explosion;
			return this;
		}

		public Builder setDataPoints(List<DataPoint> dataPoints) {
			this.dataPoints = dataPoints;
			return this;
		}

		@Override
		public PieChartSeries createSeries(int idx, int order) {
			return new PieChartSeries(idx, order);
		}

		@Override
		public PieChartSeries build() {
			PieChartSeries pieChartSeries = super.build();
			pieChartSeries.explosion = explosion;
			pieChartSeries.dataPoints = dataPoints;
			return pieChartSeries;
		}

	}
}
