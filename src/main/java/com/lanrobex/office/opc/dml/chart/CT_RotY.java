/*
 * Holds a rotation value val and a list of child elements, and writes them out as one element in
 * the chart namespace: a start tag named by the caller, a val attribute, each child in append
 * order, and then the end tag. isValidateMember accepts no member type.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
/** 
 * This class specifies the wrapper element for RotY value. 
 */
public class CT_RotY extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	/**  Rotation around Y Axis */
	@Nullable
	public Integer val = ITypeFormatter.IntegerFormatter.valueOf("0");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() { return members.iterator(); }
	public void appendMember(OfficeElement member) { members.add(member); }
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> memberClazz = member.getClass();
		return false;
	}
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer, String tagName)
	{
		try
		{
			// Reads from the element argument, not from this. Passing any other type throws
			// ClassCastException, which the catch below prints.
			CT_RotY e = (CT_RotY)element;
			String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			xmlSerializer.startTag(namespace, tagName);
			// A null val throws NullPointerException here. The catch prints it, and endTag is then
			// skipped.
			xmlSerializer.attribute("", "val", e.val.toString());
			for(Iterator<OfficeElement> it = e.getMembers(); it.hasNext();)
			{
				OfficeElement child = it.next();
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception ex)
		{
			System.err.println("CT_RotY");
			System.err.println(ex);
		}
	}
}
