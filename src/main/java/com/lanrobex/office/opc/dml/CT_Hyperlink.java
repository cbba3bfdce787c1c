/*
 * Models a hyperlink element with an optional relationship id, several optional text and flag
 * attributes, and child elements, and writes it as DrawingML XML. appendMember records every child
 * in a list and points snd or extLst at the latest child of that type. serialize writes each
 * non-null attribute and then the children in append order.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Hyperlink extends OfficeElement {
	private final static long serialVersionUID=-1;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
	
	public void appendMember(OfficeElement member) {
        // Stored first, so a child of any type is still serialized; only the two typed fields
        // depend on the checks that follow.
        members.add(member);
        if (CT_EmbeddedWAVAudioFile.class.isInstance(member)) {
        	snd = (CT_EmbeddedWAVAudioFile) member;
        }
        else if (CT_OfficeArtExtensionList.class.isInstance(member)) {
        	extLst = (CT_OfficeArtExtensionList) member;
        }
        
    }
	
	public boolean isValidateMember(OfficeElement member) {
		// Accepts instances of the two child types or their subclasses; a null member throws
		// NullPointerException here.
		Class<? extends OfficeElement> member_class=member.getClass();
		if(CT_EmbeddedWAVAudioFile.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_OfficeArtExtensionList.class.isAssignableFrom(member_class)){
			return true;}
		else
			return false;
    }
	public CT_EmbeddedWAVAudioFile snd;
	public CT_OfficeArtExtensionList extLst;
    /**
     * id has no default. All the other attributes start with a value, so they are present in the
     * output unless set to null.
     */
    @Nullable
    public String id;
    @Nullable
    public String invalidUrl = ITypeFormatter.StringFormatter.valueOf("");
    @Nullable
    public String action = ITypeFormatter.StringFormatter.valueOf("");
    @Nullable
    public String tgtFrame = ITypeFormatter.StringFormatter.valueOf("");
    @Nullable
    public String tooltip = ITypeFormatter.StringFormatter.valueOf("");
    /**
     * Output carries history, highlightClick and endSnd unless they are set to null. For example, an
     * unset history is written as "true".
     */
    @Nullable
    public Boolean history = ITypeFormatter.BooleanFormatter.valueOf("true");
    @Nullable
    public Boolean highlightClick = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public Boolean endSnd = ITypeFormatter.BooleanFormatter.valueOf("false");
    
    @Override
    public void serialize(OfficeElement self,XmlSerializer ser,String elementName) {
		try {
			CT_Hyperlink typed=(CT_Hyperlink)self;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
			
			// id is placed in the relationships namespace, so the serializer qualifies it with a
			// prefix for that URI, while every other attribute here is unqualified.
			if (typed.id != null) {
				ser.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships","id",typed.id.toString());
			}
			if (typed.invalidUrl != null) ser.attribute("","invalidUrl",typed.invalidUrl.toString());
			if (typed.action != null) ser.attribute("","action",typed.action.toString());
			if (typed.tgtFrame != null) ser.attribute("","tgtFrame",typed.tgtFrame.toString());
			if (typed.tooltip != null) ser.attribute("","tooltip",typed.tooltip.toString());
			// Boolean.toString writes the flags as the literal text true or false.
			if (typed.history != null) ser.attribute("","history",typed.history.toString());
			if (typed.highlightClick != null) ser.attribute("","highlightClick",typed.highlightClick.toString());
			if (typed.endSnd != null) ser.attribute("","endSnd",typed.endSnd.toString());
	
			Iterator<OfficeElement> itr = typed.getMembers();

			while (itr.hasNext()) {
				OfficeElement e = itr.next();
				e.serialize(e, ser, e.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
		} catch (Exception ex) {
			System.err.println("CT_Hyperlink");
			System.err.println(ex);
			// Any failure, including a ClassCastException when self is not a CT_Hyperlink, reaches
			// the caller as a RuntimeException whose message is this class name.
			throw new RuntimeException("CT_Hyperlink", ex);
		}
	}
}
