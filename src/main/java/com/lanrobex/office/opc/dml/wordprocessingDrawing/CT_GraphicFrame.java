/*
 * Represents a graphic frame in the wordprocessingDrawing namespace as an ordered list of child
 * elements: non-visual properties, a transform, the graphical object and an extension list.
 * Children go in through appendMember, which stores them unchecked, and come out through
 * getMembers, which serialize walks to hand each child to its own serialize under the child's tag
 * name. The start and end tags use the tag name the caller passes, so the same object can be
 * written under different names.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_GraphicalObject;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.opc.dml.CT_NonVisualGraphicFrameProperties;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;
import com.lanrobex.office.opc.dml.CT_Transform2D;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Has no attributes and no typed child fields. Its output is only the appended children, in order.
 */
@NotThreadSafe
public class CT_GraphicFrame extends OfficeElement{
	
	
	
	
	@Nonnull
	private java.util.List<OfficeElement> members = new java.util.LinkedList<OfficeElement>();
	
	
	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	/**
	 * Keeps no per-type field, so children are reachable only through getMembers.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Accepts five child types and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClz = member.getClass();
		if(CT_NonVisualDrawingProps.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_NonVisualGraphicFrameProperties.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_Transform2D.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_GraphicalObject.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(memberClz)){
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, org.xmlpull.v1.XmlSerializer ser, String tagName) {
		try{
			CT_GraphicFrame ele = (com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_GraphicFrame) obj;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
			java.util.Iterator<OfficeElement> itr = ele.getMembers();
			while (itr.hasNext()) {
				OfficeElement child = itr.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
		}catch(Exception e){
			// A failure is printed and not rethrown, so the caller carries on and whatever was
			// already written, possibly an unclosed start tag, stays in the serializer.
			System.err.println("CT_GraphicFrame");
			System.err.println(e);
		}
	}
	private static final long serialVersionUID = -1L;
	
}
