/*
 * Reads the attributes of one attribute-only move-bookmark element, whose tag name the caller
 * picks, into a CT_MoveBookmark and passes it to an IMoveBookmarkConsumer. The constructor makes
 * the object. StartParsingTag runs the base class first, then copies up to seven attributes and
 * hands the object over before returning, since no child elements follow.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_MoveBookmark;

import org.xml.sax.Attributes;

public class MoveBookmarkHandler extends OOXMLFixedTagAttrOnlyHandler {
	public MoveBookmarkHandler(IMoveBookmarkConsumer parentConsumer, String tagName)
	{
		super(tagName);
		this.parentConsumer = parentConsumer;
		moveBookmark = new CT_MoveBookmark();
		moveBookmark.setTagName(tagName);
	}
		

	private CT_MoveBookmark moveBookmark;
	private IMoveBookmarkConsumer parentConsumer;
	
	public interface IMoveBookmarkConsumer
	{
		void addMoveBookmark(CT_MoveBookmark moveBookmark);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);
		
		String pref = null;
		String value = null;
		// The prefix is fetched once and reused for all seven lookups, each keyed as the prefix
		// followed directly by the local name.
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		
		// Every attribute is optional, and an absent one leaves its field unchanged. Present
		// values, including colFirst, colLast and date, are stored as raw strings with no parsing.
		value =  attributes.getValue( pref + "id");
		if (value!=null) moveBookmark.id = value;
		
		
		value =  attributes.getValue( pref + "displacedByCustomXml");
		if (value!=null) moveBookmark.displacedByCustomXml = value;
		
		
		value =  attributes.getValue( pref + "colFirst");
		if (value!=null) moveBookmark.colFirst = value;
		
		
		value =  attributes.getValue( pref + "colLast");
		if (value!=null) moveBookmark.colLast = value;
		
		
		value =  attributes.getValue( pref + "name");
		if (value!=null) moveBookmark.name = value;
		
		
		value =  attributes.getValue( pref + "author");
		if (value!=null) moveBookmark.author = value;
		
		
		value =  attributes.getValue( pref + "date");
		if (value!=null) moveBookmark.date = value;
		
		this.parentConsumer.addMoveBookmark((this.moveBookmark));
	}


	
}
