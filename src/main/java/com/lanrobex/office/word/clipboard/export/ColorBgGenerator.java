/*
 * Picks a background color for each run and wraps it in a BackgroundColorSpan; the base span
 * generator compares the boxed colors with equals, so consecutive runs of one color share a span.
 */
package com.lanrobex.office.word.clipboard.export;

import android.text.style.BackgroundColorSpan;

import com.lanrobex.office.wio.docmodel.IFieldsInfo;
import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.HighlightProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetterBase;

final class ColorBgGenerator extends AndroidSpanGenerator {

    @Override
    protected Integer getProperty(ParagraphPropertiesGetter ppg, SpanPropertiesGetterBase spg, IFieldsInfo pFieldsInfo) {
        HighlightProperty highlight = (HighlightProperty)spg.getSpecificProperty(119);
        Integer result = null;
        // A nonzero highlight (property 119) wins; otherwise property 109 is used unless it is
        // automatic, and only then does property 108 decide.
        if (highlight != null && highlight.getHighlight() != 0) {
            result = highlight.getHighlightColor();
        }
        else {
            ColorProperty color = (ColorProperty) spg.getSpecificProperty(109);
            if (color != null) {
                if (!color.isAuto()) {
                    result = color.getARGB();
                } else {
                    color = (ColorProperty) spg.getSpecificProperty(108);
                    // The inverse of 108 is used, e.g. 0xFF123456 masks to 0x123456, complements
                    // to 0xFFEDCBA9 and keeps full alpha.
                    if (color != null && !color.isAuto()) {
                        // Opaque inverse of the color's RGB channels
                        result = ~(color.getARGB() & 0xffffff) | 0xff000000;
                    }
                }
            }
        }
        // Null, when no rule matches, leaves the run without a background span.
        return result;
    }

    protected Object getAndroidSpan(Integer prop, ITextDocument textDoc) {
        return new BackgroundColorSpan(prop);
    }

    @Override
    protected Object getAndroidSpan(Object prop, ITextDocument textDoc) {
        return getAndroidSpan((Integer) prop, textDoc);
    }
}
