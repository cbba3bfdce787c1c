/*
 * Collects the splitter settings of a frameset: a twips width, a color and two on/off flags, each
 * read from a child element. No attributes are read, and unknown children throw a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FramesetSplitbar extends ElementRecord {
	public CT_TwipsMeasure w2;
	public CT_Color color;
	public CT_OnOff noBorder;
	public CT_OnOff flatBorders;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// The child named w is stored in the w2 field; a repeated child replaces the earlier
		// record.
		if ("w".equals(localName)) {
			w2 = new CT_TwipsMeasure();
			return w2;
		} else if ("color".equals(localName)) {
			color = new CT_Color();
			return color;
		} else if ("noBorder".equals(localName)) {
			noBorder = new CT_OnOff();
			return noBorder;
		} else if ("flatBorders".equals(localName)) {
			flatBorders = new CT_OnOff();
			return flatBorders;
		} else {
			throw new RuntimeException("Element 'CT_FramesetSplitbar' sholdn't have child element '"
					+ localName + "'!");
		}
	}
}
