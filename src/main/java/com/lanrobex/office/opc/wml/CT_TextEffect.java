/*
 * Serializes one element with a required val attribute in the main WordprocessingML namespace,
 * then writes any children in append order.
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
public class CT_TextEffect extends OfficeElement{

	private static final long serialVersionUID = -1L;
	@Nonnull
	public String val;
	@Nonnull 
	private List<OfficeElement> members;

	public CT_TextEffect() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Stores any element unchecked, even though isValidateMember answers false for all.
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
			CT_TextEffect base = (CT_TextEffect)object;

        	s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
        	// Requires val to be non-null; otherwise the throw is caught, printed with the class
        	// name, and the end tag is skipped.
        	s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", base.val.toString());
          		Iterator<OfficeElement> i = base.getMembers();
          		while(i.hasNext()){
        			OfficeElement member = i.next();
        			member.serialize(member, s, member.getTagName());
        		}
          		
        	s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}
		catch(Exception e){ 
			System.err.println("CT_TextEffect");
			System.err.println(e);}
		}

}
