/*
 * Holds the DrawingML objects of a drawing. One ordered member list is used for output, and typed
 * lists of the anchor and inline objects are kept for lookup. appendMember feeds both. serialize
 * reads only the member list and writes each child under its own tag inside one WordprocessingML
 * element with no attributes.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_Anchor;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_Inline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Entry point into DrawingML for the WordprocessingML document. It can contain
 * inline or anchor DrawingML objects.
 * 
 */
@NotThreadSafe
public class CT_Drawing extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * Filled only by appendMember. Items added straight to this list or to inline are not
	 * serialized, because serialize iterates members.
	 */
	public List<CT_Anchor> anchor = null;

	public List<CT_Inline> inline = null;
	
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * Replaces the null field initializers with empty lists, so appendMember can add to them
	 * without a null check.
	 */
	public CT_Drawing()
	{
		super();
		anchor= new ArrayList<CT_Anchor>();
		inline= new ArrayList<CT_Inline>();
	}
	
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}
	public void appendMember(OfficeElement member)
	{
		this.members.add(member);
		// Example: appending an anchor and then an inline leaves members as [anchor, inline],
		// anchor as [anchor] and inline as [inline]. A member of any other type goes into members
		// only.
		if( CT_Anchor.class.isInstance(member) )
			anchor.add((CT_Anchor) member);
		else if( CT_Inline.class.isInstance(member) )	
			inline.add((CT_Inline) member);
			
	}
	public boolean isValidateMember(OfficeElement member) 
	{
		Class<? extends OfficeElement> clazz =  member.getClass();
		if(CT_Anchor.class.isAssignableFrom(clazz))
		{
			return true;
		}
		if(CT_Inline.class.isAssignableFrom(clazz))
		{
			return true;
		}
		
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			CT_Drawing instance = (CT_Drawing)element;

		
			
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
			System.err.println("CT_Drawing");
			System.err.println(e);
			
		}
		
		
	}
}
