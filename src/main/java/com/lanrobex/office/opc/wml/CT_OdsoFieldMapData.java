/*
 * Holds field-mapping entries for the mail-merge data source and writes them with no attributes.
 * serialize emits the WordprocessingML start tag under the caller's tag name, each member in
 * appended order using the member's own tag name, then the end tag. Members sit in a list filled
 * by appendMember. isValidateMember is a separate type test for the accepted child types and is
 * not applied on append.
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
 * Contains ODSO Field Mappings.
 */
@NotThreadSafe
public class CT_OdsoFieldMapData extends OfficeElement {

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
        // Each check uses isAssignableFrom, so subclasses pass too. A CT_Lang member, for example,
        // passes the fifth check, while any type outside the list reaches the final false.
        if(CT_MailMergeOdsoFMDFieldType.class.isAssignableFrom(cls)){
            return true;
        }    		        
        if(CT_String.class.isAssignableFrom(cls)){
            return true;
        }    		        
        if(CT_String.class.isAssignableFrom(cls)){
            return true;
        }    		        
        if(CT_DecimalNumber.class.isAssignableFrom(cls)){
            return true;
        }    		        
        if(CT_Lang.class.isAssignableFrom(cls)){
            return true;
        }    		        
        if(CT_OnOff.class.isAssignableFrom(cls)){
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

	        CT_OdsoFieldMapData elem = (CT_OdsoFieldMapData) contextElem; 
	       	 
	        output.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);
	         	        
	        /// Iterate Members  
	        for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
	            OfficeElement child = iterator.next();
	            // Children get the same serializer, so their tags nest inside this one, in the
	            // order of the appendMember calls.
	            child.serialize(child, output, child.getTagName());        
	        }
	         
	        output.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);   

        } catch (Exception e) { 
	    	// Exceptions are printed to standard error and rethrown unchecked.
	    	System.err.println("CT_OdsoFieldMapData");
	    	System.err.println(e);
	    	// The wrapper gets no message of its own, so the class name appears only in the
	    	// standard-error line above.
	    	throw new RuntimeException(e);
	    }     
    }

}
