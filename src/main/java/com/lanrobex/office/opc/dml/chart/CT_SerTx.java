package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_XstringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** 
 * This class specifies the data source for a series name in a chart. This
 * element is used to specify the text used for this series. In most
 * implementations this text will be displayed through the use of a legend, but
 * they may be used for other purposes as well.
 * 
 */
@NotThreadSafe
public class CT_SerTx extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() { return members.iterator(); }
	public void appendMember(OfficeElement member) { members.add(member); }
	/**
	 * Accepts a CT_StrRef or an ST_XstringType member, or their subclasses. It does not limit how
	 * many are present or whether both are.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> memberClazz = member.getClass();
		if(CT_StrRef.class.isAssignableFrom(memberClazz)){return true;}
		if(ST_XstringType.class.isAssignableFrom(memberClazz)){return true;}
		return false;
	}
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer, String tagName)
	{
		try
		{
			// An element of another class throws ClassCastException, which is caught below.
			CT_SerTx e = (CT_SerTx)element;
			String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			xmlSerializer.startTag(namespace, tagName);
			for(Iterator<OfficeElement> it = e.getMembers(); it.hasNext();)
			{
				OfficeElement child = it.next();
				// Each child is written under its own tag name, in append order.
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception ex)
		{
			// The failure is only printed, and the caller's serialization continues.
			System.err.println("CT_SerTx");
			System.err.println(ex);
		}
	}
}
