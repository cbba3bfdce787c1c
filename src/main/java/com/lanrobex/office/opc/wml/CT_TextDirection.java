/*
 * Emits one element whose required val attribute goes in the main WordprocessingML namespace,
 * followed by appended children in the order they were added.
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
public class CT_TextDirection extends OfficeElement{

	private static final long serialVersionUID = -1L;
	@Nonnull
	public String val;
	@Nonnull 
	private List<OfficeElement> members;

	public CT_TextDirection() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Takes any element; nothing here calls isValidateMember, which would refuse every one.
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
			CT_TextDirection base = (CT_TextDirection)object;

        	s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
        	// A null val throws at this point; the catch prints it under the class name, so the
        	// start tag stays open with no end tag.
        	s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", base.val.toString());
          		Iterator<OfficeElement> i = base.getMembers();
          		while(i.hasNext()){
        			OfficeElement member = i.next();
        			member.serialize(member, s, member.getTagName());
        		}
          		
        	s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}
		catch(Exception e){ 
			System.err.println("CT_TextDirection");
			System.err.println(e);}
		}

}
