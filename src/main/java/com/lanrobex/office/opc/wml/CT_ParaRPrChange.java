/*
 * Records a change to paragraph-mark run formatting, with id, author and optional date attributes
 * plus child elements. A CT_ParaRPrOriginal child is also kept in rPr. Children enter through
 * appendMember, and serialize writes the attributes and then the children in the order they were
 * appended.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ParaRPrChange extends OfficeElement {
	private static final long serialVersionUID = -1;
		@Nonnull 
	    public String id;
		@Nonnull 
	    public String author;
		@Nullable 
	    public String date;
	    /**
	     * Keeps every appended child in order and is what serialize writes; rPr alone would hold
	     * only the last CT_ParaRPrOriginal.
	     */
	    private java.util.List<OfficeElement> members;
	    @Nonnull 
	    public CT_ParaRPrOriginal rPr;
	
	    public CT_ParaRPrChange() {
	        this.members =  new LinkedList<OfficeElement>();
	    }
	
	    public Iterator<OfficeElement> getMembers() {
	        return this.members.iterator();
	    }
	
	    public void appendMember(OfficeElement Member) {
	        this.members.add(Member);
	        // A later CT_ParaRPrOriginal replaces rPr, while both stay in the list; children of
	        // other classes are listed but set no field.
	        if(CT_ParaRPrOriginal.class.isInstance(Member)){
	        	this.rPr = (CT_ParaRPrOriginal) Member;
	        }
	    }
	
	    public boolean isValidateMember(OfficeElement member){
	    	// getClass makes a null argument throw NullPointerException before the instance test
	    	// runs.
	    	java.lang.Class<? extends OfficeElement> clazz = member.getClass();
	    	if(CT_ParaRPrOriginal.class.isInstance(member))
	    		return true;
	    	else
	    		return false;
	    }
	
	    @Override
	    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName)
	    {
	    	try{
	    		CT_ParaRPrChange me = (CT_ParaRPrChange)element;
	    		serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
	    		// XmlSerializer needs attributes written right after startTag and before any
	    		// child, so they come before the member loop. A null id or author throws here and
	    		// is caught below.
	    		serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", me.id.toString());
	    		serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author", me.author.toString());
	    		// the date attribute is optional
	    		if (me.date != null)
	    			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date", me.date.toString());
	        	Iterator<OfficeElement> iter = me.getMembers();
	        	while (iter.hasNext()) {
	        		OfficeElement e = iter.next();
	        		e.serialize(e, serializer, e.getTagName());
	        	}
	    		serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
	    	}catch(Exception e){
	    		// As in CT_ParaRPr, the error is printed to standard error and not rethrown.
	    		System.err.println("CT_ParaRPrChange");
	    		System.err.println(e);
	    	}
	    }
	
}
