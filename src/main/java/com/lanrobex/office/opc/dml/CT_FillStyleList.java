/*
 * Models a DrawingML fill-style list: an ordered list of fill-property children with no
 * attributes. Children are appended in order and may repeat. serialize writes them inside one
 * start tag and end tag, each under the tag name it reports. isValidateMember tells a caller
 * whether a child is one of six fill types, but appendMember stores anything without that check.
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
 * <b>complexType</b> name<b> CT_FillStyleList</b><br>namespace = http://schemas.openxmlformats.org/drawingml/2006/main<br>
 */
@NotThreadSafe
public class CT_FillStyleList extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * Returns an iterator over the live list, so calling its remove edits this element's children.
     */
    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    /**
     * Appending the same fill type twice keeps both entries in order, and both are written.
     */
    public void appendMember(OfficeElement member) { members.add(member); }
    public boolean isValidateMember(OfficeElement member) { 
        Class<? extends OfficeElement> memberClass = member.getClass();
        // Each check uses isAssignableFrom, so subclasses pass too. A null member throws from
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
	    	CT_FillStyleList t = (CT_FillStyleList)target;
			// tagName is the local tag name under the DrawingML namespace. Any failure, including a
			// wrong target type, is printed to standard error and rethrown unchecked.
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
	    	// Each child is given itself as target, which matches the cast that each serialize
	    	// here performs.
	    	for(Iterator<OfficeElement> callbackIterator=t.getMembers();callbackIterator.hasNext();) {
	    		OfficeElement member = callbackIterator.next();
	    		member.serialize(member, serializer, member.getTagName());
	    	}
	    	
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_FillStyleList");
			System.err.println(e);
			throw new RuntimeException("CT_FillStyleList", e);
		}
	}
}
