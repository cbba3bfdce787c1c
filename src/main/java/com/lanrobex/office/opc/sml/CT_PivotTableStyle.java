/*
 * Describes a pivot table style by a name and five display flags, written as attributes of one
 * element in the spreadsheetml main namespace. None of the six fields has a default, and serialize
 * writes all of them without null checks. If any field is null, the write stops after the start
 * tag and the error goes to standard error. The member list is stored and written the same way as
 * in the other classes, although isValidateMember accepts no child type.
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
public class CT_PivotTableStyle extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nullable
	public String name;
	
	@Nullable
	public Boolean showRowHeaders;
	
	@Nullable
	public Boolean showColHeaders;
	
	@Nullable
	public Boolean showRowStripes;
	
	@Nullable
	public Boolean showColStripes;
	
	@Nullable
	public Boolean showLastColumn;
	
	@Nonnull
	private List<OfficeElement> members;
	
	public CT_PivotTableStyle(){
		members = new LinkedList<OfficeElement>();
	}
	
	public  Iterator<OfficeElement> getMembers(){   
		return members.iterator();
	}  
	
	public  void appendMember(OfficeElement member){
		members.add(member);
	}   
	
	/**
	 * Rejects every member. The getClass call throws NullPointerException on a null argument, so
	 * null fails instead of returning false.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		member.getClass(); 
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer ,String tagName)
	{
		try {
			CT_PivotTableStyle elem = (CT_PivotTableStyle) ele;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// Attribute order follows the field declarations. The five flags go through
			// Boolean.toString and come out as "true" or "false".
			serializer.attribute("", "name", elem.name.toString() );
			
			serializer.attribute("", "showRowHeaders", elem.showRowHeaders.toString() );
			
			serializer.attribute("", "showColHeaders", elem.showColHeaders.toString() );
			
			serializer.attribute("", "showRowStripes", elem.showRowStripes.toString() );
			
			serializer.attribute("", "showColStripes", elem.showColStripes.toString() );
			
			serializer.attribute("", "showLastColumn", elem.showLastColumn.toString() );
			
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()) {
					OfficeElement  child = (OfficeElement )iterator.next();
					child.serialize(child, serializer, child.getTagName());
			}
			 serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
		} catch (Exception e) {
			System.err.println("CT_PivotTableStyle");
			System.err.println(e);
		}
	}

		
}
