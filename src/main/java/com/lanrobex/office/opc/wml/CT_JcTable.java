/*
 * Models an element with a single required val attribute, and writes it as XML. serialize emits
 * the start tag, val, each appended member in order, and then the end tag.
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
public class CT_JcTable extends OfficeElement { 
	
	private static final long serialVersionUID = -1;
	/**
	 * serialize writes val without a null check, so a null here raises NullPointerException inside
	 * the try and reaches the caller wrapped in IllegalStateException.
	 */
	@Nonnull
	public String val;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    /**
     * Appends without any check, so even members that isValidateMember rejects are serialized.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
    }
	/**
	 * Returns false for every input, and throws NullPointerException through the getClass call
	 * when the member is null.
	 */
	public boolean isValidateMember(OfficeElement member) {
    	member.getClass();

    	
        return false;
    }
    @Override
    public void serialize(OfficeElement elem, XmlSerializer serializer, String name){
		try {
			CT_JcTable item = (CT_JcTable)elem;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);	
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", item.val.toString());
			Iterator<OfficeElement> member = item.getMembers();
			while (member.hasNext()) {
				OfficeElement sub = member.next();
				sub.serialize(sub, serializer, sub.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			// Failures are printed to standard error with the class name and then rethrown
			// unchecked, so the caller sees the error.
			System.err.println("CT_JcTable");	
			System.err.println(e);	
			throw new IllegalStateException("CT_JcTable", e);
		}
		

	}
}
