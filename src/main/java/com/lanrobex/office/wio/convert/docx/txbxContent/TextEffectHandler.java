/*
 * Turns one attribute-only element into a CT_TextEffect. The constructor prepares the object with
 * its tag name, and StartParsingTag copies the prefixed val attribute into it, then hands it
 * straight to the parent consumer.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_TextEffect;

import org.xml.sax.Attributes;

public class TextEffectHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface ITextEffectConsumer {
		public void addEffect(CT_TextEffect textEffect);
	}

	private CT_TextEffect effect;
	private ITextEffectConsumer parentConsumer;

	public TextEffectHandler(ITextEffectConsumer parentConsumer) {
		super("effect");
		this.parentConsumer = parentConsumer;
		effect = new CT_TextEffect();
		effect.setTagName("effect");
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser)
			throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		String pref = null;
		String val = null;
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		// Attributes.getValue(String) matches the qualified name, so val is found only when the
		// attribute is written with the parser's namespace prefix.
		val = atts.getValue(pref + "val");
		if (val != null) {
			effect.val = val;
		}
		parentConsumer.addEffect(effect);
	}

}
