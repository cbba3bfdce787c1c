/*
 * Models a locking element as ten optional Boolean flags plus appended child elements, and writes
 * it to an XmlSerializer. The constructor fills each flag from the formatter's parsed "false", and
 * callers may overwrite or null any flag. serialize opens the tag in the DrawingML main namespace,
 * writes each non-null flag as an attribute, then has each member serialize itself under its own
 * tag name, and closes the tag. Any failure is printed to standard error and rethrown wrapped in a
 * RuntimeException.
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

/**
 * Same ten locking flags as the connector variant but with no extLst field. An extension list
 * child lives only in members.
 */
@NotThreadSafe
public class CT_ContentPartLocking extends OfficeElement {

	private static final long serialVersionUID = -1L;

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
	 * Append order is write order; a member appended twice is written twice.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Each flag starts from the formatter's value for "false", so serialize has something to write
	 * for every attribute.
	 */
	public CT_ContentPartLocking()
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
		// The iterator is live, so calling remove on it changes what serialize writes.
		return members.iterator();
	}

	/**
	 * Unlike the connector variant, nothing besides members is updated here.
	 */
	public void appendMember(OfficeElement member) {
		// No null or type check is made; a null member is stored and only fails later in
		// serialize's loop.
		members.add(member);
		
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass;
		// A null member throws NullPointerException here.
		memberClass = member.getClass();
		// isAssignableFrom also accepts subclasses of the extension list; every other type gives
		// false.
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
		// A non-matching element throws ClassCastException, which the catch below wraps and
		// rethrows.
		CT_ContentPartLocking elem = (CT_ContentPartLocking)element;

		serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		// All flags must be written before any child, because XmlSerializer rejects attributes
		// after content. A null flag is left out, since each attribute is optional.
		if (elem.noGrp != null) serializer.attribute("", "noGrp", elem.noGrp.toString());

		// Boolean.toString yields "true" or "false", so noSelect set to true is written as
		// noSelect="true".
		if (elem.noSelect != null) serializer.attribute("", "noSelect", elem.noSelect.toString());

		if (elem.noRot != null) serializer.attribute("", "noRot", elem.noRot.toString());

		if (elem.noChangeAspect != null) serializer.attribute("", "noChangeAspect", elem.noChangeAspect.toString());

		if (elem.noMove != null) serializer.attribute("", "noMove", elem.noMove.toString());

		if (elem.noResize != null) serializer.attribute("", "noResize", elem.noResize.toString());

		if (elem.noEditPoints != null) serializer.attribute("", "noEditPoints", elem.noEditPoints.toString());

		if (elem.noAdjustHandles != null) serializer.attribute("", "noAdjustHandles", elem.noAdjustHandles.toString());

		if (elem.noChangeArrowheads != null) serializer.attribute("", "noChangeArrowheads", elem.noChangeArrowheads.toString());

		if (elem.noChangeShapeType != null) serializer.attribute("", "noChangeShapeType", elem.noChangeShapeType.toString());

		Iterator<OfficeElement> iterator = elem.getMembers();

		while (iterator.hasNext()) {
			OfficeElement child = iterator.next();
			// The child is passed as its own element argument and writes under its own getTagName.
			child.serialize(child, serializer, child.getTagName());
		}

		// Reached only when no step above throws; on failure the start tag is left unclosed in the
		// output.
		serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_ContentPartLocking");
			System.err.println(e);
			// The class name becomes the message, so the wrapped error shows which element failed.
			throw new RuntimeException("CT_ContentPartLocking", e);
		}
		return;
	}
}
