/*
 * Applies text-body attributes to the text builder. When the element starts, it sets wrap mode and
 * vertical anchor. A normal-autofit child supplies font and line-spacing scaling. No child
 * sequence is declared, so child elements reach handleStartElement, which reads the autofit
 * attributes and then defers to the base class.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.text;

import com.lanrobex.office.OOXML.DrawML.DrawMLStrings;
import com.lanrobex.office.OOXML.DrawML.TextBuilder;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TextBodyPropertiesHandler extends OOXMLSequenceHandler {

	TextBuilder _builder;
	
	public TextBodyPropertiesHandler(TextBuilder builder) {
		super(null);
		_builder = builder;
		_sequenceDescription = new OOXMLSequenceDescriptor[0];
	}

	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		String wrap = getAttribute(attributes, "wrap", parser);
		if (wrap != null) {
			// Any wrap value other than "square" turns wrapping off; an absent attribute leaves
			// the builder unchanged.
			_builder.setWrapText(wrap.equals("square"));
		}
		boolean anchorCentered = false;
		{
			String anchorCtr = getAttribute(attributes, "anchorCtr",
					parser);
			if (anchorCtr != null) {
				anchorCentered = OOXMLBooleanValue
						.ParseString(anchorCtr);
			}
		}
		
		// Starts from the builder's current value, so an unrecognised anchor keeps it; if that
		// value is -1, centering is not added.
		int vert = _builder.getVAlign();
		String anchor = getAttribute(attributes, "anchor", parser);
		if (anchor != null) {
			if(anchor.equals("t")){
				vert = 0;
			}
			if(anchor.equals("ctr")){
				vert = 1;
			}
			if(anchor.equals("b")){
				vert = 2;
			}
			// Centered anchoring shifts 0, 1 and 2 to 3, 4 and 5; for example, anchor "b" with
			// anchorCtr true gives 5.
			if(anchorCentered && vert!=-1){
				vert+=3;//select proper adjusted value
			}
			_builder.setVAlign(vert);
		}
		super.StartParsingTag(name, attributes, parser);
	}
	
	public void handleStartElement(OOXMLParser parser, String name,
			Attributes attributes) throws SAXException {
		String tagName = StripTagName(name, parser.GetNameSpaceByID(-1000));
		if (tagName.equals(DrawMLStrings.TEXT_BODY_PROPS_NORMAL_AUTOFIT)) {
			String fontScaleStr = getAttribute(attributes, "fontScale",
					parser);
			if (fontScaleStr != null) {
				// Divided by 1000 with truncation, so 62500 becomes 62.
				int fontScale = Integer.parseInt(fontScaleStr) / 1000;
				_builder.setFontScale(fontScale);
			}
			String lnSpcReductionStr = getAttribute(attributes,
					"lnSpcReduction", parser);
			if (lnSpcReductionStr != null) {
				// Uses the same scaling as the font scale, so 20000 becomes 20, and it is passed
				// as the line scale.
				int lnSpcReduction = Integer.parseInt(lnSpcReductionStr) / 1000;
				_builder.setLineScale(lnSpcReduction);
			}

				
		}
		super.handleStartElement(parser, name, attributes);
	}
}
