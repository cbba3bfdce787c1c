/*
 * Models a DrawingML effect style item whose effect and 3-D children are kept in an ordered list.
 * serialize writes them in append order between a start tag and an end tag in the DrawingML main
 * namespace.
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
public class CT_EffectStyleItem extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;

	public CT_EffectStyleItem() {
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
	 * Accepts CT_EffectList, CT_EffectContainer, CT_Scene3D or CT_Shape3D, and their subclasses.
	 * It checks neither the count nor the order of members, so the sequence written is exactly the
	 * sequence appended. A null member throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		final Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_EffectList.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_EffectContainer.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_Scene3D.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_Shape3D.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		return false;
	}
	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String TagName){
		
		try
		{
			final CT_EffectStyleItem elem = (CT_EffectStyleItem)element;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", TagName);
			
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
			// Failures are printed with the class name and swallowed, and endTag is skipped.
			System.err.println("CT_EffectStyleItem");
			System.err.println(_ex);
		}
		
		
	}

}
