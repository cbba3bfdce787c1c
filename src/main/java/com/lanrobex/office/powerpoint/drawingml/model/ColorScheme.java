/*
 * Reads a named colour scheme made of twelve colour slots plus an optional extension list.
 * readAttributes takes the scheme name and createChild maps each short child name to its slot,
 * creating a fresh Color2 whose own content is then read. Slots whose child never appears stay
 * null.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ColorScheme extends ElementHandler
{
	public String						name;
    public Color2					dark1;
    public Color2					light1;
    public Color2					dark2;
    public Color2					light2;
    public Color2					accent1;
    public Color2					accent2;
    public Color2					accent3;
    public Color2					accent4;
    public Color2					accent5;
    public Color2					accent6;
    public Color2					hyperlink;
    public Color2					followedHyperlink;
    public ExtensionList2				extLst;

	@Override
	public final void readAttributes(Attributes attributes)
	{
		// The name attribute must be present: getValue returns null when it is absent, and copying
		// null with the String constructor throws a NullPointerException.
		name = new String(attributes.getValue("name"));
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		// Short element names map onto the descriptive fields, for example "dk1" to dark1, "hlink"
		// to hyperlink and "folHlink" to followedHyperlink. A repeated name replaces the earlier
		// object.
		if ("dk1".equals(localName))
		{
			return dark1 = new Color2();
		}
		else if ("lt1".equals(localName))
		{
			return light1 = new Color2();
		}
		else if ("dk2".equals(localName))
		{
			return dark2 = new Color2();
		}
		else if ("lt2".equals(localName))
		{
			return light2 = new Color2();
		}
		else if ("accent1".equals(localName))
		{
			return accent1 = new Color2();
		}
		else if ("accent2".equals(localName))
		{
			return accent2 = new Color2();
		}
		else if ("accent3".equals(localName))
		{
			return accent3 = new Color2();
		}
		else if ("accent4".equals(localName))
		{
			return accent4 = new Color2();
		}
		else if ("accent5".equals(localName))
		{
			return accent5 = new Color2();
		}
		else if ("accent6".equals(localName))
		{
			return accent6 = new Color2();
		}
		else if ("hlink".equals(localName))
		{
			return hyperlink = new Color2();
		}
		else if ("folHlink".equals(localName))
		{
			return followedHyperlink = new Color2();
		}
		else if ("extLst".equals(localName))
		{
			return extLst = new ExtensionList2();
		}
		else
		{
			// Any name outside these thirteen stops reading with an unchecked exception.
			throw new RuntimeException("Element 'CT_ColorScheme' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class ColorScheme
