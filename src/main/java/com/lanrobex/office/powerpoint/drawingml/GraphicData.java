/*
 * Parses a graphic data element and reads its uri. A table child becomes a Table only when that
 * uri names the table namespace; every other child becomes a generic XmlElement kept in
 * unknownChildren.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElement;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class GraphicData extends XmlElementHandler
{
	public String uri;
	public List unknownChildren = new ArrayList();
	
	public Table table;
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		Object obj;
		if ((obj = attrs.getValue("uri")) != null) {
			uri = new String(obj.toString());
		}
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	
		// Only tables are parsed; any other graphic content is kept as a generic element.
		if ("tbl".equals(elName) && 
			"http://schemas.openxmlformats.org/drawingml/2006/table".equals(uri))
		{
			table = new Table();
			return table;
		}
		else
		{
			XmlElementHandler el = new XmlElement();
			unknownChildren.add(el);
			return el;
		}
	}
}
