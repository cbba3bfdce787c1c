/*
 * Holds endnote properties as an ordered member list plus four typed shortcut fields that
 * appendMember keeps in step with the list. Output comes only from the member list. serialize
 * writes it in append order inside one WordprocessingML element without attributes, and the fields
 * serve code that wants one particular property. Exceptions are printed to System.err and not
 * rethrown.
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
 * Endnote properties: position, numbering format, start value and numbering restart.
 * 
 */
@NotThreadSafe
public class CT_EdnProps extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * These fields stay null until a matching member is appended. Setting them directly does not
	 * change what is serialized.
	 */
	public CT_EdnPos pos;
	public CT_NumFmt numFmt;
	public CT_DecimalNumber numStart;
	public CT_NumRestart numRestart;
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}
	public void appendMember(OfficeElement member)
	{
		this.members.add(member);
		// For each type, the last appended member is held in the field, yet every member stays in
		// the list. Example: after appending two CT_NumFmt elements, both are written, while
		// numFmt refers to the second.
		if(CT_EdnPos.class.isInstance(member))
		{
			pos = (CT_EdnPos) member;
		} else if(CT_NumFmt.class.isInstance(member)) {
			numFmt = (CT_NumFmt)member;
		} else if(CT_DecimalNumber.class.isInstance(member)) {
			numStart = (CT_DecimalNumber)member;
		} else if(CT_NumRestart.class.isInstance(member)) {
			numRestart = (CT_NumRestart)member;
		}
		
	}
	public boolean isValidateMember(OfficeElement member) 
	{
		Class<? extends OfficeElement> clazz =  member.getClass();
		if(CT_EdnPos.class.isAssignableFrom(clazz))
		{
			return true;
		}
		if(CT_NumFmt.class.isAssignableFrom(clazz))
		{
			return true;
		}
		if(CT_DecimalNumber.class.isAssignableFrom(clazz))
		{
			return true;
		}
		if(CT_NumRestart.class.isAssignableFrom(clazz))
		{
			return true;
		}
		
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			CT_EdnProps instance = (CT_EdnProps)element;

			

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
			System.err.println("CT_EdnProps");
			System.err.println(e);
			
		}
		
		
	}
}
