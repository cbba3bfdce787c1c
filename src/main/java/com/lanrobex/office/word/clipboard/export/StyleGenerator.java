/*
 * Combines a run's bold (id 105) and italic (id 104) flags into one StyleSpan style.
 */
package com.lanrobex.office.word.clipboard.export;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.lanrobex.office.wio.docmodel.IFieldsInfo;
import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetterBase;

final class StyleGenerator extends AndroidSpanGenerator
{

	@Override
	protected Integer getProperty(ParagraphPropertiesGetter ppg, SpanPropertiesGetterBase spg, IFieldsInfo pFieldsInfo) {
		BooleanProperty bold = (BooleanProperty) spg.getSpecificProperty(105);
		BooleanProperty italic = (BooleanProperty) spg.getSpecificProperty(104);
		// A missing property counts as false.
		boolean isBold = bold != null && bold.getBooleanValue();
		boolean isItalic = italic != null && italic.getBooleanValue();
		// The result is a boxed Typeface constant, compared with equals by the base generator, so
		// runs with the same style merge into one span; e.g. bold on and italic off gives
		// Typeface.BOLD.
		Integer result;
		if (!isBold) {
			// Neither flag set returns null, so plain runs get no StyleSpan.
			if (!isItalic) result = null; 
			else result = Typeface.ITALIC;
		}
		else {
			if (!isItalic) {
				result = Typeface.BOLD;
			}
			else {
				result = Typeface.BOLD_ITALIC;
			}
		}
		return result;
	}

	protected Object getAndroidSpan(Integer pStyle, ITextDocument textDoc) {
		return new StyleSpan(pStyle);
	}

	@Override
	protected Object getAndroidSpan(Object pStyle, ITextDocument textDoc) {
		return getAndroidSpan((Integer) pStyle, textDoc);
	}
	
}
