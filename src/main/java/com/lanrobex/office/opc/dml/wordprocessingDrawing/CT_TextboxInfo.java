/*
 * Models a textbox-information element whose children are kept in one ordered list for output.
 * Every textbox-content child is also collected in txbxContent, and the last extension list is
 * kept in extLst. serialize writes the start tag with the id attribute, then each child through
 * its own serialize and tag name, then the end tag. Any exception is printed to standard error and
 * not rethrown.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;
import com.lanrobex.office.opc.wml.CT_TxbxContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextboxInfo extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	
	/**
	 * Starts as the value ITypeFormatter produces from the string "0". serialize calls toString on
	 * it, so setting it to null sends serialization into the catch block.
	 */
	public @Nullable
   Integer id = ITypeFormatter.IntegerFormatter.valueOf("0");
	
    private @Nonnull
    List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }    

    public void appendMember(OfficeElement content) {
        members.add(content);
        if (CT_TxbxContent.class.isInstance(content)) {
            this.txbxContent.add((CT_TxbxContent)content);
        } else if (CT_OfficeArtExtensionList.class.isInstance(content)) {
            this.extLst = (CT_OfficeArtExtensionList)content;
        }
    }
    
    /**
     * Calls getClass first, so a null argument throws NullPointerException instead of returning
     * false.
     */
    public boolean isValidateMember(OfficeElement content) {
        Class<? extends OfficeElement> subClass = content.getClass();
        if (CT_TxbxContent.class.isInstance(content)) {
            return true;
        } else if (CT_OfficeArtExtensionList.class.isInstance(content)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement res, XmlSerializer xml, String name) {
    	try {
    		CT_TextboxInfo val = (CT_TextboxInfo) res;
    		xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    		xml.attribute("", "id", val.id.toString());
    		Iterator<OfficeElement> iter = val.getMembers();
    		while (iter.hasNext()) {
    			OfficeElement e = iter.next();
    			e.serialize(e, xml, e.getTagName());
    		}
            xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    	} catch (Exception e) {
    		System.err.println("CT_TextboxInfo");
    		System.err.println(e);
    	}
    };
    
    public List<CT_TxbxContent> txbxContent;
    public CT_OfficeArtExtensionList extLst;
    
    /**
     * txbxContent has to exist before appendMember runs, since each CT_TxbxContent child is added
     * to it.
     */
    public CT_TextboxInfo () {
        txbxContent = new ArrayList<CT_TxbxContent>();
    }
	

}
