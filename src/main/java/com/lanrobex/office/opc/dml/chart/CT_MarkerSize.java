/*
 * Writes a chart-namespace element with a val attribute holding a Short, plus any appended
 * children. val starts as the value the Short formatter produces from the text "5" and is read
 * when serialize runs. isValidateMember accepts no child types.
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
public class CT_MarkerSize extends OfficeElement {      
    
    
    
    @Override 
    public void serialize(OfficeElement e, XmlSerializer s, String tagName) { 
        try { 
            CT_MarkerSize ele=(CT_MarkerSize) e; 
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
            // The attribute is the Short's decimal text, so a val of 12 is written as val="12". It
            // must be written before any child output.
            s.attribute("", "val", ele.val.toString()); 
            Iterator<OfficeElement> memberlist=ele.getMembers();
            while(memberlist.hasNext()){
                OfficeElement child=memberlist.next();
                child.serialize(child, s, child.getTagName());
                
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
        } catch (Exception ex) {
            // The exception is printed and swallowed, so serialize returns normally.
            System.err.println("CT_MarkerSize");
            System.err.println(ex);
        } 
    } 
    
    
    private static final long serialVersionUID = -1L;
    /**
     * Public and nullable; assigning a new Short changes what the next serialize call writes.
     */
    @Nullable
    public Short val = ITypeFormatter.ShortFormatter.valueOf("5");
    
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
