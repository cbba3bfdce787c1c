/*
 * Writes one Office Math element whose integer val becomes a namespaced attribute, followed by any
 * appended children. serialize opens the caller-named tag, adds val, serializes the children in
 * insertion order, and closes the tag. isValidateMember accepts no class.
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
public class CT_Integer2 extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * val must be set before serialize; a null val throws when the attribute is written and leaves
	 * the start tag open.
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
		// getClass throws for null, and every non-null element gets false.
		e.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			CT_Integer2 e = (CT_Integer2) element;
			oSerializer
					.startTag(
							"http://schemas.openxmlformats.org/officeDocument/2006/math",
							sTagName);

			// BigInteger.toString gives decimal digits, so a val of 12 is written as "12" and a
			// negative value keeps its minus sign.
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
			// The exception is printed and not rethrown, so the caller cannot tell that the output
			// stopped partway.
			System.err.println("CT_Integer2");
			System.err.println(err);
		}
	}
}
