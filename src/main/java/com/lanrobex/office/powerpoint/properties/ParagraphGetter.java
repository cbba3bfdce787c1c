/*
 * Resolves the properties of one paragraph at a time. bindParagraph loads the paragraph's own
 * ParagraphProperties and primes a SpanGetter; lookups then fall through to a ParagraphResolver
 * keyed by the paragraph's clamped level. applyTo uses those values to set up a TextMeasurer for
 * the bullet, taking colour and font from the loaded span when the bullet's own values say so.
 * computeTabOffset turns an x position into the gap to the next tab stop, using the paragraph's
 * stops or, when the list has none, fixed default steps. bindParagraph must run before any getter,
 * because lookup reads paragraphProps.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.Log;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.elements.TextPropertySource;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.IntValue;
import com.lanrobex.office.powerpoint.style.ParagraphProperties;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.TabAlignment;
import com.lanrobex.office.powerpoint.style.TabStop;
import com.lanrobex.office.powerpoint.style.TabStopList;
import com.lanrobex.office.powerpoint.styles.values.TextAutofitMode;
import com.lanrobex.office.powerpoint.styles.values.UnderlinePattern;
import com.lanrobex.office.powerpoint.styles.values.UnderlineStyle;
import com.lanrobex.office.powerpoint.styles.values.XmlPropertyTag;
import com.lanrobex.office.powerpoint.view.text.TextHost;
import com.lanrobex.office.powerpoint.view.text.TextMeasurer;

import java.util.List;

public final class ParagraphGetter extends ParagraphGetterBase
{
    /**
     * Shared with spanGetter, so paragraph and span values fall back through the same level
     * styles.
     */
    private ParagraphResolver context;
    private ParagraphProperties paragraphProps;
    private SpanGetter spanGetter;
    private int startIndex;
    private int endIndex;

    public ParagraphGetter(ParagraphResolver parent)
    {
        this.context = parent;
        // One SpanGetter is reused for every paragraph this getter binds; bindParagraph reloads it
        // each time.
        spanGetter = new SpanGetter(context);
    }

    public final void bindParagraph(TextPropertySource source, int paragraphIndex)
    {
        paragraphProps = (ParagraphProperties) source.getProperty(paragraphIndex, XmlPropertyTag.ParagraphProperties);
        if (paragraphProps == null)
            Log.e("stop here!", "stop here");

        // spanGetter.load reads getRawLevel through this getter, so paragraphProps must be
        // assigned before this call.
        spanGetter.load(source, this, paragraphIndex);
        startIndex = source.countBefore(paragraphIndex, XmlPropertyTag.ParagraphProperties);
        endIndex = startIndex + source.countAfter(startIndex, XmlPropertyTag.ParagraphProperties);
    }

    @Override
    protected final PropertyValue lookup(int idx)
    {
        // Only ids missing from the paragraph itself go to the resolver. The level comes from id
        // 203 of the paragraph alone, not from the resolver chain, so an inherited level never
        // changes which level style is searched.
        PropertyValue p = paragraphProps.lookup(idx);
        if (p == null)
        {
            // Inherit from the level given by this paragraph's own indent, negative levels count as 0
            int level = 0;
            IntValue indent = (IntValue) paragraphProps.lookup(203);
            if (indent != null && (level = indent.getValue()) < 0)
            {
                level = 0;
            }
            return context.getParagraphValue(level, idx);
        }
        return p;
    }

    public final void applyTo(TextHost host, ColorScheme scheme)
    {
        // Bold, italic, caps, underline, strike and baseline are reset, so span settings from an
        // earlier applyTo do not carry over to the bullet; font size is not set here and keeps its
        // last value.
        TextMeasurer measurer = host.getMeasurer();
        measurer.setBaselineShift(0.0);
        measurer.setBold(false);
        measurer.setCapsMode(TextAutofitMode.None);
        measurer.setItalic(false);
        measurer.setUnderlineStyle(UnderlineStyle.None);
        // An auto bullet colour takes the loaded span's fill colour, with black replacing a style
        // colour; otherwise the bullet colour is resolved through the scheme.
        measurer.setColor(isBulletColorAuto() ? spanGetter.resolveFillColor(scheme, Color2.BLACK) : getBulletColor(scheme));
        // When the bullet property list at id 217 is set, the span's Latin font is used; otherwise
        // the font name comes from that list's entry 1701, which may be null.
        measurer.setFontName(hasCustomBullet() ? spanGetter.getLatinFontName2() : getBulletFontName());
        measurer.setStrikeStyle(UnderlinePattern.NONE);
        measurer.setUnderlineColor(0);
    }

    public final float computeTabOffset(float x, TextHost host)
    {
        ParagraphProperties.getDefaultTabSize();

        // The stops are walked in list order and the first one at or past x wins, so they must be
        // sorted by position.
        TabStopList tabList = getTabStops();
        List<TabStop> tabs = tabList.getItems();
        if (tabs == null)
            return computeDefaultOffset(x, host);

        TabStop match;
        float tabX = 0;
        int i = 0;
        int n = tabs.size();
        // Example: with stops at 50 and 120 pixels and x = 80, the first pass sets tabX to 50 and
        // the second to 120, ending with match on the second stop. With x = 200, each pass after
        // both stops adds one default step to 120 and clears match.
        do
        {
            if (i >= n)
            {
                // Past the last tab stop: advance by the default tab width
                tabX += host.emuToPixels(376300);
                match = null;
            }
            else
            {
                TabStop nextTab = tabs.get(i);
                tabX = host.emuToPixels(nextTab.getPosition());
                match = nextTab;
            }
            i++;
        }
        while (x > tabX);

        float w = tabX - x;
        float minimum = host.emuToPixels(ParagraphProperties.getDefaultTabSize());
        // The gap becomes the default tab size in pixels when the matched stop is not centred or
        // when the gap is smaller than that size. A larger gap survives only for a centred stop or
        // for a position past the last stop.
        if (match != null && match.getAlignment() != TabAlignment.Center || w < minimum)
        {
            w = minimum;
        }
        return w;
    }

    /**
     * Example: if one default step converts to 40 pixels and x is 90, tabX goes 40, 80, 120 and
     * the result is 30. An x of 0 skips the loop and returns 0.
     */
    private float computeDefaultOffset(float x, TextHost host)
    {
        float tabX = 0;
        int emuTabPosition = 0;

        // Step forward in default tab widths until the tab lies at or past x
        while (x > tabX)
        {
            emuTabPosition += 376300;
            tabX = host.emuToPixels(emuTabPosition);
        }
        return tabX - x;
    }

    public final int getLevel()
    {
        // Returns the level given by this paragraph's own indent, negative levels count as 0.
        IntValue indent = (IntValue) paragraphProps.lookup(203);
        // paragraphProps is read directly, so an inherited level never counts here, whereas
        // getRawLevel goes through lookup and can pick one up from the resolver.
        if (indent == null || indent.getValue() < 0)
            return 0;
        return indent.getValue();
    }
}
