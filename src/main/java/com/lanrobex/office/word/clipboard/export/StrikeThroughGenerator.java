/*
 * Adds a StrikethroughSpan to runs whose property 114 is nonzero.
 */
package com.lanrobex.office.word.clipboard.export;

import android.text.style.StrikethroughSpan;

import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

final class StrikeThroughGenerator extends SpanPropsGeneratorSimple {
    @Override
    protected int getPropertyName() {
        return 114;
    }

    protected Object getAndroidSpan(IntProperty obj, ITextDocument textDoc) {
        // A zero value gives null, so a run whose property is present but zero gets no span, the
        // same as a run with no property at all.
        if (obj.getValue() != 0) {
            return new StrikethroughSpan();
        }
        return null;
    }

    @Override
    protected Object getAndroidSpan(Object obj, ITextDocument textDoc) {
        return getAndroidSpan((IntProperty) obj, textDoc);
    }
}
