/*
 * Writes a chart-namespace element whose content is its appended children, in append order, each
 * serialized under its own tag name. isValidateMember accepts CT_MarkerStyle, CT_MarkerSize,
 * CT_ShapeProperties and CT_ExtensionList or their subclasses; appendMember does not call it.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Marker extends OfficeElement {      
    
    
    
    @Override 
    public void serialize(OfficeElement e, XmlSerializer s, String tagName) { 
        try { 
            // The cast applies to the passed element. If it is not a CT_Marker, the cast fails
            // before startTag and the catch prints the exception, so nothing is written for it.
            CT_Marker ele=(CT_Marker) e; 
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
            Iterator<OfficeElement> memberlist=ele.getMembers();
            while(memberlist.hasNext()){
                OfficeElement child=memberlist.next();
                child.serialize(child, s, child.getTagName());
                
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
        } catch (Exception ex) {
            // Failures end here without being rethrown.
            System.err.println("CT_Marker");
            System.err.println(ex);
        } 
    } 
    
    
    private static final long serialVersionUID = -1L;
    
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    
    /**
     * Duplicates and null are kept, in append order.
     */
    public void appendMember(OfficeElement element) {
        members.add(element);
    }
    
    public boolean isValidateMember(OfficeElement element) {
        Class<? extends OfficeElement> cls = element.getClass();
        if (CT_MarkerStyle.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_MarkerSize.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_ShapeProperties.class.isAssignableFrom(cls)) {
            return true;
        }

        if (CT_ExtensionList.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }
}
