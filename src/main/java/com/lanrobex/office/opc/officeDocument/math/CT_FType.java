/*
 * Writes one Office Math element that carries a val attribute and any appended children. serialize
 * opens the caller-named tag, adds val as a namespaced attribute, lets each child write itself in
 * insertion order, then closes the tag. isValidateMember accepts no class.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_FType extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * val must be set before serialize; if it is null, toString throws after the start tag has
	 * been written.
	 */
	@Nonnull
	public String val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	public boolean isValidateMember(OfficeElement e) {
		// getClass throws for a null element, and every non-null element gets false.
		e.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			CT_FType e = (CT_FType) element;
			oSerializer
					.startTag(
							"http://schemas.openxmlformats.org/officeDocument/2006/math",
							sTagName);

			// XmlSerializer accepts attributes only between startTag and the first content, so val
			// has to be written before any child is serialized.
			oSerializer
					.attribute(
							"http://schemas.openxmlformats.org/officeDocument/2006/math",
							"val",


		e.val.toString()		);



			Iterator<OfficeElement> iterator = e.getMembers();
			while (iterator.hasNext()) {
				OfficeElement m = iterator.next();
				m.serialize(m, oSerializer, m.getTagName());

			}

			oSerializer
					.endTag(
							"http://schemas.openxmlformats.org/officeDocument/2006/math",
							sTagName);
		}catch(Exception err)
		{
			// Logged and passed on to the caller as an unchecked exception.
			System.err.println("CT_FType");
			System.err.println(err);
			throw new RuntimeException("CT_FType", err);
		}
	}
}
