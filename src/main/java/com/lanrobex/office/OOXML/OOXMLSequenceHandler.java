/*
 * Matches child elements against an ordered array of descriptors, scanning forward from the last
 * match so that children are accepted only in sequence order. A match that has a handler is
 * started and pushed, while a match without a handler and any child that matches nothing are
 * skipped through the parser's unknown-tag handling.
 */
package com.lanrobex.office.OOXML;

import com.google.common.base.Preconditions;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public abstract class OOXMLSequenceHandler extends OOXMLFixedTagHandler {

	protected OOXMLSequenceDescriptor _sequenceDescription[];
	protected int lastPosInSequence;

	public OOXMLSequenceHandler(String aTagName) {
		super(aTagName);
	}

	public OOXMLSequenceHandler(int namespaceID, String tagName) {
		super(namespaceID, tagName);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name,
			Attributes attributes) throws SAXException {
		// Subclasses must fill the sequence before any child arrives.
		Preconditions.checkNotNull(_sequenceDescription);
		OOXMLSequenceDescriptor  sd;
		// With descriptors [a, b, c] and b last matched, a repeated b matches again because the
		// scan starts at b itself, while a later a is skipped.
		int i = lastPosInSequence;
		while (i < this._sequenceDescription.length) {
			sd = this._sequenceDescription[i];
			OOXMLTagHandler th[] = new OOXMLTagHandler[1];
			if (sd.checkTag(name, parser, th)) {
				lastPosInSequence = i;
				if (th[0] != null) {
					th[0].StartParsingTag(name, attributes, parser);
					parser.Push(th[0]);
				} else {
					parser.StartUnknownTag();
				}
				return;
			}
			++i;
		}
		parser.StartUnknownTag();
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		// The position resets so each new element scans from the first descriptor again.
		lastPosInSequence = 0;
	}

}
