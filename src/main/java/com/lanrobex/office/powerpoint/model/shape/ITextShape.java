package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.properties.ElementProperties;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;

/**
 * Read-only access to a shape's text by character offsets. Element lookups are grouped by
 * ElementPropertiesType.
 */
public interface ITextShape {
	/**
	 * @return the start of element containing offset.
	 */
	int getBeginingOfElementAt(int offset, ElementPropertiesType type);

	/**
	 * @return length of the element containing offset
	 */
	int howLongIsElementAt(int offset, ElementPropertiesType type);

	/**
	 * @return number of elements
	 */
	int getNumElements(int startChar, int endChar, ElementPropertiesType type);

	/**
	 * @return element property at given location
	 */
	ElementProperties getPropertiesAt(int offset, ElementPropertiesType type);

	/**
	 * @return text between start and end
	 */
	CharSequence getText(int start, int end);

	/**
	 * @return length of the whole text
	 */
	int getTextLength();
}
