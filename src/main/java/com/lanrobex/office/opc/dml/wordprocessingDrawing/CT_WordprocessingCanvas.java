/*
 * Models a drawing-canvas container whose children are kept in one insertion-ordered list. They
 * are written, without attributes, between a start and end tag in the wordprocessingDrawing
 * namespace. isValidateMember is a separate check the caller may run before appendMember, which
 * itself stores anything and sets no typed shortcut fields. Each child serializes itself under its
 * own tag name, and exceptions are printed to standard error and swallowed.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_BackgroundFormatting;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;
import com.lanrobex.office.opc.dml.CT_WholeE2oFormatting;
import com.lanrobex.office.opc.dml.picture.CT_Picture;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_WordprocessingCanvas extends OfficeElement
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
    
    /**
     * Accepts eight types: background and whole formatting, shapes, pictures, content parts,
     * nested groups, graphic frames and an extension list. isInstance also matches subclasses and
     * returns false for null.
     */
    public boolean isValidateMember(OfficeElement content) {
        OfficeElement subClass = content;
        if (CT_BackgroundFormatting.class.isInstance(subClass)) {
            return true;
        } else if (CT_WholeE2oFormatting.class.isInstance(subClass)) {
            return true;
        } else if (CT_WordprocessingShape.class.isInstance(subClass)) {
            return true;
        } else if (CT_Picture.class.isInstance(subClass)) {
            return true;
        } else if (CT_WordprocessingContentPart.class.isInstance(subClass)) {
            return true;
        } else if (CT_WordprocessingGroup.class.isInstance(subClass)) {
            return true;
        } else if (CT_GraphicFrame.class.isInstance(subClass)) {
            return true;
        } else if (CT_OfficeArtExtensionList.class.isInstance(subClass)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement res, XmlSerializer xml, String name) {
    	try {
    		CT_WordprocessingCanvas val = (CT_WordprocessingCanvas) res;
    		xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    		// Children come out in append order; nothing here sorts them.
    		Iterator<OfficeElement> iter = val.getMembers();
    		while (iter.hasNext()) {
    			OfficeElement e = iter.next();
    			e.serialize(e, xml, e.getTagName());
    		}
            xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    	} catch (Exception e) {
    		// Prints the class name first so the exception line that follows can be traced to this
    		// element.
    		System.err.println("CT_WordprocessingCanvas");
    		System.err.println(e);
    	}
    };
    

}
