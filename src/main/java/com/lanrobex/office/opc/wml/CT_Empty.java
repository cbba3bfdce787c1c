/*
 * Writes an element that has no attributes. Its start and end tags are in the WordprocessingML
 * main namespace and enclose any appended children, each written under its own getTagName.
 * isValidateMember rejects every type, but appendMember stores members regardless.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Type for elements that have no attributes of their own.
 * 
 */
@NotThreadSafe
public class CT_Empty extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	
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
	public boolean isValidateMember(OfficeElement member) 
	{
		Class<? extends OfficeElement> clazz =  member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			CT_Empty instance = (CT_Empty)element;

		
			
		// When no members were appended, this tag and the end tag below are written back to back,
		// giving an empty element. Exceptions are printed to System.err and not rethrown.
		xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		
		     Iterator<OfficeElement> iterator = instance.getMembers();
		while (iterator.hasNext()) {
			OfficeElement member = iterator.next();
			{
				 member.serialize(member, xmlSerializer,member.getTagName());
			 }
		}
		
		
		
		xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);		
			
		} catch (Exception e) {
			System.err.println("CT_Empty");
			System.err.println(e);
			
		}
		
		
	}
}
