package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeStyle;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Property set of a diagram element.
 * 
 * <p>The child elements of this element are as follows:
 * <ul>
 * <li>presLayoutVars ({@link CT_LayoutVariablePropertySet})</li>
 * <li>style ({@link CT_ShapeStyle})</li>
 * </ul>
 * 
 * 
 * <hr>
 * <h3><b>custAng (Degree Rotation)</b></h3>
 * 
 * <p>Specifies the angle of rotation in degrees that will be applied to shapes that use
 * this set of properties.
 * 
 * 
 * <hr>
 * <h3><b>custFlipHor (Flip Horizontally)</b></h3>
 * 
 * <p>Specifies whether a mirror image will be created along the horizontal axis of the
 * shape.
 * 
 * 
 * <hr>
 * <h3><b>custFlipVert (Flip Vertically)</b></h3>
 * 
 * <p>Specifies whether a mirror image will be created along the vertical axis of the
 * shape.
 * 
 * 
 * <hr>
 * <h3><b>custLinFactNeighborX (Horizontal Spacing Neighbor Override)</b></h3>
 * 
 * <p>Specifies the fixed value for the custom horizontal neighbor spacing.
 * 
 * 
 * <hr>
 * <h3><b>custLinFactNeighborY (Vertical Spacing Neighbor Override)</b></h3>
 * 
 * <p>Specifies the fixed value for the custom vertical neighbor spacing.
 * 
 * 
 * <hr>
 * <h3><b>custLinFactX (Horizontal Spacing Originate Override)</b></h3>
 * 
 * <p>Specifies the fixed value for the custom horizontal spacing.
 * 
 * 
 * <hr>
 * <h3><b>custLinFactY (Vertical Spacing Originate Override)</b></h3>
 * 
 * <p>Specifies the fixed value for the custom vertical spacing.
 * 
 * 
 * <hr>
 * <h3><b>custRadScaleInc (Radial Scale Increment Override)</b></h3>
 * 
 * <p>Specifies an override for the incremental value for the increase in radial scaling
 * between successive nodes.
 * 
 * 
 * <hr>
 * <h3><b>custRadScaleRad (Radial Scale Override)</b></h3>
 * 
 * <p>Specifies an override for the scaling to apply to nodes after the first in the radial
 * shape. This can be used to ensure that all nodes appear a similar size by specifying
 * a different value for first node and the default for the rest.
 * 
 * 
 * <hr>
 * <h3><b>custScaleX (Horizontal Size Override)</b></h3>
 * 
 * <p>Specifies an override for a fixed horizontal scaling.
 * 
 * 
 * <hr>
 * <h3><b>custScaleY (Vertical Size Override)</b></h3>
 * 
 * <p>Specifies an override for a fixed vertical scaling. The original horizontal and
 * vertical scales of a diagram layout measure the diagram at 100% of original size.
 * The precise mapping of the original scale to any other scale depends on the type of
 * layout being scaled.
 * 
 * 
 * <hr>
 * <h3><b>custSzX (Horizontal Size)</b></h3>
 * 
 * <p>Specifies the custom horizontal size.
 * 
 * 
 * <hr>
 * <h3><b>custSzY (Vertical Size)</b></h3>
 * 
 * <p>Specifies the custom vertical size.
 * 
 * 
 * <hr>
 * <h3><b>custT (Custom Type)</b></h3>
 * 
 * <p>Specifies whether the custom scaling and sizing overrides must be used with the layout.
 * 
 * 
 * <hr>
 * <h3><b>loCatId (Layout Category Identifier)</b></h3>
 * 
 * <p>Specifies the category of layout used to generate the diagram. Unidentified
 * layouts are stored as catNotFound.
 * 
 * 
 * <hr>
 * <h3><b>loTypeId (Layout Identifier)</b></h3>
 * 
 * <p>Specifies the type of layout used to draw the diagram. If a unique layout identifier
 * cannot be generated, stores the name of one of the adapters. For unidentified layouts,
 * this information can be used to determine the type of layout used to generate
 * the diagram.
 * 
 * 
 * <hr>
 * <h3><b>phldr (Placeholder Flag)</b></h3>
 * 
 * <p>Specifies that the shape represents placeholder text waiting for the user to
 * supply custom text.
 * 
 * 
 * <hr>
 * <h3><b>phldrT (Placeholder Text)</b></h3>
 * 
 * <p>Specifies the text content of placeholder shapes.
 * 
 * 
 * <hr>
 * <h3><b>presAssocID (Associated ID)</b></h3>
 * 
 * <p>Specifies the reference to a shape in the corresponding layout node.
 * 
 * 
 * <hr>
 * <h3><b>presName (Presentation Name)</b></h3>
 * 
 * <p>Specifies the presentation name associated with the corresponding layout.
 * 
 * 
 * <hr>
 * <h3><b>presStyleCnt (Style Count)</b></h3>
 * 
 * <p>Specifies the number of shapes that should use this style.
 * 
 * 
 * <hr>
 * <h3><b>presStyleIdx (Style Index)</b></h3>
 * 
 * <p>Specifies the index of the shape. This index is a global index for all style
 * variations created for the shape. When minMax() is applied, all shapes with the same name 
 * are incremented in order of the depths of the data nodes they represent. This is used 
 * along with the count attribute to support varying style between the different source nodes 
 * shown by the different (instances of) shapes.
 * 
 * 
 * <hr>
 * <h3><b>presStyleLbl (Style Label)</b></h3>
 * 
 * <p>Specifies the style label to apply to this presentation object.
 * 
 * 
 * <hr>
 * <h3><b>qsCatId (QuickStyle Category Identifier)</b></h3>
 * 
 * <p>Specifies the category of quickstyle used to format the diagram.
 * 
 * 
 * <hr>
 * <h3><b>qsTypeId (QuickStyle Type Identifier)</b></h3>
 * 
 * <p>Specifies the type of quickstyle used to format the diagram.
 * 
 * 
 * <hr>
 * <h3><b>coherent3DOff (Whether the 3D view is not used)</b></h3>
 * 
 * <p>Specifies whether the 3D view is not used. The simplest case is that each node is
 * displayed as an individual shape. However, particularly when the shape is 3D, the
 * facilities of 3D can be used to merge nodes. For example, if the shapes were arranged
 * in a radial layout, then this attribute simply changes the point of view from the top
 * and rotates the scene to look at an angle, rather than forcing the user to view the
 * diagram from the top, and thereby lose any value in depth.
 */
@NotThreadSafe
public class CT_ElemPropSet extends com.lanrobex.office.opc.OfficeElement {
	private static final long serialVersionUID = -1L;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Does not call isValidateMember, so rejected types can still be stored and will be
	 * serialized.
	 */
	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Accepts layout variable property sets and shape styles, subclasses included; every other
	 * child type is rejected.
	 */
	public boolean isValidateMember(OfficeElement e) {
		Class<? extends OfficeElement> clazz = e.getClass();
		if (CT_LayoutVariablePropertySet.class.isAssignableFrom(clazz))
			return true;

		if (CT_ShapeStyle.class.isAssignableFrom(clazz))
			return true;

		return false;
	}

	/**
	 * Writes the 28 attributes, then the children, under the diagram namespace. An attribute whose
	 * field is null is left out of the output.
	 */
	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement c, XmlSerializer xml, String tag) {
		try {
			// c, not this, supplies the values; a c of another type fails the cast and lands in
			// the catch with nothing written.
			CT_ElemPropSet element = (CT_ElemPropSet) c;

			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
			// None of the attribute fields has an initializer. A field left null is skipped,
			// so its attribute is omitted from the output.
			if (element.presAssocID != null) xml.attribute("", "presAssocID", element.presAssocID.toString());
			if (element.presName != null) xml.attribute("", "presName", element.presName.toString());
			if (element.presStyleLbl != null) xml.attribute("", "presStyleLbl", element.presStyleLbl.toString());
			// Integers are written with Integer.toString, so presStyleIdx 3 becomes "3" and a
			// custAng of -90 becomes "-90".
			if (element.presStyleIdx != null) xml.attribute("", "presStyleIdx", element.presStyleIdx.toString());
			if (element.presStyleCnt != null) xml.attribute("", "presStyleCnt", element.presStyleCnt.toString());
			if (element.loTypeId != null) xml.attribute("", "loTypeId", element.loTypeId.toString());
			if (element.loCatId != null) xml.attribute("", "loCatId", element.loCatId.toString());
			if (element.qsTypeId != null) xml.attribute("", "qsTypeId", element.qsTypeId.toString());
			if (element.qsCatId != null) xml.attribute("", "qsCatId", element.qsCatId.toString());
			if (element.csTypeId != null) xml.attribute("", "csTypeId", element.csTypeId.toString());
			if (element.csCatId != null) xml.attribute("", "csCatId", element.csCatId.toString());
			// Booleans are written as "true" or "false" by Boolean.toString.
			if (element.coherent3DOff != null) xml.attribute("", "coherent3DOff", element.coherent3DOff.toString());
			if (element.phldrT != null) xml.attribute("", "phldrT", element.phldrT.toString());
			if (element.phldr != null) xml.attribute("", "phldr", element.phldr.toString());
			if (element.custAng != null) xml.attribute("", "custAng", element.custAng.toString());
			if (element.custFlipVert != null) xml.attribute("", "custFlipVert", element.custFlipVert.toString());
			if (element.custFlipHor != null) xml.attribute("", "custFlipHor", element.custFlipHor.toString());
			if (element.custSzX != null) xml.attribute("", "custSzX", element.custSzX.toString());
			if (element.custSzY != null) xml.attribute("", "custSzY", element.custSzY.toString());
			// custScaleX and the other String-typed sizing fields are written verbatim; no
			// formatting or range check is applied here.
			if (element.custScaleX != null) xml.attribute("", "custScaleX", element.custScaleX.toString());
			if (element.custScaleY != null) xml.attribute("", "custScaleY", element.custScaleY.toString());
			if (element.custT != null) xml.attribute("", "custT", element.custT.toString());
			if (element.custLinFactX != null) xml.attribute("", "custLinFactX", element.custLinFactX.toString());
			if (element.custLinFactY != null) xml.attribute("", "custLinFactY", element.custLinFactY.toString());
			if (element.custLinFactNeighborX != null) xml.attribute("", "custLinFactNeighborX", element.custLinFactNeighborX.toString());
			if (element.custLinFactNeighborY != null) xml.attribute("", "custLinFactNeighborY", element.custLinFactNeighborY.toString());
			if (element.custRadScaleRad != null) xml.attribute("", "custRadScaleRad", element.custRadScaleRad.toString());
			if (element.custRadScaleInc != null) xml.attribute("", "custRadScaleInc", element.custRadScaleInc.toString());

			// Children follow all attributes and are written in append order, each under its own
			// getTagName.
			Iterator<OfficeElement> iterator = element.getMembers();
			while (iterator.hasNext()) {
				com.lanrobex.office.opc.OfficeElement member = iterator
						.next();
				member.serialize(member, xml, member.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
		} catch (Exception e) {
			// The class name is printed before the exception so the failing element can be
			// identified in standard error.
			System.err.println("CT_ElemPropSet");
			System.err.println(e);
			throw new RuntimeException("CT_ElemPropSet", e);
		}
	}

	/**
	 * Attribute fields are public and read directly by serialize; field order here does not affect
	 * output order, which is fixed by the attribute calls above.
	 */
	@Nullable
	public String presAssocID;

	@Nullable
	public String presName;

	@Nullable
	public String presStyleLbl;

	/**
	 * Boxed types let the field be null while unset; serialize skips null fields.
	 */
	@Nullable
	public Integer presStyleIdx;

	@Nullable
	public Integer presStyleCnt;

	@Nullable
	public String loTypeId;

	@Nullable
	public String loCatId;

	@Nullable
	public String qsTypeId;

	@Nullable
	public String qsCatId;

	@Nullable
	public String csTypeId;

	@Nullable
	public String csCatId;

	/**
	 * Boxed, so an unset value is null rather than false; serialize then omits the attribute.
	 */
	@Nullable
	public Boolean coherent3DOff;

	@Nullable
	public String phldrT;

	@Nullable
	public Boolean phldr;

	/**
	 * custAng is an Integer; no unit conversion is done here, and the stored number is written as
	 * is.
	 */
	@Nullable
	public Integer custAng;

	@Nullable
	public Boolean custFlipVert;

	@Nullable
	public Boolean custFlipHor;

	@Nullable
	public Integer custSzX;

	@Nullable
	public Integer custSzY;

	@Nullable
	public String custScaleX;

	@Nullable
	public String custScaleY;

	@Nullable
	public Boolean custT;

	@Nullable
	public String custLinFactX;

	@Nullable
	public String custLinFactY;

	@Nullable
	public String custLinFactNeighborX;

	@Nullable
	public String custLinFactNeighborY;

	@Nullable
	public String custRadScaleRad;

	@Nullable
	public String custRadScaleInc;

	/**
	 * Never reassigned, so getMembers always iterates the same list.
	 */
	@Nonnull
	private List<com.lanrobex.office.opc.OfficeElement> members = new LinkedList<com.lanrobex.office.opc.OfficeElement>();
}
// end class CT_ElemPropSet
