/*
 * Models a DrawingML font reference: an idx attribute plus color children. appendMember stores
 * every child in order and sets the typed color field that matches its class. serialize writes idx
 * and then walks only the stored list. isValidateMember reports whether a child is one of six
 * color types, but appendMember does not call it.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <b>complexType</b> name<b> CT_FontReference</b><br>namespace = http://schemas.openxmlformats.org/drawingml/2006/main<br>
 */
@NotThreadSafe
public class CT_FontReference extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //Attribute
    @Nonnull
    public String idx;

    // Object
    public CT_ScRgbColor scrgbClr;
    public CT_SRgbColor srgbClr;
    public CT_HslColor hslClr;
    public CT_SystemColor sysClr;
    public CT_SchemeColor schemeClr;
    public CT_PresetColor prstClr;

    /**
     * Only this list is serialized. Each color field above holds the latest appended child of its
     * type, or null, and assigning one directly does not add it here.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    /**
     * Only the first matching branch sets a field. Example: appending an sRGB color and then a
     * scheme color stores both and sets srgbClr and schemeClr, and both are written in that order.
     */
    public void appendMember(OfficeElement member) { 
        members.add(member); 
        if(CT_ScRgbColor.class.isInstance(member)) {
            scrgbClr=(CT_ScRgbColor)member;
        } else if(CT_SRgbColor.class.isInstance(member)) {
            srgbClr=(CT_SRgbColor)member;
        } else if(CT_HslColor.class.isInstance(member)) {
            hslClr=(CT_HslColor)member;
        } else if(CT_SystemColor.class.isInstance(member)) {
            sysClr=(CT_SystemColor)member;
        } else if(CT_SchemeColor.class.isInstance(member)) {
            schemeClr=(CT_SchemeColor)member;
        } else if(CT_PresetColor.class.isInstance(member)) {
            prstClr=(CT_PresetColor)member;
        } 
        
    }
    public boolean isValidateMember(OfficeElement member) { 
        Class<? extends OfficeElement> memberClass = member.getClass();
        if(CT_ScRgbColor.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_SRgbColor.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_HslColor.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_SystemColor.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_SchemeColor.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_PresetColor.class.isAssignableFrom(memberClass)) {
            return true;
        }
        
        return false;
    }
    
	@Override
	public void serialize(OfficeElement target, XmlSerializer serializer,
			String tagName) {
	    try {
	    	CT_FontReference t = (CT_FontReference)target;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// idx goes directly after startTag because XmlSerializer accepts attributes only
			// before child content. It has no default, so a null value fails here and is only
			// printed.
			serializer.attribute("", "idx", t.idx.toString());
	    	for(Iterator<OfficeElement> callbackIterator=t.getMembers();callbackIterator.hasNext();) {
	    		OfficeElement member = callbackIterator.next();
	    		member.serialize(member, serializer, member.getTagName());
	    	}
	    	
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_FontReference");
			System.err.println(e);
		}
	}
}
