/*
 * Imports an Android StyleSpan as up to two boolean properties read from its Typeface style bits.
 */
package com.lanrobex.office.word.clipboard.importt;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;

final class StyleConsumer implements IAndroidSpanConsumer {

    @Override
    public void setInto(final Object span, final HashMapElementProperties prop, final IWordDocument wordDoc) {
        final int style = ((StyleSpan) span).getStyle();
        // Each bit is tested on its own: BOLD_ITALIC sets ids 105 and 104, while NORMAL sets
        // neither and writes no false value.
        if ((style & (Typeface.BOLD)) != 0) {
            prop.setProperty(105, BooleanProperty.TRUE);
        }
        if ((style & (Typeface.ITALIC)) != 0) {
            prop.setProperty(104, BooleanProperty.TRUE);
        }
    }
}
