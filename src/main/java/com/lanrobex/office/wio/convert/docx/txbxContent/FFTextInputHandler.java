/*
 * Builds one CT_FFTextInput from a textInput element while the document streams past.
 * handleStartElement sends each known child element to its own child handler. That handler calls
 * back into one of the three add methods here, and each callback appends to the same textInput
 * object in the order the children arrive. The finished object reaches the parent consumer only
 * when the element closes, so the parent never sees a partly filled one.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_DecimalNumber;
import com.lanrobex.office.opc.wml.CT_FFTextInput;
import com.lanrobex.office.opc.wml.CT_FFTextType;
import com.lanrobex.office.opc.wml.CT_String;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FFTextInputHandler extends OOXMLFixedTagWithChildrenHandler implements
	FFTextTypeHandler.IFFTextTypeConsumer,
	StringHandler.IStringConsumer,
	DecimalNumberHandler.IDecimalNumberConsumer {
	public interface IFFTextInputConsumer {
		void addTextInput(CT_FFTextInput textInput);
	}

	private CT_FFTextInput textInput;

	private IFFTextInputConsumer parentConsumer;

	public FFTextInputHandler(IFFTextInputConsumer parentConsumer) {
		super("textInput");
		this.parentConsumer = parentConsumer;
		// The object is created once per handler, so each handler instance serves exactly one
		// textInput element.
		textInput = new CT_FFTextInput();
		textInput.setTagName("textInput");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// The parent call comes after super.OnTagEnd, so the base class completes its end-of-tag
		// step before the object is handed over.
		super.OnTagEnd(parser);
		parentConsumer.addTextInput(textInput);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name,
			Attributes attributes) throws SAXException {
		String tagName = StripTagName(name, parser);
		if ("type".equals(tagName)) {
			StartAndPushHandler(new FFTextTypeHandler(this), parser, name,
					attributes);
		} else if ("default2".equals(tagName)) {
			// Both default2 and format reach addString, and this class cannot tell them apart
			// there; only the tag name given to each StringHandler differs.
			StartAndPushHandler(new StringHandler(this, "default2"), parser,
					name, attributes);
		} else if ("maxLength".equals(tagName)) {
			StartAndPushHandler(new DecimalNumberHandler(this, "maxLength"),
					parser, name, attributes);
		} else if ("format".equals(tagName)) {
			StartAndPushHandler(new StringHandler(this, "format"), parser, name,
					attributes);
		} else
			parser.StartUnknownTag();
	}

	@Override
	public void addTextType(CT_FFTextType type) {
		textInput.appendMember(type);
	}

	@Override
	public void addString(CT_String string) {
		textInput.appendMember(string);
	}

	@Override
	public void addDecimalNumber(CT_DecimalNumber decimalNumber) {
		textInput.appendMember(decimalNumber);
	}
}
