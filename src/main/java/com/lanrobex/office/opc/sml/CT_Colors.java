/*
 * Collects the children of a colors element and writes them as one XML element whose start and end
 * tags use the empty namespace string. Children are written in the order appendMember added them,
 * each under the tag name it reports. isValidateMember accepts only indexed-color and
 * most-recently-used-color elements or their subclasses.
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
public class CT_Colors extends OfficeElement
{
private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * Returns a live iterator over the list, so adding members while serialize is walking it makes
	 * the iterator fail with ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		return false
			|| CT_IndexedColors.class.isAssignableFrom(memberClass)	
			|| CT_MRUColors.class.isAssignableFrom(memberClass)	
			;
	}
	

	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {	
			CT_Colors elem = (CT_Colors) obj;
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
    		// Errors are printed to standard error and then passed on to the caller, so a failed
    		// serialization does not look like a normal return.
    		System.err.println("CT_Colors");
    		System.err.println(e);
    		throw new RuntimeException(e);
    	}
	}
	


}
