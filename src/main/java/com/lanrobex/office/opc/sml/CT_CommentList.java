/*
 * Groups comment elements under one list element and writes them, in the order they were appended,
 * inside a start and end tag that use the empty namespace string. Each child is asked to serialize
 * itself under the tag name it reports, so nested CT_Comment objects write their own attributes
 * and children. isValidateMember accepts only CT_Comment and its subclasses.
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
public class CT_CommentList extends OfficeElement
{
private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds at the tail of the linked list; duplicates are kept and each copy is written again.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		return false
			|| CT_Comment.class.isAssignableFrom(memberClass)	
			;
	}
	

	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {	
			CT_CommentList elem = (CT_CommentList) obj;
			String defaultNS = "";	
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
    		// Errors are printed and rethrown unchecked.
    		System.err.println("CT_CommentList");
    		System.err.println(e);
    		throw new RuntimeException(e);
    	}
	}
	


}
