/*
 * Writes one Office Math element carrying an integer val attribute, plus any appended children.
 * serialize emits the caller-named start tag, the val attribute, each child under its own
 * getTagName in append order, and the end tag. isValidateMember accepts no class.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Integer255 extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * val must be non-null when serialize runs; null makes toString throw after the start tag has
	 * been written.
	 */
	@Nonnull
	public BigInteger val;

	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	public boolean isValidateMember(OfficeElement e) {
		// Null throws NullPointerException at getClass, and any other element returns false.
		e.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			CT_Integer255 e = (CT_Integer255) element;
			oSerializer
					.startTag(
							"http://schemas.openxmlformats.org/officeDocument/2006/math",
							sTagName);

			// The attribute must come before any child output, which XmlSerializer requires after
			// startTag; a val of 7 is written as "7".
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
			// Errors are printed and not rethrown, so the caller returns normally even when the
			// element is left unfinished.
			System.err.println("CT_Integer255");
			System.err.println(err);
		}
	}
}
