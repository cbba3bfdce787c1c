/*
 * Holds a drawing element's identity and links: id, name, an optional descr and a hidden flag from
 * attributes. It also holds at most one click hyperlink, one hover hyperlink and one extension
 * list, each created as its child element arrives.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NonVisualDrawingProps extends ElementRecord {
	public long id;
	public String name;
	public String descr;
	public boolean hidden = false;
	public CT_Hyperlink hlinkClick;
	public CT_Hyperlink hlinkHover;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// id and name are required: without id, Long.parseLong(null) throws NumberFormatException,
		// and without name, new String(null) throws NullPointerException.
		value = attributes.getValue("id");
		this.id = Long.parseLong(value);
		value = attributes.getValue("name");
		this.name = new String(value);
		value = attributes.getValue("descr");
		// descr stays null when the attribute is absent.
		if (value != null) {
			this.descr = new String(value);
		}

		value = attributes.getValue("hidden");
		// hidden becomes true only for "1" or "true" in any case.
		if (value != null)
			this.hidden = Boolean.parseBoolean(value) || "1".equals(value) ? true : false;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each child creates a new record in its field and returns it. A repeated name overwrites
		// the field, and an unknown name throws RuntimeException.
		if ("hlinkClick".equals(name)) {
			this.hlinkClick = new CT_Hyperlink();
			return this.hlinkClick;
		} else if ("hlinkHover".equals(name)) {
			this.hlinkHover = new CT_Hyperlink();
			return this.hlinkHover;
		} else if ("extLst".equals(name)) {
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}

		throw new RuntimeException("Element 'CT_NonVisualDrawingProps' sholdn't have child element '" + name + "'!");
	}
}
