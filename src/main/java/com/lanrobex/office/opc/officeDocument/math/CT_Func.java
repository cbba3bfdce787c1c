/*
 * Holds child math elements in insertion order and writes them as one element in the Office Math
 * namespace. serialize casts its argument, writes the caller-named start tag, calls serialize on
 * each child with that child's getTagName, and writes the end tag. isValidateMember tests for
 * CT_FuncPr, CT_OMathArg or their subclasses, and appendMember adds elements without that test.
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
public class CT_Func extends OfficeElement {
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
		// Passing null throws NullPointerException here.
		Class<?> c = e.getClass();

		// For example, a CT_FuncPr child gives true and a CT_FType gives false; subclasses of
		// either listed class also give true.
		if (CT_FuncPr.class.isAssignableFrom(c))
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
			// The cast precedes startTag, so a wrong argument type emits nothing before the
			// error is reported.
			CT_Func e = (CT_Func) element;
			oSerializer
					.startTag(
							"http://schemas.openxmlformats.org/officeDocument/2006/math",
							sTagName);


			// The members come from the cast argument rather than from this, and each child
			// supplies its own tag name.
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
			// Exceptions are printed and rethrown unchecked; partial output stays written.
			System.err.println("CT_Func");
			System.err.println(err);
			throw new RuntimeException(err);
		}
	}
}
