/*
 * Imports an Android SubscriptSpan as the int value 2 under property id 112.
 */
package com.lanrobex.office.word.clipboard.importt;

import android.text.style.SubscriptSpan;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;

final class SubscriptConsumer extends SimpleAndroidSpanConsumer {

    protected Property getProperty(final SubscriptSpan span, final IWordDocument wordDoc) {
        return IntProperty.create(2);
    }

    @Override
    protected Property getProperty(final Object span, final IWordDocument wordDoc) {
        return getProperty((SubscriptSpan) span, wordDoc);
    }

    @Override
    protected int getPropertyName() {
        // SuperscriptConsumer writes 1 under the same id, so the two spans share one property and
        // differ only by value.
        return 112;
    }

}
