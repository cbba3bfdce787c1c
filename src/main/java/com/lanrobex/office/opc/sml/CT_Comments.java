/*
 * Writes the root element of a comments part. It opens the tag in the empty namespace, adds an
 * xmlns attribute carrying the SpreadsheetML main namespace URI, then lets each appended child
 * write itself in order. isValidateMember accepts authors, comment-list and extension-list
 * elements. Failures print the class name and the exception to standard error.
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
public class CT_Comments extends OfficeElement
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
	
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		return false
			|| CT_Authors.class.isAssignableFrom(memberClass)	
			|| CT_CommentList.class.isAssignableFrom(memberClass)	
			|| CT_ExtensionList.class.isAssignableFrom(memberClass)	
			;
	}
	

	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {	
			CT_Comments elem = (CT_Comments) obj;
			String defaultNS = "";	
    		serializer.startTag(defaultNS, tagname);
    		
    		// Written as a plain attribute right after startTag and before any child, so the
    		// output text declares the default namespace that unprefixed descendants fall under.
    		serializer.attribute("", "xmlns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    		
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
    		System.err.println("CT_Comments");
    		System.err.println(e);
    	}
	}
	


}
