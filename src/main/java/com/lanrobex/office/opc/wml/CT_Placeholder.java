/*
 * Wraps the docPart child of a WordprocessingML placeholder element. appendMember keeps every
 * child in order for output and points docPart at the most recent CT_String appended. serialize
 * writes the element and its children from the member list alone.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Placeholder extends OfficeElement {
	private static final long serialVersionUID = -1L;

	private static final String NS_WML = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	/*
	 * SUB-ELEMENTS
	 */

	public CT_String docPart;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);

		// Any CT_String sets docPart whatever its tag name. A second one replaces the field while
		// both stay in the list and are both serialized.
		if (CT_String.class.isInstance(member)) {
			CT_String e = (CT_String) member;

			this.docPart = e;

		}
	}
	
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls = member.getClass();


		// isAssignableFrom on the runtime class accepts CT_String or any subclass of it. A null
		// member has already thrown NullPointerException at getClass above.
		if (CT_String.class.isAssignableFrom(cls)) return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer xml, String name) {
		try {
			CT_Placeholder elem = (CT_Placeholder)e;

			xml.startTag(NS_WML, name);

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize(child, xml, child.getTagName());
			}

			xml.endTag(NS_WML, name);
		} catch (Exception exc) {
			System.err.println("CT_Placeholder");
			System.err.println(exc);
		}
	}

}
