/*
 * Models the non-visual part of a content part as a container whose children, appended in order,
 * are written between start and end tags with no attributes. Each child serializes itself under
 * its own tag name. Any exception is printed to standard error and swallowed.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_NonVisualContentPartProperties;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_WordprocessingContentPartNonVisual extends OfficeElement
{   
	private static final long serialVersionUID = -1L;

	private @Nonnull
    List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }    

    /**
     * Stores any element, whether checked or not, in append order.
     */
    public void appendMember(OfficeElement content) {
        members.add(content);
    }
    
    /**
     * Accepts only non-visual drawing properties and non-visual content-part properties. Because
     * isInstance is used, a null argument returns false rather than throwing.
     */
    public boolean isValidateMember(OfficeElement content) {
        if (CT_NonVisualDrawingProps.class.isInstance(content)) {
            return true;
        } else if (CT_NonVisualContentPartProperties.class.isInstance(content)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement res, XmlSerializer xml, String name) {
    	try {
    		CT_WordprocessingContentPartNonVisual val = (CT_WordprocessingContentPartNonVisual) res;
    		xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    		Iterator<OfficeElement> iter = val.getMembers();
    		while (iter.hasNext()) {
    			OfficeElement e = iter.next();
    			e.serialize(e, xml, e.getTagName());
    		}
            xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    	} catch (Exception e) {
    		System.err.println("CT_WordprocessingContentPartNonVisual");
    		System.err.println(e);
    	}
    };
    

}
