/*
 * Groups document variables in a list of child elements. The list is written in append order
 * between one start tag and one end tag in the WordprocessingML main namespace, and this element
 * has no attributes of its own. isValidateMember accepts CT_DocVar and its subclasses, but
 * appendMember stores any element without calling it.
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
 * A set of document variables.
 * 
 */
@NotThreadSafe
public class CT_DocVars extends OfficeElement {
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
		if(CT_DocVar.class.isAssignableFrom(clazz))
		{
			return true;
		}
		
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			CT_DocVars instance = (CT_DocVars)element;

		
			
		xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		
		     Iterator<OfficeElement> iterator = instance.getMembers();
		// Each child is passed itself and its own getTagName, so the child chooses its tag. An
		// exception that leaves a child's serialize stops the loop and is printed below, and the
		// end tag is then not written.
		while (iterator.hasNext()) {
			OfficeElement member = iterator.next();
			{
				 member.serialize(member, xmlSerializer,member.getTagName());
			 }
		}
		
		
		
		xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);		
			
		} catch (Exception e) {
			System.err.println("CT_DocVars");
			System.err.println(e);
			
		}
		
		
	}
}
