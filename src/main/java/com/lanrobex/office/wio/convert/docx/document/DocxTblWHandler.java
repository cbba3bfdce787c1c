/*
 * Reads a width element's w and type attributes and reports them to an observer as a
 * WidthProperty, together with the element's local tag name. The type string is mapped to a
 * numeric code: auto 5, dxa 2, nil 0, pct 1. For example, w="5000" type="pct" produces
 * WidthProperty(1, 5000). A missing w gives width 0, and an element without a type attribute
 * reports nothing.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxTblWHandler extends OOXMLFixedTagAttrOnlyHandler {

	public static interface ITblWObserver
	{
		public void SetTblWidth(WidthProperty w, String tagName);
	}
	
	protected WeakReference<ITblWObserver> _observer;
	
	public DocxTblWHandler(ITblWObserver observer) {
		super(null);
		if (observer != null)
		{
			_observer = new WeakReference<ITblWObserver>(observer);
		}
	}	

	public DocxTblWHandler(ITblWObserver observer, String name) {
		super(name);
		if (observer != null)
		{
			_observer = new WeakReference<ITblWObserver>(observer);
		}
	}

	public void StartParsingTag(String fullTagName, Attributes attributes, OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullTagName, attributes, parser);
		
		// Attribute names are looked up with the prefix of the namespace the parser registers
		// under id -1.
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		// Overwritten with the stripped local name on every element, so one instance reports the
		// tag actually seen; CellMarginHandler depends on this to tell top, bottom, left and right
		// apart.
		this.fixedTagName = StripTagName(fullTagName, parser);
		
		String strWidth = attributes.getValue(pref + "w");
		int tableWidth = 0;
		// This default survives only when type is present but matches none of the four strings.
		int tableWidthType = 3;
		
		if (strWidth != null)
		{
			OOXMLIntegerValue intVal = new OOXMLIntegerValue(strWidth);
			tableWidth = intVal.GetValue();
		}
		
		String type = attributes.getValue(pref + "type");
		if (type != null)
		{
			if (type.compareTo("auto") == 0 )
			{
				tableWidthType = 5;
			}
			else
			{
				if (type.compareTo("dxa") == 0)
				{
					tableWidthType = 2;
				}
				else if (type.compareTo("nil")== 0)
				{
					tableWidthType = 0;
				}
				else if (type.compareTo("pct") == 0)
				{
					tableWidthType = 1;
				}
			}
			// Reached only inside the type check, so the observer is notified only when a type
			// attribute exists.
			_observer.get().SetTblWidth(new WidthProperty(tableWidthType, tableWidth), this.fixedTagName);
		}
	}
}
