/*
 * Models a VML formulas element. appendMember adds children in order and also indexes any CT_F
 * among them in ct_fs. serialize writes the element in the VML namespace, with each child
 * serialized under its own tag name in insertion order. isValidateMember lets a caller test a
 * candidate child before appending it.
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
public class CT_Formulas extends OfficeElement {
	private static final long serialVersionUID = -1;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	public List<CT_F> ct_fs = new ArrayList<CT_F>();

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement office) {
		this.members.add(office);
		if (CT_F.class.isInstance(office))
			ct_fs.add((CT_F) office);
	}

	/**
	 * Accepts CT_F and its subclasses; office must be non-null because its class is read.
	 */
	public boolean isValidateMember(OfficeElement office) {
		Class<? extends OfficeElement> tclass = office.getClass();
		if (CT_F.class.isAssignableFrom(tclass))
			return true;
		return false;
	}

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer,
			String fname) {
		try {
			// Casts obj rather than using this, so an argument of another type fails here and is
			// rethrown wrapped by the catch below.
			CT_Formulas elem = (CT_Formulas) obj;
			serializer.flush();
			serializer.startTag("urn:schemas-microsoft-com:vml", fname);

			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement child = iter.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("urn:schemas-microsoft-com:vml", fname);
		} catch (Exception e) {
			System.err.println("CT_Formulas");
			System.err.println(e);
			throw new IllegalStateException("CT_Formulas", e);
		}
	}

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
}
