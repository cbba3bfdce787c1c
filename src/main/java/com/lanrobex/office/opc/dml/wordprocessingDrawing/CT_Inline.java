/*
 * Holds the four optional distance attributes and the child elements of a
 * wordprocessingDrawing-namespace element, and writes them through an XmlPull serializer.
 * appendMember stores every child in an ordered list and points a typed field at the first
 * matching type. serialize writes only the non-null distances, then each listed child in append
 * order. Because serialize reads the list and not the fields, only appended children are written.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_GraphicalObject;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.opc.dml.CT_NonVisualGraphicFrameProperties;
import com.lanrobex.office.opc.dml.CT_PositiveSize2D;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_Inline extends OfficeElement{
	
	/**
	 * Each distance is written as decimal text when non-null, so distL = 0L gives distL="0". A
	 * null omits the attribute.
	 */
	@Nullable
	public java.lang.Long distT;
	
	@Nullable
	public java.lang.Long distB;
	
	@Nullable
	public java.lang.Long distL;
	
	@Nullable
	public java.lang.Long distR;
	
	/**
	 * These are typed views of appended children and stay null until a matching child arrives.
	 * Assigning one directly does not add it to the output.
	 */
	public com.lanrobex.office.opc.dml.CT_NonVisualGraphicFrameProperties cNvGraphicFramePr;
	
	public com.lanrobex.office.opc.dml.CT_PositiveSize2D extent;
	
	public com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_EffectExtent effectExtent;
	
	public com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps docPr;
	
	public com.lanrobex.office.opc.dml.CT_GraphicalObject graphic;
	
	
	
	@Nonnull
	private java.util.List<OfficeElement> members = new java.util.LinkedList<OfficeElement>();
	
	
	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
		// The loop makes one pass. Each break ends it at the first matching type, and the final
		// break covers members of other types, which stay in the list with no field set. A
		// repeated type repoints its field while both copies remain listed.
		while(true){
			if(CT_PositiveSize2D.class.isInstance(member)){
				extent = (CT_PositiveSize2D)member;
				break;
			}
			if(CT_EffectExtent.class.isInstance(member)){
				effectExtent = (CT_EffectExtent)member;
				break;
			}
			if(CT_NonVisualDrawingProps.class.isInstance(member)){
				docPr = (CT_NonVisualDrawingProps)member;
				break;
			}
			if(CT_NonVisualGraphicFrameProperties.class.isInstance(member)){
				cNvGraphicFramePr = (CT_NonVisualGraphicFrameProperties)member;
				break;
			}
			if(CT_GraphicalObject.class.isInstance(member)){
				graphic = (CT_GraphicalObject)member;
				break;
			}
			break;
		}
	}
	
	public boolean isValidateMember(OfficeElement member) {
		// This is a runtime-class test, so subclasses of the five listed types pass too, and a
		// null member throws NullPointerException. appendMember never calls it.
		Class<? extends OfficeElement> memberClz = member.getClass();
		if(CT_PositiveSize2D.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_EffectExtent.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_NonVisualDrawingProps.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_NonVisualGraphicFrameProperties.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_GraphicalObject.class.isAssignableFrom(memberClz)){
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, org.xmlpull.v1.XmlSerializer ser, String tagName) {
		try{
			// Writes obj rather than this. An obj of another type fails the cast, and the catch
			// block prints and rethrows that failure.
			CT_Inline ele = (com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_Inline) obj;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
			// optional attributes are only written when set
			if (ele.distT != null) ser.attribute("", "distT", ele.distT.toString());
			if (ele.distB != null) ser.attribute("", "distB", ele.distB.toString());
			if (ele.distL != null) ser.attribute("", "distL", ele.distL.toString());
			if (ele.distR != null) ser.attribute("", "distR", ele.distR.toString());
			java.util.Iterator<OfficeElement> itr = ele.getMembers();
			while (itr.hasNext()) {
				OfficeElement child = itr.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
		}catch(Exception e){
			// Exceptions are printed to standard error and rethrown.
			System.err.println("CT_Inline");
			System.err.println(e);
			throw new RuntimeException("CT_Inline", e);
		}
	}
	private static final long serialVersionUID = -1L;
	
}
