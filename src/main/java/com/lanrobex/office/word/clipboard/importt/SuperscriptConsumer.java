/*
 * Imports an Android SuperscriptSpan as the int value 1 under property id 112, the id
 * SubscriptConsumer fills with 2.
 */
package com.lanrobex.office.word.clipboard.importt;

import android.text.style.SuperscriptSpan;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;

final class SuperscriptConsumer extends SimpleAndroidSpanConsumer {

    protected Property getProperty(final SuperscriptSpan span, final IWordDocument wordDoc) {
        // The span carries no data, so every SuperscriptSpan yields the same value.
        return IntProperty.create(1);
    }

    @Override
    protected Property getProperty(final Object span, final IWordDocument wordDoc) {
        return getProperty((SuperscriptSpan) span, wordDoc);
    }

    @Override
    protected int getPropertyName() {
        return 112;
    }

}
