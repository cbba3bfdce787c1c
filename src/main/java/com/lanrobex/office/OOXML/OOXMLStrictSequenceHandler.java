/*
 * Matches each child start tag against an ordered sequence of descriptors. The search resumes
 * after the last matched position, so children can only move forward through the sequence. A
 * matched descriptor's handler is started and pushed onto the parser stack, and a descriptor
 * without a handler turns the tag into an unknown tag.
 */
package com.lanrobex.office.OOXML;

import com.google.common.base.Preconditions;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OOXMLStrictSequenceHandler extends OOXMLSequenceHandler {

	public OOXMLStrictSequenceHandler(int namespaceID, String tagName) {
		super(namespaceID, tagName);
	}

	public OOXMLStrictSequenceHandler(String aTagName) {
		super(aTagName);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name,
			Attributes attr) throws SAXException {
		Preconditions.checkNotNull(_sequenceDescription);
		for (int i = lastPosInSequence; i < _sequenceDescription.length; i++) {
			OOXMLSequenceDescriptor sd = _sequenceDescription[i];
			OOXMLTagHandler[] th = new OOXMLTagHandler[1];
			if (sd.checkTag(name, parser, th)) {
				// Advancing past the match means the same descriptor is not tried again for a
				// later sibling.
				lastPosInSequence = i + 1;
				if (th[0] != null) {				
					th[0].StartParsingTag(name, attr, parser);
					parser.Push(th[0]);
				} else {
					parser.StartUnknownTag();
				}
				return;
			} else if (sd.required) {
				throw new OOXMLException();
			}
		}
		notFound(parser);
	}
	
	/**
	 * Called when current handler is called but current tag has no
	 * handlers to handle it.
	 */
	protected void notFound(OOXMLParser parser) throws OOXMLException {
		parser.StartUnknownTag();
	}
}
