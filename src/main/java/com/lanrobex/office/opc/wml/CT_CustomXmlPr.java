/*
 * Holds the properties of a custom XML element: an optional placeholder and a list of attributes,
 * kept in append order and written back in that order.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_CustomXmlPr  extends OfficeElement 
{

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members=new LinkedList<>();
	public CT_String placeholder;
	public List<CT_Attr> attr;
	

	public CT_CustomXmlPr()
	{
		attr=new ArrayList<CT_Attr>();	
	}

	public Iterator<OfficeElement> getMembers() 
	{
		return members.iterator();
	}

	/**
	 * Every element goes into members. A CT_String also replaces placeholder, a CT_Attr is also
	 * added to attr, and anything else is kept only in members.
	 */
	public void appendMember(OfficeElement element)
	{
		members.add(element);
		if(CT_String.class.isInstance(element)==true)
		{
			this.placeholder= (CT_String)element;
 			return;
		}
		if(CT_Attr.class.isInstance(element)==true)
		{
			attr.add((CT_Attr)element);
 			return;
		}
	}

	/**
	 * Tests the runtime class with isAssignableFrom, so subclasses pass; a null element throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement element) 
	{
		Class<? extends OfficeElement> clss=element.getClass();
		
		if(CT_String.class.isAssignableFrom(clss)==true)
		{
         	return true;
		}
		if(CT_Attr.class.isAssignableFrom(clss)==true)
		{
         	return true;
		}
         return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tag) 
	{
		try	
		{
			CT_CustomXmlPr ele = (CT_CustomXmlPr)element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);

			Iterator<OfficeElement> it = ele.getMembers();
			while (it.hasNext())
			{
				OfficeElement e = it.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);

		} catch (Exception e)
		{
			// The exception is printed and not rethrown, so the caller carries on with a possibly
			// unfinished element in the output.
			System.err.println("CT_CustomXmlPr");
			System.err.println(e);
		}
	}
}
