/*
 * Holds the Long and String attributes and the child elements of a wordprocessingDrawing-namespace
 * element, and writes them out through an XmlPull serializer. appendMember stores every child in
 * an ordered list and points the first matching typed field at it. serialize writes the start tag,
 * the optional attributes when non-null, the required ones always, then each listed child in
 * append order. The typed fields are never read by serialize, so only appended children reach the
 * output.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_GraphicalObject;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.opc.dml.CT_NonVisualGraphicFrameProperties;
import com.lanrobex.office.opc.dml.CT_Point2D;
import com.lanrobex.office.opc.dml.CT_PositiveSize2D;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_Anchor extends OfficeElement{
	
	/**
	 * Each distance is written as decimal Long text when set, so 114300L becomes "114300". A null
	 * leaves the attribute out.
	 */
	@Nullable
	public java.lang.Long distT;
	
	@Nullable
	public java.lang.Long distB;
	
	@Nullable
	public java.lang.Long distL;
	
	@Nullable
	public java.lang.Long distR;
	
	@Nullable
	public java.lang.String simplePos;
	
	/**
	 * Required: serialize calls toString on it unconditionally, so a null here stops serialize
	 * after the start tag is written; the error is printed and rethrown.
	 */
	@Nonnull
	public java.lang.Long relativeHeight;
	
	/**
	 * The required string flags are written verbatim with no check of their content, so whatever
	 * text is stored becomes the attribute value.
	 */
	@Nonnull
	public java.lang.String behindDoc;
	
	@Nonnull
	public java.lang.String locked;
	
	@Nonnull
	public java.lang.String layoutInCell;
	
	@Nullable
	public java.lang.String hidden;
	
	@Nonnull
	public java.lang.String allowOverlap;
	
	/**
	 * These are typed views of appended children. Each stays null until a matching child is
	 * appended, and none is consulted when writing.
	 */
	public com.lanrobex.office.opc.dml.CT_NonVisualGraphicFrameProperties cNvGraphicFramePr;
	
	public com.lanrobex.office.opc.dml.CT_Point2D simplePos2;
	
	public com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_PosH positionH;
	
	public com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_PosV positionV;
	
	public com.lanrobex.office.opc.dml.CT_PositiveSize2D extent;
	
	public com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_EffectExtent effectExtent;
	
	public com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapNone wrapNone;
	
	public com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapSquare wrapSquare;
	
	public com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapTight wrapTight;
	
	public com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapThrough wrapThrough;
	
	public com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapTopBottom wrapTopAndBottom;
	
	public com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps docPr;
	
	public com.lanrobex.office.opc.dml.CT_GraphicalObject graphic;
	
	
	
	@Nonnull
	private java.util.List<OfficeElement> members = new java.util.LinkedList<OfficeElement>();
	
	
	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		// The member is added before any type test, so an unrecognised member is still written
		// even though no field is set.
		members.add(member);
		// The checks run top to bottom and return on the first match. A member matching none of
		// them changes only the list. A repeated type repoints its field while both copies stay
		// listed.
		if(CT_Point2D.class.isInstance(member)){
			simplePos2 = (CT_Point2D)member;
			return;
		}
		if(CT_PosH.class.isInstance(member)){
			positionH = (CT_PosH)member;
			return;
		}
		if(CT_PosV.class.isInstance(member)){
			positionV = (CT_PosV)member;
			return;
		}
		if(CT_PositiveSize2D.class.isInstance(member)){
			extent = (CT_PositiveSize2D)member;
			return;
		}
		if(CT_EffectExtent.class.isInstance(member)){
			effectExtent = (CT_EffectExtent)member;
			return;
		}
		if(CT_WrapNone.class.isInstance(member)){
			wrapNone = (CT_WrapNone)member;
			return;
		}
		if(CT_WrapSquare.class.isInstance(member)){
			wrapSquare = (CT_WrapSquare)member;
			return;
		}
		if(CT_WrapTight.class.isInstance(member)){
			wrapTight = (CT_WrapTight)member;
			return;
		}
		if(CT_WrapThrough.class.isInstance(member)){
			wrapThrough = (CT_WrapThrough)member;
			return;
		}
		if(CT_WrapTopBottom.class.isInstance(member)){
			wrapTopAndBottom = (CT_WrapTopBottom)member;
			return;
		}
		if(CT_NonVisualDrawingProps.class.isInstance(member)){
			docPr = (CT_NonVisualDrawingProps)member;
			return;
		}
		if(CT_NonVisualGraphicFrameProperties.class.isInstance(member)){
			cNvGraphicFramePr = (CT_NonVisualGraphicFrameProperties)member;
			return;
		}
		if(CT_GraphicalObject.class.isInstance(member)){
			graphic = (CT_GraphicalObject)member;
			return;
		}
	}
	
	public boolean isValidateMember(OfficeElement member) {
		// The test uses the runtime class, so subclasses of any listed type also pass. A null
		// member throws NullPointerException. appendMember never calls this check.
		Class<? extends OfficeElement> memberClz = member.getClass();
		if(CT_Point2D.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_PosH.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_PosV.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_PositiveSize2D.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_EffectExtent.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_WrapNone.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_WrapSquare.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_WrapTight.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_WrapThrough.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(CT_WrapTopBottom.class.isAssignableFrom(memberClz)){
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
			// The object written is obj, not this. Passing another element type fails the cast,
			// and the catch block handles that failure.
			CT_Anchor ele = (com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_Anchor) obj;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
			// optional attributes are only written when set
			if (ele.distT != null) ser.attribute("", "distT", ele.distT.toString());
			if (ele.distB != null) ser.attribute("", "distB", ele.distB.toString());
			if (ele.distL != null) ser.attribute("", "distL", ele.distL.toString());
			if (ele.distR != null) ser.attribute("", "distR", ele.distR.toString());
			if (ele.simplePos != null) ser.attribute("", "simplePos", ele.simplePos.toString());
			// Attributes appear in the output in the order of these calls. All of them must come
			// before the child loop, because XmlSerializer accepts attributes only right after
			// startTag.
			ser.attribute("", "relativeHeight", ele.relativeHeight.toString());
			ser.attribute("", "behindDoc", ele.behindDoc.toString());
			ser.attribute("", "locked", ele.locked.toString());
			ser.attribute("", "layoutInCell", ele.layoutInCell.toString());
			if (ele.hidden != null) ser.attribute("", "hidden", ele.hidden.toString());
			ser.attribute("", "allowOverlap", ele.allowOverlap.toString());
			java.util.Iterator<OfficeElement> itr = ele.getMembers();
			while (itr.hasNext()) {
				OfficeElement child = itr.next();
				// Each child writes itself under the tag name it reports, so the nesting of the
				// output follows the member tree.
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", tagName);
		}catch(Exception e){
			// Any exception, including one from a null required attribute, is printed to standard
			// error and rethrown.
			System.err.println("CT_Anchor");
			System.err.println(e);
			throw new IllegalStateException("CT_Anchor", e);
		}
	}
	private static final long serialVersionUID = -1L;
	
}
