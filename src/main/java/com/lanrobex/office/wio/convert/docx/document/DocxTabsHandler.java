/*
 * Collects the tab children of a tabs element into a list of TabElement values. When the element
 * ends, the whole list is handed to the consumer wrapped in a single TabsProperty. Each start of
 * tabs begins a fresh list, so a handler met again starts empty. The justification and leader
 * strings of each tab are mapped to small integer codes.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.docmodel.properties.TabElement;
import com.lanrobex.office.wio.docmodel.properties.TabsProperty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxTabsHandler extends OOXMLFixedTagHandler {
	public interface ITabConsumer {
		public void addTab(TabsProperty tab);
	}
	
	protected ArrayList<TabElement> _tabArray;
	protected WeakReference<ITabConsumer> _consumer;
	
	public DocxTabsHandler(ITabConsumer consumer) {
		super("tabs");
		if (consumer != null)
			_consumer = new WeakReference<>(consumer);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		ITabConsumer consumer = _consumer.get();
		TabsProperty tab = new TabsProperty(_tabArray);
		consumer.addTab(tab);
	}

	@Override
	public void StartParsingTag(String startTag, Attributes attr,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(startTag, attr, parser);
		_tabArray = new ArrayList<TabElement>();
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String tagName,
			Attributes attr) throws SAXException {
		// Only tab children are processed; this method takes no action for any other child.
		if (StripTagName(tagName,parser).compareTo("tab") == 0) {
			String val = getAttribute(attr, "val", parser);
			String pos = getAttribute(attr, "pos", parser);
			// A tab that lacks either val or pos is left out of the list.
			if (val == null || pos == null)
				return;
			String leader = getAttribute(attr, "leader", parser);
		
			// Integer.decode accepts signed decimal and 0x or # hexadecimal text; non-numeric text
			// throws NumberFormatException.
			int posInt = Integer.decode(pos);
			// 0 stands for an unspecified justification / leader
			int valInt = 0;
			int leaderInt = 0;
			// Leader codes run from none 1 through middleDot 6, so leader="dot" gives 2. A missing
			// or unrecognised leader stays 0.
			if (leader != null) {
				if (leader.compareTo("none")==0)
					leaderInt = 1;
				if (leader.compareTo("dot")==0)
					leaderInt = 2; 
				if (leader.compareTo("hyphen")==0)
					leaderInt = 3; 
				if (leader.compareTo("underscore")==0)
					leaderInt = 4; 
				if (leader.compareTo("heavy")==0)
					leaderInt = 5; 
				if (leader.compareTo("middleDot")==0)
					leaderInt = 6; 
			}
			// Justification codes run from clear 0 through num 6, and unrecognised text also gives
			// 0. For example, val="right" with pos="9000" and no leader yields TabElement(3, 9000,
			// 0).
			if (val.compareTo("clear")==0)
				valInt = 0;
			if (val.compareTo("left")==0)
				valInt = 1;
			if (val.compareTo("center")==0)
				valInt = 2;
			if (val.compareTo("right")==0)
				valInt = 3;
			if (val.compareTo("decimal")==0)
				valInt = 4;
			if (val.compareTo("bar")==0)
				valInt = 5;
			if (val.compareTo("num")==0)
				valInt = 6;
				
			TabElement local = new TabElement(valInt,posInt,leaderInt);
			_tabArray.add(local);
			// Once the tab is recorded, its element content is skipped as unknown.
			parser.StartUnknownTag(); 
		}	
	}
}
