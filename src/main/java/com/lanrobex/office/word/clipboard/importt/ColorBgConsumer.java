/*
 * Imports an Android BackgroundColorSpan as a ColorProperty holding the span's color int, stored
 * under property id 109.
 */
package com.lanrobex.office.word.clipboard.importt;

import android.text.style.BackgroundColorSpan;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;

final class ColorBgConsumer extends SimpleAndroidSpanConsumer {

    protected Property getProperty(final BackgroundColorSpan span, final IWordDocument wordDoc) {
        final Property prop = new ColorProperty((span.getBackgroundColor()));
        return prop;
    }

    @Override
    protected Property getProperty(final Object span, final IWordDocument wordDoc) {
        // TextImporter routes only BackgroundColorSpan here, so the cast holds for its calls.
        return getProperty((BackgroundColorSpan) span, wordDoc);
    }

    @Override
    protected int getPropertyName() {
        return 109;
    }
}
