/*
 * Reads one effect style entry made of an effect list or container, a 3D scene and a 3D shape,
 * each created by createChild for its child name, stored and returned so its content can be read.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class EffectStyleItem extends ElementHandler
{
	public EffectList					effectList;
	public EffectContainer				effectDag;
	public Scene3D						scene3d;
	public Shape3D						sp3d;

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
			// "effectDag" is read by the same EffectContainer class used for nested containers, so
			// it starts with type "sib" too.
			return effectDag = new EffectContainer();
		}
		else if ("scene3d".equals(localName))
		{
			return scene3d = new Scene3D();
		}
		else if ("sp3d".equals(localName))
		{
			return sp3d = new Shape3D();
		}
		else
		{
			throw new RuntimeException("Element 'CT_EffectStyleItem' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class EffectStyleItem
