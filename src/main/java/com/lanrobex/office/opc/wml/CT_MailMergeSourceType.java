/*
 * Models an element holding a required val attribute and an ordered child list, and writes it as
 * XML in the WordprocessingML main namespace. serialize emits the start tag, val, the children in
 * insertion order and the end tag. Any failure is printed and rethrown unchecked.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_MailMergeSourceType extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	public @Nonnull
	String  val;
	
	private @Nonnull
	List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) { 
		members.add(member); 
	}

	
	/**
	 * A null member throws NullPointerException; for any non-null member the answer is false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// fails on a null member
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String tag) {
		try {
			CT_MailMergeSourceType element = (CT_MailMergeSourceType) obj;
			
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
 			// val is required: if it is null, toString throws once the start tag is already
 			// written.
 			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", element.val.toString());
 			
			Iterator<OfficeElement> it = element.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// Recursion into each child uses that child's getTagName, so nested elements keep
				// their own names.
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
		} catch (Exception e) {
			// Exceptions are printed and rethrown to the caller.
			System.err.println("CT_MailMergeSourceType");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
			 	
	
}
