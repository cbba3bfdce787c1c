/*
 * Keeps an ordered list of child math elements and writes them as one Office Math element.
 * serialize opens the tag named by the caller, delegates to each child with that child's
 * getTagName in insertion order, and closes the tag. isValidateMember reports whether an element
 * is a CT_FType or a CT_CtrlPr, or a subclass of either, and appendMember adds an element without
 * calling it.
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
public class CT_FPr extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	public boolean isValidateMember(OfficeElement e) {
		// A null argument throws at getClass rather than returning false.
		Class<?> c = e.getClass();

		if (CT_FType.class.isAssignableFrom(c))
			return true;

		else if (CT_CtrlPr.class.isAssignableFrom(c))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			// If the argument is not a CT_FPr, the ClassCastException reaches the catch block
			// before any tag is written.
			CT_FPr e = (CT_FPr) element;
			oSerializer
					.startTag(
							"http://schemas.openxmlformats.org/officeDocument/2006/math",
							sTagName);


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
			// The failure is printed and rethrown unchecked, since the end tag may be absent.
			System.err.println("CT_FPr");
			System.err.println(err);
			throw new RuntimeException(err);
		}
	}
}
