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

/**
 * members is a plain LinkedList, so one instance must not be changed and serialized on different
 * threads at once.
 */
@NotThreadSafe
/** 
 * This class specifies the scatter style setting in scatter chart. The scatter
 * chart can have numerous settings to configure the line which describes the scatter,
 * and whether the markers are plotted or not.
 */
public class CT_ScatterStyle extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	/**  Scatter Style Settings
	 *  value of the val attribute.
	 */
	@Nullable
	public String val = ITypeFormatter.StringFormatter.valueOf("marker");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() { return members.iterator(); }
	public void appendMember(OfficeElement member) { members.add(member); }
	/**
	 * Always false: this element takes no child types, only its val attribute.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> memberClazz = member.getClass();
		return false;
	}
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer, String tagName)
	{
		try
		{
			CT_ScatterStyle e = (CT_ScatterStyle)element;
			String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			xmlSerializer.startTag(namespace, tagName);
			// val defaults to the text "marker" and is written as it is. Nothing here checks it
			// against the allowed style names. A null val throws, and output stops after the start
			// tag.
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
			System.err.println("CT_ScatterStyle");
			System.err.println(ex);
		}
	}
}
