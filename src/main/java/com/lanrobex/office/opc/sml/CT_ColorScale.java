/*
 * Holds the children of a color-scale element and writes them to an XmlPull serializer as one
 * element in the SpreadsheetML main namespace. Children are appended in order to a linked list and
 * read back through getMembers. serialize walks that list between the start and end tags, asking
 * each child to write itself under the tag name it reports. isValidateMember reports whether an
 * element is one of the two accepted child kinds.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ColorScale extends OfficeElement
{
private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Uses isAssignableFrom, so subclasses of CT_Cfvo or CT_Color also pass; a null member throws
	 * from getClass before any check is made.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		return false
			|| CT_Cfvo.class.isAssignableFrom(memberClass)	
			|| CT_Color.class.isAssignableFrom(memberClass)	
			;
	}
	

	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {	
			CT_ColorScale elem = (CT_ColorScale) obj;
			String defaultNS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";	
    		serializer.startTag(defaultNS, tagname);
    		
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
    		// Failures are printed to standard error and rethrown as an unchecked exception.
    		System.err.println("CT_ColorScale");
    		System.err.println(e);
    		throw new RuntimeException(e);
    	}
	}
	


}
