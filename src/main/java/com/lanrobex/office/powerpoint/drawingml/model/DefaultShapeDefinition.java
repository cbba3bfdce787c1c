/*
 * Reads a default shape definition made of shape properties, text body properties, a list style, a
 * shape style and an extension list. createChild creates the part for each child, stores it and
 * returns it so its content is read into it. A repeated child replaces the earlier object.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class DefaultShapeDefinition extends ElementHandler
{
	public ShapeProperties				shapeProperties;
	public TextBodyProperties			bodyProperties;
	public TextListStyle					listStyle;
	public ShapeStyle					style;
	public ExtensionList2				extLst;

	@Override
	public final void readAttributes(Attributes attributes)
	{
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		if ("spPr".equals(localName))
		{
			return shapeProperties = new ShapeProperties();
		}
		else if ("bodyPr".equals(localName))
		{
			return bodyProperties = new TextBodyProperties();
		}
		else if ("lstStyle".equals(localName))
		{
			return listStyle = new TextListStyle();
		}
		else if ("style".equals(localName))
		{
			return style = new ShapeStyle();
		}
		else if ("extLst".equals(localName))
		{
			return extLst = new ExtensionList2();
		}
		else
		{
			throw new RuntimeException("Element 'CT_DefaultShapeDefinition' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class DefaultShapeDefinition
