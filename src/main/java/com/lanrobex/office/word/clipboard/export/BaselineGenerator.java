/*
 * Maps a run's baseline property (id 112) to a superscript or subscript span for the exported
 * text.
 */
package com.lanrobex.office.word.clipboard.export;

import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

final class BaselineGenerator extends SpanPropsGeneratorSimple
{
	@Override
	protected int getPropertyName() {
		return 112;
	}
	
	protected Object getAndroidSpan(IntProperty pBase, ITextDocument pDocument) {
		Object result = null;
		// Value 1 gives SuperscriptSpan and 2 gives SubscriptSpan; any other value returns null,
		// so no span is attached for that run.
		switch (pBase.getValue()) {
		case 1:
			result = new SuperscriptSpan();
			break;
		case 2:
			result = new SubscriptSpan();
			break;
		}
		return result;
	}

	@Override
	protected Object getAndroidSpan(Object pBase, ITextDocument pDocument) {
		return getAndroidSpan((IntProperty) pBase, pDocument);
	}
}
