/*
 * Writes an office-namespace element with three optional string attributes, i, annotation and
 * contentType, and an ordered list of children. Callers fill the list with appendMember. serialize
 * then writes the start tag, each set attribute, the children in append order and the end tag. The
 * list is reached only through appendMember and the live iterator from getMembers.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Ink extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;
	@Nullable 
	public String i;

@Nullable 
	public String annotation;

@Nullable 
	public String contentType;

	public CT_Ink()
	{
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		// The iterator reads the list directly, so appending while iterating makes the next call
		// to next throw ConcurrentModificationException.
		return members.iterator();
	}

	public void appendMember(@Nonnull OfficeElement member) {
		members.add(member);
	}

	/**
	 * Rejects every member. The getClass call makes a null argument throw.
	 */
	public boolean isValidateMember(@Nonnull OfficeElement member) {
		member.getClass();
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagname) {
		
				try {
			
			// Values are read from the element argument, and a non-CT_Ink argument throws
			// ClassCastException, which the catch prints.
			CT_Ink elem = (CT_Ink) element;

			serializer.startTag("urn:schemas-microsoft-com:office:office", tagname); 
			// An attribute left null is not written.
			if (elem.i != null)
			serializer.attribute("", "i", elem.i.toString());
			// Attributes go out in the order i, annotation, contentType, and all of them precede
			// the children.
			if (elem.annotation != null)
			serializer.attribute("", "annotation", elem.annotation.toString());
			if (elem.contentType != null)
			serializer.attribute("", "contentType", elem.contentType.toString());

			// This loop's i is a local iterator and hides nothing on elem. The elem.i read above
			// is the field.
			for(Iterator<OfficeElement> i = elem.getMembers(); i.hasNext(); ) {
				OfficeElement cur = i.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}

			// endTag gets the same namespace and tagname as startTag so that the element closes
			// correctly.
			serializer.endTag("urn:schemas-microsoft-com:office:office", tagname); 
		} catch (Exception e) {
			System.err.println("CT_Ink");
			System.err.println(e);
		}
	}

}
