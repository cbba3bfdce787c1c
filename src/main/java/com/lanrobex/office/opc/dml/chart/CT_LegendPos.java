/*
 * Writes a chart-namespace element carrying an optional val attribute, followed by any appended
 * children. The val field defaults to the string the formatter produces from "r", and callers can
 * reassign it or set it to null; serialize reads it at write time. isValidateMember rejects every
 * element, so this type accepts no child types, although appendMember still stores whatever it is
 * given.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_LegendPos extends OfficeElement {      
    
    
    
    @Override 
    public void serialize(OfficeElement e, XmlSerializer s, String tagName) { 
        try { 
            CT_LegendPos ele=(CT_LegendPos) e; 
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
            // The empty namespace writes val unprefixed. A null val leaves the attribute out.
            if (ele.val != null) {
                // The attribute is written after startTag and before any child, because
                // XmlSerializer requires attributes to come before element content.
                s.attribute("", "val", ele.val.toString()); 
            }
            Iterator<OfficeElement> memberlist=ele.getMembers();
            while(memberlist.hasNext()){
                OfficeElement child=memberlist.next();
                child.serialize(child, s, child.getTagName());
                
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
        } catch (Exception ex) {
            System.err.println("CT_LegendPos");
            System.err.println(ex);
            throw new RuntimeException(ex);
        } 
    } 
    
    
    private static final long serialVersionUID = -1L;
    /**
     * Public and mutable, so whatever it holds when serialize runs is what gets written.
     */
    @Nullable
    public String val = ITypeFormatter.StringFormatter.valueOf("r");
    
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
        return false;
    }
}
