/*
 * Represents a DrawingML element with no attributes and no accepted child types. serialize writes
 * an open and a close tag in the main DrawingML namespace with any appended members between them,
 * so with nothing appended it is written as an empty element.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextShapeAutofit extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Returns false for every element; the getClass call makes a null argument throw
	 * NullPointerException rather than return false.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tag) {
		try {

			// The caller picks the tag name, so the same class can be written under whatever
			// element name it is given.
			CT_TextShapeAutofit instance = (CT_TextShapeAutofit) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

			Iterator<OfficeElement> eleIter = instance.getMembers();
			while (eleIter.hasNext()) {
				OfficeElement e = eleIter.next();
				e.serialize(e, serializer, e.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
		} catch (Exception e) {
			System.err.println("CT_TextShapeAutofit");
			System.err.println(e);
			throw new RuntimeException("CT_TextShapeAutofit", e);
		}
	}
}
