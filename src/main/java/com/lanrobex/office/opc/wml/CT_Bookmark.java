/*
 * Represents a range marker with a required id and name plus three optional attributes, and writes
 * it as a single element in the main wordprocessingml namespace. serialize emits the attributes
 * and then any appended children. isValidateMember accepts nothing, so callers that check first
 * leave the member list empty.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Bookmark extends OfficeElement {
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	private static final long serialVersionUID = -1L;


	// A unique identifier for this range marker that can be used
   	// to correctly identify this specific range marker amongst
   	// other range markers in this document.
   	@Nonnull
   	public String id;
   	@Nullable
   	public String displacedByCustomXml;


   	@Nullable
   	public String colFirst;
   	@Nullable
   	public String colLast;

   	/**
   	 * Required like id: serialize calls toString on it unconditionally, so a null name throws
   	 * after startTag and the element is left open.
   	 */
   	@Nonnull
   	public String name;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement newMember) {
		members.add(newMember);

	}

	/**
	 * Returns false for every non-null element, so a caller that checks first never appends; a
	 * null argument throws NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement newMember) {
		Class<? extends OfficeElement> newMemberClass = newMember.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer,
			String tag) {
		try {
			final CT_Bookmark realObj = (CT_Bookmark) obj;

			// Declare the root namespace and tag. 
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			// id is written unconditionally; when it is null, the NullPointerException goes to the
			// catch, and the remaining attributes and endTag are skipped.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", realObj.id.toString());
			// The optional attributes are written only when non-null, in the fixed order
			// displacedByCustomXml, colFirst, colLast, and always before name.
			if (realObj.displacedByCustomXml != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displacedByCustomXml", realObj.displacedByCustomXml.toString());
			}
			if (realObj.colFirst != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colFirst", realObj.colFirst.toString());
			}
			if (realObj.colLast != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colLast", realObj.colLast.toString());
			}
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name", realObj.name.toString());

			// Append members.
			Iterator<OfficeElement> memberIT = realObj.getMembers();
			while (memberIT.hasNext()) {
				OfficeElement currentMemberElement = memberIT.next();
				currentMemberElement.serialize(currentMemberElement, serializer, currentMemberElement.getTagName());
			}

			// Finish this tag.
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);

		} catch (Exception x) {
			// Errors are printed with the class name, not rethrown.
			System.err.println("CT_Bookmark");
			System.err.println(x);
		}
	}


}
