/*
 * Holds a conditional format's scope, type and priority plus its pivot-area and extension-list
 * children, and writes them as one element in the SpreadsheetML main namespace. serialize writes
 * the three attributes first, then each appended child under its own tag name, then the end tag.
 * Failures print the class name and the exception to standard error.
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
public class CT_ConditionalFormat extends OfficeElement
{
private static final long serialVersionUID = -1L;
	
	/**
	 * Defaults are produced by StringFormatter.valueOf, so a new instance writes scope and type
	 * with those default texts unless a caller replaces them.
	 */
	@Nullable
	public String scope = ITypeFormatter.StringFormatter.valueOf("selection");
	
	@Nullable
	public String type = ITypeFormatter.StringFormatter.valueOf("none");
	
	/**
	 * Has no default, so it must be assigned before serialize, which calls toString on it; a
	 * priority of 2, for example, is written as priority="2".
	 */
	@Nonnull
	public Long priority;
	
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
			|| CT_PivotAreas.class.isAssignableFrom(memberClass)	
			|| CT_ExtensionList.class.isAssignableFrom(memberClass)	
			;
	}
	

	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {	
			CT_ConditionalFormat elem = (CT_ConditionalFormat) obj;
			String defaultNS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";	
    		serializer.startTag(defaultNS, tagname);
    		
			serializer.attribute("", "scope", elem.scope.toString());
			serializer.attribute("", "type", elem.type.toString());
			serializer.attribute("", "priority", elem.priority.toString());
    		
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
    		System.err.println("CT_ConditionalFormat");
    		System.err.println(e);
    	}
	}
	


}
