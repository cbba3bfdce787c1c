/*
 * Reads the val attribute of a pos element into a new CT_FtnPos and passes it to the parent at the
 * start tag, with no children to wait for.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_FtnPos;

import org.xml.sax.Attributes;

public class FtnPosHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IFtnPosConsumer {
		void addPos(CT_FtnPos pos);
	}

	private CT_FtnPos pos;

	private IFtnPosConsumer parentConsumer;

	public FtnPosHandler(IFtnPosConsumer parentConsumer) {
		super("pos");
		this.parentConsumer = parentConsumer;
		pos = new CT_FtnPos();
		pos.setTagName("pos");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		String nsPref = null;
		String strVal = null;
		nsPref = parser.GetNameSpaceByID(-1).getPrefix();

		// A missing val leaves the field as constructed; a present one is stored as text with no
		// check.
		strVal = attributes.getValue(nsPref + "val");
		if (strVal != null)
			pos.val = strVal;

		parentConsumer.addPos(pos);
	}

}
