/*
 * Models a DrawingML effect reference element with a required ref attribute. Its own check accepts
 * no children, yet it stores and writes any that are appended.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_EffectReference extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Must be set before serialize runs. A null ref throws NullPointerException at the attribute
	 * write, which the catch block reports, and then no children or end tag are written.
	 */
	@Nonnull
	public String ref;

	@Nonnull
	private List<OfficeElement> members;

	public CT_EffectReference() {
		super();
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Returns false for every non-null member. A null member throws NullPointerException at
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}
	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String TagName){
		
		try
		{
			final CT_EffectReference elem = (CT_EffectReference)element;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", TagName);
			s.attribute("", "ref", elem.ref.toString());
			
			Iterator<OfficeElement> it = elem.getMembers();
			while(it.hasNext())
			{
				OfficeElement ofc = it.next();
				ofc.serialize(ofc, s, ofc.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", TagName);
			
		}
		
		catch(Exception _ex)
		{
			System.err.println("CT_EffectReference");
			System.err.println(_ex);
		}
		
		
	}
	

}
