/*
 * Links exported text that lies in a field which a FormulaParser reports as external. getProperty
 * chooses the field from the span's field info, and getAndroidSpan turns it into a URLSpan with
 * the URL the parser reads from it.
 */
package com.lanrobex.office.word.clipboard.export;

import android.text.style.URLSpan;

import com.lanrobex.office.wio.docmodel.IFieldsInfo;
import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetterBase;
import com.lanrobex.office.wio.util.FormulaParser;

final class UrlGenerator extends AndroidSpanGenerator {

    private FormulaParser _parser = new FormulaParser();

    protected Object getAndroidSpan(final ElementProperties prop, final ITextDocument textDoc) {
        _parser.parse(prop);
        final String url = _parser.getURL();
        if (url != null) {
            return new URLSpan(url);
        }
        return new URLSpan("http://");
    }

    @Override
    protected Object getAndroidSpan(final Object prop, final ITextDocument textDoc) {
        return getAndroidSpan((ElementProperties) prop, textDoc);
    }

    @Override
    protected ElementProperties getProperty(final ParagraphPropertiesGetter ppg, final SpanPropertiesGetterBase spg, final IFieldsInfo fi) {
        // Returns null when there is no field info, as for spans the exporter passes without any.
        if (fi != null) {
            final int fc = fi.getFieldsCount();
            ElementProperties ret = null;
            final ElementProperties prev = (ElementProperties) getPrevProperty();
            // If the previously returned field is still among the open fields, matched by
            // identity, it is returned even when an inner external field exists.
            if (prev != null) {
                for (int i = fc; i > 0;) {
                    i--;
                    if (!fi.isFieldEnd(i)) {
                        ret = fi.getField(i);
                        if (ret == prev) {
                            return prev;
                        }
                    }
                }
            }
            // Otherwise scans from the last field to the first, skipping field ends, and returns
            // the first one the parser reports as external.
            for (int i = fi.getFieldsCount(); i > 0;) {
                i--;
                if (!fi.isFieldEnd(i)) {
                    ret = fi.getField(i);
                    _parser.parse(ret);
                    if (_parser.isExternal()) {
                        return ret;
                    }
                }
            }
        }
        return null;
    }

}
