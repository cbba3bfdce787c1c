/*
 * Stores an ordered list of child math elements and writes them as one Office Math element.
 * serialize opens the tag named by the caller, lets each child serialize itself under its own
 * getTagName in append order, and closes the tag. isValidateMember accepts only CT_CtrlPr and its
 * subclasses, and appendMember adds elements without checking them.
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
public class CT_FuncPr extends OfficeElement {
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
		// A null element throws at getClass instead of returning false.
		Class<?> c = e.getClass();

		// For example, a CT_CtrlPr child gives true and a CT_OMathArg gives false.
		if (CT_CtrlPr.class.isAssignableFrom(c))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			CT_FuncPr e = (CT_FuncPr) element;
			oSerializer
					.startTag(
							"http://schemas.openxmlformats.org/officeDocument/2006/math",
							sTagName);


			// With no appended children, the loop is skipped and only the start and end tags are
			// written.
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
			// Errors are logged and rethrown unchecked to the caller.
			System.err.println("CT_FuncPr");
			System.err.println(err);
			throw new RuntimeException(err);
		}
	}
}
