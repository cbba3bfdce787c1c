/*
 * Models a DrawingML fill-overlay element: a blend attribute with no default, plus fill-property
 * children kept in append order. appendMember stores each child in members and also sets the typed
 * field that matches its class. serialize reads blend and walks only members, writing the start
 * tag, the blend attribute, the children and the end tag in that order. Any failure is printed and
 * then rethrown as IllegalStateException.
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
 * <b>complexType</b> name<b> CT_FillOverlayEffect</b><br>namespace = http://schemas.openxmlformats.org/drawingml/2006/main<br>
 */
@NotThreadSafe
public class CT_FillOverlayEffect extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //Attribute
    @Nonnull
    public String blend;

    // Object
    public CT_NoFillProperties noFill;
    public CT_SolidColorFillProperties solidFill;
    public CT_GradientFillProperties gradFill;
    public CT_BlipFillProperties blipFill;
    public CT_PatternFillProperties pattFill;
    public CT_GroupFillProperties grpFill;

    /**
     * serialize walks only this list. Each typed field above holds the latest appended child of
     * its class, or null. Assigning a field directly adds nothing here, so it is not serialized.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    /**
     * At most one field is set, by the first branch whose type matches. For example, appending a
     * gradient fill and then a pattern fill stores both in order and sets gradFill and pattFill.
     * Appending another gradient fill replaces gradFill, but the earlier one is still written.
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
    /**
     * Accepts the six fill types and their subclasses, and any other class gives false. A null
     * member throws from getClass.
     */
    public boolean isValidateMember(OfficeElement member) { 
        Class<? extends OfficeElement> memberClass = member.getClass();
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
	    	CT_FillOverlayEffect t = (CT_FillOverlayEffect)target;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// blend must be set before serialize. A null value throws here after the start tag is
			// already written, and the catch prints the exception and rethrows it to the caller, so
			// the end tag is never emitted.
			serializer.attribute("", "blend", t.blend.toString());
	    	// blend is written before this loop because XmlSerializer accepts attributes only
	    	// directly after startTag, before any child content.
	    	for(Iterator<OfficeElement> callbackIterator=t.getMembers();callbackIterator.hasNext();) {
	    		OfficeElement member = callbackIterator.next();
	    		member.serialize(member, serializer, member.getTagName());
	    	}
	    	
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_FillOverlayEffect");
			System.err.println(e);
			throw new IllegalStateException("CT_FillOverlayEffect", e);
		}
	}
}
