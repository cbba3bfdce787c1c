package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * The docType element, written with its required val attribute.
 * 
 */
@NotThreadSafe
public class CT_DocType extends OfficeElement {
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
	 * Accepts no member type, and appendMember adds without calling this check.
	 */
	public boolean isValidateMember(OfficeElement member) 
	{
		Class<? extends OfficeElement> clazz =  member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			// Throws ClassCastException when element is not a CT_DocType. Like every other
			// exception in this method, it is only printed to System.err and never rethrown.
			CT_DocType instance = (CT_DocType)element;

		
			
		xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		
		     // val must be set before serializing. A null val throws here and is swallowed by the
		     // catch below.
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", instance.val.toString());
		
		     Iterator<OfficeElement> iterator = instance.getMembers();
		while (iterator.hasNext()) {
			OfficeElement member = iterator.next();
			
				 member.serialize(member, xmlSerializer,member.getTagName());
			 
		}
		
		
		
		xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);		
			
		} catch (Exception e) {
			System.err.println("CT_DocType");
			System.err.println(e);
			
		}
		
		
	}
}
