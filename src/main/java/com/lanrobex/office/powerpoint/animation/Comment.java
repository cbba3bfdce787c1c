/*
 * Holds one slide comment: its author id, index and optional date from attributes, and handlers
 * for its position, text and extension list children; an unknown child throws.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.CommentPosition;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.xmltypes.DateTimeType;
import com.lanrobex.office.powerpoint.xmltypes.StringType;

import java.util.Date;

import org.xml.sax.Attributes;

public final class Comment extends XmlElementHandler {

	public ExtensionListModify extensionList;
	public CommentPosition position;
	public StringType text;

	public Date date;

	public long authorId;

	public long index;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		// authorId and idx are required: when either is missing, getValue returns null and
		// Long.parseLong throws NumberFormatException.
		authorId = Long.parseLong(attributes.getValue("authorId"));

		// The dt text is converted by DateTimeType.parseDateTime; without dt the date stays null.
		if ((attr = attributes.getValue("dt")) != null)
			date = DateTimeType.parseDateTime(attr);

		index = Long.parseLong(attributes.getValue("idx"));
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("pos".equals(qName)) {
			position = new CommentPosition();
			return position;
		} else if ("text".equals(qName)) {
			text = new StringType();
			return text;
		} else if ("extLst".equals(qName)) {
			extensionList = new ExtensionListModify();
			return extensionList;
		}
		throw new RuntimeException("Element 'CT_Comment' sholdn't have child element '" + qName + "'!");
	}

}
