/*
 * Represents a chart element without attributes that only wraps child elements. Children are
 * stored in insertion order, and serialize writes the start tag, then each child under its own
 * getTagName, then the end tag.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_TextBody;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TrendlineLbl extends OfficeElement{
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
	 * Accepts a member whose class is, or extends, CT_Layout, CT_Tx, CT_NumFmt,
	 * CT_ShapeProperties, CT_TextBody or CT_ExtensionList. For example, a subclass of CT_NumFmt
	 * returns true and any other class returns false.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> klass = member.getClass();
		if(CT_Layout.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_Tx.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_NumFmt.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_ShapeProperties.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_TextBody.class.isAssignableFrom(klass))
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
			// An argument that is not a CT_TrendlineLbl fails this cast. Like any other error
			// here, it is printed to standard error and not passed on.
			CT_TrendlineLbl data = (CT_TrendlineLbl) element;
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
			System.err.println("CT_TrendlineLbl");
			System.err.println(e);
		}
	}
}
