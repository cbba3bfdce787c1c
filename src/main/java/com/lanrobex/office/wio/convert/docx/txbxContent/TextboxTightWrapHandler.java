/*
 * Reads a textboxTightWrap element into a CT_TextboxTightWrap. The tag name is fixed in the
 * constructor, and StartParsingTag copies the val attribute and then passes the object to the
 * parent consumer, so the parent gets it before the element closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_TextboxTightWrap;

import org.xml.sax.Attributes;

public class TextboxTightWrapHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface ITextboxTightWrapConsumer {
		public void addTextboxTightWrap(CT_TextboxTightWrap textboxTightWrap);
	}

	private CT_TextboxTightWrap textboxTightWrap;
	private ITextboxTightWrapConsumer parentConsumer;

	public TextboxTightWrapHandler(ITextboxTightWrapConsumer parentConsumer) {
		super("textboxTightWrap");
		this.parentConsumer = parentConsumer;
		textboxTightWrap = new CT_TextboxTightWrap();
		textboxTightWrap.setTagName("textboxTightWrap");
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser)
			throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		String pref = null;
		String val = null;
		// The prefix is joined directly to "val". A document that writes the attribute with any
		// other prefix therefore leaves val unset.
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		val = atts.getValue(pref + "val");
		if (val != null) {
			textboxTightWrap.val = val;
		}
		parentConsumer.addTextboxTightWrap(textboxTightWrap);
	}

}
