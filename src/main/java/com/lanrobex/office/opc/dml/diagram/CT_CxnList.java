package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <h3><b>CxnList (Connection List)</b></h3>
 * 
 * <p>This element specifies a collection of connections in the diagram.
 * 
 * <p>The child elements of this element are as follows:
 * <ul>
 * <li>cxn ({@link CT_Cxn})</li>
 * </ul>
 */
@NotThreadSafe
public class CT_CxnList extends
        com.lanrobex.office.opc.OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Live iterator in append order; serialize writes members in exactly this order.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * No type check here: isValidateMember is separate, so callers must call it before appending.
	 */
	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	public boolean isValidateMember(OfficeElement e) {
		Class<? extends OfficeElement> clazz = e.getClass();

		// isAssignableFrom also admits subclasses of CT_Cxn; a null argument fails at getClass.
		if (CT_Cxn.class.isAssignableFrom(clazz))
			return true;

		return false;
	}

	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement c,
			XmlSerializer xml, String tag) {
		// Exceptions, including a failed cast of c, are printed and rethrown unchecked, so the
		// caller sees the failure.
		try {
			CT_CxnList element = (CT_CxnList) c;

			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);

			Iterator<OfficeElement> iterator = element.getMembers();
			while (iterator.hasNext()) {
				com.lanrobex.office.opc.OfficeElement member = iterator
						.next();
				member.serialize(member, xml, member.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
		} catch (Exception e) {
			System.err.println("CT_CxnList");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}

	@Nonnull
	private List<com.lanrobex.office.opc.OfficeElement> members = new LinkedList<com.lanrobex.office.opc.OfficeElement>();
}
// end class CT_CxnList
