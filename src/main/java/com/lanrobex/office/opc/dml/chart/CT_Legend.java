/*
 * Models a chart-namespace element that holds an ordered list of child elements and writes them
 * out as XML. Children are added with appendMember and kept in a LinkedList. serialize walks them
 * through getMembers, and each child writes itself under its own tag name between this element's
 * start and end tags. isValidateMember reports whether a candidate's class is one of the accepted
 * child types; appendMember does not consult it.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_TextBody;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Legend extends OfficeElement {      
    
    
    
    @Override 
    public void serialize(OfficeElement e, XmlSerializer s, String tagName) { 
        try { 
            // The element written is e, not this. A non-CT_Legend argument throws
            // ClassCastException here, before any tag is written, and the catch rethrows it.
            CT_Legend ele=(CT_Legend) e; 
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
            Iterator<OfficeElement> memberlist=ele.getMembers();
            while(memberlist.hasNext()){
                OfficeElement child=memberlist.next();
                child.serialize(child, s, child.getTagName());
                
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
        } catch (Exception ex) {
            // Exceptions are printed to standard error and rethrown unchecked, so the caller sees
            // the failure.
            System.err.println("CT_Legend");
            System.err.println(ex);
            throw new RuntimeException(ex);
        } 
    } 
    
    
    private static final long serialVersionUID = -1L;
    
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    
    public void appendMember(OfficeElement element) {
        members.add(element);
    }
    
    /**
     * Accepts by isAssignableFrom, so subclasses of the listed types pass too. For example, a
     * subclass of CT_Boolean returns true, while any class outside the listed types falls through
     * to false.
     */
    public boolean isValidateMember(OfficeElement element) {
        Class<? extends OfficeElement> cls = element.getClass();
        if (CT_LegendPos.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_LegendEntry.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_Layout.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_Boolean.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_ShapeProperties.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_TextBody.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_ExtensionList.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }
}
