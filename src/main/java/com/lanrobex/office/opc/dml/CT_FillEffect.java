/*
 * Models a DrawingML fill-effect element that holds fill-property children in one ordered list.
 * appendMember stores each child there and points the matching typed field at it. serialize reads
 * only the list, writing the start tag, then each child under its own tag name, then the end tag.
 * isValidateMember checks a child's class against six fill types, but appendMember does not call
 * it.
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
 * <b>complexType</b> name<b> CT_FillEffect</b><br>namespace = http://schemas.openxmlformats.org/drawingml/2006/main<br>
 */
@NotThreadSafe
public class CT_FillEffect extends OfficeElement {
    private static final long serialVersionUID = -1L;

    // Object
    public CT_NoFillProperties noFill;
    public CT_SolidColorFillProperties solidFill;
    public CT_GradientFillProperties gradFill;
    public CT_BlipFillProperties blipFill;
    public CT_PatternFillProperties pattFill;
    public CT_GroupFillProperties grpFill;

    /**
     * members is the only thing serialize reads. Each typed field above refers to the latest
     * appended child of its type, or is null until one arrives. Assigning a field directly does
     * not add it here, so it is not written.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    /**
     * Only the first matching branch sets a field. Example: appending a solid fill and then a
     * no-fill gives two list entries and sets solidFill and noFill. A second solid fill replaces
     * solidFill, yet all three stay listed and are written. A child of any other type is stored
     * but sets no field.
     */
    public void appendMember(OfficeElement member) { 
        members.add(member); 
        if(CT_NoFillProperties.class.isInstance(member)) {
            noFill=(CT_NoFillProperties)member;
        } else if(CT_SolidColorFillProperties.class.isInstance(member)) {
            solidFill=(CT_SolidColorFillProperties)member;
        } else if(CT_GradientFillProperties.class.isInstance(member)) {
            gradFill=(CT_GradientFillProperties)member;
        } else if(CT_BlipFillProperties.class.isInstance(member)) {
            blipFill=(CT_BlipFillProperties)member;
        } else if(CT_PatternFillProperties.class.isInstance(member)) {
            pattFill=(CT_PatternFillProperties)member;
        } else if(CT_GroupFillProperties.class.isInstance(member)) {
            grpFill=(CT_GroupFillProperties)member;
        } 
        
    }
    public boolean isValidateMember(OfficeElement member) { 
        Class<? extends OfficeElement> memberClass = member.getClass();
        // isAssignableFrom also accepts subclasses of each fill type. A null member throws from
        // getClass before any check runs.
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
	    	// target must be a CT_FillEffect. Otherwise the cast throws, the exception is printed
	    	// and rethrown, and nothing is written.
	    	CT_FillEffect t = (CT_FillEffect)target;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
	    	for(Iterator<OfficeElement> callbackIterator=t.getMembers();callbackIterator.hasNext();) {
	    		OfficeElement member = callbackIterator.next();
	    		member.serialize(member, serializer, member.getTagName());
	    	}
	    	
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_FillEffect");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
