/*
 * Holds an ordered list of child math elements and writes them as one Office Math element.
 * Children go in through appendMember, which performs no class check, and isValidateMember is the
 * separate test for which classes fit here. serialize opens the caller-named tag, delegates to
 * each child in the order they were added, then closes the tag.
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
public class CT_EqArrPr extends OfficeElement {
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
		// A null element throws NullPointerException here instead of returning false.
		Class<?> c = e.getClass();

		// Accepts CT_YAlign, CT_OnOff, CT_SpacingRule, CT_UnSignedInteger, CT_CtrlPr or any
		// subclass of them; for example a CT_OnOff gives true and a CT_FPr gives false.
		if (CT_YAlign.class.isAssignableFrom(c))
			return true;

		else if (CT_OnOff.class.isAssignableFrom(c))
			return true;

		else if (CT_OnOff.class.isAssignableFrom(c))
			return true;

		else if (CT_SpacingRule.class.isAssignableFrom(c))
			return true;

		else if (CT_UnSignedInteger.class.isAssignableFrom(c))
			return true;

		else if (CT_CtrlPr.class.isAssignableFrom(c))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			CT_EqArrPr e = (CT_EqArrPr) element;

			oSerializer
					.startTag(
							"http://schemas.openxmlformats.org/officeDocument/2006/math",
							sTagName);


			// The LinkedList iterator yields children in append order, so appending a CT_YAlign
			// and then a CT_CtrlPr writes them in that order.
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
			// Errors are printed and rethrown unchecked. A child that fails midway leaves this element's end
			// tag unwritten.
			System.err.println("CT_EqArrPr");
			System.err.println(err);
			throw new RuntimeException(err);
		}
	}
}
