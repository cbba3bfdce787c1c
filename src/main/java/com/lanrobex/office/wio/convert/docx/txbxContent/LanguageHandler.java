/*
 * Copies up to three prefixed attributes of a lang element, val, eastAsia and bidi, into a
 * CT_Language. The object is handed to the ILanguageConsumer when the start tag is parsed.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Language;

import org.xml.sax.Attributes;

public class LanguageHandler extends OOXMLFixedTagAttrOnlyHandler {
	private CT_Language lang;

	private ILanguageConsumer parentConsumer;

	public LanguageHandler(ILanguageConsumer parentConsumer) {
		super("lang");

		this.parentConsumer = parentConsumer;

		lang = new CT_Language();
		lang.setTagName("lang");
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);

		String pref = null;
		String value = null;

		pref = parser.GetNameSpaceByID(-1).getPrefix();

		// Each attribute is checked on its own, so any subset may be present; a missing one leaves
		// its field untouched. The single value variable holds each lookup in turn.
		value = attrs.getValue(pref + "val");
		if (value != null) {
			lang.val = value;
		}

		value = attrs.getValue(pref + "eastAsia");
		if (value != null) {
			lang.eastAsia = value;
		}

		value = attrs.getValue(pref + "bidi");
		if (value != null) {
			lang.bidi = value;
		}

		parentConsumer.addLanguage(lang);
	}

	public interface ILanguageConsumer {
		public void addLanguage(CT_Language l);
	}
}
