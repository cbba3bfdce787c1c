package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Emphasis mark placed on the text characters of a run; the mark type is
 * written as the val attribute.
 * 
 */
@NotThreadSafe
public class CT_Em extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**val required*/
	 @Nonnull
	public String val;

	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}
	public void appendMember(OfficeElement member)
	{
		this.members.add(member);
	}
	/**
	 * Accepts no member type, though appendMember adds without checking.
	 */
	public boolean isValidateMember(OfficeElement member) 
	{
		Class<? extends OfficeElement> clazz =  member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			// Serializes the argument rather than this, so an element of another type fails the
			// cast.
			CT_Em instance = (CT_Em)element;

		
			
		xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		
		     // val, the mark type, is required. A null val throws here and the exception is
		     // printed and rethrown.
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", instance.val.toString());
		
		     Iterator<OfficeElement> iterator = instance.getMembers();
		while (iterator.hasNext()) {
			OfficeElement member = iterator.next();
			{
				 // Each child writes under its own tag name.
				 member.serialize(member, xmlSerializer,member.getTagName());
			 }
		}
		
		
		
		xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);		
			
		} catch (Exception e) {
			System.err.println("CT_Em");
			System.err.println(e);
			throw new RuntimeException(e);
			
		}
		
		
	}
}
