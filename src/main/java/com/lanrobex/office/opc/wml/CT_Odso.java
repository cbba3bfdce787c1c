/*
 * Builds a mail-merge data source element that has no attributes of its own and is written purely
 * as a container. serialize opens a WordprocessingML start tag with the caller's tag name, writes
 * each appended child in order through the child's own serialize and tag name, and closes the tag.
 * An element with no members comes out as an empty start/end pair. isValidateMember reports
 * whether a child's type is in the accepted set, but appendMember does not call it.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** 
 *  Mail Merge Data Source
 */

@NotThreadSafe
public class CT_Odso extends OfficeElement {

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    private static final long serialVersionUID = -1L;


    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();         
    }
     
    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> cls = member.getClass();
        // isAssignableFrom also accepts subclasses of each listed type. For example, a CT_OnOff
        // member returns true at its check, while a member of any unlisted class falls through to
        // false.
        if(CT_String.class.isAssignableFrom(cls)){
            return true;
        }    		        
        if(CT_String.class.isAssignableFrom(cls)){
            return true;
        }  
        if(CT_Rel.class.isAssignableFrom(cls)){
            return true;
        }  
        if(CT_DecimalNumber.class.isAssignableFrom(cls)){
            return true;
        }  
        if(CT_MailMergeSourceType.class.isAssignableFrom(cls)){
            return true;
        }   
        if(CT_OnOff.class.isAssignableFrom(cls)){
            return true;
        }   
        if(CT_OdsoFieldMapData.class.isAssignableFrom(cls)){
            return true;
        } 
        if(CT_Rel.class.isAssignableFrom(cls)){
            return true;
        }   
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

	        // A wrong argument type throws ClassCastException before anything is written, and the
	        // catch wraps it in a RuntimeException.
	        CT_Odso elem = (CT_Odso) contextElem; 
	       	 
	        output.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);
	         	        
	        /// Iterate Members  
	        for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
	            OfficeElement child = iterator.next();
	            child.serialize(child, output, child.getTagName());        
	        }
	         
	        output.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);   

        } catch (Exception e) { 
	    	// Exceptions are printed to standard error and rethrown unchecked.
	    	System.err.println("CT_Odso");
	    	System.err.println(e);
	    	throw new RuntimeException("CT_Odso", e);
	    }     
    }

}
