/*
 * Models the root document element: an optional conformance attribute and an ordered list of
 * children, which isValidateMember limits to CT_Background and CT_Body types. serialize opens the
 * tag in the WordprocessingML main namespace and adds conformance only when it is set. It then
 * writes each child in append order under the child's own tag name and closes the tag.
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

/**
 * The document element of a WordprocessingML document, holding its background and body.
 * 
 */
@NotThreadSafe
public class CT_Document extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	 @Nullable
	public String conformance;
	
	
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
	 * Matches by class, so subclasses of CT_Background or CT_Body also pass. A null member throws
	 * NullPointerException from getClass. appendMember does not call this check.
	 */
	public boolean isValidateMember(OfficeElement member) 
	{
		Class<? extends OfficeElement> clazz =  member.getClass();
		if(CT_Background.class.isAssignableFrom(clazz))
		{
			return true;
		}
		if(CT_Body.class.isAssignableFrom(clazz))
		{
			return true;
		}
		
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			// A wrong type or any serializer error is printed to System.err and rethrown unchecked.
			CT_Document instance = (CT_Document)element;

		
			
		xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		
		     // An XmlPull serializer needs attributes before any child, so conformance goes
		     // directly after startTag. When conformance is null, the element is written with no
		     // attributes.
		     if (instance.conformance != null)
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "conformance", instance.conformance.toString());
		
		     Iterator<OfficeElement> iterator = instance.getMembers();
		while (iterator.hasNext()) {
			OfficeElement member = iterator.next();
			{
				 member.serialize(member, xmlSerializer,member.getTagName());
			 }
		}
		
		
		
		xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);		
			
		} catch (Exception e) {
			System.err.println("CT_Document");
			System.err.println(e);
			throw new RuntimeException(e);
			
		}
		
		
	}
}
