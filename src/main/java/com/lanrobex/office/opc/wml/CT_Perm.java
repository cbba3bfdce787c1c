/*
 * Models a WordprocessingML permission marker with a required id and an optional
 * displacedByCustomXml attribute. It is written as one element carrying those attributes, followed
 * by any appended children in order. isValidateMember accepts no child type, though appendMember
 * stores whatever it is given.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Perm extends OfficeElement {
	private static final long serialVersionUID = -1L;

	private static final String NS_WML = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	/*
	 * ATTRIBUTES
	 */

	@Nonnull public String id;
	@Nullable
	public String displacedByCustomXml;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}
	
	public boolean isValidateMember(OfficeElement member) {
		// A null member throws NullPointerException at getClass; any other member gets false.
		Class<? extends OfficeElement> cls = member.getClass();


		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer xml, String name) {
		try {
			CT_Perm elem = (CT_Perm)e;

			xml.startTag(NS_WML, name);

			// id must be set before serializing. A null id throws here after the start tag is out,
			// and the catch below reports it and passes it on to the caller.
			xml.attribute(NS_WML, "id", elem.id.toString());
			// Written only when set. It must follow id and precede the children, since
			// XmlSerializer accepts attributes only right after startTag.
			if (elem.displacedByCustomXml != null)
				xml.attribute(NS_WML, "displacedByCustomXml", elem.displacedByCustomXml.toString());

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize(child, xml, child.getTagName());
			}

			xml.endTag(NS_WML, name);
		} catch (Exception exc) {
			System.err.println("CT_Perm");
			System.err.println(exc);
			// Wrapped in an unchecked exception named after the class, so the caller sees which
			// element failed while the two printed lines go to standard error.
			throw new IllegalStateException("CT_Perm", exc);
		}
	}

}
