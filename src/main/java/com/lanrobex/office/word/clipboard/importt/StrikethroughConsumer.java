/*
 * Imports an Android StrikethroughSpan as the int value 1 under property id 114.
 */
package com.lanrobex.office.word.clipboard.importt;

import android.text.style.StrikethroughSpan;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;

final class StrikethroughConsumer extends SimpleAndroidSpanConsumer {

    protected Property getProperty(final StrikethroughSpan span, final IWordDocument wordDoc) {
        // The span carries no data, so every StrikethroughSpan yields the same value.
        return IntProperty.create(1);
    }

    @Override
    protected Property getProperty(final Object span, final IWordDocument wordDoc) {
        return getProperty((StrikethroughSpan) span, wordDoc);
    }

    @Override
    protected int getPropertyName() {
        return 114;
    }

}
