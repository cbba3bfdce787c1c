/*
 * Writes one Office Math element whose string val is emitted as a namespaced attribute, followed
 * by any appended children. serialize opens the caller-named tag, adds val, serializes the
 * children in insertion order, and closes the tag. isValidateMember accepts no class.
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
public class CT_LimLoc extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * val must be assigned before serialize; a null value throws at toString after the start tag.
	 */
	@Nonnull
	public String val;

	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	public boolean isValidateMember(OfficeElement e) {
		// A null element throws here, and every other element gets false.
		e.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			CT_LimLoc e = (CT_LimLoc) element;
			oSerializer
					.startTag(
							"http://schemas.openxmlformats.org/officeDocument/2006/math",
							sTagName);

			// For a String, toString returns the same text, so val is written unchanged, and it
			// must precede any child output.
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
			// Failures are printed but not rethrown, so the caller returns normally even if the
			// output is unfinished.
			System.err.println("CT_LimLoc");
			System.err.println(err);
		}
	}
}
