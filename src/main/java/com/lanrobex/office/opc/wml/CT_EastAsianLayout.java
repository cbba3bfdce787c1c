package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * East Asian layout settings of the current run.
 * 
 */
@NotThreadSafe
public class CT_EastAsianLayout extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	 /**
	  * All five attributes are optional, and each one left null is omitted from the output.
	  */
	 @Nullable
	public String id;
	
	 @Nullable
	public String combine;
	
	 @Nullable
	public String combineBrackets;
	
	 @Nullable
	public String vert;
	
	 @Nullable
	public String vertCompress;
	
	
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
	 * No member type is accepted, yet appendMember still adds whatever it is given and serialize
	 * writes it.
	 */
	public boolean isValidateMember(OfficeElement member) 
	{
		Class<? extends OfficeElement> clazz =  member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement member, XmlSerializer xmlSerializer,String tag) {
		try {
			// A wrong type, or any serializer failure, is printed to System.err and not rethrown.
			CT_EastAsianLayout CT_EastAsianLayout = (CT_EastAsianLayout)member;

		
			
		xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		
		     // Attributes are written in field order and must all precede the children, since
		     // XmlSerializer takes attributes only directly after startTag.
		     if (CT_EastAsianLayout.id != null)
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", CT_EastAsianLayout.id.toString());
		
		     if (CT_EastAsianLayout.combine != null)
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "combine", CT_EastAsianLayout.combine.toString());
		
		     if (CT_EastAsianLayout.combineBrackets != null)
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "combineBrackets", CT_EastAsianLayout.combineBrackets.toString());
		
		     if (CT_EastAsianLayout.vert != null)
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vert", CT_EastAsianLayout.vert.toString());
		
		     if (CT_EastAsianLayout.vertCompress != null)
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vertCompress", CT_EastAsianLayout.vertCompress.toString());
		
		     Iterator<OfficeElement> iterator = CT_EastAsianLayout.getMembers();
		while (iterator.hasNext()) {
			OfficeElement member1 = iterator.next();
			{
				 // Children each write under their own tag name, in append order.
				 member1.serialize(member1, xmlSerializer,member1.getTagName());
			 }
		}
		
		
		
		xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);		
			
		} catch (Exception e) {
			System.err.println("CT_EastAsianLayout");
			System.err.println(e);
			
		}
		
		
	}
}
