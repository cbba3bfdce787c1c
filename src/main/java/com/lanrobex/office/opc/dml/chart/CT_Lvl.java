/*
 * Holds an ordered list of child elements for a chart-namespace element and writes them nested
 * inside its start and end tags. isValidateMember accepts only CT_StrVal and its subclasses, while
 * appendMember keeps any element it is given.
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
public class CT_Lvl extends OfficeElement {      
    
    
    
    @Override 
    public void serialize(OfficeElement e, XmlSerializer s, String tagName) { 
        try { 
            CT_Lvl ele=(CT_Lvl) e; 
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
            Iterator<OfficeElement> memberlist=ele.getMembers();
            while(memberlist.hasNext()){
                OfficeElement child=memberlist.next();
                // Each child writes itself under the tag name it reports from getTagName.
                child.serialize(child, s, child.getTagName());
                
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
        } catch (Exception ex) {
            // The failure is printed here and not rethrown, so serialize returns normally after
            // any partial output.
            System.err.println("CT_Lvl");
            System.err.println(ex);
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
    
    public boolean isValidateMember(OfficeElement element) {
        Class<? extends OfficeElement> cls = element.getClass();
        // There is a single accepted type: a CT_StrVal or a subclass of it returns true, and
        // everything else returns false.
        if (CT_StrVal.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }
}
