/*
 * Handles a picture element that lists three children, nvPicPr, blipFill and spPr, each marked
 * required. Only blipFill has a handler, a BlipFillHandler that passes the image fill to the given
 * PictureBuilder.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.PictureBuilder;
import com.lanrobex.office.OOXML.OOXMLFullStrictSequenceHandler;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;

public class PicHandler extends OOXMLFullStrictSequenceHandler {
	
	public PicHandler(PictureBuilder picBuilder) {
		// -1002 is the same namespace id PicSequenceDescriptor passes, so the element and its
		// children share one namespace.
		super(-1002, "pic");

		OOXMLSequenceDescriptor[] desc = { 
				new PicSequenceDescriptor("nvPicPr", null, true ), 
				new PicSequenceDescriptor("blipFill", new BlipFillHandler(picBuilder), true), 
				new PicSequenceDescriptor("spPr", null, true)
				};
		_sequenceDescription = desc;
	}

}
