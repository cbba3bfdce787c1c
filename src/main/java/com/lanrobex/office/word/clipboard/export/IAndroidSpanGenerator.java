package com.lanrobex.office.word.clipboard.export;

import com.lanrobex.office.util.ref.IntRef;
import com.lanrobex.office.wio.docmodel.IFieldsInfo;
import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetterBase;

/**
 * Turns one property of the text into Android spans while the exporter walks the text.
 */
interface IAndroidSpanGenerator {

	int getFlag();

	void init(ParagraphPropertiesGetter pPropsGetter, SpanPropertiesGetterBase pSpanGetter, IFieldsInfo pFieldsInfo,
			int spanStartPos);

	/**
	 * The span of the run that ends at pPos, or null while the property stays the same.
	 */
	Object update(ParagraphPropertiesGetter pPropsGetter, SpanPropertiesGetterBase pSpanGetter, IFieldsInfo pFieldsInfo,
			int pPos, IntRef pRefStart);

	Object last(ITextDocument pDocument, IntRef pRefStart);
}
