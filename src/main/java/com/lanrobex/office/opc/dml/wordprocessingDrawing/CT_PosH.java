/*
 * Holds a required relativeFrom attribute and two typed child fields, an ST_AlignHType and an
 * ST_PositionOffsetType, and writes them as one wordprocessingDrawing-namespace element through an
 * XmlPull serializer. appendMember lists every child and points align or posOffset at the matching
 * one. serialize writes relativeFrom, then every listed child in append order.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

/*******************************************************************************
 * Horizontal position: an alignment or an offset, relative to relativeFrom.
 ******************************************************************************/
@NotThreadSafe
public class CT_PosH extends OfficeElement{
	
	/**
	 * The value is written verbatim with no null test. A null throws after the start tag is out
	 * and is rethrown as an IllegalStateException.
	 */
	@Nonnull
	public java.lang.String relativeFrom;
	
	public com.lanrobex.office.opc.dml.wordprocessingDrawing.ST_AlignHType align;
	
	public com.lanrobex.office.opc.dml.wordprocessingDrawing.ST_PositionOffsetType posOffset;
	
	
	
	@Nonnull
	private java.util.List<OfficeElement> members = new java.util.LinkedList<OfficeElement>();
	
	
	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
		// Nothing stops both align and posOffset from being set. If both were appended, serialize
		// writes both, in append order.
		while(true){
			if(ST_AlignHType.class.isInstance(member)){
				align = (ST_AlignHType)member;
				break;
			}
			if(ST_PositionOffsetType.class.isInstance(member)){
				posOffset = (ST_PositionOffsetType)member;
				break;
			}
			break;
		}
	}
	
	public boolean isValidateMember(OfficeElement member) {
		// This is a runtime-class test, so subclasses pass too, and a null member throws
		// NullPointerException.
		Class<? extends OfficeElement> memberClz = member.getClass();
		if(ST_AlignHType.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(ST_PositionOffsetType.class.isAssignableFrom(memberClz)){
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, org.xmlpull.v1.XmlSerializer ser, String tagName) {
		try{
			CT_PosH ele = (com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_PosH) obj;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
			ser.attribute("", "relativeFrom", ele.relativeFrom.toString());
			java.util.Iterator<OfficeElement> itr = ele.getMembers();
			while (itr.hasNext()) {
				OfficeElement child = itr.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
		}catch(Exception e){
			System.err.println("CT_PosH");
			System.err.println(e);
			throw new IllegalStateException("CT_PosH", e);
		}
	}
	private static final long serialVersionUID = -1L;
	
}
