/*
 * Models a DrawingML fill-properties container with no attributes and no typed shortcut fields.
 * Its children go into one ordered list and are written back in that order. isValidateMember
 * reports whether a child's class is one of six fill types, and appendMember stores any child
 * without calling it. serialize wraps the children in a start tag and an end tag named by the
 * caller.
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
 * <b>complexType</b> name<b> CT_FillProperties</b><br>namespace = http://schemas.openxmlformats.org/drawingml/2006/main<br>
 */
@NotThreadSafe
public class CT_FillProperties extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * The iterator runs over the live list, so removing through it removes the child from this
     * element.
     */
    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    /**
     * There is no type check and no limit: duplicates and null are stored as given, and serialize
     * visits every entry.
     */
    public void appendMember(OfficeElement member) { members.add(member); }
    public boolean isValidateMember(OfficeElement member) { 
        Class<? extends OfficeElement> memberClass = member.getClass();
        // isAssignableFrom means subclasses of these types also pass. A null member throws from
        // getClass.
        if(CT_NoFillProperties.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_SolidColorFillProperties.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_GradientFillProperties.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_BlipFillProperties.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_PatternFillProperties.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_GroupFillProperties.class.isAssignableFrom(memberClass)) {
            return true;
        }
        
        return false;
    }
    
	@Override
	public void serialize(OfficeElement target, XmlSerializer serializer,
			String tagName) {
	    try {
	    	CT_FillProperties t = (CT_FillProperties)target;
			// tagName becomes the local tag name. Members follow in append order, and an exception is
			// printed and then rethrown unchecked.
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
	    	for(Iterator<OfficeElement> callbackIterator=t.getMembers();callbackIterator.hasNext();) {
	    		OfficeElement member = callbackIterator.next();
	    		member.serialize(member, serializer, member.getTagName());
	    	}
	    	
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_FillProperties");
			System.err.println(e);
			throw new IllegalStateException("CT_FillProperties", e);
		}
	}
}
