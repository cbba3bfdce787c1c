/*
 * Writes a columns element and its column children to an XmlPull serializer, passing null as the
 * namespace for both the start and end tag. serialize casts its argument to CT_Cols, opens the
 * tag, lets each appended child write itself in insertion order, then closes the tag.
 * isValidateMember accepts CT_Col and its subclasses.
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
public class CT_Cols extends OfficeElement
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
			|| CT_Col.class.isAssignableFrom(memberClass)	
			;
	}
	

	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {	
			CT_Cols elem = (CT_Cols) obj;
			String defaultNS = null;	
    		serializer.startTag(defaultNS, tagname);
    		
    		if (true) {
    			Iterator<OfficeElement> it = elem.getMembers();
    			OfficeElement member;
    			while (it.hasNext()) {
    				member = it.next();
   					member.serialize(member, serializer, member.getTagName());
    			}    			
    		}
    		
    		// Must use the same namespace and name as the start tag, since the serializer matches
    		// each end tag against the element it last opened.
    		serializer.endTag(defaultNS, tagname);
		}
		catch (Exception e) {
    		System.err.println("CT_Cols");
    		System.err.println(e);
    		throw new RuntimeException(e);
    	}
	}
	


}
