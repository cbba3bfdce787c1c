/*
 * Holds an ordered list of child elements for default paragraph properties. serialize writes them,
 * in the order they were appended, between a start and an end tag in the WordprocessingML
 * namespace.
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
 * Default paragraph properties; the accepted member type is CT_PPrGeneral.
 */
@NotThreadSafe
public class CT_PPrDefault extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members;
    
	public CT_PPrDefault ()
	{
	    members = new LinkedList<OfficeElement>();
	}
	  
	public Iterator<OfficeElement> getMembers ()
	{
	    return members.iterator();
	}
	
	/**
	 * No typed field is set, so children can be reached only through getMembers. isValidateMember
	 * is not consulted, so an element of any type is stored.
	 */
	public void appendMember (OfficeElement member)
	{
		members.add(member);
	}
	
	public boolean isValidateMember (OfficeElement member)
	{
		OfficeElement target = member;
		
		if(CT_PPrGeneral.class.isInstance(target))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public void serialize(OfficeElement root, XmlSerializer s, String name)
	{
		try
		{
			CT_PPrDefault target = (CT_PPrDefault)root;

			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name); 

			Iterator<OfficeElement> it = target.getMembers();
	
		 	while(it.hasNext())
		 	{
		 		OfficeElement elem = it.next();
		 		elem.serialize(elem, s, elem.getTagName());
		 	}
			
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		}
		catch (Exception e)
		{
			// A failure in any child stops output at that point; whatever was already written
			// stays in the serializer, and the error is printed and rethrown unchecked.
			System.err.println("CT_PPrDefault");
			System.err.println(e);
			throw new RuntimeException(e);
		}	
	}
}
