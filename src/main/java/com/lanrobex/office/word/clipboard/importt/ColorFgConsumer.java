/*
 * Imports an Android ForegroundColorSpan as a ColorProperty holding the span's color int, stored
 * under property id 108.
 */
package com.lanrobex.office.word.clipboard.importt;

import android.text.style.ForegroundColorSpan;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;

class ColorFgConsumer extends SimpleAndroidSpanConsumer {

    protected Property getProperty(ForegroundColorSpan span, IWordDocument wordDco) {
        return new ColorProperty(span.getForegroundColor());
    }

    @Override
    protected Property getProperty(Object span, IWordDocument wordDoc) {
        // TextImporter routes only ForegroundColorSpan here, so the cast holds for its calls.
        return getProperty((ForegroundColorSpan) span, wordDoc);
    }

    @Override
    protected int getPropertyName() {
        return 108;
    }

}
