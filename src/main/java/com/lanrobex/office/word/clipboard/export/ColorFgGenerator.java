/*
 * Turns the colour stored under property 108 into a ForegroundColorSpan, or into no span when that
 * colour is automatic.
 */
package com.lanrobex.office.word.clipboard.export;

import android.text.style.ForegroundColorSpan;

import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;

final class ColorFgGenerator extends SpanPropsGeneratorSimple {
    @Override
    protected int getPropertyName() {
        // ColorBgGenerator reads this same property to derive its inverted background for an
        // automatic background colour.
        return 108;
    }

    /**
     * getARGB is used as is; the automatic colour gives no span.
     */
    protected Object getAndroidSpan(ColorProperty prop, ITextDocument textDoc) {
        if (prop.isAuto()) {
            return null;
        }
        return new ForegroundColorSpan(prop.getARGB());
    }

    @Override
    protected Object getAndroidSpan(Object prop, ITextDocument textDoc) {
        // The cast throws ClassCastException if the value is not a ColorProperty.
        return getAndroidSpan((ColorProperty) prop, textDoc);
    }
}
