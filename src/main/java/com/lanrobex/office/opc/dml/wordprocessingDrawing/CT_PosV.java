/*
 * Models a vertical-position element that keeps its child elements in insertion order and records
 * the last alignment or offset child in typed fields. It writes itself and its children as XML
 * through an XmlPull serializer. Callers append children with appendMember, may check them first
 * with isValidateMember, and then call serialize, which walks the same list.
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
public class CT_PosV extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	/**
	 * Must be set before serialize. A null value throws inside the try block and is only reported
	 * on standard error.
	 */
	public @Nonnull String relativeFrom;
	
    private @Nonnull
    List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }    

    /**
     * Does not call isValidateMember, so any element is stored. A second alignment child
     * overwrites align, but both stay in members and both are serialized.
     */
    public void appendMember(OfficeElement content) {
        members.add(content);
        if (ST_AlignVType.class.isInstance(content)) {
            this.align = (ST_AlignVType)content;
        } else if (ST_PositionOffsetType.class.isInstance(content)) {
            this.posOffset = (ST_PositionOffsetType)content;
        }
    }
    
    public boolean isValidateMember(OfficeElement content) {
        Class<? extends OfficeElement> subClass = content.getClass();
        if (ST_AlignVType.class.isAssignableFrom(subClass)) {
            return true;
        } else if (ST_PositionOffsetType.class.isAssignableFrom(subClass)) {
            return true;
        }
        return false;
    }

    /**
     * Exceptions are printed to standard error and swallowed, so serialize returns normally even
     * when output stops partway.
     */
    @Override
    public void serialize(OfficeElement res, XmlSerializer xml, String name) {
    	try {
    		CT_PosV val = (CT_PosV) res;
    		xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    		xml.attribute("", "relativeFrom", val.relativeFrom.toString());
    		Iterator<OfficeElement> iter = val.getMembers();
    		while (iter.hasNext()) {
    			OfficeElement e = iter.next();
    			e.serialize(e, xml, e.getTagName());
    		}
            xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", name);
    	} catch (Exception e) {
    		System.err.println("CT_PosV");
    		System.err.println(e);
    	}
    };
    
	public ST_AlignVType align;
    public ST_PositionOffsetType posOffset;
    
}
