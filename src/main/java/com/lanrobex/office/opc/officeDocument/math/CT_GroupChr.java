/*
 * Keeps child math elements in insertion order and serializes them as one element in the Office
 * Math namespace. serialize writes the caller-named start tag, delegates to each child with that
 * child's getTagName, and writes the end tag, so nested calls produce the tree. isValidateMember
 * checks for CT_GroupChrPr or CT_OMathArg, and appendMember does not consult it.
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
public class CT_GroupChr extends OfficeElement {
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
		// A null argument throws NullPointerException here.
		Class<?> c = e.getClass();

		// Subclasses of either listed class also give true; for example a CT_Char gives false.
		if (CT_GroupChrPr.class.isAssignableFrom(c))
			return true;

		else if (CT_OMathArg.class.isAssignableFrom(c))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer oSerializer,
			String sTagName) {
		try {
			// A non-CT_GroupChr argument fails this cast before any output is written.
			CT_GroupChr e = (CT_GroupChr) element;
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
			// A failure is printed and rethrown unchecked, and output already emitted remains.
			System.err.println("CT_GroupChr");
			System.err.println(err);
			throw new RuntimeException(err);
		}
	}
}
