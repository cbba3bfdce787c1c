/*
 * Builds a CT_TextScale for a "w" element from its attributes alone. The parent receives it as
 * soon as the start tag is read, because this handler collects nothing after the start tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_TextScale;

import org.xml.sax.Attributes;

public class TextScaleHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface ITextScaleConsumer {
		public void addW(CT_TextScale w);
	}

	private CT_TextScale textScale;
	private ITextScaleConsumer parentConsumer;

	public TextScaleHandler(ITextScaleConsumer parentConsumer) {
		super("w");
		this.parentConsumer = parentConsumer;
		textScale = new CT_TextScale();
		textScale.setTagName("w");
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser)
			throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		String pref = null;
		String val = null;
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		// The lookup is by qualified name, so the attribute must carry the parser's prefix. When
		// it is absent, val keeps whatever value CT_TextScale starts with.
		val = atts.getValue(pref + "val");
		if (val != null) {
			textScale.val = val;
		}
		parentConsumer.addW(textScale);
	}

}
