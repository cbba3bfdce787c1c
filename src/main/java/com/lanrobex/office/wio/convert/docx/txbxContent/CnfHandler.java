/*
 * Reads the attributes of a cnfStyle element into one CT_Cnf built in the constructor and hands it
 * to the parent consumer once the start tag is parsed, since the element carries no children. Each
 * of the thirteen attributes is looked up under the prefix of the parser's namespace -1 and is
 * copied only when present, so absent ones keep whatever the CT_Cnf constructor set.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Cnf;

import org.xml.sax.Attributes;

/**
 * Reads a cnfStyle element (the conditional formatting mask and its flags). It has no children, so
 * it goes to the parent at the start tag.
 */
public class CnfHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface ICnfConsumer {
		void addCnfSytle(CT_Cnf elem);
	}

	private ICnfConsumer parentConsumer;

	private CT_Cnf elem;

	public CnfHandler(ICnfConsumer parentConsumer) {
		super("cnfStyle");
		this.parentConsumer = parentConsumer;
		elem = new CT_Cnf();
		elem.setTagName("cnfStyle");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		// Attributes are matched by qualified name with this prefix prepended, so with a prefix
		// such as w: the lookup for firstRow is w:firstRow.
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		String value;
		value = attributes.getValue(pref + "val");
		if (value != null)
			elem.val = value;
		value = attributes.getValue(pref + "firstRow");
		if (value != null)
			elem.firstRow = value;
		value = attributes.getValue(pref + "lastRow");
		if (value != null)
			elem.lastRow = value;
		value = attributes.getValue(pref + "firstColumn");
		if (value != null)
			elem.firstColumn = value;
		value = attributes.getValue(pref + "lastColumn");
		if (value != null)
			elem.lastColumn = value;
		value = attributes.getValue(pref + "oddVBand");
		if (value != null)
			elem.oddVBand = value;
		value = attributes.getValue(pref + "evenVBand");
		if (value != null)
			elem.evenVBand = value;
		value = attributes.getValue(pref + "oddHBand");
		if (value != null)
			elem.oddHBand = value;
		value = attributes.getValue(pref + "evenHBand");
		if (value != null)
			elem.evenHBand = value;
		value = attributes.getValue(pref + "firstRowFirstColumn");
		if (value != null)
			elem.firstRowFirstColumn = value;
		value = attributes.getValue(pref + "firstRowLastColumn");
		if (value != null)
			elem.firstRowLastColumn = value;
		value = attributes.getValue(pref + "lastRowFirstColumn");
		if (value != null)
			elem.lastRowFirstColumn = value;
		value = attributes.getValue(pref + "lastRowLastColumn");
		if (value != null)
			elem.lastRowLastColumn = value;
		// Handed over only after every attribute has been copied; nothing is added to the element
		// later.
		parentConsumer.addCnfSytle(elem);
	}
}
