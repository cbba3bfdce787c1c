package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** 
 * This class specifies the Scatter Chart. The scatter chart is similar to a
 * line chart, where categories are drawn on an axis using even spacing (the
 * same as a line chart), but values are also spaced evenly across the value
 * axis causing some series values to become grouped (shorter lines).
 * 
 */
@NotThreadSafe
public class CT_ScatterChart extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	/**
	 * Unsynchronized list: concurrent appendMember and serialize calls can corrupt it or throw.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * Returns an iterator over the live list. Appending while it is in use makes the next call to
	 * next throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() { return members.iterator(); }
	public void appendMember(OfficeElement member) { members.add(member); }
	/**
	 * Uses isAssignableFrom, so subclasses of the listed types pass as well. The result only
	 * answers membership.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> memberClazz = member.getClass();
		if(CT_ScatterStyle.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Boolean.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_ScatterSer.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_DLbls.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_UnsignedInt.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_ExtensionList.class.isAssignableFrom(memberClazz)){return true;}
		return false;
	}
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer, String tagName)
	{
		try
		{
			CT_ScatterChart e = (CT_ScatterChart)element;
			String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			// tagName is used as the local tag name. The namespace is always the chart one above.
			xmlSerializer.startTag(namespace, tagName);
			for(Iterator<OfficeElement> it = e.getMembers(); it.hasNext();)
			{
				OfficeElement child = it.next();
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception ex)
		{
			// Failure is reported only by printing the class name and the exception. The caller
			// gets a normal return, with whatever output was written before the failure.
			System.err.println("CT_ScatterChart");
			System.err.println(ex);
		}
	}
}
