/*
 * Supplies UnderlineSpan for exported text: for property id 106 it returns a span when the int
 * value is nonzero and nothing when it is zero.
 */
package com.lanrobex.office.word.clipboard.export;

import android.text.style.UnderlineSpan;

import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

final class UnderlineGenerator extends SpanPropsGeneratorSimple {

    @Override
    protected int getPropertyName() {
        return 106;
    }

    protected Object getAndroidSpan(final IntProperty prevProp, final ITextDocument textDoc) {
        if (prevProp.getValue() != 0) {
            return new UnderlineSpan();
        }
        return null;
    }

    @Override
    protected Object getAndroidSpan(final Object prevProp, final ITextDocument textDoc) {
        // The base passes the value as Object, and it must be an IntProperty.
        return getAndroidSpan((IntProperty) prevProp, textDoc);
    }

}
