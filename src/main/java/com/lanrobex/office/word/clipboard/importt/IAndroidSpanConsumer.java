package com.lanrobex.office.word.clipboard.importt;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;

/**
 * Turns an Android span of pasted text into properties of the document.
 */
interface IAndroidSpanConsumer {

	void setInto(Object span, HashMapElementProperties prop, IWordDocument wordDoc);
}
