/*
 * Models a tracked change to paragraph properties: an id, an author, an optional date and an
 * ordered list of child elements. The last CT_PPrBase appended is also kept in pPr. Callers set
 * the public fields and append children. serialize then writes one element in the WordprocessingML
 * namespace with those attributes, followed by each child in the order it was appended.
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
public class CT_PPrChange extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members;
	
	@Nonnull
    public String id;
	
	@Nonnull 
    public String author;
     
	@Nullable 
    public String date;
	
	public CT_PPrBase pPr;
    
	public CT_PPrChange ()
	{
	    members = new LinkedList<OfficeElement>();
	}
	  
	public Iterator<OfficeElement> getMembers ()
	{
	    return members.iterator();
	}
	
	public void appendMember (OfficeElement member)
	{
		// Every element is stored for output whatever its type, because appendMember does not call
		// isValidateMember; only a CT_PPrBase also updates pPr.
		members.add(member);
			
		if(CT_PPrBase.class.isInstance(member))
		{
			pPr = (CT_PPrBase)member;
		}
	}
	
	public boolean isValidateMember (OfficeElement member)
	{
		OfficeElement target = member;
		
		if(CT_PPrBase.class.isInstance(target))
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
			CT_PPrChange target = (CT_PPrChange)root;

			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			
				// Attributes come directly after startTag because an XmlPull serializer accepts
				// attributes only before any child content. A null id or author throws here and is
				// wrapped below.
				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", target.id.toString());
				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author", target.author.toString());
				// date is optional
				if (target.date != null)
				{
					s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date", target.date.toString());
				}
			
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
			System.err.println("CT_PPrChange");
			System.err.println(e);
			throw new IllegalStateException("CT_PPrChange", e);
		}	
	}
}
