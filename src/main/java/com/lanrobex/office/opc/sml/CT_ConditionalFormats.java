/*
 * Wraps a list of conditional-format elements and writes them inside one element in the
 * SpreadsheetML main namespace, with a count attribute on the start tag. Children are written in
 * append order, each under the tag name it reports. isValidateMember accepts only
 * CT_ConditionalFormat and its subclasses.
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
public class CT_ConditionalFormats extends OfficeElement
{
private static final long serialVersionUID = -1L;
	
	/**
	 * Starts at 0 through LongFormatter.valueOf and is written as stored. serialize does not
	 * recompute it from the member list, so after appending three formats the output still says
	 * count="0" unless a caller sets count to 3.
	 */
	@Nullable
	public Long count = ITypeFormatter.LongFormatter.valueOf("0");
	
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
			|| CT_ConditionalFormat.class.isAssignableFrom(memberClass)	
			;
	}
	

	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {	
			CT_ConditionalFormats elem = (CT_ConditionalFormats) obj;
			String defaultNS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";	
    		serializer.startTag(defaultNS, tagname);
    		
			serializer.attribute("", "count", elem.count.toString());
    		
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
    		System.err.println("CT_ConditionalFormats");
    		System.err.println(e);
    	}
	}
	


}
