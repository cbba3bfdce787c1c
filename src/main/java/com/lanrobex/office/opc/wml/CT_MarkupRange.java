/*
 * Models a range-marker element that has a required id, an optional displacedByCustomXml attribute
 * and an ordered list of child elements. serialize opens the tag in the WordprocessingML main
 * namespace and writes id. It writes displacedByCustomXml only when that field is set, emits each
 * child under its own tag in insertion order, and closes the tag. Failures are printed and
 * rethrown as a RuntimeException.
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
public class CT_MarkupRange extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	public @Nonnull
	String  id;
	public @Nullable
	String  displacedByCustomXml;
	
	private @Nonnull
	List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) { 
		members.add(member); 
	}

	
	/**
	 * A null member throws NullPointerException; every non-null member is reported as not valid.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// fails on a null member
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String tag) {
		try {
			CT_MarkupRange element = (CT_MarkupRange) obj;
			
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
 			// id is required: a null id throws after the start tag is written, and the error then
 			// surfaces through the catch below.
 			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", element.id.toString());
 			// When the field is null the attribute is left out of the output entirely, so an unset
 			// value never appears in the XML.
 			if (element.displacedByCustomXml != null)
 				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displacedByCustomXml", element.displacedByCustomXml.toString());
 			
			Iterator<OfficeElement> it = element.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// Children follow both attributes and are written in the order appendMember
				// received them.
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
		} catch (Exception e) {
			// Exceptions are printed, then rethrown so the caller sees the failure.
			System.err.println("CT_MarkupRange");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
			 	
	
}
