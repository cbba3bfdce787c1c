/*
 * Represents a chart element with no attributes that groups children of types CT_GapAmount,
 * CT_UpDownBar and CT_ExtensionList. Children go into an ordered list through appendMember, and
 * serialize has each of them write its own subtree. Errors during writing are rethrown.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_UpDownBars extends OfficeElement{
	private static final long serialVersionUID = -1L;

		@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement member)
	{
		members.add(member);
	}

	/**
	 * Matches by class or subclass, so CT_GapAmount, CT_UpDownBar or CT_ExtensionList yields true
	 * and anything else yields false. A null member throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> klass = member.getClass();
		if(CT_GapAmount.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_UpDownBar.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_UpDownBar.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_ExtensionList.class.isAssignableFrom(klass))
		{
			return true;
		}		
		return false;
	}
	
		public void serialize(OfficeElement element, XmlSerializer s, String tagName) {
		try{
			CT_UpDownBars data = (CT_UpDownBars) element;
			// tagName becomes the tag name in the chart namespace. Each child is written under
			// its own getTagName(), not the name passed in here.
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
			Iterator<OfficeElement> iter;
			OfficeElement child;
			iter = data.getMembers();
			while(iter.hasNext())
			{
				child = iter.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
		}
		catch(Exception e)
		{
			System.err.println("CT_UpDownBars");
			System.err.println(e);
			// After printing, the error is rethrown as an IllegalStateException with the original
			// as its cause, so callers must be ready to handle it.
			throw new IllegalStateException("CT_UpDownBars", e);
		}
	}
}
