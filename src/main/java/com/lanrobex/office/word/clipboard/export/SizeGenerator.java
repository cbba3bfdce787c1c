/*
 * Converts a run's size property (id 107) into an AbsoluteSizeSpan.
 */
package com.lanrobex.office.word.clipboard.export;

import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;

import com.lanrobex.office.util.UnitConverter;
import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

final class SizeGenerator extends SpanPropsGeneratorSimple {

    @Override
    protected int getPropertyName() {
        return 107;
    }

    protected Object getAndroidSpan(IntProperty prop, ITextDocument textDoc) {
        DisplayMetrics dm = UnitConverter.getDisplayMetrics();

        // The value is scaled by display density and truncated to pixels, which the
        // single-argument span constructor expects; e.g. 11 at density 1.5 gives 16.5, cut to 16.
        return new AbsoluteSizeSpan((int)(prop.getValue() * dm.density));
    }

    @Override
    protected Object getAndroidSpan(Object prop, ITextDocument textDoc) {
        return getAndroidSpan((IntProperty) prop, textDoc);
    }
}
