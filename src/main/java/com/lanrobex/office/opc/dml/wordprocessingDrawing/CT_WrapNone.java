/*
 * Models an element that accepts no children: isValidateMember rejects everything, and serialize
 * normally writes just an empty start and end tag in the wordprocessingDrawing namespace.
 * appendMember still stores whatever it is given, and those elements would be written between the
 * tags.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_WrapNone  extends OfficeElement
{   
	private static final long serialVersionUID = -1L;

	private @Nonnull
    List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }    

    public void appendMember(OfficeElement content) {
        members.add(content);
    }
    
    public boolean isValidateMember(OfficeElement content) {
        // The result is discarded, but getClass still throws NullPointerException for a null
        // argument.
        Class<? extends OfficeElement> subClass = content.getClass();
        return false;
    }

    @Override
    public void serialize(OfficeElement res, XmlSerializer xml, String name) {
    	try {
    		CT_WrapNone val = (CT_WrapNone) res;
    		xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    		Iterator<OfficeElement> iter = val.getMembers();
    		while (iter.hasNext()) {
    			OfficeElement e = iter.next();
    			e.serialize(e, xml, e.getTagName());
    		}
            xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    	} catch (Exception e) {
    		System.err.println("CT_WrapNone");
    		System.err.println(e);
    		// After printing, the exception is rethrown wrapped in a RuntimeException, so failures
    		// reach the caller.
    		throw new RuntimeException(e);
    	}
    };
    

}
