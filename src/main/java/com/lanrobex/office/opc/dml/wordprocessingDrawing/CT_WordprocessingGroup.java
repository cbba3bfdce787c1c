/*
 * Models a shape group that holds an ordered list of children and writes them, with no attributes,
 * inside a wordprocessingDrawing element. Groups may contain further groups, so serialize recurses
 * through nested groups via each child's own serialize. A failure here is printed to standard
 * error and then rethrown wrapped in a RuntimeException.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_GroupShapeProperties;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.opc.dml.CT_NonVisualGroupDrawingShapeProps;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;
import com.lanrobex.office.opc.dml.picture.CT_Picture;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_WordprocessingGroup extends OfficeElement
{   
	private static final long serialVersionUID = -1L;

	private @Nonnull
    List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }    

    /**
     * Performs no type check and sets no shortcut fields, so callers read children only through
     * getMembers.
     */
    public void appendMember(OfficeElement content) {
        members.add(content);
    }
    
    /**
     * Accepts nine types, including CT_WordprocessingGroup itself so groups can nest. Because
     * getClass is called first, a null argument throws NullPointerException.
     */
    public boolean isValidateMember(OfficeElement content) {
        Class<? extends OfficeElement> subClass = content.getClass();
        if (CT_NonVisualDrawingProps.class.isAssignableFrom(subClass)) {
            return true;
        } else if (CT_NonVisualGroupDrawingShapeProps.class.isAssignableFrom(subClass)) {
            return true;
        } else if (CT_GroupShapeProperties.class.isAssignableFrom(subClass)) {
            return true;
        } else if (CT_WordprocessingShape.class.isAssignableFrom(subClass)) {
            return true;
        } else if (CT_WordprocessingGroup.class.isAssignableFrom(subClass)) {
            return true;
        } else if (CT_GraphicFrame.class.isAssignableFrom(subClass)) {
            return true;
        } else if (CT_Picture.class.isAssignableFrom(subClass)) {
            return true;
        } else if (CT_WordprocessingContentPart.class.isAssignableFrom(subClass)) {
            return true;
        } else if (CT_OfficeArtExtensionList.class.isAssignableFrom(subClass)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement res, XmlSerializer xml, String name) {
    	try {
    		CT_WordprocessingGroup val = (CT_WordprocessingGroup) res;
    		xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    		Iterator<OfficeElement> iter = val.getMembers();
    		while (iter.hasNext()) {
    			OfficeElement e = iter.next();
    			e.serialize(e, xml, e.getTagName());
    		}
            xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    	} catch (Exception e) {
    		System.err.println("CT_WordprocessingGroup");
    		System.err.println(e);
    		// Example: when an inner group fails, it prints and wraps the exception. The outer
    		// group's catch then prints again and wraps the RuntimeException once more, so each
    		// nesting level adds one wrapper and one pair of error lines.
    		throw new RuntimeException(e);
    	}
    };
    

}
