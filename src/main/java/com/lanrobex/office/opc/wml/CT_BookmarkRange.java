/*
 * Represents a range marker whose id and optional column bounds are BigInteger values, with no
 * name attribute, and writes it as a single element in the main wordprocessingml namespace.
 * serialize emits the attributes and then any appended children, while isValidateMember rejects
 * every element.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_BookmarkRange extends OfficeElement {
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	private static final long serialVersionUID = -1L;


	// A unique identifier for this range marker that can be used
   	// to correctly identify this specific range marker amongst
   	// other range markers in this document.
   	@Nonnull
   	public BigInteger id;
   	@Nullable
   	public String displacedByCustomXml;


   	/**
   	 * colFirst and colLast are written with BigInteger.toString, so a value of 3 appears as the
   	 * decimal text 3; null omits the attribute.
   	 */
   	@Nullable
   	public BigInteger colFirst;

   	@Nullable
   	public BigInteger colLast;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement newMember) {
		members.add(newMember);

	}

	/**
	 * Always false for a non-null element; a null argument throws NullPointerException from
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement newMember) {
		Class<? extends OfficeElement> newMemberClass = newMember.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer,
			String tag) {
		try {
			final CT_BookmarkRange realObj = (CT_BookmarkRange) obj;

			// Declare the root namespace and tag. 
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			// id must be set: a null id throws here, after startTag, and the catch leaves the
			// element unclosed.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", realObj.id.toString());
			if (realObj.displacedByCustomXml != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displacedByCustomXml", realObj.displacedByCustomXml.toString());
			}
			if (realObj.colFirst != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colFirst", realObj.colFirst.toString());
			}
			if (realObj.colLast != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colLast", realObj.colLast.toString());
			}

			// Append members.
			Iterator<OfficeElement> memberIT = realObj.getMembers();
			// Children appended despite isValidateMember's answer are written after the
			// attributes, in append order.
			while (memberIT.hasNext()) {
				OfficeElement currentMemberElement = memberIT.next();
				currentMemberElement.serialize(currentMemberElement, serializer, currentMemberElement.getTagName());
			}

			// Finish this tag.
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);

		} catch (Exception x) {
			// Errors are reported on standard error with the class name and are not rethrown.
			System.err.println("CT_BookmarkRange");
			System.err.println(x);
		}
	}


}
