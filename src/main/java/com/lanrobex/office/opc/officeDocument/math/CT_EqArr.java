/*
 * Collects child math elements in insertion order and serializes them inside one Office Math
 * element. serialize writes a start tag named by the caller, hands each child to its own serialize
 * with that child's getTagName, and writes the end tag, so nested calls build the XML tree.
 * isValidateMember reports whether a class fits here, but appendMember accepts any element.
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
public class CT_EqArr extends OfficeElement {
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

		// Only CT_EqArrPr, CT_OMathArg or their subclasses give true; for example a CT_OMathArg
		// child gives true and a CT_Char gives false.
		if (CT_EqArrPr.class.isAssignableFrom(c))
			return true;

		else if (CT_OMathArg.class.isAssignableFrom(c))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			// The members come from the element argument, not from this, and any argument that is
			// not a CT_EqArr fails here.
			CT_EqArr e = (CT_EqArr) element;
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
			// The failure is logged and rethrown, so the caller can tell that output stopped
			// partway.
			System.err.println("CT_EqArr");
			System.err.println(err);
			throw new RuntimeException("CT_EqArr", err);
		}
	}
}
