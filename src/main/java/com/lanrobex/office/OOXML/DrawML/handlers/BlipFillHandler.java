/*
 * Parses a blipFill element as an ordered sequence: first a blip child, handled by a BlipHandler
 * that writes into the given PictureBuilder, then a srcRect with no handler, then one of tile or
 * stretch.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.PictureBuilder;
import com.lanrobex.office.OOXML.OOXMLChoiceSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.OOXMLTagHandler;

import java.util.HashMap;

public class BlipFillHandler extends OOXMLSequenceHandler {
	public BlipFillHandler(PictureBuilder picBuilder) {
		super(-1002,"blipFill");
		//Stretch or tile
		HashMap<String, OOXMLTagHandler> desc = new HashMap<String, OOXMLTagHandler>();
		desc.put("tile", null);
		desc.put("stretch", null);
		// The choice descriptor takes either tile or stretch in the third position, and both names
		// map to null handlers.
		OOXMLSequenceDescriptor blipChoice = new OOXMLChoiceSequenceDescriptor(-1000, desc);
		_sequenceDescription=new OOXMLSequenceDescriptor[]{
				new DMLSequenceDescriptor("blip",new BlipHandler(picBuilder)),
				new DMLSequenceDescriptor("srcRect",null),
				blipChoice};
	}
	
}
