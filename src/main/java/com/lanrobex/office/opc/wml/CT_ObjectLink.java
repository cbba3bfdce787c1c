/*
 * Writes a linked-object element to an XML pull serializer in the same shape as the embedded
 * object, plus two attributes: updateMode, which is always written, and lockedField, which is
 * written only when set. The start tag, attributes, children in appended order and end tag go out
 * in that sequence on one shared serializer. Of the seven attribute fields, only id and updateMode
 * are written without a null check. id goes in the relationships namespace and the rest in the
 * WordprocessingML main namespace.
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

/***
 * Linked Object
 */
@NotThreadSafe
public class CT_ObjectLink extends OfficeElement {

    @Nullable
    public String drawAspect;   
    @Nonnull
    public String id;   
    @Nullable
    public String progId;   
    @Nullable
    public String shapeId;  
    @Nullable
    public String fieldCodes;   
    @Nonnull
    public String updateMode;   
    @Nullable
    public String lockedField;   
        
    /**
     * Children are kept in insertion order; appendMember does not consult isValidateMember.
     */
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

	        // Casting the argument rather than using this means the element written is whichever
	        // one the caller passes; a wrong type fails here and is wrapped below.
	        CT_ObjectLink elem = (CT_ObjectLink) contextElem; 
	       	 
	        output.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);

	       	if (elem.drawAspect != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "drawAspect", elem.drawAspect.toString());       	
	       	// Unlike the other attributes, id belongs to the relationships namespace; a null id
	       	// throws NullPointerException, which the catch turns into a RuntimeException.
	       	output.attribute( "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", elem.id.toString());       	
	       	if (elem.progId != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "progId", elem.progId.toString()); 
	       	if (elem.shapeId != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shapeId", elem.shapeId.toString());       	
	       	if (elem.fieldCodes != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fieldCodes", elem.fieldCodes.toString());      
	       	// updateMode is written unconditionally between fieldCodes and lockedField, so it must
	       	// be set before serialize or the call fails with the start tag already emitted.
	       	output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "updateMode", elem.updateMode.toString());       	
	       	if (elem.lockedField != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lockedField", elem.lockedField.toString());       	
	       	
	        
	        /// Iterate Members  
	        for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
	            OfficeElement child = iterator.next();
	            // Each child is passed itself as context along with its own tag name, so nesting
	            // follows the member tree. An exception in a child propagates up through this
	            // catch and is wrapped once more.
	            child.serialize(child, output, child.getTagName());        
	        }
	         
	        output.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);   

        } catch (Exception e) { 
	    	// Exceptions are printed to standard error with the class name and then rethrown unchecked.
	    	System.err.println("CT_ObjectLink");
	    	System.err.println(e);
	    	throw new RuntimeException("CT_ObjectLink", e);
	    }     
    }

}
