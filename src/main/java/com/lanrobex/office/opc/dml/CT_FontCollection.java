/*
 * Models a DrawingML font collection: an ordered list of font children written inside one element.
 * appendMember stores any child. isValidateMember tells a caller whether a child is a CT_TextFont,
 * a CT_SupplementalFont or a CT_OfficeArtExtensionList. serialize writes each child under its own
 * tag name, in append order.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <b>complexType</b> name<b> CT_FontCollection</b><br>namespace = http://schemas.openxmlformats.org/drawingml/2006/main<br>
 */
@NotThreadSafe
public class CT_FontCollection extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * The iterator walks the live list, so removing through it removes the child.
     */
    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    public void appendMember(OfficeElement member) { members.add(member); }
    /**
     * Accepts the three types above and their subclasses, and any other class yields false. A null
     * member throws from getClass.
     */
    public boolean isValidateMember(OfficeElement member) { 
        Class<? extends OfficeElement> memberClass = member.getClass();
        if(CT_TextFont.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_TextFont.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_TextFont.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_SupplementalFont.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)) {
            return true;
        }
        
        return false;
    }
    
	@Override
	public void serialize(OfficeElement target, XmlSerializer serializer,
			String tagName) {
	    try {
	    	CT_FontCollection t = (CT_FontCollection)target;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
	    	for(Iterator<OfficeElement> callbackIterator=t.getMembers();callbackIterator.hasNext();) {
	    		OfficeElement member = callbackIterator.next();
	    		member.serialize(member, serializer, member.getTagName());
	    	}
	    	
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			// Any exception, including a wrong target type or a child that throws, is printed and
			// swallowed, so output may stop partway.
			System.err.println("CT_FontCollection");
			System.err.println(e);
		}
	}
}
