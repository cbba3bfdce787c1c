package com.lanrobex.office.word.clipboard.export;

import android.text.Spanned;

/**
 * A generator of paragraph spans: they cover whole paragraphs.
 */
abstract class ParagraphPropsGenerator extends AndroidSpanGenerator {

	@Override
	public int getFlag() {
		return Spanned.SPAN_PARAGRAPH;
	}
}
