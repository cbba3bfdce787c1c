package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * List of diagram layout definition headers.
 * 
 * <p>The child elements of this element are as follows:
 * <ul>
 * <li>layoutDefHdr ({@link CT_DiagramDefinitionHeader})</li>
 * </ul>
 */
@NotThreadSafe
public class CT_DiagramDefinitionHeaderLst extends com.lanrobex.office.opc.OfficeElement {
	private static final long serialVersionUID = -1L;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Accepts any element; validity is checked only by isValidateMember, which appendMember does
	 * not call.
	 */
	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	public boolean isValidateMember(OfficeElement e) {
		Class<? extends OfficeElement> clazz = e.getClass();

		if (CT_DiagramDefinitionHeader.class.isAssignableFrom(clazz))
			return true;

		return false;
	}

	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement c, XmlSerializer xml, String tag) {
		// A failing header is printed and passed on here, which also skips every later header.
		try {
			CT_DiagramDefinitionHeaderLst element = (CT_DiagramDefinitionHeaderLst) c;

			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);

			// An empty list still produces an empty start and end tag pair.
			Iterator<OfficeElement> iterator = element.getMembers();
			while (iterator.hasNext()) {
				com.lanrobex.office.opc.OfficeElement member = iterator
						.next();
				// Each header is written under its own getTagName, in append order.
				member.serialize(member, xml, member.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
		} catch (Exception e) {
			System.err.println("CT_DiagramDefinitionHeaderLst");
			System.err.println(e);
			throw new RuntimeException("CT_DiagramDefinitionHeaderLst", e);
		}
	}

	@Nonnull
	private List<com.lanrobex.office.opc.OfficeElement> members = new LinkedList<com.lanrobex.office.opc.OfficeElement>();
}
// end class CT_DiagramDefinitionHeaderLst
