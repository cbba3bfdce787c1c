/*
 * Produces LeadingMarginSpan.Standard spans for paragraph indentation by delegating to
 * LeadingMarginProperty, which holds the indent and first-line indent.
 */
package com.lanrobex.office.word.clipboard.export;

import com.lanrobex.office.wio.docmodel.IFieldsInfo;
import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetterBase;

final class LeadingMarginGenerator extends ParagraphPropsGenerator {

	@Override
	protected LeadingMarginProperty getProperty(ParagraphPropertiesGetter ppg, SpanPropertiesGetterBase spg, IFieldsInfo pFieldsInfo) {
		// Returns null when both computed indents are zero, so no span is made; equals compares
		// computed values, so equal margins share one span.
		return LeadingMarginProperty.create(ppg);
	}

	protected Object getAndroidSpan(LeadingMarginProperty lmp, ITextDocument textDoc) {
		return lmp.getSpan();
	}

	@Override
	protected Object getAndroidSpan(Object lmp, ITextDocument textDoc) {
		return getAndroidSpan((LeadingMarginProperty) lmp, textDoc);
	}

}
