/*
 * Maps an Android UnderlineSpan from pasted text to the fixed integer value 1 under key 106, and
 * reads none of the span's own fields.
 */
package com.lanrobex.office.word.clipboard.importt;

import android.text.style.UnderlineSpan;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;

final class UnderlineConsumer extends SimpleAndroidSpanConsumer {

	protected Property getProperty(UnderlineSpan obj, IWordDocument wordDoc) {
		return IntProperty.create(1);
	}

	@Override
	protected Property getProperty(Object obj, IWordDocument wordDoc) {
		// The base class passes spans as Object, so this cast routes them to the typed overload.
		return getProperty((UnderlineSpan) obj, wordDoc);
	}

	@Override
	protected int getPropertyName() {
		return 106;
	}

}
