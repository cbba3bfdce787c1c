package com.lanrobex.office.word.clipboard.export;

import com.lanrobex.office.wio.docmodel.IFieldsInfo;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetterBase;

/**
 * A {@link ParagraphPropsGenerator} used to represent the common span creation pattern
 * for paragraph generators.
 * 
 * Subclasses only name the property to read and create the span from it.
 */
abstract class ParagraphPropsGeneratorSimple extends ParagraphPropsGenerator {
	/**
	 * Indicates the id of the specific paragraph property. 
	 */
	protected abstract int getPropertyName();
	
	/**
	 * Reads the paragraph properties only; the span getter is ignored. A null result means no
	 * span, and changes are detected through the returned property's equals.
	 */
	@Override
	protected Property getProperty(ParagraphPropertiesGetter ppg, SpanPropertiesGetterBase spg, IFieldsInfo pFieldsInfo) {
		return ppg.getSpecificProperty(getPropertyName());
	}
}
