/*
 * Writes an embedded-object element to an XML pull serializer. Callers fill the public attribute
 * fields and append child elements. serialize then emits a start tag in the WordprocessingML main
 * namespace, the attributes that are set, each child in the order it was appended, and the
 * matching end tag. The relationship id is always written, in the relationships namespace. The
 * other four attributes are skipped when null. Children share the same serializer, so the output
 * nests by recursion through each child's own serialize.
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
 * Embedded Object
 */
@NotThreadSafe
public class CT_ObjectEmbed  extends OfficeElement {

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
        
    /**
     * Children are kept in insertion order; appendMember adds them without calling
     * isValidateMember, so any OfficeElement is taken.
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

	        // The element written is the argument, not the receiver; an argument of another type
	        // throws ClassCastException, which the catch below wraps.
	        CT_ObjectEmbed elem = (CT_ObjectEmbed) contextElem; 
	       	 
	        output.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);

	       	// Attributes must be written while the start tag is still open, before the first
	       	// child's tag, because the pull serializer only accepts attributes there.
	       	if (elem.drawAspect != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "drawAspect", elem.drawAspect.toString());       	
	       	// id has no null check, so a null id throws NullPointerException after the start tag
	       	// has already been written, and it surfaces wrapped in IllegalStateException.
	       	output.attribute( "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", elem.id.toString());       	
	       	if (elem.progId != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "progId", elem.progId.toString()); 
	       	if (elem.shapeId != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shapeId", elem.shapeId.toString());       	
	       	if (elem.fieldCodes != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fieldCodes", elem.fieldCodes.toString());       	
	         	        
	        /// Iterate Members  
	        for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
	            OfficeElement child = iterator.next();
	            child.serialize(child, output, child.getTagName());        
	        }
	         
	        output.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);   

        } catch (Exception e) { 
	    	// Exceptions end serialization here; they are printed to standard error with the class
	    	// name and rethrown unchecked so the enclosing document stops too.
	    	System.err.println("CT_ObjectEmbed");
	    	System.err.println(e);
	    	throw new IllegalStateException("CT_ObjectEmbed", e);
	    }     
    }

}
