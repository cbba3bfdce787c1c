/*
 * Holds an effect list or an effect container, chosen by the child element name. The new object is
 * stored and returned so its content can be read. A repeated child replaces the earlier one, and
 * both fields may end up set.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class EffectProperties extends ElementHandler
{
	public EffectList					effectList;
	public EffectContainer				effectDag;

	@Override
	public final void readAttributes(Attributes attributes)
	{
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		if ("effectLst".equals(localName))
		{
			return effectList = new EffectList();
		}
		else if ("effectDag".equals(localName))
		{
			return effectDag = new EffectContainer();
		}
		else
		{
			throw new RuntimeException("Element 'CT_EffectProperties' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class EffectProperties
