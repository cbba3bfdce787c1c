/*
 * Stores child math elements in insertion order and writes them as one element in the Office Math
 * namespace. serialize emits the caller-named start tag, asks each child to serialize itself under
 * its own getTagName, and emits the end tag. isValidateMember tests a class against CT_FPr and
 * CT_OMathArg, while appendMember adds whatever it is given.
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
public class CT_F extends OfficeElement {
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

		// Subclasses match as well; a CT_FPr followed by two CT_OMathArg children all give true,
		// while a CT_Char gives false.
		if (CT_FPr.class.isAssignableFrom(c))
			return true;

		else if (CT_OMathArg.class.isAssignableFrom(c))
			return true;

		else if (CT_OMathArg.class.isAssignableFrom(c))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			CT_F e = (CT_F) element;
			oSerializer
					.startTag(
							"http://schemas.openxmlformats.org/officeDocument/2006/math",
							sTagName);


			// Children are written in the order appendMember received them, and each child names
			// its own tag through getTagName.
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
			// Exceptions are logged to standard error and propagated to the caller; partial
			// output may remain.
			System.err.println("CT_F");
			System.err.println(err);
			throw new RuntimeException("CT_F", err);
		}
	}
}
