/*
 * Holds the children of a chart-namespace element and writes them as nested XML. Callers append
 * children in order. serialize opens this element's tag, lets each child write itself with its own
 * tag name, and closes the tag. isValidateMember tells whether a candidate belongs to one of eight
 * accepted types. The child list is plain mutable state with no locking, matching the
 * NotThreadSafe marking.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Line3DChart extends OfficeElement {      
    
    
    
    @Override 
    public void serialize(OfficeElement e, XmlSerializer s, String tagName) { 
        try { 
            CT_Line3DChart ele=(CT_Line3DChart) e; 
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
            Iterator<OfficeElement> memberlist=ele.getMembers();
            while(memberlist.hasNext()){
                OfficeElement child=memberlist.next();
                child.serialize(child, s, child.getTagName());
                
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
        } catch (Exception ex) {
            // A failure here is printed and passed up as an unchecked exception, so a parent's
            // loop does not go on to the next sibling.
            System.err.println("CT_Line3DChart");
            System.err.println(ex);
            // The message names this class, so the rethrown exception carries it alongside the
            // wrapped cause.
            throw new RuntimeException("CT_Line3DChart", ex);
        } 
    } 
    
    
    /**
     * Fixed at -1 so Java serialization uses this value instead of computing one from the class
     * shape.
     */
    private static final long serialVersionUID = -1L;
    
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    /**
     * Returns a live iterator over the list. Appending while serialize is iterating makes the
     * LinkedList iterator throw ConcurrentModificationException.
     */
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    
    public void appendMember(OfficeElement element) {
        members.add(element);
    }
    
    public boolean isValidateMember(OfficeElement element) {
        Class<? extends OfficeElement> cls = element.getClass();
        if (CT_Grouping.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_Boolean.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_LineSer.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_DLbls.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_ChartLines.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_GapAmount.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_UnsignedInt.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_ExtensionList.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }
}
