/*
 * Writes a straight-line path step containing point children. The pt field tracks the most
 * recently appended CT_AdjPoint2D. Appending two points leaves pt on the second, while both remain
 * in the member list and both are serialized.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Path2DLineTo extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Null until a point is appended; assigning it directly does not change the output, which
	 * comes from the member list.
	 */
	public CT_AdjPoint2D pt;

	@Nonnull
	private List<OfficeElement> members;


	public CT_Path2DLineTo() {
		super();
		members = new LinkedList<OfficeElement>();
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		if (CT_AdjPoint2D.class.isInstance(member))
			pt = (CT_AdjPoint2D) member;
	}

	/**
	 * Only CT_AdjPoint2D and its subclasses pass; a null member throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class cls = member.getClass();
		if (CT_AdjPoint2D.class.isAssignableFrom(cls))
			return true;
		else
			return false;
	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer xml,
			String tagName) {
		try {
			CT_Path2DLineTo object = (CT_Path2DLineTo) element;
			
			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);


			// Each child serializes itself under the tag name it reports, in append order.
			for (Iterator<OfficeElement> iterator = object.getMembers(); iterator.hasNext();) {
				OfficeElement el = iterator.next();
				el.serialize(el, xml, el.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		} catch (Exception e) {
			System.err.println("CT_Path2DLineTo");
			System.err.println(e);
		}
	}

}
