/*
 * Getter-only bundle of what chart drawing takes from its surroundings (graphics context, theme,
 * color scheme and chart style), as built by ChartShape3DView.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.chartspace.IChartStyle;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public interface IChartContext {
    GraphicsContext getGraphicsContext();

    Theme getTheme();

    ColorScheme getColorScheme();

    IChartStyle getChartStyle();
}
