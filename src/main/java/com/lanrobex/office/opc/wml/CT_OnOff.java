/*
 * Writes an element with one optional val attribute and any appended children. serialize opens a
 * start tag in the WordprocessingML main namespace, adds val when it is non-null, writes each
 * child in appended order, then closes the tag. With val null and no children it produces a bare
 * empty element. Its class is among the types the two mail-merge containers accept as members.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_OnOff extends OfficeElement {

    /**
     * Emitted as the val attribute only when non-null; when null the attribute is left out
     * entirely rather than written empty.
     */
    @Nullable
    public String val;     
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    private static final long serialVersionUID = -1L;

     
    ////////////////////////////////////////////////////////////////////////////////////////////
    
    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();         
    }

    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> cls = member.getClass();
        return false;
    }
        
    ////////////////////////////////////////////////////////////////////////////////////////////
    
    @Override
    public void serialize(
        OfficeElement contextElem,             
        XmlSerializer output,
        String tagname)
    {
        try {   

	        CT_OnOff elem = (CT_OnOff) contextElem; 
	       	 
	        output.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);

	       	// This must run while the start tag is still open, before the first child's start tag,
	       	// or the pull serializer rejects the attribute.
	       	if (elem.val != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val",  elem.val.toString());       	
	         	        
	        /// Iterate Members  
	        for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
	            OfficeElement child = iterator.next();
	            child.serialize(child, output, child.getTagName());        
	        }
	         
	        output.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);   

        } catch (Exception e) { 
	    	// Exceptions are printed to standard error and rethrown unchecked.
	    	System.err.println("CT_OnOff");
	    	System.err.println(e);
	    	throw new IllegalStateException("CT_OnOff", e);
	    }     
    }

}
