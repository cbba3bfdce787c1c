/*
 * Describes a conditional-formatting block, made of a pivot flag and an optional cell range,
 * together with its rule and extension-list children, and writes it as one element in the
 * SpreadsheetML main namespace. Attributes come right after the start tag, then each appended
 * child in order under its own tag name, then the end tag.
 */
package com.lanrobex.office.opc.sml;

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
public class CT_ConditionalFormatting extends OfficeElement
{
private static final long serialVersionUID = -1L;
	
	/**
	 * Starts as false via BooleanFormatter.valueOf and is written with toString, giving
	 * pivot="false" for a new instance.
	 */
	@Nullable
	public Boolean pivot = ITypeFormatter.BooleanFormatter.valueOf("false");
	
	@Nullable
	public String sqref;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		return false
			|| CT_CfRule.class.isAssignableFrom(memberClass)	
			|| CT_ExtensionList.class.isAssignableFrom(memberClass)	
			;
	}
	

	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {	
			CT_ConditionalFormatting elem = (CT_ConditionalFormatting) obj;
			String defaultNS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";	
    		serializer.startTag(defaultNS, tagname);
    		
			serializer.attribute("", "pivot", elem.pivot.toString());
			// sqref has no default, so it is left out of the output until a caller sets it.
			if(elem.sqref != null) {
				serializer.attribute("", "sqref", elem.sqref.toString());
			}
    		
    		if (true) {
    			Iterator<OfficeElement> it = elem.getMembers();
    			OfficeElement member;
    			while (it.hasNext()) {
    				member = it.next();
   					member.serialize(member, serializer, member.getTagName());
    			}    			
    		}
    		
    		serializer.endTag(defaultNS, tagname);
		}
		catch (Exception e) {
    		System.err.println("CT_ConditionalFormatting");
    		System.err.println(e);
    	}
	}
	


}
