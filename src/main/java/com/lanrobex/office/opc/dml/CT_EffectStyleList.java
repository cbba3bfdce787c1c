/*
 * Writes one element in the DrawingML main namespace and then its children, each in the order
 * appendMember added them and under its own tag name. isValidateMember accepts only
 * CT_EffectStyleItem or a subclass, but appendMember never calls it, so the check applies only
 * where a caller runs it.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Children are written in the order appended, with no check on their type.
 */
@NotThreadSafe
public class CT_EffectStyleList extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;

	public CT_EffectStyleList() {
		super();
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * A null is stored too, and serialize then throws on it after the earlier children are already
	 * written.
	 */
	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		// getClass throws NullPointerException for a null member.
		final Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_EffectStyleItem.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		return false;
	}
	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String TagName){
		
		try
		{
			// An element of another class throws ClassCastException here, before any tag is
			// started, so nothing is written for it.
			final CT_EffectStyleList elem = (CT_EffectStyleList)element;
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
			// Failures are printed and not rethrown, so a start tag opened before the failure is
			// left unclosed.
			System.err.println("CT_EffectStyleList");
			System.err.println(_ex);
		}
		
		
	}

}
