/*
 * Holds an ordered list of child elements and writes them as one element in the spreadsheetml main
 * namespace, preceded by a count attribute. Children are added with appendMember, and
 * isValidateMember can check a candidate beforehand. serialize writes count and then asks each
 * child to write itself under its own tag name.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_PivotHierarchies extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members;
	
	/**
	 * count has no default. A null count makes toString throw after the start tag; the catch only
	 * prints, so the caller gets no exception and the end tag is never written.
	 */
	@Nullable
	public Long count;
	
	public CT_PivotHierarchies(){
		members = new LinkedList<OfficeElement>();
	}
	
	public  Iterator<OfficeElement> getMembers(){   
		return members.iterator();
	} 
	
	public  void appendMember(OfficeElement member){
		members.add(member);
		
	}   
	
	/**
	 * Accepts CT_PivotHierarchy and its subclasses. A null member throws from getClass before the
	 * check.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		
		Class<? extends OfficeElement> memberClass = member.getClass(); 
		
		if(CT_PivotHierarchy.class.isAssignableFrom(memberClass)) return true;
		
		return false;
		
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer ,String tagName)
	{
		try {
			CT_PivotHierarchies elem = (CT_PivotHierarchies) ele;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			serializer.attribute("", "count", elem.count.toString() );
		
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()) {
					OfficeElement  child = (OfficeElement )iterator.next();
					child.serialize(child, serializer, child.getTagName());
			}
			 serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
		} catch (Exception e) {
			System.err.println("CT_PivotHierarchies");
			System.err.println(e);
		}
	}
	
}
