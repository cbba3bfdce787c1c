/*
 * Represents a chart-namespace element made of an ordered sequence of child elements that it
 * writes out recursively. Children go in through appendMember and come back through getMembers,
 * which serialize walks between writing the start and end tags. isValidateMember accepts
 * CT_LayoutTarget, CT_LayoutMode, CT_Double and CT_ExtensionList, including subclasses, and
 * rejects anything else. The list itself enforces no types, order or counts.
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
public class CT_ManualLayout extends OfficeElement {      
    
    
    
    @Override 
    public void serialize(OfficeElement e, XmlSerializer s, String tagName) { 
        try { 
            CT_ManualLayout ele=(CT_ManualLayout) e; 
            // The same namespace URI and tagName are passed to startTag and endTag, because
            // XmlSerializer expects the end tag to match the one it closes.
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
            Iterator<OfficeElement> memberlist=ele.getMembers();
            while(memberlist.hasNext()){
                OfficeElement child=memberlist.next();
                child.serialize(child, s, child.getTagName());
                
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
        } catch (Exception ex) {
            // Errors stop at this print, and the caller gets no exception.
            System.err.println("CT_ManualLayout");
            System.err.println(ex);
        } 
    } 
    
    
    private static final long serialVersionUID = -1L;
    
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement  >();
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    
    public void appendMember(OfficeElement element) {
        members.add(element);
    }
    
    public boolean isValidateMember(OfficeElement element) {
        Class<? extends OfficeElement> cls = element.getClass();
        if (CT_LayoutTarget.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_LayoutMode.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_LayoutMode.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_LayoutMode.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_LayoutMode.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_Double.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_Double.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_Double.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_Double.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_ExtensionList.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }
}
