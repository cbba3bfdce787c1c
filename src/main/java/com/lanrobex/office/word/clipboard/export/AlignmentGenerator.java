/*
 * Reads a paragraph's alignment property and turns it into an Android AlignmentSpan; the span
 * generator base calls getProperty for each run and emits a span whenever the returned value
 * changes.
 */
package com.lanrobex.office.word.clipboard.export;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.lanrobex.office.wio.docmodel.IFieldsInfo;
import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetterBase;

final class AlignmentGenerator extends ParagraphPropsGenerator {

    @Override
    protected Layout.Alignment getProperty(ParagraphPropertiesGetter ppg, SpanPropertiesGetterBase spg, IFieldsInfo pFieldsInfo) {
        // For property 208, value 1 always centers, 0 gives ALIGN_OPPOSITE only in right-to-left
        // paragraphs and 2 only in left-to-right ones, and any other value gives null.
        IntProperty alignment = (IntProperty)ppg.getSpecificProperty(208);
        Layout.Alignment result = null;

        if (alignment != null)
        {
            switch (alignment.getValue())
            {
                case 1:
                    result = Layout.Alignment.ALIGN_CENTER;
                    break;

                case 0:
                    if (ppg.isRightToLeft()) {
                        result = Layout.Alignment.ALIGN_OPPOSITE;
                    }
                    break;

                case 2:
                    if (!ppg.isRightToLeft()) {
                        result = Layout.Alignment.ALIGN_OPPOSITE;
                    }
                    break;

                default:
                    break;
            }
        }
        // Null means no span, because the base class skips span creation for a null property; enum
        // values compare by identity, so neighbouring runs with equal alignment share one span.
        return result;
    }

    protected Object getAndroidSpan(Layout.Alignment a, ITextDocument textDoc) {
        if (a != null) {
            return new AlignmentSpan.Standard(a);
        }
        return null;
    }

    @Override
    protected Object getAndroidSpan(Object obj, ITextDocument textDoc) {
        return getAndroidSpan((Layout.Alignment) obj, textDoc);
    }
}
