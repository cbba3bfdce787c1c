/*
 * Resolves the properties of one span for drawing. load picks the span's own SpanProperties and
 * the level of its paragraph. lookup then tries the span, the ParagraphResolver's span set for
 * that level, and SpanProperties.DEFAULT, in that order. applyTo copies the resolved values into
 * the host's TextMeasurer. load must run before any lookup, because runProps starts null.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.elements.TextPropertySource;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.SpanProperties;
import com.lanrobex.office.powerpoint.styles.values.XmlPropertyTag;
import com.lanrobex.office.powerpoint.view.text.TextHost;
import com.lanrobex.office.powerpoint.view.text.TextMeasurer;

public final class SpanGetter extends SpanPropertiesGetterBase
{
    private ParagraphResolver parent;
    private SpanProperties defaults;
    private SpanProperties runProps;
    private int level, endIndex, startIndex;

    public SpanGetter(ParagraphResolver parent)
    {
        this.defaults = SpanProperties.DEFAULT;
        this.parent = parent;
    }

    @Override
    protected final PropertyValue lookup(int idx)
    {
        PropertyValue p = runProps.lookup(idx);
        if (p == null)
        {
            p = parent.getSpanValue(level, idx);
        }

        if (p == null)
        {
            p = defaults.lookup(idx);
        }
        return p;
    }

    public final void load(TextPropertySource source, ParagraphGetter paragraph, int spanIndex)
    {
        this.runProps = (SpanProperties) source.getProperty(spanIndex, XmlPropertyTag.SpanProperties);
        // The raw level is used, unlike ParagraphGetter. A negative value reaches the resolver's
        // default case and uses id 804.
        this.level = paragraph.getRawLevel();
        // Example: spanIndex 4 and countAfter 3 give endIndex 6, one less than their sum.
        this.endIndex = spanIndex + source.countAfter(spanIndex, XmlPropertyTag.SpanProperties) - 1;
        this.startIndex = spanIndex;
    }

    public final int getEndIndex()
    {
        return endIndex;
    }

    public final void applyTo(TextHost host, ColorScheme scheme)
    {
        TextMeasurer measurer = host.getMeasurer();

        // The baseline value is divided by 1000 and then by 100 in float arithmetic; for example,
        // 30000 becomes 0.3.
        measurer.setBaselineShift((double) (getBaseline2() / 1000.0f / 100.0f));
        measurer.setBold(isBold2());
        measurer.setCapsMode(getCapsType2());
        measurer.setItalic(isItalic2());
        measurer.setUnderlineStyle(getStrikeThroughType2());
        measurer.setColor(resolveFillColor(scheme, Color2.BLACK));
        // Font size goes through unitsToPixels, whereas the baseline shift above is passed as a
        // plain fraction.
        measurer.setFontSize(host.unitsToPixels(getFontSize2()));
        measurer.setFontName(getLatinFontName2());
        measurer.setStrikeStyle(getUnderlineType2());
        // The underline colour falls back to the fill colour when id 112 is none or holds an auto
        // colour.
        measurer.setUnderlineColor(resolveStrokeColor(scheme, Color2.BLACK));
    }

    public final int getStartIndex()
    {
        return startIndex;
    }
}
