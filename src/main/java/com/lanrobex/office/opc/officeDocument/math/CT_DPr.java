/*
 * Keeps an ordered list of child math elements and writes them out as one element in the Office
 * Math namespace. appendMember adds children in call order without checking their class, and
 * isValidateMember is a separate test. serialize opens a tag named by the caller, lets each child
 * write itself under its own getTagName, then closes the tag.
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
public class CT_DPr extends OfficeElement {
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
		// A null argument throws NullPointerException here rather than yielding false.
		Class<?> c = e.getClass();

		// isAssignableFrom also matches subclasses, so a subclass of CT_Shp or CT_CtrlPr returns
		// true as well.
		if (CT_Char.class.isAssignableFrom(c))
			return true;

		else if (CT_Char.class.isAssignableFrom(c))
			return true;

		else if (CT_Char.class.isAssignableFrom(c))
			return true;

		else if (CT_OnOff.class.isAssignableFrom(c))
			return true;

		else if (CT_Shp.class.isAssignableFrom(c))
			return true;

		else if (CT_CtrlPr.class.isAssignableFrom(c))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			CT_DPr e = (CT_DPr) element;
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
			// Any failure, including a ClassCastException for a wrong element type, is printed
			// here and not rethrown, so the caller returns normally and the tag may be left open.
			System.err.println("CT_DPr");
			System.err.println(err);
		}
	}
}
