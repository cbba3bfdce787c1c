/*
 * Models an element with one required val attribute, and writes it as XML. serialize emits the
 * start tag, val, any appended members in order, and then the end tag; errors are printed and
 * rethrown as RuntimeException.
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
public class CT_Jc extends OfficeElement { 
	
	private static final long serialVersionUID = -1;
	/**
	 * Required, because serialize writes val without a null check; a null here throws inside the
	 * try and reaches the caller wrapped in RuntimeException.
	 */
	@Nonnull
	public String val;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    /**
     * Appends without consulting isValidateMember, so anything added here is still written by
     * serialize.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
    }
	/**
	 * Returns false for every member; the getClass call throws NullPointerException when the
	 * member is null.
	 */
	public boolean isValidateMember(OfficeElement member) {
    	member.getClass();

    	
        return false;
    }
    @Override
    public void serialize(OfficeElement elem, XmlSerializer serializer, String name){
		try {
			CT_Jc item = (CT_Jc)elem;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);	
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", item.val.toString());
			Iterator<OfficeElement> member = item.getMembers();
			while (member.hasNext()) {
				OfficeElement sub = member.next();
				sub.serialize(sub, serializer, sub.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Jc");	
			System.err.println(e);	
			throw new RuntimeException("CT_Jc", e);
		}
		

	}
}
