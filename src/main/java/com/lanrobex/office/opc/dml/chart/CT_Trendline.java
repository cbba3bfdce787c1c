/*
 * Represents a chart element with no attributes, built from an ordered list of child elements.
 * isValidateMember names the allowed child types, and appendMember stores children without
 * consulting it. serialize writes each child by calling that child's own serialize, so nested
 * elements recurse down the tree.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.xsd.stringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Trendline extends OfficeElement{
	private static final long serialVersionUID = -1L;

		@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * Returns an iterator over the live list, not a copy. If an element is appended while the
	 * iterator is in use, its next step throws ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement member)
	{
		members.add(member);
	}

	/**
	 * Returns true as soon as one check matches, by class or subclass: stringType,
	 * CT_ShapeProperties, CT_TrendlineType, CT_Order, CT_Period, CT_Double, CT_Boolean,
	 * CT_TrendlineLbl or CT_ExtensionList. Any other class gets false.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> klass = member.getClass();
		if(stringType.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_ShapeProperties.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_TrendlineType.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_Order.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_Period.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_Double.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_Double.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_Double.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_Boolean.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_Boolean.class.isAssignableFrom(klass))
		{
			return true;
		}		
		if(CT_TrendlineLbl.class.isAssignableFrom(klass))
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
			CT_Trendline data = (CT_Trendline) element;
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
			// Exceptions are printed with the class name and swallowed.
			System.err.println("CT_Trendline");
			System.err.println(e);
		}
	}
}
