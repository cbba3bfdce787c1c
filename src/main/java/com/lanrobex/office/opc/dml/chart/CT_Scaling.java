package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** 
 * This class specifies the scaling element for the axis. Scaling can be seen as
 * a group of several elements needed for user scaling on an axis, including
 * setting a maximum and a minimum value, orientation of the range, and the scale
 * type.
 * 
 */
@NotThreadSafe
public class CT_Scaling extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	/**
	 * Members keep append order, and serialize writes them in that order.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() { return members.iterator(); }
	public void appendMember(OfficeElement member) { members.add(member); }
	/**
	 * True when the member's class is one of the listed types or extends one. It limits neither
	 * order nor count, and appendMember does not call it.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> memberClazz = member.getClass();
		if(CT_LogBase.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Orientation.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Double.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Double.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_ExtensionList.class.isAssignableFrom(memberClazz)){return true;}
		return false;
	}
	/**
	 * Writes the element argument as a tag named tagName in the chart namespace, with its members in
	 * append order. Any exception is printed to System.err and never rethrown.
	 */
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer, String tagName)
	{
		try
		{
			CT_Scaling e = (CT_Scaling)element;
			String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			xmlSerializer.startTag(namespace, tagName);
			for(Iterator<OfficeElement> it = e.getMembers(); it.hasNext();)
			{
				OfficeElement child = it.next();
				// Each child is passed itself and its own tag name, so its own cast and tag apply.
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception ex)
		{
			System.err.println("CT_Scaling");
			System.err.println(ex);
		}
	}
}
