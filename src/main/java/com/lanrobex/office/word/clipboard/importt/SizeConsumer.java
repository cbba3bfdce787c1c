package com.lanrobex.office.word.clipboard.importt;

import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;

import com.lanrobex.office.util.UnitConverter;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;

final class SizeConsumer extends SimpleAndroidSpanConsumer {

    protected Property getProperty(final AbsoluteSizeSpan span, final IWordDocument wordDoc) {
        final int size = span.getSize();
        final DisplayMetrics dm = UnitConverter.getDisplayMetrics();
        // Divides a pixel span size by the display density and truncates; a dip size is used as is. A pixel size of 48 at density 3.0
        // gives 16, and 25 at 2.0 gives 12.
        return IntProperty.create(span.getDip() ? size : (int) (size / dm.density));
    }

    @Override
    protected Property getProperty(final Object span, final IWordDocument wordDoc) {
        return getProperty((AbsoluteSizeSpan) span, wordDoc);
    }

    @Override
    protected int getPropertyName() {
        return 107;
    }
}
