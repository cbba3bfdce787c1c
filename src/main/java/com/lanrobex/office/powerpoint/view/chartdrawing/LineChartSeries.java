/*
 * A line-chart series type that adds nothing to ChartSeries; its Builder supplies createSeries,
 * which makes a LineChartSeries with the given index and order, and its build returns
 * super.build() unchanged.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeries;

public class LineChartSeries extends ChartSeries {

    public static class Builder extends ChartSeries.Builder<LineChartSeries> {

        public Builder(int index, int order) {
            super(index, order);
        }

        @Override
        public LineChartSeries build() {
            LineChartSeries lineChartSeries = super.build();

            return lineChartSeries;
        }

        @Override
        public LineChartSeries createSeries(int idx, int order) {
            return new LineChartSeries(idx, order);
        }
    }


    public LineChartSeries(int index, int order) {
        super(index, order);
    }

}
