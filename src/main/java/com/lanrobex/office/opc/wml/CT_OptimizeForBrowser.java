/*
 * Writes an element with two optional attributes, val and target, followed by any appended
 * children. serialize opens the WordprocessingML start tag, adds each attribute only when its
 * field is non-null, writes the children in appended order through their own serialize calls, and
 * closes the tag. Members are kept in a list filled by appendMember, which does not call
 * isValidateMember.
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
 * Optimize Output for Web Browser
 */
@NotThreadSafe
public class CT_OptimizeForBrowser extends OfficeElement {

    @Nullable
    public String val;   
    @Nullable
    public String target;   
    /**
     * Child order is the append order. getMembers hands out a live iterator over this list, so
     * calling remove on it changes the element.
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

	        CT_OptimizeForBrowser elem = (CT_OptimizeForBrowser) contextElem; 
	       	 
	        output.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);

	       	// In the output, val comes before target because of the call order, and either one is
	       	// left out when its field is null.
	       	if (elem.val != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val",  elem.val.toString());       	
	       	if (elem.target != null)
	       		output.attribute( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "target", elem.target.toString());       	


	        /// Iterate Members  
	        for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
	            OfficeElement child = iterator.next();
	            child.serialize(child, output, child.getTagName());        
	        }
	         
	        output.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);   

        } catch (Exception e) { 
	    	System.err.println("CT_OptimizeForBrowser");
	    	System.err.println(e);
	    }     
    }

}
