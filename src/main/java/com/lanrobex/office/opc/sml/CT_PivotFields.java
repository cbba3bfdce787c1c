/*
 * Keeps an ordered list of child elements and writes them as one element in the spreadsheetml main
 * namespace with a count attribute. Callers add children with appendMember, may check them first
 * with isValidateMember, and then call serialize, which writes count and then each child in
 * insertion order.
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
public class CT_PivotFields extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members;
	
	/**
	 * count has no default and is written without a null check. If it is null, toString throws
	 * after the start tag is written, and the catch prints the error and returns without an end
	 * tag.
	 */
	@Nullable
	public Long count;
	
	public CT_PivotFields(){
		members = new LinkedList<OfficeElement>();
	}
	
	public  Iterator<OfficeElement> getMembers(){   
		return members.iterator();
	} 
	
	public  void appendMember(OfficeElement member){
		members.add(member);
		
	}   
	
	/**
	 * Accepts only CT_PivotField instances, subclasses included. appendMember never calls this, so
	 * any check is left to the caller.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		
		Class<? extends OfficeElement> memberClass = member.getClass(); 
		
		if(CT_PivotField.class.isInstance(member)) return true;
		return false;
		
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer ,String tagName)
	{
		try {
			CT_PivotFields elem = (CT_PivotFields) ele;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			serializer.attribute("", "count", elem.count.toString() );
			Iterator<OfficeElement> iterator = elem.getMembers();
			
			while(iterator.hasNext()) {
					OfficeElement  child = (OfficeElement )iterator.next();
					
					child.serialize(child, serializer, child.getTagName());
				
			}
			 serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
		} catch (Exception e) {
			System.err.println("CT_PivotFields");
			System.err.println(e);
		}
	}
	
}
