/*
 * Holds an ordered list of child math elements and writes them as one Office Math element.
 * serialize opens the caller-named tag, has each child write itself under its own getTagName in
 * insertion order, and closes the tag. isValidateMember accepts CT_Char, CT_TopBot, CT_CtrlPr and
 * their subclasses, and appendMember adds elements without checking them.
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
public class CT_GroupChrPr extends OfficeElement {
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
		Class<?> c = e.getClass();

		// For example, a CT_TopBot gives true and a CT_FPr gives false; a null argument throws at
		// getClass above.
		if (CT_Char.class.isAssignableFrom(c))
			return true;

		else if (CT_TopBot.class.isAssignableFrom(c))
			return true;

		else if (CT_TopBot.class.isAssignableFrom(c))
			return true;

		else if (CT_CtrlPr.class.isAssignableFrom(c))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			CT_GroupChrPr e = (CT_GroupChrPr) element;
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
			// Failures are printed here and not rethrown, so the caller returns normally even if a
			// child stopped partway and the end tag is missing.
			System.err.println("CT_GroupChrPr");
			System.err.println(err);
		}
	}
}
