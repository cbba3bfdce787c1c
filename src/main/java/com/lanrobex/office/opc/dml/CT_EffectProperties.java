/*
 * Models a DrawingML effect properties element that keeps only an ordered list of children, with
 * no typed fields. serialize writes the children in append order between a start tag and an end
 * tag in the DrawingML main namespace.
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
public class CT_EffectProperties extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;

	public CT_EffectProperties() {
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
	 * Accepts a CT_EffectList or a CT_EffectContainer, subclasses included. appendMember does not
	 * call this check, so the list stores anything it is given. A null member throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		final Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_EffectList.class.isInstance(member))
		{
			return true;
		}
		if (CT_EffectContainer.class.isInstance(member))
		{
			return true;
		}
		return false;
	}
	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String TagName){
		
		try
		{
			final CT_EffectProperties elem = (CT_EffectProperties)element;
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
			// Exceptions such as a failed cast are printed and swallowed, and endTag is then
			// skipped.
			System.err.println("CT_EffectProperties");
			System.err.println(_ex);
		}
		
		
	}

}
