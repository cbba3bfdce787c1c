/*
 * Models a drawing shape. appendMember keeps every child in one ordered list for output and also
 * stores it in the first typed field whose class it matches, so callers can reach the non-visual
 * properties, shape properties, style, textbox, linked textbox or body properties directly.
 * serialize writes the start tag with the normalEastAsianFlow attribute, then each child through
 * its own serialize and tag name, then the end tag. Exceptions are printed to standard error and
 * not rethrown.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_NonVisualConnectorProperties;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingShapeProps;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_ShapeStyle;
import com.lanrobex.office.opc.dml.CT_TextBodyProperties;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_WordprocessingShape extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	/**
	 * Starts as the value ITypeFormatter produces from "false" and is always written as an
	 * attribute, even at that default. A null value makes toString throw inside serialize.
	 */
	public @Nullable
   Boolean normalEastAsianFlow = ITypeFormatter.BooleanFormatter.valueOf("false");
	
    private @Nonnull
    List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }    

    /**
     * The else-if chain stops at the first match, so an element matching several checks fills only
     * the earliest field. A repeated type overwrites the field with the latest one, while the list
     * keeps all of them and all are serialized.
     */
    public void appendMember(OfficeElement content) {
        members.add(content);
        if (CT_NonVisualDrawingProps.class.isInstance(content)) {
            this.cNvPr = (CT_NonVisualDrawingProps)content;
        } else if (CT_NonVisualDrawingShapeProps.class.isInstance(content)) {
            this.cNvSpPr = (CT_NonVisualDrawingShapeProps)content;
        } else if (CT_NonVisualConnectorProperties.class.isInstance(content)) {
            this.cNvCnPr = (CT_NonVisualConnectorProperties)content;
        } else if (CT_ShapeProperties.class.isInstance(content)) {
            this.spPr = (CT_ShapeProperties)content;
        } else if (CT_ShapeStyle.class.isInstance(content)) {
            this.style = (CT_ShapeStyle)content;
        } else if (CT_OfficeArtExtensionList.class.isInstance(content)) {
            this.extLst = (CT_OfficeArtExtensionList)content;
        } else if (CT_TextboxInfo.class.isInstance(content)) {
            this.txbx = (CT_TextboxInfo)content;
        } else if (CT_LinkedTextboxInformation.class.isInstance(content)) {
            this.linkedTxbx = (CT_LinkedTextboxInformation)content;
        } else if (CT_TextBodyProperties.class.isInstance(content)) {
            this.bodyPr = (CT_TextBodyProperties)content;
        }
    }
    
    /**
     * Accepts the same nine types that appendMember maps to fields. isInstance returns false for
     * null, and appendMember itself never calls this check.
     */
    public boolean isValidateMember(OfficeElement content) {
        OfficeElement subClass = content;
        if (CT_NonVisualDrawingProps.class.isInstance(subClass)) {
            return true;
        } else if (CT_NonVisualDrawingShapeProps.class.isInstance(subClass)) {
            return true;
        } else if (CT_NonVisualConnectorProperties.class.isInstance(subClass)) {
            return true;
        } else if (CT_ShapeProperties.class.isInstance(subClass)) {
            return true;
        } else if (CT_ShapeStyle.class.isInstance(subClass)) {
            return true;
        } else if (CT_OfficeArtExtensionList.class.isInstance(subClass)) {
            return true;
        } else if (CT_TextboxInfo.class.isInstance(subClass)) {
            return true;
        } else if (CT_LinkedTextboxInformation.class.isInstance(subClass)) {
            return true;
        } else if (CT_TextBodyProperties.class.isInstance(subClass)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement res, XmlSerializer xml, String name) {
    	try {
    		CT_WordprocessingShape val = (CT_WordprocessingShape) res;
    		xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    		// The attribute has to precede child output because XmlSerializer accepts attributes
    		// only directly after startTag.
    		xml.attribute("", "normalEastAsianFlow", val.normalEastAsianFlow.toString());
    		Iterator<OfficeElement> iter = val.getMembers();
    		while (iter.hasNext()) {
    			OfficeElement e = iter.next();
    			e.serialize(e, xml, e.getTagName());
    		}
            xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    	} catch (Exception e) {
    		System.err.println("CT_WordprocessingShape");
    		System.err.println(e);
    	}
    };
    
    /**
     * These fields are only filled by appendMember. Assigning one directly does not add it to
     * members, so it would not be serialized.
     */
    public CT_NonVisualDrawingProps cNvPr;    
    public CT_NonVisualDrawingShapeProps cNvSpPr;
    public CT_NonVisualConnectorProperties cNvCnPr;
    public CT_ShapeProperties spPr;
    public CT_ShapeStyle style;
    public CT_OfficeArtExtensionList extLst;
    public CT_TextboxInfo txbx;
    public CT_LinkedTextboxInformation linkedTxbx;
    public CT_TextBodyProperties bodyPr;

	

}
