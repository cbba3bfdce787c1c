/*
 * Models a mail-merge settings element that has no attributes and holds child elements in
 * insertion order. serialize wraps those children in a start and end tag in the WordprocessingML
 * main namespace. isValidateMember accepts a candidate child when its class is, or extends, one of
 * the listed element types. appendMember adds without checking, so a caller that wants validation
 * must call isValidateMember first. Any failure during serialize is rethrown as a
 * RuntimeException.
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
public class CT_MailMerge extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	private @Nonnull
	List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) { 
		members.add(member); 
	}

	
	/**
	 * Each test uses isAssignableFrom, so subclasses of a listed type also pass; a null member
	 * throws NullPointerException at getClass. For example, a CT_Odso child returns true at the
	 * last test, and an unlisted class falls through to false.
	 */
	public boolean isValidateMember(OfficeElement member) { 
		Class<? extends OfficeElement> clz = member.getClass();
		if (CT_MailMergeDocType.class.isAssignableFrom(clz))
			return true;
		if (CT_OnOff.class.isAssignableFrom(clz))
			return true;
		if (CT_MailMergeDataType.class.isAssignableFrom(clz))
			return true;
		if (CT_String.class.isAssignableFrom(clz))
			return true;
		if (CT_String.class.isAssignableFrom(clz))
			return true;
		if (CT_Rel.class.isAssignableFrom(clz))
			return true;
		if (CT_Rel.class.isAssignableFrom(clz))
			return true;
		if (CT_OnOff.class.isAssignableFrom(clz))
			return true;
		if (CT_MailMergeDest.class.isAssignableFrom(clz))
			return true;
		if (CT_String.class.isAssignableFrom(clz))
			return true;
		if (CT_String.class.isAssignableFrom(clz))
			return true;
		if (CT_OnOff.class.isAssignableFrom(clz))
			return true;
		if (CT_OnOff.class.isAssignableFrom(clz))
			return true;
		if (CT_DecimalNumber.class.isAssignableFrom(clz))
			return true;
		if (CT_DecimalNumber.class.isAssignableFrom(clz))
			return true;
		if (CT_Odso.class.isAssignableFrom(clz))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String tag) {
		try {
			CT_MailMerge element = (CT_MailMerge) obj;
			
			// This element writes no attributes, so children follow the start tag directly.
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			 
			Iterator<OfficeElement> it = element.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// Each child takes its tag from its own getTagName rather than from this element,
				// and serializes by passing itself as obj.
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
		} catch (Exception e) {
			// Exceptions are printed and rethrown unchecked, so the caller sees the failure.
			System.err.println("CT_MailMerge");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
			 	
	
}
