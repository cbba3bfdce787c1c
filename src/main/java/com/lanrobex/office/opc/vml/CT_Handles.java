/*
 * Models a VML handles element that groups CT_H children. appendMember records every child in
 * order and also keeps the CT_H ones in ct_h. serialize writes the element in the VML namespace,
 * with the children nested in append order, each under its own tag name.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Handles extends OfficeElement {
	private static final long serialVersionUID = -1;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	public List<CT_H> ct_h = new ArrayList<CT_H>();

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement office) {
		this.members.add(office);
		if (CT_H.class.isInstance(office))
			ct_h.add((CT_H) office);
	}

	public boolean isValidateMember(OfficeElement office) {
		Class<? extends OfficeElement> tclass = office.getClass();
		if (CT_H.class.isAssignableFrom(tclass))
			return true;
		return false;
	}

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer,
			String fname) {
		try {
			CT_Handles elem = (CT_Handles) obj;
			// Flushes pending output before opening the tag; obj, not this, is what gets written,
			// and an argument of another type fails the cast and lands in the catch below.
			serializer.flush();
			serializer.startTag("urn:schemas-microsoft-com:vml", fname);

			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement child = iter.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("urn:schemas-microsoft-com:vml", fname);
		} catch (Exception e) {
			// Failures are printed and rethrown unchecked so the caller sees them.
			System.err.println("CT_Handles");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
