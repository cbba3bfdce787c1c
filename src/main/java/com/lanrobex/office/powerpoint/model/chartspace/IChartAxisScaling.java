/*
 * Describes how an axis scale turns series data into ticks: an orientation, and an IScalingTick
 * giving the lowest and highest tick plus iterators over major and minor tick steps. getTick takes
 * no unit, while the getFixed variants take the major unit, the minor unit or both from the
 * caller.
 */
package com.lanrobex.office.powerpoint.model.chartspace;

import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;

import java.util.Iterator;

public interface IChartAxisScaling {

    enum ScalingOrientation {
        MinMax, MaxMin
    }

    enum ScalingTickLebal {
        None, NextTo, High, Low
    }

    enum ScalingTickMark {
        None, Cross, In, Out
    }

    ScalingOrientation getOrientation();

    IScalingTick getTick(ChartSeriesContainer data);

    IScalingTick getFixedMajorTick(ChartSeriesContainer data, double majorUnit);

    IScalingTick getFixedMinorTick(ChartSeriesContainer data, double minorUnit);

    IScalingTick getFixedMajorMinorTick(ChartSeriesContainer data, double majorUnit, double minorUnit);

    /**
     * Each step iterator yields Double tick values, so callers unbox each one.
     */
    public interface IScalingTick {
        double getMinTick();

        double getMaxTick();

        Iterator<Double> getMajorTickStep();

        Iterator<Double> getMinorTickStep();
    }
}
