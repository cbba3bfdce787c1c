/*
 * Represents a chart element with no attributes whose children are kept in append order and
 * written out recursively by serialize.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_TextBody;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Tx extends OfficeElement{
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
	 * Only a CT_StrRef or CT_TextBody, or a subclass of either, is accepted; everything else
	 * returns false.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> klass = member.getClass();
		if(CT_StrRef.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_TextBody.class.isAssignableFrom(klass))
		{
			return true;
		}		
		return false;
	}
	
		public void serialize(OfficeElement element, XmlSerializer s, String tagName) {
		try{
			CT_Tx data = (CT_Tx) element;
			// Writes the start tag in the chart namespace, then each child under its own tag name.
			// With no children, the element is empty.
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
			// Exceptions are printed and swallowed, so the caller gets no signal.
			System.err.println("CT_Tx");
			System.err.println(e);
		}
	}
}
