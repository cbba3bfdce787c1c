/*
 * Reads an effect reference that keeps only its optional ref attribute as raw text, null when
 * absent. The element allows no children at all.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class EffectReference extends ElementHandler
{
	public String					ref;

	@Override
	public final void readAttributes(Attributes attributes)
	{
		String value = attributes.getValue("ref");
		if (value != null)
		{
			this.ref = new String(value);
		}
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		// Any child element stops reading with an unchecked exception.
		throw new RuntimeException("Element 'CT_EffectReference' sholdn't have child element '"
				+ localName
				+ "'!");
	}
} //class EffectReference
