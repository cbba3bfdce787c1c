/*
 * Turns an Android TypefaceSpan from pasted text into a document property. The span's family name
 * goes into a new FontProperties entry, and the document registers that font. The index that
 * addFont returns becomes an integer property under key 100.
 */
package com.lanrobex.office.word.clipboard.importt;

import android.text.style.TypefaceSpan;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.FontProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

final class TypefaceConsumer extends SimpleAndroidSpanConsumer {

	protected Property getProperty(TypefaceSpan obj, IWordDocument wordDoc) {
		// Update font list
		FontProperties fontProp = new FontProperties();
		fontProp.setProperty(1700, new StringProperty(obj.getFamily()));
		// The property holds only the int that addFont returns, not the FontProperties object.
		return IntProperty.create(wordDoc.addFont(fontProp));
	}

	@Override
	protected Property getProperty(Object obj, IWordDocument wordDoc) {
		return getProperty((TypefaceSpan) obj, wordDoc);
	}

	@Override
	protected int getPropertyName() {
		return 100;
	}

}
