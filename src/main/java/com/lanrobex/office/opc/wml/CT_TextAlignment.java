/*
 * Writes one element with a required val attribute in the main WordprocessingML namespace,
 * followed by any appended children in append order.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextAlignment extends OfficeElement{

	private static final long serialVersionUID = -1L;
	@Nonnull
	public String val;
	@Nonnull 
	private List<OfficeElement> members;

	public CT_TextAlignment() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds any element, without the isValidateMember check that would reject all of them.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		
		Class<? extends OfficeElement> wclass = member.getClass();
    	return false;
	}

	@Override
    public void serialize(OfficeElement object,  XmlSerializer s, String tag){
		try{
			CT_TextAlignment base = (CT_TextAlignment)object;

        	s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
        	// val must be set before serializing: a null val throws inside the try, the catch
        	// prints the class name and exception, and no end tag is written.
        	s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", base.val.toString());
          		Iterator<OfficeElement> i = base.getMembers();
          		while(i.hasNext()){
        			OfficeElement member = i.next();
        			member.serialize(member, s, member.getTagName());
        		}
          		
        	s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}
		catch(Exception e){ 
			System.err.println("CT_TextAlignment");
			System.err.println(e);}
		}

}
