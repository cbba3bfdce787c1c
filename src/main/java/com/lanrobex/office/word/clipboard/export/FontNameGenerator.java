/*
 * Turns a run's font property (id 100) into a TypefaceSpan naming that font.
 */
package com.lanrobex.office.word.clipboard.export;

import android.text.style.TypefaceSpan;

import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

final class FontNameGenerator extends SpanPropsGeneratorSimple {

    @Override
    protected int getPropertyName() {
        return 100;
    }

    protected Object getAndroidSpan(IntProperty p, ITextDocument textDoc) {
    	// The property value is looked up through the word document's getFontName, so the span
    	// carries a font name rather than the number.
    	return new TypefaceSpan(textDoc.getWordDocument().getFontName(p.getValue()));
    }

    @Override
    protected Object getAndroidSpan(Object p, ITextDocument textDoc) {
        return getAndroidSpan((IntProperty) p, textDoc);
    }
}
