package com.lanrobex.office.word.clipboard.export;

import android.text.Spanned;

import com.lanrobex.office.util.ref.IntRef;
import com.lanrobex.office.wio.docmodel.IFieldsInfo;
import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetterBase;

/**
 * Follows one property across consecutive positions and emits a span each time it changes. init
 * must run before update or last, which both read the stored start and property.
 */
abstract class AndroidSpanGenerator implements IAndroidSpanGenerator {
	private Object _previousProperty;
	private int _spanStartPos;
	
	@Override
	public int getFlag() {
		// Exclusive-inclusive: text inserted at the end of the span extends it, and text inserted
		// at its start does not.
		return Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
	}
	
	protected abstract Object getAndroidSpan(Object pProperty, ITextDocument pDocument);
	
	protected final Object getPrevProperty() {
		return _previousProperty;
	}
	
	protected abstract Object getProperty(ParagraphPropertiesGetter pPropsGetter, SpanPropertiesGetterBase pSpanGetter, IFieldsInfo pFieldsInfo);

	@Override
	public final void init(ParagraphPropertiesGetter pPropsGetter, SpanPropertiesGetterBase pSpanGetter,
			IFieldsInfo pFieldsInfo, int spanStartPos) {
		this._spanStartPos = spanStartPos;
		// No span is emitted here. This only records the first property and where its run begins.
		_previousProperty = getProperty(pPropsGetter, pSpanGetter, pFieldsInfo);  
	}

	@Override
	public final Object last(ITextDocument pDocument, IntRef pRefStart) {
		// The start is written even when null is returned, so callers must check the result before
		// using it.
		pRefStart.value = _spanStartPos;
		return _previousProperty == null ? null : getAndroidSpan(_previousProperty, pDocument);
	}

	@Override
	public final Object update(ParagraphPropertiesGetter pPropsGetter, SpanPropertiesGetterBase pSpanGetter,
			IFieldsInfo pFieldsInfo, int pPos, IntRef pRefStart) {
		Object property = getProperty(pPropsGetter, pSpanGetter, pFieldsInfo);
		
		// The reference test covers two nulls. equals runs only when both are non-null, so a
		// change to or from null always closes the run.
		if (property == _previousProperty || (property != null && _previousProperty != null && property.equals(_previousProperty))) {
			// If the property is the same as the last property, do nothing.
			return null;
		}
		else {
			// When the property changes, close the span of the previous property and start a new one here.
			
			// Report where the closed span started
			pRefStart.value = _spanStartPos;
			// This must follow the write to pRefStart, which reports the old start of the run that
			// is closing.
			_spanStartPos = pPos;
			// Generates the android span from the previous property.
			Object resultSpan = null;
			// A run whose property was null closes with a null result while the position still
			// advances.
			if (_previousProperty != null) {
				resultSpan = getAndroidSpan(_previousProperty, pPropsGetter.getTextDocument());
			}
			_previousProperty = property;
			return resultSpan;
		}
	}
	
}
