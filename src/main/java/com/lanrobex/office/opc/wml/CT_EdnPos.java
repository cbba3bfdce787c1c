package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Position of the endnotes, written as the val attribute.
 * 
 */
@NotThreadSafe
public class CT_EdnPos extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**val required*/
	 @Nonnull
	public String val;

	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * Returns a live iterator over the member list.
	 */
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}
	public void appendMember(OfficeElement member)
	{
		this.members.add(member);
	}
	/**
	 * Accepts no member type, and appendMember does not consult this.
	 */
	public boolean isValidateMember(OfficeElement member) 
	{
		Class<? extends OfficeElement> clazz =  member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			// The passed element, not this, is serialized, so it must be a CT_EdnPos.
			CT_EdnPos instance = (CT_EdnPos)element;

		
			
		xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		
		     // val is required. A null val throws here, before any child is written, and the
		     // exception is printed to System.err and rethrown.
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", instance.val.toString());
		
		     Iterator<OfficeElement> iterator = instance.getMembers();
		while (iterator.hasNext()) {
			OfficeElement member = iterator.next();
			{
				 member.serialize(member, xmlSerializer,member.getTagName());
			 }
		}
		
		
		
		xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);		
			
		} catch (Exception e) {
			System.err.println("CT_EdnPos");
			System.err.println(e);
			throw new RuntimeException(e);
			
		}
		
		
	}
}
