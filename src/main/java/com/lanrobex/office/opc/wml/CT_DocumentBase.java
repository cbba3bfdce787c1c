/*
 * Writes a document element with no attributes. Per isValidateMember, its children are
 * CT_Background or a subclass of it. Children are kept in append order, and each writes itself
 * under its own getTagName between this element's start and end tags in the WordprocessingML main
 * namespace. A caller learns of a partial write only through the System.err output.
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
 * Base document element, holding the background of the document.
 * 
 */
@NotThreadSafe
public class CT_DocumentBase extends OfficeElement {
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
	 * This check is separate from appendMember, which stores any element. It returns true for
	 * CT_Background or any subclass and false for every other type.
	 */
	public boolean isValidateMember(OfficeElement member) 
	{
		Class<? extends OfficeElement> clazz =  member.getClass();
		if(CT_Background.class.isAssignableFrom(clazz))
		{
			return true;
		}
		
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			// An element that is not a CT_DocumentBase fails the cast. The exception, like any
			// below, is only printed to System.err.
			CT_DocumentBase instance = (CT_DocumentBase)element;

		
			
		xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		
		     Iterator<OfficeElement> iterator = instance.getMembers();
		while (iterator.hasNext()) {
			OfficeElement member = iterator.next();
			{
				 member.serialize(member, xmlSerializer,member.getTagName());
			 }
		}
		
		
		
		// Reached only when every child was written. Any exception above skips this line, so the
		// start tag is left without its end tag in the output.
		xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);		
			
		} catch (Exception e) {
			System.err.println("CT_DocumentBase");
			System.err.println(e);
			
		}
		
		
	}
}
