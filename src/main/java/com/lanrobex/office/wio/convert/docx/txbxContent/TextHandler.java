package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Text;

import java.nio.CharBuffer;

import org.xml.sax.Attributes;

public class TextHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface ITextConsumer {

		void addText(CT_Text text);
	}

	private CT_Text text;

	private ITextConsumer parentConsumer;

	public TextHandler(ITextConsumer parentConsumer, String tagName) {
		super(tagName);
		this.parentConsumer = parentConsumer;
		text = new CT_Text();
		text.setTagName(tagName);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// The text is handed over at tag end rather than at start, so the character data has
		// already been stored.
		parentConsumer.addText(text);
	}

	@Override
	public void StartParsingTag(String tagName, Attributes atts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(tagName, atts, parser);
		String pref = null;
		String val = null;

		if (parser.GetNameSpaceByID(-11) != null) {
			pref = parser.GetNameSpaceByID(-11).getPrefix();
		} else {
			/*
			 * GetNameSpaceByID(-11) can return null; fall back to the
			 * standard xml prefix.
			 */
			pref = "xml:";
		}

		// When no xml:space attribute is present, space keeps its initial value.
		val = atts.getValue(pref + "space");
		if (val != null) {
			text.space = val;
		}
	}

	@Override
	public void CharactersHandler(OOXMLParser parser, char[] ch, int start,
			int length) throws OOXMLException {

		CharBuffer cb = CharBuffer.wrap(ch, start, length);
		// Each call appends the latest slice to content, so earlier slices for this element are
		// kept. toString copies the chars out of ch.
		String slice = cb.toString();
		text.content = text.content == null ? slice : text.content + slice;
	}

}
