/*
 * Holds a chart's parts: axes of four kinds, series, title, legend, plot and chart area fills,
 * plot layout, 3D view, style number, color override and a workbook path. These parts reach the
 * shape only through the nested Builder. A caller sets parts with the chaining setters, then calls
 * build(context). The base GraphicFrameShape builder creates the shape, and each builder field is
 * then copied onto it. The getters return stored values as they are, except that
 * getChartShapeStyle wraps the style number in a new ChartStyle and getReferencedExcelPath throws
 * when no path was set.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.model.ColorSchemeOverride;
import com.lanrobex.office.powerpoint.model.chartspace.IChartStyle;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartCategoryAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartDateAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartLegend;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartStyle;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartTitle;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartValueAxis;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ManualLayoutProperties;
import com.lanrobex.office.powerpoint.properties.View3DProperties;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Chart frame whose parts are all set by the builder; the constructor leaves them null.
 */
public class ChartShape extends GraphicFrameShape {

    /**
     * Holds the chart parts until build copies them onto the new shape.
     */
    public static abstract class Builder<T extends ChartShape> extends GraphicFrameShape.Builder<T> {

        /**
         * Each axis list stays null unless its setter is called.
         */
        private List<ChartValueAxis> valueAxises;
        private List<ChartCategoryAxis> categoryAxises;
        private List<ChartDateAxis> dateAxises;
        private List<ChartSeriesAxis> seriesAxises;

        /**
         * The remaining parts are single values that stay null until set. build copies a null as
         * it is, so the matching shape getter then returns null.
         */
        private View3DProperties view3DProperties;
        private ManualLayoutProperties plotAreaLayout;
        private FillProperty plotAreaFill;
        private ChartSeriesContainer seriesContainer;
        private FillProperty chartAreaFill;
        /**
         * If this is still null at build time, getReferencedExcelPath on the built shape throws
         * rather than returning null.
         */
        private ResourcePath referencedExcelPath;
        /**
         * Holds the style number that getChartShapeStyle reads; when it is null, that method falls
         * back to style 2.
         */
        private IntProperty chartStyle;
        private ColorSchemeOverride colorScheme;
        private ChartTitle title;
        private ChartLegend chartLegend;

        /**
         * Only the id and name go to the base builder. No chart part is required, so build
         * succeeds even when every chart part is unset.
         */
        public Builder(Key ID, String name) {
            super(ID, name);
        }

        /**
         * Every setter returns the builder for chaining. Calling a setter again overwrites the
         * earlier value.
         */
        public ChartShape.Builder<T> setReferencedExcelPath(ResourcePath path) {
            this.referencedExcelPath = path;
            return this;
        }


        public ChartShape.Builder<T> setChartStyle(IntProperty chartStyle) {
            this.chartStyle = chartStyle;
            return this;
        }

        public ChartShape.Builder<T> setColorSchemeOverride(ColorSchemeOverride colorScheme) {
            this.colorScheme = colorScheme;
            return this;
        }

        public ChartShape.Builder<T> setChartTitle(ChartTitle title) {
            this.title = title;
            return this;
        }

        public ChartShape.Builder<T> setValueAxises(List<ChartValueAxis> valueAxises) {
            this.valueAxises = valueAxises;
            return this;
        }

        public ChartShape.Builder<T> setCategoryAxises(List<ChartCategoryAxis> categoryAxises) {
            this.categoryAxises = categoryAxises;
            return this;
        }

        public ChartShape.Builder<T> setDateAxises(List<ChartDateAxis> dateAxises) {
            this.dateAxises = dateAxises;
            return this;
        }

        public ChartShape.Builder<T> setSeriesAxises(List<ChartSeriesAxis> seriesAxises) {
            this.seriesAxises = seriesAxises;
            return this;
        }

        public ChartShape.Builder<T> setView3DProperties(View3DProperties view3DProperties) {
            this.view3DProperties = view3DProperties;
            return this;
        }

        public ChartShape.Builder<T> setPlotAreaLayout(ManualLayoutProperties plotAreaLayout) {
            this.plotAreaLayout = plotAreaLayout;
            return this;
        }

        public ChartShape.Builder<T> setPlotAreaFill(FillProperty plotAreaFill) {
            this.plotAreaFill = plotAreaFill;
            return this;
        }

        public ChartShape.Builder<T> setSeries(ChartSeriesContainer seriesContainer) {
            this.seriesContainer = seriesContainer;
            return this;
        }

        public ChartShape.Builder<T> setChartAreaFill(FillProperty fill) {
            this.chartAreaFill = fill;
            return this;
        }

        /**
         * Returns Builder<T> instead of ChartShape.Builder<T>; inside this class both name the
         * same type, so chaining works the same way.
         */
        public Builder<T> setChartLegend(ChartLegend legend) {
            this.chartLegend = legend;
            return this;
        }

        /**
         * The base builder creates the shape first, then the chart fields are copied onto it. The
         * cast is needed because those fields belong to ChartShape, not to T.
         */
        @Override
        public T build(PPTContext context) {
            // Lists and property objects are assigned by reference. Changes made after build
            // through the builder's arguments show up in the shape.
            T shape = super.build(context);

            ((ChartShape) shape).referencedExcelPath = this.referencedExcelPath;
            ((ChartShape) shape).chartStyle = this.chartStyle;
            ((ChartShape) shape).colorScheme = this.colorScheme;
            ((ChartShape) shape).title = this.title;
            ((ChartShape) shape).valueAxises = this.valueAxises;
            ((ChartShape) shape).categoryAxises = this.categoryAxises;
            ((ChartShape) shape).dateAxises = this.dateAxises;
            ((ChartShape) shape).seriesAxises = this.seriesAxises;
            ((ChartShape) shape).view3DProperties = this.view3DProperties;
            ((ChartShape) shape).plotAreaLayout = this.plotAreaLayout;
            ((ChartShape) shape).plotAreaFill = this.plotAreaFill;
            ((ChartShape) shape).chartAreaFill = this.chartAreaFill;
            ((ChartShape) shape).seriesContainer = this.seriesContainer;
            ((ChartShape) shape).chartLegend = this.chartLegend;

            // This is the same object the base builder created, now holding every chart field from
            // this builder.
            return shape;
        }

    }

    /**
     * These fields mirror the builder's fields and are assigned only in Builder.build, which can
     * reach them because the builder is nested in this class.
     */
    private ResourcePath referencedExcelPath;

    private IntProperty chartStyle;

    private ColorSchemeOverride colorScheme;

    private ChartTitle title;

    private ChartSeriesContainer seriesContainer;

    private View3DProperties view3DProperties;

    private ManualLayoutProperties plotAreaLayout;

    private FillProperty plotAreaFill;

    private List<ChartValueAxis> valueAxises;

    private List<ChartCategoryAxis> categoryAxises;

    private List<ChartDateAxis> dateAxises;

    private List<ChartSeriesAxis> seriesAxises;

    private FillProperty chartAreaFill;

    private ChartLegend chartLegend;


    /**
     * All chart fields start null; only the builder fills them in.
     */
    public ChartShape(PPTContext context, Key ID, String name) {
				// Only the id and name go to the graphic frame base; no chart part is taken here.
				super(context, ID, name);
		}

    /**
     * Each axis getter returns the stored list itself, not a copy, so a caller who edits the
     * returned list changes the shape's axes. The result is null if the builder setter was never
     * called.
     */
    public List<ChartValueAxis> getValueAxises() {
        return valueAxises;
    }

    public List<ChartCategoryAxis> getCategoryAxises() {
        return categoryAxises;
    }

    public List<ChartDateAxis> getDateAxises() {
        return dateAxises;
    }

    public List<ChartSeriesAxis> getSeriesAxises() {
        return seriesAxises;
    }

    public View3DProperties getView3DProperties() {
        return view3DProperties;
    }

    public ManualLayoutProperties getPlotAreaLayout() {
        return plotAreaLayout;
    }

    /**
     * Null when the builder got no plot area fill. No NoFill value is put in its place here, so
     * callers must check for null.
     */
    @Nullable
    public FillProperty getPlotAreaFill() {
        return plotAreaFill;
    }

    /**
     * Null in the same way when setChartAreaFill was not called, even though this getter carries
     * no annotation.
     */
    public FillProperty getChartAreaFill() {
        return chartAreaFill;
    }

    /**
     * Returns the container passed to Builder.setSeries, or null if none was passed.
     */
    public ChartSeriesContainer getSeries() {
        return seriesContainer;
    }

    public IntProperty getChartStyle() {
        return chartStyle;
    }

    /**
     * Builds a new style object on every call. A missing chart style falls back to style 2.
     */
    public IChartStyle getChartShapeStyle() {
        // Example: a chart style whose value is 5 gives new ChartStyle(5), and a missing chart
        // style gives new ChartStyle(2). Two calls never return the same object.
        if(chartStyle != null) {
            return new ChartStyle(chartStyle.getValue());
        } else {
            return new ChartStyle(2);
        }
    }

    /**
     * Null unless setColorSchemeOverride was called on the builder.
     */
    public ColorSchemeOverride getColorScheme() {
        return colorScheme;
    }

    @Nullable
    public ChartTitle getTitle() {
        return title;
    }

    /**
     * Throws instead of returning null. Calling it on a chart built without setReferencedExcelPath
     * always fails.
     */
    public ResourcePath getReferencedExcelPath() {
        // A chart built with a path returns that same object, and one built without it reaches the
        // throw below.
        if(referencedExcelPath != null) {
            return referencedExcelPath;
        } else {
            throw new RuntimeException("Referenced Excel can't be null");
        }
    }

    @Nullable
    public ChartLegend getChartLegend() {
        // Null when the builder got no legend.
        return chartLegend;
    }
}
