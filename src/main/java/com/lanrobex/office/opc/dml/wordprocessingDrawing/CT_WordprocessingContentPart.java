/*
 * Models a content-part reference in a drawing, carrying an optional bwMode attribute, a required
 * relationship id and an ordered list of children. serialize writes the start tag, then the
 * attributes, then each child, then the end tag. Errors are printed to standard error and not
 * rethrown.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;
import com.lanrobex.office.opc.dml.CT_Transform2D;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_WordprocessingContentPart extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	public @Nullable 
    String bwMode;
    
    /**
     * Written in the relationships namespace rather than with an empty namespace. It must be set,
     * because toString on null throws inside serialize.
     */
    public @Nonnull String id;
	
    private @Nonnull
    List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }    

    public void appendMember(OfficeElement content) {
        members.add(content);
    }
    
    /**
     * Accepts the non-visual properties, a 2D transform or an extension list. Because getClass is
     * called first, a null argument throws NullPointerException.
     */
    public boolean isValidateMember(OfficeElement content) {
        Class<? extends OfficeElement> subClass = content.getClass();
        if (CT_WordprocessingContentPartNonVisual.class.isAssignableFrom(subClass)) {
            return true;
        } else if (CT_Transform2D.class.isAssignableFrom(subClass)) {
            return true;
        } else if (CT_OfficeArtExtensionList.class.isAssignableFrom(subClass)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement res, XmlSerializer xml, String name) {
    	try {
    		CT_WordprocessingContentPart val = (CT_WordprocessingContentPart) res;
    		xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    		// bwMode is optional
    		if (val.bwMode != null) {
    			xml.attribute("", "bwMode", val.bwMode.toString());
    		}
    		// Both attributes must be emitted before the first child, since XmlSerializer only
    		// accepts attribute calls directly after startTag.
    		xml.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", val.id.toString());
    		Iterator<OfficeElement> iter = val.getMembers();
    		while (iter.hasNext()) {
    			OfficeElement e = iter.next();
    			e.serialize(e, xml, e.getTagName());
    		}
            xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    	} catch (Exception e) {
    		System.err.println("CT_WordprocessingContentPart");
    		System.err.println(e);
    	}
    };
    
}
