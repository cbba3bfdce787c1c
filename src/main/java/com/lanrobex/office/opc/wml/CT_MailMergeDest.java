/*
 * Models a mail-merge destination element that carries a required val attribute and any number of
 * ordered child elements. serialize emits the start tag in the main namespace, then val, then each
 * appended child under that child's own tag, then the end tag. Errors are printed and rethrown
 * unchecked.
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
public class CT_MailMergeDest extends OfficeElement {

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
	 * Throws NullPointerException for a null member and returns false for any other, so no child
	 * is accepted by this check.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// fails on a null member
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String tag) {
		try {
			CT_MailMergeDest element = (CT_MailMergeDest) obj;
			
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
 			// val must be set before serialize runs: a null val fails here, after the start tag is
 			// written.
 			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", element.val.toString());
 			
			Iterator<OfficeElement> it = element.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// Iteration follows insertion order, so children appear in the XML in the order
				// appendMember received them.
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
		} catch (Exception e) {
			// Exceptions are printed, then rethrown unchecked so the caller sees the failure.
			System.err.println("CT_MailMergeDest");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
			 	
	
}
