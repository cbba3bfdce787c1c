/*
 * Writes a DrawingML connector locking element in the main drawing namespace, whose ten optional
 * Boolean flags become attributes. The constructor seeds each flag from the string "false".
 * serialize writes every non-null flag in a fixed order, then writes appended members as children.
 * Appending a CT_OfficeArtExtensionList also records it in extLst, and only that type passes
 * isValidateMember. Errors are printed and rethrown as a RuntimeException.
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
public class CT_ConnectorLocking extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Null leaves the noGrp attribute out of the output. Any other value is written in the form
	 * Boolean.toString gives, "true" or "false".
	 */
	@Nullable
	public Boolean noGrp;

	@Nullable
	public Boolean noSelect;

	@Nullable
	public Boolean noRot;

	@Nullable
	public Boolean noChangeAspect;

	@Nullable
	public Boolean noMove;

	@Nullable
	public Boolean noResize;

	@Nullable
	public Boolean noEditPoints;

	@Nullable
	public Boolean noAdjustHandles;

	@Nullable
	public Boolean noChangeArrowheads;

	@Nullable
	public Boolean noChangeShapeType;

	/**
	 * The extension list appended most recently. It is written through members, not from this
	 * field, so assigning it directly does not change the output.
	 */
	public CT_OfficeArtExtensionList extLst;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Each of the ten flags is initialized from the string "false" through
	 * ITypeFormatter.BooleanFormatter instead of being left null. Setting a flag to null later
	 * removes its attribute from the output.
	 */
	public CT_ConnectorLocking()
	{
		this.noGrp = ITypeFormatter.BooleanFormatter.valueOf("false");
		this.noSelect = ITypeFormatter.BooleanFormatter.valueOf("false");
		this.noRot = ITypeFormatter.BooleanFormatter.valueOf("false");
		this.noChangeAspect = ITypeFormatter.BooleanFormatter.valueOf("false");
		this.noMove = ITypeFormatter.BooleanFormatter.valueOf("false");
		this.noResize = ITypeFormatter.BooleanFormatter.valueOf("false");
		this.noEditPoints = ITypeFormatter.BooleanFormatter.valueOf("false");
		this.noAdjustHandles = ITypeFormatter.BooleanFormatter.valueOf("false");
		this.noChangeArrowheads = ITypeFormatter.BooleanFormatter.valueOf("false");
		this.noChangeShapeType = ITypeFormatter.BooleanFormatter.valueOf("false");
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		// isInstance is false for null and for other types, so only an extension list updates
		// extLst. A second one replaces the reference, while both remain in members and both are
		// written.
		if (CT_OfficeArtExtensionList.class.isInstance(member)) {
			this.extLst = (CT_OfficeArtExtensionList)member;

		}
		
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass;
		memberClass = member.getClass();
		if (CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;

	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try
		{
		CT_ConnectorLocking elem = (CT_ConnectorLocking)element;

		serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		// The flags are @Nullable; a null flag is left out, since each attribute is optional.
		if (elem.noGrp != null) serializer.attribute("", "noGrp", elem.noGrp.toString());

		// Attributes appear in the order of these statements, from noGrp through to
		// noChangeShapeType. For example, with noMove set to true and every other flag set to
		// null, only noMove="true" is written.
		if (elem.noSelect != null) serializer.attribute("", "noSelect", elem.noSelect.toString());

		if (elem.noRot != null) serializer.attribute("", "noRot", elem.noRot.toString());

		if (elem.noChangeAspect != null) serializer.attribute("", "noChangeAspect", elem.noChangeAspect.toString());

		if (elem.noMove != null) serializer.attribute("", "noMove", elem.noMove.toString());

		if (elem.noResize != null) serializer.attribute("", "noResize", elem.noResize.toString());

		if (elem.noEditPoints != null) serializer.attribute("", "noEditPoints", elem.noEditPoints.toString());

		if (elem.noAdjustHandles != null) serializer.attribute("", "noAdjustHandles", elem.noAdjustHandles.toString());

		if (elem.noChangeArrowheads != null) serializer.attribute("", "noChangeArrowheads", elem.noChangeArrowheads.toString());

		if (elem.noChangeShapeType != null) serializer.attribute("", "noChangeShapeType", elem.noChangeShapeType.toString());

		// Children, such as the extension list, follow all the attributes, because XmlSerializer
		// accepts attributes only before any child content.
		Iterator<OfficeElement> iterator = elem.getMembers();

		while (iterator.hasNext()) {
			OfficeElement child = iterator.next();
			child.serialize(child, serializer, child.getTagName());
		}

		serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_ConnectorLocking");
			System.err.println(e);
			throw new RuntimeException(e);
		}
		return;
	}
}
