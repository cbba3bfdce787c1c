/*
 * Collects document-wide endnote settings as an ordered list of child elements and writes them
 * inside one WordprocessingML element with no attributes. isValidateMember names the five allowed
 * child types. serialize writes whatever was appended, in append order, each child under its own
 * getTagName. Exceptions are printed to System.err and not rethrown.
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
 * Container for the document-wide endnote properties.
 * 
 */
@NotThreadSafe
public class CT_EdnDocProps extends OfficeElement {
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
	/**
	 * Accepts CT_EdnPos, CT_NumFmt, CT_DecimalNumber, CT_NumRestart, CT_FtnEdnSepRef, or a
	 * subclass of any of them. This is the CT_EdnProps set plus CT_FtnEdnSepRef. Nothing limits
	 * how many of each type may be appended.
	 */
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
		if(CT_FtnEdnSepRef.class.isAssignableFrom(clazz))
		{
			return true;
		}
		
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			CT_EdnDocProps instance = (CT_EdnDocProps)element;

		
			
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
			System.err.println("CT_EdnDocProps");
			System.err.println(e);
			
		}
		
		
	}
}
