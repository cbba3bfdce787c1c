/*
 * Parses a font scheme: its required name attribute, a major and a minor font entry, and an
 * optional extension list, each child stored in its own field.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class FontScheme extends XmlElementHandler
{
	public String name;
	public FontInfo majorFont;
	public FontInfo minorFont;
	public ExtensionList extensionList;
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		// A missing name passes null to new String, which throws NullPointerException.
		name = new String(attrs.getValue("name"));
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 
		// majorFont and minorFont share the FontInfo type; only the element name decides which
		// field gets the handler.
		if ("majorFont".equals(elName)) {
			majorFont = new FontInfo();
			return majorFont;
		}
		else if ("minorFont".equals(elName)) {
			minorFont = new FontInfo();
			return minorFont;
		}
		else if ("extLst".equals(elName)) {
			extensionList = new ExtensionList();
			return extensionList;
		}
		else 
		throw new RuntimeException("Element \'CT_FontScheme\'" + " sholdn't have child element \'"+elName+ "\'!");
	}
}
