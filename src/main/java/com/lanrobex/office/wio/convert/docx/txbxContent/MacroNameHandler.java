/*
 * Serves any element that carries a single prefixed val attribute. The caller picks the element
 * name to match, the val is copied into a CT_MacroName, and that object goes to the
 * IMacroNameConsumer on the start tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_MacroName;

import org.xml.sax.Attributes;

public class MacroNameHandler extends OOXMLFixedTagAttrOnlyHandler {
	private CT_MacroName macroName;

	private IMacroNameConsumer parentConsumer;

	public MacroNameHandler(IMacroNameConsumer parentConsumer, String name) {
		super(name);

		this.parentConsumer = parentConsumer;

		macroName = new CT_MacroName();
		// The stored tag name is always macroName, whatever name was passed to the constructor for
		// matching.
		macroName.setTagName("macroName");
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);

		String pref = null;
		String value = null;

		pref = parser.GetNameSpaceByID(-1).getPrefix();

		value = attrs.getValue(pref + "val");
		if (value != null) {
			macroName.val = value;
		}

		parentConsumer.addMacroName(macroName);
	}

	public interface IMacroNameConsumer {
		public void addMacroName(CT_MacroName m);
	}
}
