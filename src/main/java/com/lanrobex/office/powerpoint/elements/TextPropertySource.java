/*
 * Contract for text whose property sets are looked up by character position and PropertyType, with
 * counts around a position and access to a range of the text.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.style.PropertySet;
import com.lanrobex.office.powerpoint.style.values.PropertyType;

public interface TextPropertySource {

	int countBefore(int characterId, PropertyType dataType);

	int countAfter(int characterId, PropertyType dataType);

	PropertySet getProperty(int characterId, PropertyType dataType);

	CharSequence getText(int start, int end);

}
