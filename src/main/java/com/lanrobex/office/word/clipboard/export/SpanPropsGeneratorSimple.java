package com.lanrobex.office.word.clipboard.export;

import com.lanrobex.office.wio.docmodel.IFieldsInfo;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetterBase;

/**
 * A {@link AndroidSpanGenerator} used to represent the common span creation pattern
 * for span generators.
 * 
 * Subclasses only name the property to read and create the span from it.
 */
abstract class SpanPropsGeneratorSimple extends AndroidSpanGenerator {
	/**
	 * Indicates the id of the specific span property. 
	 */
	protected abstract int getPropertyName();
	
	/**
	 * Reads the span properties only; the paragraph getter is ignored. A null result means no
	 * span, and changes are detected through the returned property's equals.
	 */
	@Override
	protected Property getProperty(ParagraphPropertiesGetter ppg,
			SpanPropertiesGetterBase spg, IFieldsInfo pFieldsInfo) {
		return spg.getSpecificProperty(getPropertyName());
	}
}
