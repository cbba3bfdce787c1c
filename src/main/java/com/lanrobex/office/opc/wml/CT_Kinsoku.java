/*
 * Models an element carrying two required attributes, lang and val, and writes it as XML. The
 * attributes are written in that order, followed by any appended members and then the end tag.
 * Errors are printed to standard error and rethrown as RuntimeException.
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
public class CT_Kinsoku extends OfficeElement { 
	
	private static final long serialVersionUID = -1;
	/**
	 * Both lang and val are required. serialize writes them unconditionally, lang first, so a null
	 * in either throws inside the try, is printed and is rethrown as an unchecked exception.
	 */
	@Nonnull
	public String lang;
	@Nonnull
	public String val;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    /**
     * appendMember ignores isValidateMember, so every appended child is written after the
     * attributes.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
    }
	/**
	 * Rejects every member by returning false; for a null member, getClass throws
	 * NullPointerException before the return is reached.
	 */
	public boolean isValidateMember(OfficeElement member) {
    	member.getClass();

    	
        return false;
    }
    @Override
    public void serialize(OfficeElement elem, XmlSerializer serializer, String name){
		try {
			// The object written is elem cast to CT_Kinsoku, so an elem of another type fails here
			// and is rethrown like any other error.
			CT_Kinsoku item = (CT_Kinsoku)elem;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);	
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lang", item.lang.toString());
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", item.val.toString());
			Iterator<OfficeElement> member = item.getMembers();
			while (member.hasNext()) {
				OfficeElement sub = member.next();
				sub.serialize(sub, serializer, sub.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Kinsoku");	
			System.err.println(e);	
			throw new RuntimeException("CT_Kinsoku", e);
		}
		

	}
}
