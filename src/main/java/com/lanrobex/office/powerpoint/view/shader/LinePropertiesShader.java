/*
 * Configures an Android Paint to stroke an outline: cap, join, miter limit, pixel width, the
 * stroke's fill and a dash path effect. The themed overload resolves the line against the theme,
 * wraps the scheme with any style color and delegates to the getter overload. That overload sends
 * the fill to the shared FillPropertyShader: xMin and xMax go only to gradient fills and
 * pptContext only to pattern fills. The stroke width it computes is also the unit for dash
 * lengths.
 */
package com.lanrobex.office.powerpoint.view.shader;

import android.graphics.ComposePathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathDashPathEffect;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.ColorSchemeStyleColorOverride;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.model.style.ThemedLineProperties;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineDashProperty;
import com.lanrobex.office.powerpoint.properties.ext.LineCompoundType;
import com.lanrobex.office.powerpoint.properties.ext.LineStyle;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import javax.annotation.Nonnull;

public class LinePropertiesShader {

    public void setLineProperties(@Nonnull Paint paintStroke,
                                  @Nonnull ThemedLineProperties lineProp,
                                  @Nonnull Theme theme,
                                  @Nonnull ColorScheme scheme, float xMin, float xMax,
                                  @Nonnull GraphicsContext context, @Nonnull PPTContext pptContext) {
        LinePropertiesGetter line = lineProp.getLineProperties(theme);
        ColorProperty styleColor = lineProp.getStyleColor();
        // When the theme yields no line properties, only the fill is cleared; cap, join, width and
        // path effect on the Paint keep whatever they held.
        if (line == null) {
            fillShader.setNoFill(paintStroke);
        } else {
            if (styleColor != null && styleColor != null) {
                // Fill colors below are resolved against this wrapped scheme, so they can pick up
                // the line's style color.
                scheme = new ColorSchemeStyleColorOverride(scheme, styleColor);
            }
            setLineProperties(paintStroke, line, scheme, xMin, xMax, context, pptContext);
        }
    }

    public void setLineProperties(@Nonnull Paint paintStroke, @Nonnull LinePropertiesGetter lineProp,
                                  @Nonnull ColorScheme scheme, float xMin, float xMax,
                                  @Nonnull GraphicsContext context, @Nonnull PPTContext pptContext) {
        //实现线条设置
        paintStroke.setStrokeCap(getCap(lineProp.getLineCap()));
        paintStroke.setStrokeJoin(getJoin(lineProp.getLineJoin()));
        // The miter limit is stored as an integer in thousandths, so 8000 becomes a Paint miter of
        // 8.0.
        paintStroke.setStrokeMiter(lineProp.getLineJoinMiterLimit() / 1000.f);
        // The width arrives in EMUs and is converted to pixels; this pixel value also scales the
        // dash pattern below.
        final float lineWidth = context.getPixelInEMUS(lineProp.getWidth());
        paintStroke.setStrokeWidth(lineWidth);
        // A null fill and any fill type other than solid, gradient or pattern both end in
        // setNoFill.
        FillProperty fill = lineProp.getFill();
        if (fill != null) {
            if (FillProperty.SolidFill.class.isInstance(fill)) {
                fillShader.setSolidFill(paintStroke, (FillProperty.SolidFill) fill, scheme);
            } else if (FillProperty.GradientFill.class.isInstance(fill)) {
                fillShader.setGradientFill(paintStroke, (FillProperty.GradientFill) fill, scheme, xMin, xMax);
            } else if (FillProperty.PatternFill.class.isInstance(fill)) {
                fillShader.setPatternFill(paintStroke, (FillProperty.PatternFill) fill, scheme, pptContext);
            } else {
                fillShader.setNoFill(paintStroke);
            }
        } else {
            fillShader.setNoFill(paintStroke);
        }

        //实现虚线
        LineDashProperty dashProp = lineProp.getDashProperty();
        final DashPathEffect dashEffect;
        // SOLID and NONE are matched by their class, so any instance of those classes counts;
        // they, like a null dash, produce no dash effect.
        if (dashProp == null || LineDashProperty.SOLID.getClass().isInstance(dashProp)
                || LineDashProperty.NONE.getClass().isInstance(dashProp)) {
            dashEffect = null;
        } else {
            int[] intDashList = dashProp.getDashStopList();
            if (intDashList == null) {
                dashEffect = null;
            } else {
                float[] dash = new float[intDashList.length];
                for (int i = 0; i != intDashList.length; ++i) {
                    // Dash stops are multiples of the line width: at width 2 px, stops {4, 3}
                    // become {8, 6}, meaning 8 px drawn then 6 px skipped. Android's
                    // DashPathEffect expects an even number of at least two entries, alternating
                    // on and off lengths.
                    dash[i] = lineWidth * intDashList[i];
                }
                dashEffect = new DashPathEffect(dash, 0);
            }
        }
        //复合类型
        LineCompoundType compound = lineProp.getCompoundType();
        PathDashPathEffect compoundEffect = getCompoundEffect(compound);
        if (dashEffect == null) {
            if (compoundEffect != null) {
                paintStroke.setPathEffect(compoundEffect);
            }
        } else if (compoundEffect == null) {
            paintStroke.setPathEffect(dashEffect);
        } else {
            // ComposePathEffect applies its inner effect first, so the dash pattern is cut before
            // the compound effect is applied.
            ComposePathEffect composePathEffect = new ComposePathEffect(compoundEffect, dashEffect);
            paintStroke.setPathEffect(composePathEffect);
        }
    }

    private PathDashPathEffect getCompoundEffect(LineCompoundType compound) {
        return null;
    }

    private Paint.Cap getCap(LineStyle.LineCap lineCap) {
        // Each cap maps one-to-one to a Paint cap; any other value throws, and a null cap throws
        // NullPointerException from the enum switch.
        switch (lineCap) {
            case Flat:
                return Paint.Cap.BUTT;
            case Round:
                return Paint.Cap.ROUND;
            case Square:
                return Paint.Cap.SQUARE;
            default:
                throw new IllegalStateException();
        }
    }

    private Paint.Join getJoin(LineStyle.LineJoin lineJoin) {
        // Joins map one-to-one like caps; unknown values throw IllegalStateException and null
        // throws NullPointerException.
        switch (lineJoin) {
            case Round:
                return Paint.Join.ROUND;
            case Bevel:
                return Paint.Join.BEVEL;
            case Miter:
                return Paint.Join.MITER;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Every instance shares the same FillPropertyShader singleton for stroke fills.
     */
    private FillPropertyShader fillShader = FillPropertyShader.INSTANCE;
}
