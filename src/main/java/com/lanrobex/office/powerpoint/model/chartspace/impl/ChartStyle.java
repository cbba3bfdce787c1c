/*
 * Maps a chart style number from 1 to 48 to theme-based line and fill settings for each chart
 * element. Each public getter pairs a style index with a ColorProperty supplied by one of four
 * inner helper classes. Those helpers read the enclosing instance's style and pick colours either
 * by range (1-16, 17-32, 33-40, 41-48) or by exact number. Colours are theme scheme slots,
 * optionally passed through a tint or shade filter built by createColor. Per-data-point colours
 * add a fade filter from createColorFilter, so points in one series differ in lightness. The style
 * is set only in the constructor, so results depend only on the style and the arguments, and calls
 * may come in any order.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.color.filter.ColorFilter;
import com.lanrobex.office.powerpoint.color.filter.ShadeColorFilter;
import com.lanrobex.office.powerpoint.color.filter.TintColorFilter;
import com.lanrobex.office.powerpoint.model.ColorScheme.ColorSchemeEnum;
import com.lanrobex.office.powerpoint.model.chartspace.IChartStyle;
import com.lanrobex.office.powerpoint.model.style.ThemedFillProperty;
import com.lanrobex.office.powerpoint.model.style.ThemedLineProperties;
import com.lanrobex.office.powerpoint.properties.ColorProperty;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ChartStyle implements IChartStyle {

    /*
     * Default line and fill formatting for the 48 built-in chart styles. The
     * values are hard coded per style number.
     */

    private int style;

    /**
     * Non-static inner helpers, so each one reads this instance's style directly; none keeps state
     * of its own except the pattern helper held by the data-point helper.
     */
    private LineFomatingStyle lineFormating;
    private FillFomatingStyle fillFormating;
    private UpDownBarsFomatingStyle upDownFormating;
    private DataPointFormatingStyle dataPointFormating;

    private static final int NONE_INDEX = 0;
    private static final int SUBTLE_INDEX = 1;
    private static final int MODERATE_INDEX = 2;
    private static final int INTENSE_INDEX = 3;

    /**
     * Selects which filter createColor builds; any value other than TINT produces a shade filter.
     */
    private static final int TINT = 0;
    private static final int SHADE = 1;

    /**
     * A style outside 1 to 48 makes checkArgument throw IllegalArgumentException before any helper
     * exists; the helpers rely on this, since their final else and default branches treat every
     * remaining value as 41 to 48.
     */
    public ChartStyle(int style) {
        Preconditions.checkArgument(style >= 1 && style <= 48);
        this.style = style;
        this.lineFormating = new LineFomatingStyle();
        this.fillFormating = new FillFomatingStyle();
        this.upDownFormating = new UpDownBarsFomatingStyle();
        this.dataPointFormating = new DataPointFormatingStyle();
    }

    @Nonnull
    @Override
    public ThemedLineProperties getChartAreaLineStyle() {
        // Colour is Text1 or Dark1 tinted by 0.75, or plain Light1 above style 40; the index is 1
        // up to style 40 and 0 above, taken from the floor line index.
        ColorProperty styleColor = this.lineFormating.getChartAreaColor();
        int lineIndex = this.lineFormating.getChartAreaLineStyle();
        return ThemedLineProperties.create(lineIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getChartAreaFillStyle() {
        ColorProperty styleColor = this.fillFormating.getChartAreaColor();
        // The fill index is fixed at 1 for every style; only the colour varies: Background1,
        // Light1 or Dark1 by range.
        return ThemedFillProperty.create(1, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getChartTitleLineStyle() {
        // Titles, legends, 3D plot areas, axis fills, data labels, data table fills and trendline
        // labels all return index 0 with no colour, whatever the style.
        return ThemedLineProperties.create(0);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getChartTitleFillStyle() {
        return ThemedFillProperty.create(0);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getLegendLineStyle() {
        return ThemedLineProperties.create(0);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getLegendFillStyle() {
        return ThemedFillProperty.create(0);
    }

    @Nonnull
    @Override
    public ThemedLineProperties get2DPlotAreaLineStyle() {
        return ThemedLineProperties.create(0);
    }

    @Nonnull
    @Override
    public ThemedFillProperty get2DPlotAreaFillStyle() {
        // Shares the floor colour but always uses index 1, whereas the floor fill uses index 0 for
        // styles 1 to 32.
        ColorProperty styleColor = this.fillFormating.getPlotAreaColor();
        return ThemedFillProperty.create(1, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties get3DPlotAreaLineStyle() {
        return ThemedLineProperties.create(0);
    }

    @Nonnull
    @Override
    public ThemedFillProperty get3DPlotAreaFillStyle() {
        return ThemedFillProperty.create(0);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getAxisLineStyle() {
        // Major gridlines reuse this same colour, so axes and major gridlines always match.
        ColorProperty styleColor = this.lineFormating.getAxisColor();
        return ThemedLineProperties.create(1, styleColor);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getAxisFillStyle() {
        return ThemedFillProperty.create(0);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getAxisTitleLineStyle() {
        return ThemedLineProperties.create(0);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getAxisTitleFillStyle() {
        return ThemedFillProperty.create(0);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getFloorLineStyle() {
        // Floor line and chart area line share both colour and index.
        ColorProperty styleColor = this.lineFormating.getFloorColor();
        int lineIndex = this.lineFormating.getFloorLineStyle();
        return ThemedLineProperties.create(lineIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getFloorFillStyle() {
        ColorProperty styleColor = this.fillFormating.getFloorColor();
        int fillIndex = this.fillFormating.getFloorFillStyle();
        return ThemedFillProperty.create(fillIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getWallsLineStyle() {
        return ThemedLineProperties.create(0);
    }

    @Nonnull
    @Override
    public ThemedFillProperty gettWallsFillStyle() {
        // Walls take the floor colour and floor fill index unchanged.
        ColorProperty styleColor = this.fillFormating.getWallsColor();
        int fillIndex = this.fillFormating.getWallsFillStyle();
        return ThemedFillProperty.create(fillIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getMajorGridlinesStyle() {
        ColorProperty styleColor = this.lineFormating.getMajorGridlinesColor();
        return ThemedLineProperties.create(1, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getMinorGridlinesStyle() {
        // Text1 tinted by 0.5 up to style 40 and by 0.9 above; the index is always 1.
        ColorProperty styleColor = this.lineFormating.getMinorGridlinesColor();
        return ThemedLineProperties.create(1, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties get2DFillDataPointLineStyle(int dataPointIndex, int maxDataPointIndex) {
        // The colour is null for styles 1-8, 17-32 and 41-48, which are exactly the styles where
        // get2DDataPointsLineStyle returns 0, so a null colour only ever travels with index 0.
        ColorProperty styleColor = this.dataPointFormating
                .get2DDataPointsLineColor(dataPointIndex, maxDataPointIndex);
        int lineIndex = this.dataPointFormating.get2DDataPointsLineStyle();
        return ThemedLineProperties.create(lineIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedFillProperty get2DFillDataPointFillStyle(final int dataPointIndex, final int maxDataPointIndex) {
        ColorProperty styleColor = this.dataPointFormating
                .get2DDataPointsFillColor(dataPointIndex, maxDataPointIndex);
        int fillIndex = this.dataPointFormating.get2DDataPointsFillStyle();
        return ThemedFillProperty.create(fillIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties get3DFillDataPointLineStyle(int dataPointIndex, int maxDataPointIndex) {
        // 3D points reuse the 2D colour and 2D line index; only the 3D fill index differs from the
        // 2D one.
        ColorProperty styleColor = this.dataPointFormating
                .get3DDataPointsLineColor(dataPointIndex, maxDataPointIndex);
        int lineIndex = this.dataPointFormating.get3DDataPointsLineStyle();
        return ThemedLineProperties.create(lineIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedFillProperty get3DFillDataPointFillStyle(final int dataPointIndex, final int maxDataPointIndex) {
        ColorProperty styleColor = this.dataPointFormating
                .get3DDataPointsFillColor(dataPointIndex, maxDataPointIndex);
        int fillIndex = this.dataPointFormating.get3DDataPointsFillStyle();
        return ThemedFillProperty.create(fillIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getLineDataPointLineStyle(int dataPointIndex, int maxDataPointIndex) {
        // The series line takes the same colour as the 2D fill of that point, with the index fixed
        // at 1.
        ColorProperty styleColor = this.dataPointFormating
                .getLineDataPointLineColor(dataPointIndex, maxDataPointIndex);
        @SuppressWarnings("unused")
        int lineWidth = this.dataPointFormating.getLineDataPointLineWidth();
        // TODO the line width is ignored, the line style is hard coded
        return ThemedLineProperties.create(1, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getMakersLineStyle(int dataPointIndex, int maxDataPointIndex) {
        // Marker outline and marker fill both come from the 2D fill colour, so they are always the
        // same colour.
        ColorProperty styleColor = this.dataPointFormating
                .getMarkersLineColor(dataPointIndex, maxDataPointIndex);
        return ThemedLineProperties.create(1, styleColor);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getMakersFillStyle(int dataPointIndex, int maxDataPointIndex) {
        ColorProperty styleColor = this.dataPointFormating
                .getMarkersFillColor(dataPointIndex, maxDataPointIndex);
        int fillIndex = this.dataPointFormating.getMarkersFillStyle();
        return ThemedFillProperty.create(fillIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getDataLabelsLineStyle() {
        return ThemedLineProperties.create(0);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getDataLabelsFillStyle() {
        return ThemedFillProperty.create(0);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getDataTableLineStyle() {
        // Same colour as the chart area border, with index 1.
        ColorProperty styleColor = this.lineFormating.getDataTableColor();
        return ThemedLineProperties.create(1, styleColor);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getDataTableFillStyle() {
        return ThemedFillProperty.create(0);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getDownBarsLineStyle() {
        // Up and down bars share one line colour and index; the colour is null for styles 17-32
        // and 41-48, where the line index is 0.
        ColorProperty styleColor = this.upDownFormating.getUpDownBarsLineColor();
        int lineIndex = this.upDownFormating.getUpDownBarsLineStyle();
        return ThemedLineProperties.create(lineIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getDownBarsFillStyle() {
        // The fill index is shared with the up bars; only the colour switch differs.
        ColorProperty styleColor = this.upDownFormating.getDownBarsFillColor();
        int fillIndex = this.upDownFormating.getUpDownBarsFillStyle();
        return ThemedFillProperty.create(fillIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getUpBarsLineStyle() {
        ColorProperty styleColor = this.upDownFormating.getUpDownBarsLineColor();
        int lineIndex = this.upDownFormating.getUpDownBarsLineStyle();
        return ThemedLineProperties.create(lineIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getUpBarsFillStyle() {
        ColorProperty styleColor = this.upDownFormating.getUpBarsFillColor();
        int fillIndex = this.upDownFormating.getUpDownBarsFillStyle();
        return ThemedFillProperty.create(fillIndex, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getTrendlineLabelsLineStyle() {
        return ThemedLineProperties.create(0);
    }

    @Nonnull
    @Override
    public ThemedFillProperty getTrendlineLabelsFillStyle() {
        return ThemedFillProperty.create(0);
    }

    /**
     * Line colours and indices for chart-level elements, decided by comparing the style against
     * the range bounds 32, 34 and 40.
     */
    private class LineFomatingStyle {

        public ColorProperty getAxisColor() {
            // Text1 for styles 1 to 32, Dark1 for 33 to 48.
            if (ChartStyle.this.style <= 32) {
                return createColor(ColorSchemeEnum.Text1);
            } else {
                return createColor(ColorSchemeEnum.Dark1);
            }
        }

        public ColorProperty getMajorGridlinesColor() {
            return getAxisColor();
        }

        public ColorProperty getMinorGridlinesColor() {
            float precent = 0.9f;
            if (ChartStyle.this.style <= 40) {
                precent = 0.5f;
            }
            return createColor(ColorSchemeEnum.Text1, TINT, precent);
        }

        public ColorProperty getChartAreaColor() {
            if (ChartStyle.this.style <= 32) {
                // All three branches cover every valid style, so this never returns null; the data
                // table and floor lines reuse the result.
                return createColor(ColorSchemeEnum.Text1, TINT, 0.75f);
            } else if (ChartStyle.this.style <= 40) {
                return createColor(ColorSchemeEnum.Dark1, TINT, 0.75f);
            } else {
                return createColor(ColorSchemeEnum.Light1);
            }
        }

        public ColorProperty getDataTableColor() {
            return getChartAreaColor();
        }

        public ColorProperty getFloorColor() {
            return getChartAreaColor();
        }

        /**
         * Feeds getOtherLinesStyle: Text1 up to 32, plain Dark1 for 33 and 34, Dark1 shaded by
         * 0.25 for 35 to 40, and Light1 above.
         */
        public ColorProperty getOtherLinesColor() {
            if (ChartStyle.this.style <= 32) {
                return createColor(ColorSchemeEnum.Text1);
            } else if (ChartStyle.this.style <= 34) {
                return createColor(ColorSchemeEnum.Dark1);
            } else if (ChartStyle.this.style <= 40) {
                return createColor(ColorSchemeEnum.Dark1, SHADE, 0.25f);
            } else {
                return createColor(ColorSchemeEnum.Light1);
            }

        }

        public int getFloorLineStyle() {
            // Index 1 up to style 40 and 0 for 41 to 48; the chart area line index delegates here.
            if (ChartStyle.this.style <= 40) {
                return 1;
            }
            return 0;
        }

        public int getChartAreaLineStyle() {
            return getFloorLineStyle();
        }
    }

    /**
     * Fill colours and indices for chart area, floor, walls and plot area.
     */
    private class FillFomatingStyle {

        public ColorProperty getChartAreaColor() {
            if (ChartStyle.this.style <= 32) {
                return createColor(ColorSchemeEnum.Background1);
            } else if (ChartStyle.this.style <= 40) {
                return createColor(ColorSchemeEnum.Light1);
            } else {
                return createColor(ColorSchemeEnum.Dark1);
            }
        }

        public ColorProperty getFloorColor() {
            // Styles 35 to 40 map one-to-one to Accent1 to Accent6 without any filter; 33 and 34
            // get a light Dark1 tint, and 41 to 48 a 0.95 tint.
            if (ChartStyle.this.style <= 32) {
                return createColor(ColorSchemeEnum.Background1);
            } else if (ChartStyle.this.style <= 34) {
                return createColor(ColorSchemeEnum.Dark1, TINT, 0.2f);
            } else if (ChartStyle.this.style == 35) {
                return createColor(ColorSchemeEnum.Accent1);
            } else if (ChartStyle.this.style == 36) {
                return createColor(ColorSchemeEnum.Accent2);
            } else if (ChartStyle.this.style == 37) {
                return createColor(ColorSchemeEnum.Accent3);
            } else if (ChartStyle.this.style == 38) {
                return createColor(ColorSchemeEnum.Accent4);
            } else if (ChartStyle.this.style == 39) {
                return createColor(ColorSchemeEnum.Accent5);
            } else if (ChartStyle.this.style == 40) {
                return createColor(ColorSchemeEnum.Accent6);
            } else {
                return createColor(ColorSchemeEnum.Dark1, TINT, 0.95f);
            }

        }

        public ColorProperty getWallsColor() {
            return getFloorColor();
        }

        public ColorProperty getPlotAreaColor() {
            return getFloorColor();
        }

        public int getFloorFillStyle() {
            // Index 0 for styles 1 to 32 and 1 above; the colour is still computed and passed for
            // those lower styles.
            if (ChartStyle.this.style <= 32) {
                return 0;
            }
            return 1;

        }

        public int getWallsFillStyle() {
            return getFloorFillStyle();
        }
    }

    private class UpDownBarsFomatingStyle {
        // The colours depend only on the style.

        public int getUpDownBarsFillStyle() {
            // Index 1 for 1-16 and 33-40, index 3 for 17-32 and 41-48; the banding is the same as
            // get2DDataPointsFillStyle.
            if (ChartStyle.this.style <= 16) {
                return 1;
            } else if (ChartStyle.this.style <= 32) {
                return 3;
            } else if (ChartStyle.this.style <= 40) {
                return 1;
            } else {
                return 3;
            }
        }

        public int getUpDownBarsLineStyle() {
            // Alternates 1 and 0 by range; the 0 ranges are exactly those where
            // getUpDownBarsLineColor returns null.
            if (ChartStyle.this.style <= 16) {
                return 1;
            } else if (ChartStyle.this.style <= 32) {
                return 0;
            } else if (ChartStyle.this.style <= 40) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * Cases group styles by their position in each block of eight, so styles s and s + 8 share
         * a colour; positions 2 to 7 map to Accent1 to Accent6, shaded by 0.25.
         */
        public ColorProperty getDownBarsFillColor() {
            // Style 42 is not listed in any case and falls to the default, plain Dark1.
            switch (ChartStyle.this.style) {
                case 1:
                case 9:
                case 17:
                case 25:
                case 33:
                case 41:
                    return createColor(ColorSchemeEnum.Dark1, TINT, 0.85f);
                case 2:
                case 10:
                case 18:
                case 26:
                case 34:
                    return createColor(ColorSchemeEnum.Dark1, TINT, 0.95f);
                case 3:
                case 11:
                case 19:
                case 27:
                case 35:
                case 43:
                    return createColor(ColorSchemeEnum.Accent1, SHADE, 0.25f);
                case 4:
                case 12:
                case 20:
                case 28:
                case 36:
                case 44:
                    return createColor(ColorSchemeEnum.Accent2, SHADE, 0.25f);
                case 5:
                case 13:
                case 21:
                case 29:
                case 37:
                case 45:
                    return createColor(ColorSchemeEnum.Accent3, SHADE, 0.25f);
                case 6:
                case 14:
                case 22:
                case 30:
                case 38:
                case 46:
                    return createColor(ColorSchemeEnum.Accent4, SHADE, 0.25f);
                case 7:
                case 15:
                case 23:
                case 31:
                case 39:
                case 47:
                    return createColor(ColorSchemeEnum.Accent5, SHADE, 0.25f);
                case 8:
                case 16:
                case 24:
                case 32:
                case 40:
                case 48:
                    return createColor(ColorSchemeEnum.Accent6, SHADE, 0.25f);
                default:
                    return createColor(ColorSchemeEnum.Dark1);
            }
        }

        /**
         * Uses the same accent for each position as the down bars, but tinted by 0.25 instead of
         * shaded.
         */
        public ColorProperty getUpBarsFillColor() {
            // Styles 33 to 40 and 42 are not listed in any case and fall to the default, plain
            // Light1.
            switch (ChartStyle.this.style) {
                case 1:
                case 9:
                case 17:
                case 25:
                case 41:
                    return createColor(ColorSchemeEnum.Dark1, TINT, 0.25f);
                case 2:
                case 10:
                case 18:
                case 26:
                    return createColor(ColorSchemeEnum.Dark1, TINT, 0.05f);
                case 3:
                case 11:
                case 19:
                case 27:
                case 43:
                    return createColor(ColorSchemeEnum.Accent1, TINT, 0.25f);
                case 4:
                case 12:
                case 20:
                case 28:
                case 44:
                    return createColor(ColorSchemeEnum.Accent2, TINT, 0.25f);
                case 5:
                case 13:
                case 21:
                case 29:
                case 45:
                    return createColor(ColorSchemeEnum.Accent3, TINT, 0.25f);
                case 6:
                case 14:
                case 22:
                case 30:
                case 46:
                    return createColor(ColorSchemeEnum.Accent4, TINT, 0.25f);
                case 7:
                case 15:
                case 23:
                case 31:
                case 47:
                    return createColor(ColorSchemeEnum.Accent5, TINT, 0.25f);
                case 8:
                case 16:
                case 24:
                case 32:
                case 48:
                    return createColor(ColorSchemeEnum.Accent6, TINT, 0.25f);
                default:
                    return createColor(ColorSchemeEnum.Light1);
            }
        }

        public ColorProperty getUpDownBarsLineColor() {
            // Returns null for 17-32 and 41-48; the 35 to 40 branches pick Accent1 to Accent6
            // shaded by 0.25, the same as the down bar fill for those styles.
            if (ChartStyle.this.style <= 16) {
                return createColor(ColorSchemeEnum.Text1);
            } else if (ChartStyle.this.style <= 32) {
                return null;
            } else if (ChartStyle.this.style <= 34) {
                return createColor(ColorSchemeEnum.Dark1);
            } else if (ChartStyle.this.style == 35) {
                return createColor(ColorSchemeEnum.Accent1, SHADE, 0.25f);
            } else if (ChartStyle.this.style == 36) {
                return createColor(ColorSchemeEnum.Accent2, SHADE, 0.25f);
            } else if (ChartStyle.this.style == 37) {
                return createColor(ColorSchemeEnum.Accent3, SHADE, 0.25f);
            } else if (ChartStyle.this.style == 38) {
                return createColor(ColorSchemeEnum.Accent4, SHADE, 0.25f);
            } else if (ChartStyle.this.style == 39) {
                return createColor(ColorSchemeEnum.Accent5, SHADE, 0.25f);
            } else if (ChartStyle.this.style == 40) {
                return createColor(ColorSchemeEnum.Accent6, SHADE, 0.25f);
            } else {
                return null;
            }

        }
    }

    /**
     * Data-point colours and indices; the argument pair is a point's index and the series' highest
     * index, both passed through to the fade calculation.
     */
    private class DataPointFormatingStyle {

        private PatternFormatingStyle pattern;

        private DataPointFormatingStyle() {
            // The only helper holding state: one PatternFormatingStyle, created once per instance
            // and used for the cycling patterns.
            this.pattern = new PatternFormatingStyle();
        }

        public int get2DDataPointsFillStyle() {
            if (ChartStyle.this.style <= 16) {
                return 1;
            } else if (ChartStyle.this.style <= 32) {
                return 3;
            } else if (ChartStyle.this.style <= 40) {
                return 1;
            } else {
                return 3;
            }

        }

        public int get3DDataPointsFillStyle() {
            // Index 3 only for styles 18, 26 and 42, all at position 1 within their block of
            // eight; every other style gets 1.
            if (ChartStyle.this.style == 18 || ChartStyle.this.style == 26 || ChartStyle.this.style == 42) {
                return 3;
            } else {
                return 1;
            }
        }

        public int getMarkersFillStyle() {
            return get2DDataPointsFillStyle();
        }

        public ColorProperty get2DDataPointsFillColor(final int dataPointIndex, final int maxDataPointIndex) {
            // Position 0 in each block uses the grey pattern 1 (pattern 4 for style 41), and
            // position 1 uses pattern 2, which cycles all six accents; every other style falls to
            // the single-accent default.
            switch (ChartStyle.this.style) {
                case 1:
                case 9:
                case 17:
                case 25:
                case 33:
                    return this.pattern.getColor(1, dataPointIndex, maxDataPointIndex);
                case 2:
                case 10:
                case 18:
                case 26:
                case 34:
                case 42:
                    return this.pattern.getColor(2, dataPointIndex, maxDataPointIndex);
                case 41:
                    return this.pattern.getColor(4, dataPointIndex, maxDataPointIndex);
                default: {
                    // Only positions 2 to 7 reach here, so the argument is always 0 to 5: style 3
                    // gives (2 % 8) - 2 = 0, Accent1, and style 48 gives (47 % 8) - 2 = 5,
                    // Accent6. The fade uses the raw indices rather than dividing by six, because
                    // every point shares one accent and differs only in lightness.
                    ColorSchemeEnum color = getColorSchemeEnum(((ChartStyle.this.style - 1) % 8) - 2);
                    ColorFilter fadeFilter = createColorFilter(dataPointIndex, maxDataPointIndex);
                    return ColorProperty.fromColorScheme(color, ImmutableList.<ColorFilter> of(fadeFilter));
                }
            }
        }

        public ColorProperty get3DDataPointsFillColor(final int dataPointIndex, final int maxDataPointIndex) {
            // TODO, this is not implemented as yet, therefore 2D colors are
            // used.
            return get2DDataPointsFillColor(dataPointIndex, maxDataPointIndex);
        }

        public ColorProperty getMarkersFillColor(final int dataPointIndex, final int maxDataPointIndex) {
            return get2DDataPointsFillColor(dataPointIndex, maxDataPointIndex);
        }

        public int get2DDataPointsLineStyle() {
            // Index 0 for styles 1-8, 17-32 and 41-48 and 1 otherwise, matching the styles for
            // which get2DDataPointsLineColor returns a colour.
            if (ChartStyle.this.style <= 8) {
                return 0;
            } else if (ChartStyle.this.style <= 16) {
                return 1;
            } else if (ChartStyle.this.style <= 32) {
                return 0;
            } else if (ChartStyle.this.style <= 40) {
                return 1;
            } else {
                return 0;
            }
        }

        public int get3DDataPointsLineStyle() {
            return get2DDataPointsLineStyle();
        }

        @CheckForNull
        public ColorProperty get2DDataPointsLineColor(final int dataPointIndex, final int maxDataPointIndex) {
            // Styles 9 to 16 outline every point in Light1, whatever its index.
            if (ChartStyle.this.style >= 9 && ChartStyle.this.style <= 16) {
                return createColor(ColorSchemeEnum.Light1);
            } else if (ChartStyle.this.style == 33) {
                return createColor(ColorSchemeEnum.Dark1, SHADE, 0.5f);
            } else if (ChartStyle.this.style == 34) {
                // Style 34 cycles the six accents shaded by 0.5, faded per group of six points
                // like its fill.
                return this.pattern.getColor(3, dataPointIndex, maxDataPointIndex);
            } else if (ChartStyle.this.style >= 35 && ChartStyle.this.style <= 40) {
                // For example, style 37 gives 37 - 35 = 2, so the line is Accent3 shaded by 0.5.
                ColorSchemeEnum color = getColorSchemeEnum(ChartStyle.this.style - 35);
                return createColor(color, SHADE, .50f);
            }
            // Other styles set no line colour, so the default applies.
            return null;
        }

        @CheckForNull
        public ColorProperty get3DDataPointsLineColor(final int dataPointIndex, final int maxDataPointIndex) {
            // TODO, this is not implemented as yet, therefore 2D colors are
            // used.
            return get2DDataPointsLineColor(dataPointIndex, maxDataPointIndex);
        }

        public ColorProperty getMarkersLineColor(final int dataPointIndex, final int maxDataPointIndex) {
            return get2DDataPointsFillColor(dataPointIndex, maxDataPointIndex);
        }

        public ColorProperty getLineDataPointLineColor(final int dataPointIndex, final int maxDataPointIndex) {
            return get2DDataPointsFillColor(dataPointIndex, maxDataPointIndex);
        }

        public int getLineDataPointLineWidth() {
            if (ChartStyle.this.style <= 8) {
                return 3;
            } else if (ChartStyle.this.style <= 24) {
                return 5;
            } else if (ChartStyle.this.style <= 32) {
                return 7;
            } else {
                return 5;
            }

        }

    }

    /**
     * Cycles six colour slots across data points and fades each later group of six, selected by
     * pattern number 1 to 4.
     */
    private class PatternFormatingStyle {

        public ColorProperty getColor(final int patternIndex, final int dataPointIndex, final int maxDataPointIndex) {
            // With dataPointIndex 7 and maxDataPointIndex 11, the slot is 1, fade is 1 and maxFade
            // is 1, so createColorFilter(1, 1) gives a tint of about 76666; points 0 to 5 get fade
            // 0 and a shade of about 76666. A negative index yields a negative slot, which
            // patterns 2 and 3 reject through getColorSchemeEnum.
            int colorIndex = dataPointIndex % 6;
            int fade = dataPointIndex / 6;
            int maxFade = maxDataPointIndex / 6;

            ColorFilter fadeFilter = createColorFilter(fade, maxFade);

            switch (patternIndex) {
                case 1:
                    return getPattern1(colorIndex, fadeFilter);
                case 2:
                    return getPattern2(colorIndex, fadeFilter);
                case 3:
                    return getPattern3(colorIndex, fadeFilter);
                case 4:
                    return getPattern4(colorIndex, fadeFilter);
                default:
                    // Callers pass only 1 to 4, so this branch is reached only if a new pattern
                    // number is added without a case.
                    throw new IllegalStateException();
            }
        }

        private ColorProperty getPattern1(int colorIndex, ColorFilter fadeFilter) {
            // Each slot gets its own tint level for Dark1, for example slot 1 gives 0.55 and a
            // TintColorFilter of 55000; count stays 1 only for a slot outside 0 to 5.
            float count = 1;
            switch (colorIndex) {
                case 0:
                    count = 0.885f;
                    break;
                case 1:
                    count = 0.55f;
                    break;
                case 2:
                    count = 0.78f;
                    break;
                case 3:
                    count = 0.925f;
                    break;
                case 4:
                    count = 0.7f;
                    break;
                case 5:
                    count = 0.3f;
                    break;
            }
            ColorFilter filter = new TintColorFilter((int) (100000.0 * count));
            // The slot tint comes first in the filter list and the fade filter second.
            return ColorProperty.fromColorScheme(ColorSchemeEnum.Dark1,
                    ImmutableList.<ColorFilter> of(filter, fadeFilter));
        }

        private ColorProperty getPattern2(int colorIndex, ColorFilter fadeFilter) {
            // Slot 0 to 5 picks Accent1 to Accent6, so each group of six points shows all six
            // accents once.
            ColorSchemeEnum index = getColorSchemeEnum(colorIndex);
            return ColorProperty.fromColorScheme(index, ImmutableList.<ColorFilter> of(fadeFilter));
        }

        private ColorProperty getPattern3(int colorIndex, ColorFilter fadeFilter) {
            ColorSchemeEnum index = getColorSchemeEnum(colorIndex);
            // Same accent cycling as pattern 2, with a fixed 50000 shade applied before the fade.
            ColorFilter filter = new ShadeColorFilter(50000);
            return ColorProperty.fromColorScheme(index, ImmutableList.<ColorFilter> of(filter, fadeFilter));
        }

        private ColorProperty getPattern4(int colorIndex, ColorFilter fadeFilter) {
            // Identical to pattern 1 except slots 0 and 3, which use 0.05 and 0.15 instead of
            // 0.885 and 0.925.
            float count = 1;
            switch (colorIndex) {
                case 0:
                    count = 0.05f;
                    break;
                case 1:
                    count = 0.55f;
                    break;
                case 2:
                    count = 0.78f;
                    break;
                case 3:
                    count = 0.15f;
                    break;
                case 4:
                    count = 0.7f;
                    break;
                case 5:
                    count = 0.3f;
                    break;
            }
            ColorFilter filter = new TintColorFilter((int) (100000.0 * count));
            return ColorProperty.fromColorScheme(ColorSchemeEnum.Dark1,
                    ImmutableList.<ColorFilter> of(filter, fadeFilter));
        }
    }

    private ColorProperty createColor(ColorSchemeEnum index) {
        return ColorProperty.fromColorScheme(index);
    }

    /**
     * The fraction is scaled by 100000 and truncated by the int cast, so 0.25f gives 25000 and
     * 0.75f gives 75000.
     */
    private ColorProperty createColor(ColorSchemeEnum index, int filter, float count) {
        if (filter == TINT) {
            return ColorProperty.fromColorScheme(index,
                    ImmutableList.<ColorFilter> of(new TintColorFilter((int) (100000.0 * count))));
        } else {
            return ColorProperty.fromColorScheme(index,
                    ImmutableList.<ColorFilter> of(new ShadeColorFilter((int) (100000.0 * count))));
        }
    }

    /**
     * Spreads points over -0.7 to 0.7: index 0 of maxIndex 4 gives 1/6 * 1.4 - 0.7 ≈ -0.467, a
     * shade of about 53333, while index 4 gives ≈ 0.467, a tint of about 53333. For 0 <= index <=
     * maxIndex the value stays strictly between 30000 and 100000; the float cast keeps the
     * division from truncating to zero.
     */
    private ColorFilter createColorFilter(int index, int maxIndex) {
        float transform = (float) (index + 1) / (maxIndex + 2) * 1.4f - 0.7f;
        // A transform of exactly 0, as for a single point with index 0 and maxIndex 0, takes the
        // tint branch and yields 100000.
        if (transform < 0) {
            return new ShadeColorFilter((int) (100000.0 * (1.0f + transform)));
        } else {
            return new TintColorFilter((int) (100000.0 * (1.0f - transform)));
        }
    }

    /**
     * Maps 0 to 5 onto Accent1 to Accent6; any other value throws IllegalStateException, so
     * callers must pass a value already reduced to that range.
     */
    private ColorSchemeEnum getColorSchemeEnum(int colorIndex) {
        ColorSchemeEnum index = null;
        switch (colorIndex) {
            case 0:
                index = ColorSchemeEnum.Accent1;
                break;
            case 1:
                index = ColorSchemeEnum.Accent2;
                break;
            case 2:
                index = ColorSchemeEnum.Accent3;
                break;
            case 3:
                index = ColorSchemeEnum.Accent4;
                break;
            case 4:
                index = ColorSchemeEnum.Accent5;
                break;
            case 5:
                index = ColorSchemeEnum.Accent6;
                break;
            default:
                throw new IllegalStateException();
        }
        return index;
    }

    @Nullable
    public ThemedLineProperties getOtherLinesStyle() {
        // Always index 1, with the four-band colour from getOtherLinesColor.
        ColorProperty styleColor = this.lineFormating.getOtherLinesColor();
        return ThemedLineProperties.create(1, styleColor);
    }

    @Nonnull
    @Override
    public ThemedLineProperties getTrendlinesStyle() {
        // Trendlines, drop lines, high-low lines, error bars, leader lines and series lines all
        // share one line style, so changing getOtherLinesColor affects all six.
        return getOtherLinesStyle();
    }

    @Nonnull
    @Override
    public ThemedLineProperties getDropLinesStyle() {
        return getOtherLinesStyle();
    }

    @Nonnull
    @Override
    public ThemedLineProperties getHighLowLinesStyle() {
        return getOtherLinesStyle();
    }

    @Nonnull
    @Override
    public ThemedLineProperties getErrorBarLinesStyle() {
        return getOtherLinesStyle();
    }

    @Nonnull
    @Override
    public ThemedLineProperties getLeaderLinesStyle() {
        return getOtherLinesStyle();
    }

    @Nonnull
    @Override
    public ThemedLineProperties getSeriesLinesStyle() {
        return getOtherLinesStyle();
    }
}
