/*
 * Holds one document variable as two required strings, name and val, plus a list of child
 * elements, and writes it as a single element in the WordprocessingML main namespace. Callers set
 * the public fields, may append children, then call serialize with the element and a tag name. The
 * element passed in, not this, is the one written. isValidateMember accepts no child type.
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
 * A document variable, written with its name and val attributes.
 * 
 */
@NotThreadSafe
public class CT_DocVar extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**name ,required */
	 @Nonnull
	public String name;
	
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
	public boolean isValidateMember(OfficeElement member) 
	{
		Class<? extends OfficeElement> clazz =  member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			CT_DocVar instance = (CT_DocVar)element;

		
			
		xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		
		     // Both attributes are written right after startTag and before any child, because an
		     // XmlPull serializer only accepts attributes while the start tag is still open. A
		     // null name or val throws here, after the start tag is written. The catch below only
		     // prints the exception, so no end tag is written for this element.
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name", instance.name.toString());
		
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
			System.err.println("CT_DocVar");
			System.err.println(e);
			
		}
		
		
	}
}
