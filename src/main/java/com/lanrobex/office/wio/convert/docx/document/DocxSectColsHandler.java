/*
 * Turns a cols element into column settings on an observer. The attributes on the element are
 * converted and reported as soon as the tag starts. Each child col adds one width and spacing pair
 * to a list, and when the tag ends the list is reported as one ColumnsProperty. The list is
 * rebuilt on every tag start, so entries never carry over from an earlier cols element.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.wio.docmodel.properties.ColumnElement;
import com.lanrobex.office.wio.docmodel.properties.ColumnsProperty;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxSectColsHandler extends OOXMLFixedTagWithChildrenHandler
{

	public interface IDocxSectColsObserver
	{
		public void setColumnCount(int columnCount);

		public void setColumnSpace(int columnSpace);

		public void setColumns(ColumnsProperty column);

		public void setDrawColumnLine(boolean drawColumnLine);

		public void setEqualWidth(boolean equelWidth);
	}

	protected IDocxSectColsObserver _observer;

	/**
	 * Column entries of the cols element being parsed, in document order; StartParsingTag creates
	 * it and OnTagEnd reads it.
	 */
	protected ArrayList<ColumnElement> _columnsArray;

	public DocxSectColsHandler(IDocxSectColsObserver observer)
	{
		super("cols");
		_observer = observer;

	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		// With no col children, as in an equal-width layout, setColumns is not called, and only
		// the count, spacing, separator and equal-width attributes reach the observer.
		if(_columnsArray.size() <= 0)
			return;
		
        ColumnsProperty columnsProperty=new ColumnsProperty(_columnsArray);
		_observer.setColumns(columnsProperty);
		
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name, atts, parser);

		OOXMLIntegerValue intval = new OOXMLIntegerValue();

		String pref = parser.GetNameSpaceByID(-1).getPrefix();

		// space
		String space = atts.getValue(pref + "space");
		if (space != null)
		{
			intval.InitFormString(space);
			_observer.setColumnSpace(intval.GetValue().intValue());
		}
		// number of column

		String num = atts.getValue(pref + "num");
		if (num != null)
		{
			intval.InitFormString(num);
			_observer.setColumnCount(intval.GetValue().intValue());
		}
		// seperator
		String sep = atts.getValue(pref + "sep");
		if (sep != null)
		{
			OOXMLBooleanValue boolVal = new OOXMLBooleanValue();
			boolVal.InitFormString(sep);
			_observer.setDrawColumnLine(boolVal.GetValue().booleanValue());
		}

		// equal width
		String equelWidth = atts.getValue(pref + "equalWidth");
		if (equelWidth != null)
		{
			boolean equalWidth=OOXMLBooleanValue.ParseString(equelWidth);
			_observer.setEqualWidth(equalWidth);
		}
		

		// This is created after the attribute callbacks and before handleStartElement, which
		// appends to it, sees any child col.
		_columnsArray = new ArrayList<ColumnElement>();
		
	}

	@Override
	public void handleStartElement(OOXMLParser poiDocxParser, String local_name, Attributes attributes) throws SAXException
	{
		String tag = StripTagName(local_name,poiDocxParser);
		
		if (tag.compareTo("col") == 0)
		{
			// A col without w is stored with width -1 and one without space with spacing 0, so a
			// col with only w="4000" becomes ColumnElement(4000, 0).
			int w = -1;
			int space = 0;
			
			String width = getAttribute(attributes, "w", poiDocxParser);
			if (width != null)
			{
				w = Integer.decode(width);
			}
			String spaceString = getAttribute(attributes, "space", poiDocxParser);
			if (spaceString != null)
			{
				space = Integer.decode(spaceString);
			}
			ColumnElement columnElement = new ColumnElement(w, space);
			_columnsArray.add(columnElement);
		}
		
		// Every child, col or not, is handed on to StartUnknownTag after its attributes are read.
		poiDocxParser.StartUnknownTag();
	}

}
