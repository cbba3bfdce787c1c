/*
 * Holds one comment element read from slide XML. readAttributes fills the author index, the
 * optional date and the index from the element's attributes. childElement creates and stores a
 * handler for each position, text or extension-list child, and the parsed values end up in the
 * public fields.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.Offset;
import com.lanrobex.office.powerpoint.schema.simple.DateTimeType;
import com.lanrobex.office.powerpoint.schema.simple.StringType;

import java.util.Date;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_Comment
 * </p>
 * Comment
 */
public final class Comment extends ElementHandler {
	/**
	 * <p>
	 * pos
	 * </p>
	 * Comment Position
	 */
	public Offset position;
	/**
	 * <p>
	 * text
	 * </p>
	 * Text
	 */
	public StringType text;
	/**
	 * <p>
	 * extLst
	 * </p>
	 * Extension List with Modification Flag
	 */
	public ExtensionListModify extensions;
	/**
	 * <p>
	 * authorId
	 * </p>
	 * Author Index
	 */
	public long authorId;
	/**
	 * <p>
	 * dt
	 * </p>
	 * 
	 */
	public Date date;
	/**
	 * <p>
	 * idx
	 * </p>
	 * Index
	 */
	public long index;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = null;
		// authorId is required: when it is absent, getValue returns null and Long.parseLong throws
		// NumberFormatException, and the same holds for idx below.
		this.authorId = Long.parseLong(attributes.getValue("authorId"));
		// dt is optional; when it is absent, date stays null.
		val = attributes.getValue("dt");
		if (val != null) {
			this.date = DateTimeType.parseDate(val);
		}
		this.index = Long.parseLong(attributes.getValue("idx"));
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		// Each recognised child gets a fresh handler stored in its field, so a repeated pos, text
		// or extLst replaces the earlier one.
		if ("pos".equals(elementName)) {
			this.position = new Offset();
			handler = this.position;
		} else if ("text".equals(elementName)) {
			this.text = new StringType();
			handler = this.text;
		} else if ("extLst".equals(elementName)) {
			this.extensions = new ExtensionListModify();
			handler = this.extensions;
		} else {
			// Any other child name throws an unchecked exception naming the element and the child.
			throw new RuntimeException(
					"Element 'CT_Comment' sholdn't have child element '" + elementName
							+ "'!");
		}
		return handler;
	}
}
