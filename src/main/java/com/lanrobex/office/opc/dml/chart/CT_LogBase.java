/*
 * Writes a chart-namespace element with a required numeric val attribute, followed by any appended
 * children inside it. The Double in val is turned into text with toString at write time, and
 * isValidateMember accepts no child types.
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
public class CT_LogBase extends OfficeElement {      
    
    
    
    @Override 
    public void serialize(OfficeElement e, XmlSerializer s, String tagName) { 
        try { 
            CT_LogBase ele=(CT_LogBase) e; 
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
            // val has no default and must be assigned before serialize is called. If it is null,
            // toString throws, and the catch reports and rethrows. A val of 10.0 is written as
            // val="10.0".
            s.attribute("", "val", ele.val.toString()); 
            Iterator<OfficeElement> memberlist=ele.getMembers();
            while(memberlist.hasNext()){
                OfficeElement child=memberlist.next();
                child.serialize(child, s, child.getTagName());
                
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName); 
        } catch (Exception ex) {
            System.err.println("CT_LogBase");
            System.err.println(ex);
            throw new RuntimeException(ex);
        } 
    } 
    
    
    private static final long serialVersionUID = -1L;
    @Nonnull
	public Double val;
    
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    
    /**
     * Stored in call order without checks.
     */
    public void appendMember(OfficeElement element) {
        members.add(element);
    }
    
    public boolean isValidateMember(OfficeElement element) {
        Class<? extends OfficeElement> cls = element.getClass();
        return false;
    }
}
